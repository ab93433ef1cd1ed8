/*
 * Shows a three-level preview: each ListDTO row shows its content text above a nested list of its
 * working procedures. Each procedure row, numbered from 1, shows its name and remarks above a
 * further nested list of process steps. Each step shows its own number, name and check standard.
 * Binding a row at one level creates a new child adapter for the next level from that row's
 * sublist. The inner adapter classes are non-static, so they can only be made through an instance
 * of the outer adapter.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.PreviewBean;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {

    private Context mContext;
    private List<PreviewBean.ResultDTO.ListDTO> listDTOS;
    /**
     * Holds only the sublist of the row being bound, and is overwritten on every bind.
     */
    private List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO> listDTOS2;


    public PreviewAdapter(Context mContext, List<PreviewBean.ResultDTO.ListDTO> listDTOS) {
        this.mContext = mContext;
        this.listDTOS = listDTOS;
    }

    /**
     * Replacing the top list rebinds every row, which rebuilds all nested adapters below it.
     */
    public void setData(List<PreviewBean.ResultDTO.ListDTO> listDTOS) {
        this.listDTOS = listDTOS;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.item_name_tv.setText(listDTOS.get(i).getContent());
        // The sublist must not be null, because the child adapter's getItemCount calls size on it.
        listDTOS2 = listDTOS.get(i).getbMenuWorkingProcedureList();
        // A new child adapter and layout manager per bind keep a recycled row from showing another
        // row's procedures.
        PreviewAdapter2 previewAdapter2 = new PreviewAdapter2(mContext, listDTOS2);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerview.setAdapter(previewAdapter2);
        previewAdapter2.setData(listDTOS2);
    }

    @Override
    public int getItemCount() {
        return listDTOS.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_name_tv;
        RecyclerView recyclerview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_name_tv = itemView.findViewById(R.id.item_name_tv);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }
    }

    /**
     * Middle level, one row per working procedure of a single ListDTO.
     */
    public class PreviewAdapter2 extends RecyclerView.Adapter<PreviewAdapter2.ViewHolder> {

        private Context mContext;
        private List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO> listDTOS;
        /**
         * Holds only the step list of the procedure being bound, and is overwritten on every bind.
         */
        private List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO.BMenuProcessListDTO> listDTOS3;

        public PreviewAdapter2(Context mContext, List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO> listDTOS) {
            this.mContext = mContext;
            this.listDTOS = listDTOS;
        }

        public void setData(List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO> listDTOS) {
            this.listDTOS = listDTOS;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preview2, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            // Display numbering starts at 1. For example position 0 with name N and remarks R
            // shows "1、N：R".
            int number = i + 1;
            holder.item_name_tv.setText(number + "、" + listDTOS.get(i).getWorkingProcedureName() + "：" + listDTOS.get(i).getRemarks());

            // A null step list here fails when the step adapter is asked for its count.
            listDTOS3 = listDTOS.get(i).getbMenuProcessList();
            PreviewAdapter3 previewAdapter3 = new PreviewAdapter3(mContext, listDTOS3);
            holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerview.setAdapter(previewAdapter3);
            previewAdapter3.setData(listDTOS3);
        }

        @Override
        public int getItemCount() {
            return listDTOS.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView item_name_tv;
            RecyclerView recyclerview;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_name_tv = itemView.findViewById(R.id.item_name_tv);
                recyclerview = itemView.findViewById(R.id.recyclerview);
            }
        }

    }

    /**
     * Innermost level, one row per process step, showing its name and check standard.
     */
    public class PreviewAdapter3 extends RecyclerView.Adapter<PreviewAdapter3.ViewHolder> {

        private Context mContext;
        private List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO.BMenuProcessListDTO> listDTOS;

        public PreviewAdapter3(Context mContext, List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO.BMenuProcessListDTO> listDTOS) {
            this.mContext = mContext;
            this.listDTOS = listDTOS;
        }

        public void setData(List<PreviewBean.ResultDTO.ListDTO.BMenuWorkingProcedureListDTO.BMenuProcessListDTO> listDTOS) {
            this.listDTOS = listDTOS;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preview3, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            int number = i + 1;
            // Appending "" makes the number a string, because TextView.setText(int) would treat
            // the int as a string resource ID.
            holder.number_tv.setText(number + "");
            holder.content_tv.setText(listDTOS.get(i).getCheckStandard());
            holder.name_tv.setText(listDTOS.get(i).getProcessName());

        }

        @Override
        public int getItemCount() {
            return listDTOS.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView number_tv, name_tv, content_tv;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                number_tv = itemView.findViewById(R.id.number_tv);
                name_tv = itemView.findViewById(R.id.name_tv);
                content_tv = itemView.findViewById(R.id.content_tv);
            }
        }

    }
}
