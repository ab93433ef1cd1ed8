/*
 * Shows file URLs as a list of names, and only names whose URL contains "pdf" respond to taps.
 * onBindViewHolder hides upload_button on every row but still wires it to forward clicks, with the
 * bound position, to the listener given through setOnItemClickListener. setData swaps in a new
 * list and redraws all rows.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.ui.activity.PDFActivity1;

import java.util.List;

/**
 * Lists file URLs by the part after the last "/". Tapping a name opens PDFActivity1 with the full
 * URL.
 */
public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.viewHolder> {

    private List<String> listData;


    private Context mContext;

    private OnItemClickListener onItemClickListener;


    public PdfListAdapter(Context context, List<String> listdata) {
        this.listData = listdata;
        this.mContext = context;
    }

    /**
     * listdata must not be null, because getItemCount and every bind read it directly.
     */
    public void setData(List<String> listdata) {
        this.listData = listdata;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {

        onItemClickListener = l;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pdf_name, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, @SuppressLint("RecyclerView") int position) {

        // lastIndexOf returns -1 when there is no "/", so substring(0) keeps the whole string. For
        // "a/b/report.pdf" the index is 3, and the label becomes "report.pdf".
        int index=listData.get(position).lastIndexOf("/");

        String pdfUrl=listData.get(position);

        String pdfName=listData.get(position).substring(index+1);

        holder.nameTv.setText(pdfName);


        // contains matches "pdf" anywhere in the string, not only at its end, and the match is
        // case-sensitive, so ".PDF" alone does not match.
        if(listData.get(position).contains("pdf")){
            holder.upLoardTv.setVisibility(View.GONE);
            holder.nameTv.setClickable(true);
            holder.nameTv.setSelected(true);


        }else{
            holder.upLoardTv.setVisibility(View.GONE);
            holder.nameTv.setClickable(false);
            holder.nameTv.setSelected(false);

        }


        // setOnClickListener makes the view clickable again, so the clickable state is applied
        // once more after the listener is set.
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(mContext, PDFActivity1.class);
                // Sends the full URL captured at bind time, while the fileName extra is always the
                // same fixed title.
                intent.putExtra("pdfUrl",pdfUrl);
                intent.putExtra("fileName","PDF文件");
                mContext.startActivity(intent);

            }
        });
        holder.nameTv.setClickable(listData.get(position).contains("pdf"));

        // Receives the position from bind time, and the click does nothing while no listener is
        // set.
        holder.upLoardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (onItemClickListener != null){
                    onItemClickListener.onClickItem(v,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView upLoardTv;

        public viewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            upLoardTv = itemView.findViewById(R.id.upload_button);



        }
    }


}
