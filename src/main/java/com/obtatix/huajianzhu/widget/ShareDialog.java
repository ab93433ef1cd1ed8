/*
 * Builds a bottom sheet entirely in code, with a header, two share targets side by side, a grey
 * gap and a cancel row, then shows itself from the constructor. When an image URL is given, Glide
 * loads the picture in the background into the thumb field while the sheet is already up. Tapping
 * a target calls share with that target's WeChat scene. share builds a webpage message from the
 * stored title, description and link, adds whatever thumbnail has arrived by then, sends it and
 * closes the sheet.
 */
package com.obtatix.huajianzhu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtatix.huajianzhu.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom sheet that shares a web page (title, description, link, picture as thumbnail) to a WeChat
 * chat or to the WeChat timeline. Creating it shows it.
 */
public class ShareDialog extends Dialog {

    private final Activity activity;
    private final String title;
    private final String desc;
    private final String url;
    /**
     * Stays null when no image URL is given, and until Glide's callback delivers the bitmap. share
     * reads it at tap time, so a tap before the load ends sends no thumbnail.
     */
    private Bitmap thumb;

    public ShareDialog(Activity activity, String title, String desc, String url, String imageUrl) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.url = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts the dp sizes below to pixels; at density 2 the 44 dp header row becomes 88 px.
        float d = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView header = text("分享到", 14, 0xFF999999);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * d)));
        LinearLayout targets = new LinearLayout(activity);
        TextView session = text("微信好友", 15, 0xFF333333);
        session.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        TextView timeline = text("朋友圈", 15, 0xFF333333);
        timeline.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        // Width 0 with weight 1 on both targets splits the row into two equal halves.
        targets.addView(session, new LinearLayout.LayoutParams(0, (int) (64 * d), 1));
        targets.addView(timeline, new LinearLayout.LayoutParams(0, (int) (64 * d), 1));
        root.addView(targets);
        View gap = new View(activity);
        gap.setBackgroundColor(0xFFF2F2F2);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (8 * d)));
        TextView cancel = text("取消", 16, 0xFF999999);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * d)));
        setContentView(root);

        Window window = getWindow();
        // The transparent window background drops the default dialog frame. Bottom gravity with
        // full width lays the content as a sheet along the screen's bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!TextUtils.isEmpty(imageUrl)) {
            // The 120 by 120 target size has Glide decode the picture for that small size rather
            // than at full resolution.
            Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(120, 120) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    thumb = resource;
                }
            });
        }
        show();
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(activity);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private void share(int scene) {
        // A new API object is made on each tap; the third argument, true, turns on the SDK's
        // signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID, true);
        // Without WeChat installed, only a toast appears and the sheet stays open.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(Constants.WX_APP_ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        // A null or empty description falls back to the shared default text.
        msg.description = TextUtils.isEmpty(desc) ? Constants.SHARE_DESCRIPT : desc;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current time in milliseconds, so each
        // send gets its own id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
        dismiss();
    }
}
