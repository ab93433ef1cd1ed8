/*
 * Shows a document address received in the intent through a server-side preview page in a WebView,
 * and offers download and a WeChat mini-program share. onCreate reads the extras, configures and
 * loads the WebView, and wires up the back, download and share actions. Download either checks the
 * storage permission directly or waits for the permission reply; both paths lead to
 * performOperation, which downloads each listed address with OkHttp into the download folder.
 * Share runs on its own thread: it fetches the thumbnail from imgurl, then builds and sends a
 * mini-program message. onDestroy detaches and destroys the WebView.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFActivity1 extends SwipeRefreshBaseActivity {
    @Bind(R.id.view_web)
    WebView mWebView;
    @Bind(R.id.updown_tv)
    TextView updown_tv;
    @Bind(R.id.share_tv)
    TextView share_tv;
    /**
     * url comes from the "pdfUrl" extra; it is the preview target, the download source and the
     * shared link.
     */
    private String fileName, title, url;

    private String imgurl;
    private Bitmap imgBitmap;
    private IWXAPI api;

    private File file;

    private static final int REQUEST_CODE_PERMISSION = 1;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_pdf1;
    }

    /**
     * Set only when navigation to a spreadsheet link is intercepted.
     */
    private String xlsxViewerUrl = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra("pdfUrl");
        fileName = getIntent().getStringExtra("fileName");
        title = getIntent().getStringExtra("title");

        imgurl = getIntent().getStringExtra("imgurl");
        Log.d("pdfUrl==", url);

        WebSettings webSettings = mWebView.getSettings();
        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 支持本地存储
        webSettings.setDomStorageEnabled(true);
        // 支持数据库存储
        webSettings.setDatabaseEnabled(true);
        // 允许访问文件系统
        webSettings.setAllowFileAccess(true);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // 设置用户代理
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") " + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");

        // 启用混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 启用缩放支持
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 隐藏内置缩放控件
        webSettings.setDisplayZoomControls(false);

        webSettings.setAppCacheEnabled(true);
        // App cache files go into this app's own cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getPath());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only the exact endings .xlsx and .XLSX match, not mixed case such as .Xlsx.
                // Returning true stops the original load and opens the fixed viewer page instead;
                // returning false lets the WebView load any other link itself.
                if (url.endsWith(".xlsx") || url.endsWith(".XLSX")) {
                    xlsxViewerUrl = "https://view.xdocin.com/images-example-com_gosl6b.htm";
                    view.loadUrl(xlsxViewerUrl);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // 使用预览服务（设置 office_preview_path，在后台服务器上），与 ExcelWebViewActivity 相同
        mWebView.loadUrl(APIFactory.baseUrl() + getString(R.string.office_preview_path) + Uri.encode(url));

        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updown_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在API级别23及以上，检查运行时权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheckStorage = ContextCompat.checkSelfPermission(PDFActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
                        // 请求权限
                        ActivityCompat.requestPermissions(PDFActivity1.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
                    } else {
                        // 权限已授予，执行操作
                        performOperation();

                    }
                } else {
                    performOperation();
                }
            }
        });

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMessage();
            }
        });
    }


    private void shareMessage() {
        try {

            // netToLocalBitmap fetches over the network, so it runs off the main thread. If no
            // bitmap comes back, nothing is sent. The surrounding try only covers starting the
            // thread, not errors inside run.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    imgBitmap = null;
                    ImageUtils utils = new ImageUtils();
                    imgBitmap = utils.netToLocalBitmap(imgurl);

                    if (imgBitmap != null) {
                        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id

                        // The document address is appended to the mini-program path as is, without
                        // encoding.
                        miniProgramObj.path = "/pages/pdfWebView/pdfWebView?url=" + url;
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;                   // 小程序消息title
                        msg.description = "自建房就上花间住";               // 小程序消息desc

                        msg.thumbData = ImageUtils.generateWeChatThumbByte(imgBitmap);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = msg;
                        // WXSceneSession sends the message to a chat rather than to the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        api.sendReq(req);
                        dismiss();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void performOperation() {
        Log.d("ddd",url);
        // Addresses separated by '|' or ',' become separate downloads: "x/a.pdf|x/b.pdf" turns
        // into ["x/a.pdf", "x/b.pdf"].
        String[] sourcePicsAry = url.replaceAll("\\|", ",").split("\\,");
        for (int j = 0; j < sourcePicsAry.length; j++) {
            final String picUrl = sourcePicsAry[j];
            // The file name is whatever follows the last '/', so "x/a.pdf" gives "a.pdf". With no
            // slash, lastIndexOf gives -1 and the whole string is used.
            int slashIndex = picUrl.lastIndexOf('/');
            final String urlFileName = picUrl.substring((slashIndex + 1));
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().get().url(picUrl).build();
            Call call = client.newCall(request);
            // Callbacks run on an OkHttp thread, so toasts are posted through runOnUiThread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    runOnUiThread(() -> Toast.makeText(PDFActivity1.this, "下载失败", Toast.LENGTH_SHORT).show());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    FileOutputStream fos = null;
                    try {
                        if (!response.isSuccessful()) {
                            runOnUiThread(() -> Toast.makeText(PDFActivity1.this, "下载失败", Toast.LENGTH_SHORT).show());
                            return;
                        }
                        InputStream is = response.body().byteStream();
                        byte[] buf = new byte[1024];
                        int len = 0;
                        // Writes to a fixed folder; a file with the same name is overwritten.
                        fos = new FileOutputStream("/sdcard/download/" + urlFileName);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        is.close();
                        fos.close();
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            response.close();
                        }
                    }
                }
            });
            // Shown on the calling thread as soon as each request is queued, once per address,
            // separately from the outcome reported by the callbacks.
            Toast.makeText(PDFActivity1.this, "下载成功！请到手机download文件夹查看", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, write access, is checked; if it is denied, nothing runs.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            performOperation();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blanks the page and clears history, then removes the view from its parent before
            // destroy, as Android requires for a WebView.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
