/*
 * Binds change-plan entries to item_change_schemes1 rows. Each row gets a title, the content, and
 * cost text derived from the entry's amount type string. It also gets a nested vertical picture
 * list built from the comma-separated fileUrl and shown through ShowFollowPicAdapter. setData
 * swaps in a new list and redraws everything.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PalnDetailListDTO;
import com.obtatix.huajianzhu.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 变更方案适配器
 */
public class ChangeSchemesAdapter1 extends RecyclerView.Adapter<ChangeSchemesAdapter1.viewHolder>{

    private Context mContext;
    private List<PalnDetailListDTO> listData;
    private String uid;

    public ChangeSchemesAdapter1(Context context, List<PalnDetailListDTO> listdata){
        mContext = context;
        listData = listdata;
    }
    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_schemes1,parent,false));
    }

    public void setData(List<PalnDetailListDTO> listdata){

        listData = listdata;
        notifyDataSetChanged();

    }



    @Override
    public void onBindViewHolder(viewHolder holder, int position) {

        holder.tv1.setText(listData.get(position).getTitle());
        holder.tv2.setText("方案内容：" + listData.get(position).getContent());
        // Only these three amount-type strings set tv3 and tv4. Any other value leaves both as the
        // previous bind of this reused row set them.
        if("费用不变".equals(listData.get(position).getAmountType())){

            holder.tv3.setText("是否涉及费用：否");
            holder.tv4.setText("");

        }else if ("增加费用".equals(listData.get(position).getAmountType())){

            holder.tv3.setText("是否涉及费用：是");
            holder.tv4.setText("增加费用(单位元)："+  listData.get(position).amount);

        }else if("减少费用".equals(listData.get(position).getAmountType())){

            holder.tv3.setText("是否涉及费用：是");
            holder.tv4.setText("减少费用(单位元)："+listData.get(position).amount);

        }


        String fileUrl = listData.get(position).getFileUrl();
        List<String> picList = new ArrayList<>();
        // A null or empty fileUrl hides the picture list, and no adapter is built for it.
        if (!TextUtils.isEmpty(fileUrl)){
            holder.rv_pic.setVisibility(View.VISIBLE);
            // Splits on commas and adds the pieces from last to first, so "a,b,c" becomes the list
            // [c, b, a].
            String[] sourcePicsAry = fileUrl.split("\\,");
            for (int i = sourcePicsAry.length  - 1; i > -1; i--) {
                picList.add(sourcePicsAry[i]);
                LogUtils.i("图片==  " + sourcePicsAry[i]);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rv_pic.setLayoutManager(layoutManager);
            // A new picture adapter is built on every bind. It receives both the reversed list and
            // the original comma-separated string.
            ShowFollowPicAdapter adapter = new ShowFollowPicAdapter(mContext, picList, fileUrl);
            holder.rv_pic.setAdapter(adapter);
        }else {
            holder.rv_pic.setVisibility(View.GONE);
        }



    }



    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        RecyclerView rv_pic;

        public viewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            rv_pic = itemView.findViewById(R.id.pic_lv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
