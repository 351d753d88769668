/*
 * In-app browser screen set up entirely from launch intent extras: target URL, title options and
 * device details. Its WebView client hands non-web schemes to other apps and sends downloads to an
 * external browser. It also watches each page start for the OAuth redirect URI and finishes with
 * the code or error as the activity result. On device pages a settings button opens the device
 * settings screen, and a note returned from it replaces the stored one. Back moves through page
 * history before the screen closes.
 */
package com.lormetia.curtain.feature.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;
import com.iot.curtainbot.feature.setting.DeviceSettingActivity;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * desc 内置浏览器
 */

public class CommonWebviewActivity extends BaseActivity<CommonWebviewPresenter> implements CommonWebviewContract.View {

    private String TAG = "CommonWebviewActivity";
    @BindView(R.id.webview_layout)
    WebView mWebView;
    @BindView(R.id.webview_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.topbar_func)
    ImageView moreImageView;
    @BindView(R.id.webview_point)
    View pointView;
    /**
     * 页面网址
     */
    private String url;

    /**
     * 页面标题
     */
    private String str_title;
    private Boolean isShowClose;
    /**
     * 是否显示本地 titlle
     */
    private Boolean showLocalTille = false;
    private Context context;
    /**
     * Device details read from the intent; setting() forwards them unchanged to the settings
     * screen, and note is refreshed from that screen's result.
     */
    private boolean isDevice=false;
    private boolean isAdmin;
    private String note;
    private long thingId;
    private String version;
    /**
     * Only its sign matters: above zero shows the point view, and zero or below hides it.
     */
    private int warnNum;

