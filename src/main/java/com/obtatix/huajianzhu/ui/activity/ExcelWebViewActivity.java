/*
 * Shows a spreadsheet whose URL comes in the intent by loading it in a WebView through the
 * server's office preview page, and falls back to saving it with DownloadManager. onCreate reads
 * the extras, wires the back, download and share buttons, configures the WebView, loads the
 * preview and registers a completion receiver. The download button, permission result, preview
 * load error and in-page download all lead to downloadExcelFile, which records the latest download
 * id. The receiver matches that id and hands the finished file to another app. Sharing builds a
 * WeChat mini-program card on a background thread.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.ImageUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ExcelWebViewActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.view_web) WebView mWebView;
    @Bind(R.id.updown_tv) TextView updown_tv;
    @Bind(R.id.share_tv) TextView share_tv;
    @Bind(R.id.title_tv) TextView title_tv;
    @Bind(R.id.finish_back_img) ImageView finish_back_img;
    @Bind(R.id.btn_zoom_out) Button btnZoomOut;
    @Bind(R.id.btn_zoom_in) Button btnZoomIn;

    private String url;
    private String fileName;
    private String title;
    private String imgurl;
    /**
     * onRequestPermissionsResult downloads only when the result carries this code.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    private Bitmap imgBitmap;      //分享图片bitmap
    private IWXAPI api;


    private File file;//下载到本地的文件
    /**
     * -1 means nothing enqueued yet. Each enqueue overwrites it, so only the newest download's
     * completion opens a file.
     */
    private long mDownloadId = -1;//下载任务 ID
    private DownloadCompleteReceiver mDownloadReceiver;

    private String googleDocsUrl = null;

    private float mCurrentScale = 1.0f;
    /**
     * Percentage written to document.body.style.zoom by the zoom buttons; it starts at 100 and
     * moves in steps of 20.
     */
    int mPageScale=100;
    final int MIN_PAGE_SCALE = 10;//最小比例
    final int MAX_PAGE_SCALE = 300;//最大比例


    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 3.0f;
    // 使用预览服务（设置 office_preview_path，在后台服务器上）
    private final String OFFICE_PREVIEW_PREFIX = APIFactory.baseUrl() + App.getContext().getString(R.string.office_preview_path);


    @Override
    public int providerLayoutId() {
        return R.layout.activity_pdf1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url is reused for preview, download button, error fallback and share; imgurl is fetched
        // only when sharing.
        url = getIntent().getStringExtra("pdfUrl");
        fileName = getIntent().getStringExtra("fileName");
        title = getIntent().getStringExtra("title");
        imgurl = getIntent().getStringExtra("imgurl");
        Log.d("pdfUrl==",url);
        title_tv.setText(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        finish_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        updown_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 6.0以上需要自己手动申请权限并请求
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(ExcelWebViewActivity.this
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // 没有足够的权限。得问用户索要。
                        ActivityCompat.requestPermissions(ExcelWebViewActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, REQUEST_CODE_PERMISSION);

                    } else {//否则直接下载
                        // 已有写外部存储的权限。继续。
                        downloadExcelFile(url);
                    }
                } else {
                    downloadExcelFile(url);
                }
            }
        });

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareMessage();
            }
        });




        // initWebView must run before loadExcelFile so the settings, client and download listener
        // already apply to the first load.
        initWebView();
        loadExcelFile();
        registerDownloadReceiver();
        bindZoomButtonClick(btnZoomIn,btnZoomOut);
    }



    /**
     * Starting at 100, zoom in gives 120, 140 ... 300 and then stops because 300 is not below
     * MAX_PAGE_SCALE. Zoom out gives 80, 60, 40, 20 and stops because 20 - 20 = 0 is below
     * MIN_PAGE_SCALE, so 20 is the actual floor.
     */
    private void bindZoomButtonClick(Button btn_zoom_in,Button btn_zoom_out) {
        btn_zoom_in.setOnClickListener(v -> {
            if (mPageScale < MAX_PAGE_SCALE){
                mPageScale+=20;
                // Only the page loaded now is affected; after a new page load mPageScale keeps its
                // value but the new page starts unzoomed.
                mWebView.evaluateJavascript("document.body.style.zoom = '" + mPageScale + "%'", null);

                // 提示当前缩放比例
                Toast.makeText(this, "放大：" + mPageScale + "%", Toast.LENGTH_SHORT).show();

            }
        });

        btn_zoom_out.setOnClickListener(v -> {
            if(mPageScale - 20 >= MIN_PAGE_SCALE) {
                mPageScale-=20;
                mWebView.evaluateJavascript("document.body.style.zoom = '" + mPageScale + "%'", null);

                // 提示当前缩放比例
                Toast.makeText(this, "缩小：" + mPageScale + "%", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The image for imgurl is loaded off the main thread; if no bitmap comes back nothing is sent.
     * Otherwise a mini-program card carrying url both as fallback webpage and in the page path,
     * titled with title and thumbnailed from the bitmap, goes to a single chat (WXSceneSession).
     * The try/catch covers only creating and starting the thread.
     */
    private void shareMessage() {
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    imgBitmap = null;
                    ImageUtils imageUtils = new ImageUtils();
                    imgBitmap = imageUtils.netToLocalBitmap(imgurl);
                    if (imgBitmap != null) {
                        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                        miniProgramObj.path = "/pages/pdfWebView/pdfWebView?url=" + url;        // 小程序页面路径；
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;                    // 小程序消息title
                        msg.description = "自建房就上花间住";               // 小程序消息desc
                        msg.thumbData = ImageUtils.generateWeChatThumbByte(imgBitmap);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = msg;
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

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is required by the zoom buttons, which work through evaluateJavascript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // 需要启用DOM存储

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放控件
        webSettings.setDisplayZoomControls(false); // 隐藏缩放控件

        // 允许 HTTP 和 HTTPS 混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // 禁止文件 URL 跨域访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }

        // 设置移动端用户代理
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE +
                ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");

        // 设置 WebViewClient 处理页面加载
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true on both paths means every navigation is handled here. URLs ending in
            // .xlsx or .xls are rewritten to the preview page and others load directly in this
            // WebView. The test is on the whole string, so a.xlsx?v=1 does not match.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // 如果是 Excel 链接，使用预览服务
                if (url.endsWith(".xlsx") || url.endsWith(".xls")) {
                    loadPreviewPage(url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                String url = request.getUrl().toString();
                // Only load errors of the preview page start a download, of the document itself.
                // Other errors get just the default handling.
                if (url.startsWith(OFFICE_PREVIEW_PREFIX)) {
                    // 预览失败，开始下载
                    Toast.makeText(ExcelWebViewActivity.this, "预览失败，开始下载文件", Toast.LENGTH_SHORT).show();
                    // The outer field is named explicitly because the local url is the failed
                    // request's URL; the fallback always fetches the spreadsheet from the intent.
                    downloadExcelFile(ExcelWebViewActivity.this.url);
                }
            }
        });

        // 设置下载监听器（用于网页内的下载请求）
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // mimetype and contentDisposition are ignored, so any page-triggered download is
                // saved under the same .xlsx name pattern.
                downloadExcelFile(url);
            }
        });
    }


    private void loadExcelFile(){
        loadPreviewPage(url);
    }

    private void loadPreviewPage(String excelUrl) {
        try {
            String encodedUrl = URLEncoder.encode(excelUrl, "UTF-8");
            String previewUrl = OFFICE_PREVIEW_PREFIX + encodedUrl;
            mWebView.loadUrl(previewUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "链接编码失败，开始下载", Toast.LENGTH_SHORT).show();
            downloadExcelFile(excelUrl);
        }
    }

    /**
     * Each download is saved in the public Downloads folder as 报价单_<current millis>.xlsx, so
     * repeated downloads get distinct names. Name and MIME type are xlsx whatever the URL ends in.
     * If the download service is null nothing is enqueued and mDownloadId keeps its old value.
     */
    private void downloadExcelFile(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "报价单_" + System.currentTimeMillis() + ".xlsx");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("正在下载 Excel 文件");
        request.setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            mDownloadId = downloadManager.enqueue(request);
        }
    }

    private void registerDownloadReceiver() {
        mDownloadReceiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The filter matches every DownloadManager completion on the device;
        // DownloadCompleteReceiver narrows it to this activity's id.
        registerReceiver(mDownloadReceiver, filter);
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // -1 is the default for a missing extra; requiring mDownloadId != -1 keeps such
            // broadcasts from matching before anything was enqueued.
            if (id == mDownloadId && mDownloadId != -1) {
                openDownloadedFile();
            }
        }
    }

    /**
     * A content URI for the finished download is offered to any app handling the xlsx MIME type,
     * with read access granted on that URI. A null URI, as for a failed download, does nothing.
     * When no app matches, a toast is shown.
     */
    private void openDownloadedFile() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri fileUri = downloadManager.getUriForDownloadedFile(mDownloadId);

        if (fileUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, "未找到支持打开 Excel 的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is WRITE_EXTERNAL_STORAGE, the first permission requested. A denial or
        // an empty result, as when the request is cancelled, does nothing.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadExcelFile(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the receiver is unregistered, a download finishing after the activity is gone no
        // longer opens a file.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mDownloadReceiver != null) {
            unregisterReceiver(mDownloadReceiver);
        }

    }


}
