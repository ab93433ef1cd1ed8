package com.obtatix.huajianzhu.ui.adapter;

import android.content.Context;
import android.view.View;

import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.javabean.DeDTOX;

import java.util.List;

/**
 * The material options of one part of the house, shown and picked as in HobbiesAdapter1. setResult
 * takes a material type and selects the option of that type; a tap selects the tapped option and
 * reports its code with the code selected before.
 */
public class HobbiesAdapter2 extends HobbiesAdapter1 {

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position, String result, String upResult);
    }

    public HobbiesAdapter2(Context mContext, List<DeDTOX> data) {
        super(mContext, data, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setOnDeviceItemClickListener(onItemClickListener::OnItemClickListener);
    }

    public void setResult(String materialType) {
        String selected = "";
        for (DeBean de : mData) {
            if (de.getType().equals(materialType)) {
                selected = de.getCode();
            }
        }
        setData(mData, selected);
    }
}