    /**
     * WebSettings.setAppCacheMaxSize:
     * Sets the maximum size of all the appcaches on the device
     * <p>
     * 20M
     */
    private static long cacheMaxSize = 1024 * 1024 * 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before attachView and initView, because both depend on the presenter
        // being set.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;

        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras. initView does
        // not run again, so the page already loaded stays on screen.
        setIntent(intent);
    }


    @Override
    protected void onDestroy() {
        // The null check covers a view that was never bound; the WebView is released before the
        // base class tears down.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void initView() {
        url = getIntent().getStringExtra("targetUrl");
        str_title = getIntent().getStringExtra("title");
        isShowClose = getIntent().getBooleanExtra("isShowClose", false);
        showLocalTille = getIntent().getBooleanExtra("showLocalTille", false);
        isDevice = getIntent().getBooleanExtra("isDevice", false);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        // When the extra is missing, this fixed default id is used.
        thingId = getIntent().getLongExtra("thingId", 429502108388L);
        note = getIntent().getStringExtra("note");
        version = getIntent().getStringExtra("version");
        warnNum = getIntent().getIntExtra("warnNum",0);
        // A local title is applied only when showLocalTille is set and a title was passed.
        // Otherwise the page's own title arrives later through onReceivedTitle.
        if (showLocalTille) {
            if (str_title != null)
                titleTextView.setText(str_title);
        }
        // The more button keeps its layout default unless the page is a device page.
        if (isDevice){
            moreImageView.setVisibility(View.VISIBLE);
            moreImageView.setImageResource(R.mipmap.icon_device_more);
        }
        if (warnNum>0){
            pointView.setVisibility(View.VISIBLE);
        }else {
            pointView.setVisibility(View.GONE);
        }

        Log.i(TAG, "url" + url);
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        settings.setSupportZoom(true); //支持缩放
        settings.setAllowFileAccessFromFileURLs(false); //file 页面中的脚本不可读取其他文件资源
        settings.setMediaPlaybackRequiresUserGesture(false); //自动播放
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        settings.setDomStorageEnabled(true);//开启DOM storeage 缓存
        settings.setBlockNetworkImage(false); //设置图片是否在当前页面下载显示。为false时图片显示
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缩放操作
        settings.setUseWideViewPort(true); //使用宽视口
        settings.setJavaScriptEnabled(true);
        // 设置是否允许WebView访问文件
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The app cache lives in a private app directory named "cache" and is capped at
        // cacheMaxSize, which is 1024*1024*20 = 20,971,520 bytes.
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setAppCacheMaxSize(cacheMaxSize);
        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        // 使用软件渲染
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            // Lowercasing affects only the scheme check; the original url is passed on. Web, ftp
            // and file links load in the WebView. Any other scheme, such as tel:, goes to
            // startThirdpartyApp, and returning true stops the WebView from trying to load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 先对url进行判断，如果是无法处理的scheme 交给系统处理
                if (urlCanLoad(url.toLowerCase())) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    startThirdpartyApp(url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // The redirect URI comes from a saved fallback URL, or from the built-in
                // authorization URL when none is stored.
                String fallback_url = SharedPrefUtils.get(context).getPreferencesString("amazon_fallback_url", "");
                if (TextUtils.isEmpty(fallback_url)) {
                    fallback_url = "https://www.amazon.com/ap/oa?client_id=amzn1.application-oa2-client.YOUR_CLIENT_ID&scope=alexa::skills:account_linking&response_type=code&redirect_uri=https://oauth.example&state=123456";
                }
                String redirect_uri = Uri.parse(fallback_url).getQueryParameter("redirect_uri");
                Log.e("alexa", redirect_uri);
                if (!url.startsWith(redirect_uri)) {

                } else {
                    if (url.contains("code")) {
                        String code = Uri.parse(url).getQueryParameter("code");
                        Intent intent = new Intent();
                        intent.putExtra("code", code);
                        setResult(RESULT_OK, intent);
                        CommonWebviewActivity.this.finish();
                    } else if (url.contains("error")) {
                        Uri uri = Uri.parse(url);
                        String error = uri.getQueryParameter("error");
                        String error_description = uri.getQueryParameter("error_description");
                        Intent intent = new Intent();
                        intent.putExtra("error", error);
                        intent.putExtra("error_description", error_description);
                        setResult(RESULT_OK, intent);
                        CommonWebviewActivity.this.finish();
                    }
                }
            }
        });
        //设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // js回调显示title
                super.onReceivedTitle(webView, title);
                // The page's title is used unless showLocalTille is set. In that case the passed
                // title, if any, is kept.
                if (titleTextView != null && !showLocalTille) {
                    titleTextView.setText(title);
                } else {
                    if (str_title != null)
                        titleTextView.setText(str_title);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The bar hides at 100 and reappears for any lower value, so a new navigation
                // shows it again.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

        });
        // 下载链接交给浏览器处理
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //开启对应的下载地址
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Downloads leave the app: the URL is opened with ACTION_VIEW in the browsable
                // category, so a browser handles it.
                Uri content_url = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // Without a targetUrl extra, nothing is loaded.
        if (url != null)
            mWebView.loadUrl(url);
    }

    /**
     * 当前链接是否可以处理
     */
    private boolean urlCanLoad(String url) {
        // Prefix match on the lower-cased URL; every other scheme counts as external.
        return url.startsWith("http://")
                || url.startsWith("https://")
                || url.startsWith("ftp://")
                || url.startsWith("file://");
    }

    /**
     * 交给第三方应用打开链接
     */
    private void startThirdpartyApp(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A null result means no installed app handles the link, and it is then dropped.
            // NEW_TASK starts the handler in its own task.
            ResolveInfo info = getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        // The title-bar back button works like the hardware back key: it goes back in page history
        // first and closes the screen only when there is no history.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.topbar_func)
    public void setting() {
        Intent intent = new Intent(context, DeviceSettingActivity.class);
        intent.putExtra("thingId",thingId);
        intent.putExtra("noteName",note);
        intent.putExtra("version",version);
        intent.putExtra("isAdmin",isAdmin);
        // Request code 1 is not checked in onActivityResult, so any RESULT_OK result updates note.
        startActivityForResult(intent,1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while page history remains.
        // Otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The note is refreshed so the next settings launch passes the renamed value.
            note = data.getStringExtra("note");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }
}
