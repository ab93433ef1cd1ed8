/*
 * Lays out a city picker as one flat RecyclerView list built from grouped data. Position 0 is a
 * header, then each group adds one letter row followed by one row per city. getItemCount,
 * getItemViewType and onBindViewHolder all walk the groups in the same order with a running
 * counter, so they agree on which position belongs to which group and city. Only city rows are
 * filled in, and tapping one posts a new MessageEvent on the default EventBus.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CityBean;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.widget.ExpandableGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: the header at position 0, one letter row per group, and one city row per entry.
     */
    private final int HEAD = 0;
    private final int WORD = 1;
    private final int CITY = 2;

    private Context context;
    private List<CityBean.SearchCityDTO> datas;

    public CitiesAdapter(Context context, List<CityBean.SearchCityDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder hold;
        if (viewType == HEAD) {
            View view = LayoutInflater.from(parent.getContext ()).inflate(R.layout.layout_index_select_city_top, parent, false);
            hold = new HeadViewHolder(view);
        } else if (viewType == WORD) {
            View view = LayoutInflater.from(parent.getContext ()).inflate(R.layout.item_select_gradute_institution_word, parent, false);
            hold = new WordViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext ()).inflate(R.layout.item_commen_textview, parent, false);
            hold = new CityViewHolder(view);
        }
        return hold;
    }

    @Override
    public int getItemViewType(int position) {
        // With two groups of 3 and 2 cities, positions map as 0 header, 1 letter, 2-4 cities, 5
        // letter, 6-7 cities.
        int count = 0;
        if (position != count) {

            for (int i = 0; i < datas.size(); i++) {
                if (position == ++count) {
                    return WORD;
                }
                List<CityBean.SearchCityDTO.ListCityDTO> addressList = datas.get(i).listCity;
                for (int j = 0; j < addressList.size(); j++) {
                    if (position == ++count) {
                        return CITY;
                    }
                }
            }
        } else {
            return HEAD;
        }
        // Reached only for a position beyond all counted rows; the base class returns 0 here, the
        // same value as HEAD.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int count = 0;
        // The header and letter holders are cast but not bound, so their layouts show whatever
        // they were inflated with.
        if (position == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;

        } else {
            for (int i = 0; i < datas.size(); i++) {

                if (position == ++count) {
                    WordViewHolder wordViewHolder = (WordViewHolder) holder;

                } else {
                    List<CityBean.SearchCityDTO.ListCityDTO> addressList = datas.get(i).listCity;

                    for (int j = 0; j < addressList.size(); j++) {
                        // A group's cities are counted only when its letter row did not match;
                        // once the position has matched, the counter only moves past it, so no
                        // later row can match as well.
                        if (position == ++count) {
                            CityBean.SearchCityDTO.ListCityDTO addressListBean = addressList.get(j);
                            CityViewHolder cityViewHolder = (CityViewHolder) holder;
                            cityViewHolder.textCity.setText(addressListBean.provinceList.get(j).cityName);
                            cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This code sets no fields on the event, so subscribers learn
                                    // only that a city was tapped, not which one.
                                    MessageEvent messageEvent = new MessageEvent();
                                    EventBus.getDefault().post(messageEvent);
                                }
                            });
                        }
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list still gives one row, the header.
        if (datas == null) {
            return 1;
        } else {
            // Number of groups plus all cities plus one for the header: groups of 3 and 2 cities
            // give 2 + 5 + 1 = 8.
            int count = datas.size();
            for (int i = 0; i < datas.size(); i++) {
                count += datas.get(i).listCity.size();
            }
            return ++count;
        }
    }

    /**
     * Holds the header's close button and history grid; this adapter never binds them.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {


        ImageView closeImg;
        ExpandableGridView historygrad;

        public HeadViewHolder(View itemView) {
            super(itemView);
           closeImg= itemView.findViewById(R.id.close_img);
            historygrad= itemView.findViewById(R.id.history_city_grad);
        }
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {

        ExpandableGridView hotgrad;

        public WordViewHolder(View itemView) {
            super(itemView);
            hotgrad = itemView.findViewById(R.id.hot_city_grad);

        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        TextView textCity;

        public CityViewHolder(View itemView) {
            super(itemView);
            textCity = itemView.findViewById(R.id.city_name);
        }
    }
}
