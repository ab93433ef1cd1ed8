/*
 * Lists the bus paths of an AMap BusRouteResult. Each row shows the title and description AMapUtil
 * builds from its BusPath, and a tap on the row's info area is reported to one registered listener
 * with the row index. setData swaps in a new result and redraws every row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.utils.AMapUtil;

import java.util.List;

public class BusResultListAdapter extends RecyclerView.Adapter<BusResultListAdapter.viewholder> {
  private Context mContext;
  private BusRouteResult mBusRouteResult = null;
  private List<BusPath> mBusPathList = null;
  private OnBusItemClickListener onBusItemClickListener;

  public BusResultListAdapter(Context context, BusRouteResult busrouteresult) {
    mContext = context;
    mBusRouteResult = busrouteresult;
    // The result must not be null, since its paths are read at once; that path list also backs
    // getItemCount.
    mBusPathList = busrouteresult.getPaths();
  }

  @NonNull @Override public viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return new viewholder(LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_bus_result, viewGroup, false));
  }

  @Override public void onBindViewHolder(@NonNull viewholder viewholder, int i) {
    // Copied to a final local so the click listener reports the bind-time position.
    final int position = i;
    final BusPath item = mBusPathList.get(i);
    viewholder.title.setText(AMapUtil.getBusPathTitle(item));
    viewholder.des.setText(AMapUtil.getBusPathDes(item));
    viewholder.info.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener is called without a null check, so setOnBusItemClickListener must run
        // before any row is tapped.
        onBusItemClickListener.onClickItem(v, position);
      }
    });
  }

  @Override public int getItemCount() {
    return mBusPathList.size();
  }

  class viewholder extends RecyclerView.ViewHolder {
    TextView title;
    TextView des;
    LinearLayout info;

    public viewholder(@NonNull View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.bus_path_title);
      des = itemView.findViewById(R.id.bus_path_des);
      info = itemView.findViewById(R.id.info);
    }
  }

  public void setOnBusItemClickListener(OnBusItemClickListener onBusItemClickListener) {
    this.onBusItemClickListener = onBusItemClickListener;
  }

  public interface OnBusItemClickListener {
    void onClickItem(View v, int position);
  }

  public void setData(BusRouteResult busroutedata) {
    mBusRouteResult = busroutedata;
    // The new result also must not be null, since its paths are read before the redraw.
    mBusPathList = mBusRouteResult.getPaths();
    notifyDataSetChanged();
  }
}
