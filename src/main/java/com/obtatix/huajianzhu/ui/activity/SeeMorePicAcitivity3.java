package com.obtatix.huajianzhu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Opens the picture viewer on a list of pictures given as one text: the extra "picList" holds the
 * addresses joined by commas (or as a JSON array), "clickPosition" the first one shown.
 */
public class SeeMorePicAcitivity3 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picList = getIntent().getStringExtra("picList");
        ArrayList<String> pics = new ArrayList<>();
        if (picList != null) {
            for (String pic : picList.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!pic.trim().isEmpty()) {
                    pics.add(pic.trim());
                }
            }
        }
        Intent intent = new Intent(this, SeeMorePicAcitivity.class);
        intent.putExtra("pse", pics);
        intent.putExtra("clickPosition", getIntent().getIntExtra("clickPosition", 0));
        startActivity(intent);
        finish();
    }
}
