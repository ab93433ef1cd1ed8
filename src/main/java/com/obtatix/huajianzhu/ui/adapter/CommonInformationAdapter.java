/*
 * Lists stored occupant entries (NUserOccupantsListDTO) showing name, optional phone and ID card
 * number, and opens CheckInPersonActivity for the tapped entry. Binding reads the entry at each
 * position, while the click handler looks the entry up again at click time through
 * getAdapterPosition and passes its uid as the "uid" extra. setData swaps the list and redraws
 * every row.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CommonInformationBean;
import com.obtatix.huajianzhu.ui.activity.CheckInPersonActivity;

import java.util.List;

public class CommonInformationAdapter extends RecyclerView.Adapter<CommonInformationAdapter.ViewHolder> {
    private Context context;
    private List<CommonInformationBean.NUserOccupantsListDTO> list;

    public CommonInformationAdapter(Context mContext, List<CommonInformationBean.NUserOccupantsListDTO> mlist) {
        context = mContext;
        list = mlist;
    }

    @NonNull
    @Override
    public CommonInformationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonInformationAdapter.ViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_common_information, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonInformationAdapter.ViewHolder holder, int position) {
        // The real name is appended after a slash only when both parts are non-null, e.g. userName
        // "a", lastName "b", firstName "c" gives "a/bc"; otherwise only the user name shows.
        if (list.get(position).lastName != null && list.get(position).firstName != null) {
            holder.username.setText(list.get(position).userName+"/"+list.get(position).lastName+list.get(position).firstName);
        }else {
            holder.username.setText(list.get(position).userName);
        }
        // Visibility is set in both branches because holders are recycled, so a row without a
        // phone hides a label an earlier item may have shown.
        if (list.get(position).phone == null){
            holder.PhoneTv.setVisibility(View.GONE);
        }else {
            holder.PhoneTv.setVisibility(View.VISIBLE);
            holder.PhoneTv.setText("手机号："+list.get(position).phone);
        }
        // The ID line is written for every row with no null check.
        holder.identityCard.setText("身份证："+list.get(position).idCardNumber);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView username, PhoneTv, identityCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.user_name);
            PhoneTv = itemView.findViewById(R.id.phone_number);
            identityCard = itemView.findViewById(R.id.identity_card);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, so the uid comes from the
                    // item currently at this row rather than from the bind-time position.
                    String uid = list.get(getAdapterPosition()).uid;
                    Intent intent = new Intent(context, CheckInPersonActivity.class);
                    intent.putExtra("uid", uid);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setData(List<CommonInformationBean.NUserOccupantsListDTO> mList) {
        list = mList;
        notifyDataSetChanged();
    }
}
