/*
 * Slider page whose view is built in getView. Each call creates a new ImageView, maps the slider's
 * Fit scale type to FIT_XY and the other types to center crop, and sends taps to
 * mOnSliderClickListener.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/** A slider page showing one picture, loaded with Glide; tapping it calls the slider click listener. */
public class PaySourceSliderView extends BaseSliderView {

    public PaySourceSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(getScaleType() == ScaleType.Fit ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(v -> {
            if (mOnSliderClickListener != null) {
                mOnSliderClickListener.onSliderClick(this);
            }
        });
        // Only a URL is loaded; without one the ImageView stays empty.
        if (getUrl() != null) {
            Glide.with(getContext()).load(getUrl()).into(image);
        }
        return image;
    }
}
