/*
 * Binds TImage entries from the TakePhoto library into item_publish_optional cells. An entry whose
 * original path is empty or null is drawn as the dash_jia add cell, and only that kind reports
 * taps. Other entries show their image: by URL when the path starts with http, and from a local
 * file otherwise. setData swaps the list and redraws all cells.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.model.TImage;

/**
 * Grid of the photos picked for an upload. The entry with an empty path is the add cell: tapping it
 * tells the listener, which opens the camera/album chooser.
 */
public class PublishOptionalAdapter1 extends RecyclerView.Adapter<PublishOptionalAdapter1.viewHolder> {

    private ArrayList<TImage> list;
    private OnItemClickListener onItemClickListener;

    public PublishOptionalAdapter1(ArrayList<TImage> list) {
        this.list = list;
    }

    public void setData(ArrayList<TImage> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_optional, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        String path = list.get(position).getOriginalPath();
        if (TextUtils.isEmpty(path)) {
            // Add cells report the tap-time adapter position, and only when a listener is set.
            holder.img.setImageResource(R.drawable.dash_jia);
            holder.img.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(v, holder.getAdapterPosition());
                }
            });
        } else {
            // Removes any listener left from when this recycled cell was an add cell, so a photo
            // cell never reports taps.
            holder.img.setOnClickListener(null);
            // A path that begins with http, which also covers https, is loaded as a URL string;
            // anything else is wrapped in a File as a local path.
            if (path.startsWith("http")) {
                Glide.with(holder.img.getContext()).load(path).into(holder.img);
            } else {
                Glide.with(holder.img.getContext()).load(new File(path)).into(holder.img);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        viewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
