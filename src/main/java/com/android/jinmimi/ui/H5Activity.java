/*
 * Shows a web page inside the app, with a title bar and an optional right-hand share button.
 * initParams reads the URL, title and login values from the bundle. initView builds the WebView in
 * code, loads the URL, and registers JSInterface as "android" so page scripts can switch the home
 * tab or start registration. For the invite-friends title, doTask asks the presenter for share
 * settings; the response is kept and used when the right button is tapped. The Back key first
 * moves through WebView history until the base URL is reached, and onDestroy detaches and destroys
 * the WebView.
 */
package com.android.jinmimi.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.bean.InvitFriendRetBean;
import com.android.jinmimi.listener.MyUMShareListener;
import com.android.jinmimi.mvp.contract.H5Contract;
import com.android.jinmimi.mvp.model.H5Model;
import com.android.jinmimi.mvp.presenter.H5Presenter;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.LoadingProgressDialog;
import com.android.jinmimi.util.LogUtil;
import com.android.jinmimi.util.NetUtil;
import com.android.jinmimi.util.SerializableMap;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class H5Activity extends BaseActivity<H5Presenter, H5Model> implements H5Contract.View {
    @BindView(R.id.h5_frame_layout)
    FrameLayout h5FrameLayout;
    /**
     * 标题
     */
    String titleStr;
    /**
     * 右边按钮文字
     */
    String rightText = "";
    /**
     * 地址
     */
    String url;
    /**
     * 用户Id
     */
    String userId;
    /**
     * Token
     */
    String token;
    /**
     * Filled only when the bundle carries a SerializableMap under "map"; otherwise it stays null.
     */
    Map<String, String> map;
    /**
     * 是否显示标题栏
     */
    private boolean isShowTitle;

    /**
     * Throttle flag for goTouzi. It is cleared on the first call and set back one second later by
     * a background thread.
     */
    boolean isClickEnable=true;

    private WebView webView;
    /**
     *  是否开启放大缩小
     */
    boolean isZoomEnable = false;

    @Override
    public void initParams(Bundle bundle) {
        // Missing keys fall back to empty strings, so later calls such as url.contains and
        // titleStr.equals get "" rather than null.
        titleStr = bundle.getString("title", "");
        rightText = bundle.getString("rightText", "");
        url = bundle.getString("url", "");
        userId = bundle.getString("userId", "");
        token = bundle.getString("token", "");
        // The title bar is shown by default; zooming is off by default.
        isShowTitle = bundle.getBoolean("isShowTitle", true);
        isZoomEnable = bundle.getBoolean("isZoomEnable", false);
        SerializableMap sm = (SerializableMap) bundle.getSerializable("map");
        if (sm != null) {
            map = sm.getMap();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @JavascriptInterface
    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText(titleStr);
        ((TextView) findViewById(R.id.tv_title_right)).setText(rightText);

        // initWebView must run first, because webView is created there and is null until then.
        initWebView();
        // Only URLs that already contain "?type=1" get the login values, and they are appended
        // with '&'. For example, "…/page?type=1" becomes "…/page?type=1&userId=U&token=T".
        if (url.contains("?type=1")) {
            webView.loadUrl(url + "&userId=" + userId + "&token=" + token);
        } else {
            webView.loadUrl(url);
        }
        // Shown right after loading starts. It is closed by the chrome client at 95% progress, or
        // in onStop.
        LoadingProgressDialog.showProgressDialog(this);
        // Page scripts reach JSInterface methods as window.android.goTouzi(...) and
        // window.android.goRegister(...).
        webView.addJavascriptInterface(new JSInterface(), "android");
        // Replaces the WebChromeClient set in initWebView; the last client set is the one in use.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Runs on every progress update at or above 95, so dismiss can be called several
                // times for one page.
                if (newProgress >= 95) {
                    LoadingProgressDialog.dismissProgressDialog();
                }
            }
        });

        // Replaces the plain WebViewClient set in initWebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView. It also builds the history that onKeyDown walks back through.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favor) {
                super.onPageStarted(view, url, favor);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Created in code with the application context and added to h5FrameLayout; onDestroy
        // removes it from that layout.
        webView = new WebView(getApplicationContext());
        h5FrameLayout.addView(webView);
        //设置WebView属性，能够执行Javascript脚本
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webS = webView.getSettings();
        webS.setJavaScriptEnabled(true);

        webS.setUseWideViewPort(true);//任意比例缩放
        webS.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webS.setSupportZoom(true); // 设置支持缩放

        webS.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webS.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        webS.setAllowFileAccess(true); // 设置可以访问文件
        webS.setJavaScriptCanOpenWindowsAutomatically(true);

        webS.setLoadsImagesAutomatically(true);

        //设置编码
        webS.setDefaultTextEncodingName("utf-8");

        //缓存优化
        if (NetUtil.isConnected(getApplicationContext())) {
            // 根据cache-control获取数据
            webS.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，采用缓存
            webS.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //开启 DOM storage 和 database storage API 功能
        webS.setDomStorageEnabled(true);
        webS.setDatabaseEnabled(true);
        // The app cache lives in a "h5cache" folder under the app's internal files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/h5cache";
        webS.setAppCacheEnabled(true);
        webS.setAppCachePath(cacheDirPath);

        webS.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webS.supportMultipleWindows();

        //触摸焦点起作用
        webS.setNeedInitialFocus(true);
        //提高网页渲染的优先级
        webS.setRenderPriority(WebSettings.RenderPriority.HIGH);

        if (isZoomEnable) {
            webS.setSupportZoom(true);
            webS.setBuiltInZoomControls(true);
            webS.setUseWideViewPort(true);
        }
    }

    @Override
    public void doTask() {
        //请求邀请有礼分享的配置信息
        if (titleStr.equals("邀请有礼")) {
            mPresenter.onInvitFriendRequest();
        }
    }

    /**
     * Stays null until onInvitFriendResponse runs; the share branch checks it before use.
     */
    InvitFriendRetBean mInvitFriendRetBean;

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // If CommonUtil reports that MainActivity is not running, it is started before
                // this screen closes, so leaving lands on the main screen.
                if (!CommonUtil.isActivityExsit(this, MainActivity.class)) {
                    startBaseActivity(MainActivity.class, null);
                }
                finish();
                break;
            case R.id.tv_title_right:
                if (mInvitFriendRetBean != null) {
                    // The share card takes its link, title and description from the response and
                    // uses the app logo as the thumbnail. It is offered to QQ, WeChat and WeChat
                    // Moments, and MyUMShareListener receives the result.
                    UMWeb web = new UMWeb(mInvitFriendRetBean.getUrl());
                    web.setTitle(mInvitFriendRetBean.getTitle());//标题
                    web.setThumb(new UMImage(this, R.drawable.ic_logo));  //缩略图
                    web.setDescription(mInvitFriendRetBean.getDetail());//描述
                    new ShareAction(this).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new MyUMShareListener())
                            .open();
                } else {
                    // Shown when the share settings have not arrived, including when the request
                    // failed.
                    ToastUtil.showShortToast("暂未获取到分享链接，请稍后再试");
                }
                break;
        }
    }

    /**
     * Errors are ignored here, so a failed invite request just leaves mInvitFriendRetBean null.
     */
    @Override
    public void onError(String errMsg, String errCode) {

    }

    @Override
    public void onInvitFriendResponse(InvitFriendRetBean bean) {
        mInvitFriendRetBean = bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so it can finish its callback after the target
        // app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void postImgToH5() {
        StringBuffer sb = new StringBuffer();
        String jsStr = "javascript:geTimg(\"" + sb.toString() + "\")";
        webView.loadUrl(jsStr);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i("webView.getUrl()=" + webView.getUrl());
        // Compares the current page with url minus its query. For example, url "…/a?type=1" gives
        // "…/a". While the base page is showing, Back is not used for WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()
                && !webView.getUrl().equals(url.split("\\?")[0])) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        // Reached when there is no history or the base page is showing. MainActivity is started if
        // needed, then the default handling closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !CommonUtil.isActivityExsit(this, MainActivity.class)) {
            startBaseActivity(MainActivity.class, null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog so it does not stay on screen after the activity stops
        // part-way through a load.
        LoadingProgressDialog.dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy so the layout no longer holds it.
        h5FrameLayout.removeView(webView);
        webView.destroy();
    }

    public class JSInterface {
        @JavascriptInterface
        public void goTouzi(String str) {

            //发送消息到首页切换到投资页面
            EventBus.getDefault().post(new EventBusMessage("change_tab_investment"));
            H5Activity.this.finish();

            // Example: two calls 300 ms apart. Only the first passes this check; the second only
            // does the post and finish above.
            if (isClickEnable) {
                isClickEnable = false;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            isClickEnable = true;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                H5Activity.this.finish();
                EventBus.getDefault().post(new EventBusMessage("finish"));
                //发送消息到首页切换到投资页面
                EventBus.getDefault().post(new EventBusMessage("change_tab_investment"));
            }
        }

        @JavascriptInterface
        public void goRegister(String str) {
            // A user id of 0 means not logged in, as in the other screens that set or test 0. It
            // is turned into a string so it can be compared with "0".
            if (("" + UserInfoUtil.getUserInfo().getUserId()).equals("0")) {
                startBaseActivity(RegistOrLoginActivity.class, null);
                H5Activity.this.finish();
            } else {
                Toast.makeText(H5Activity.this, "您已是注册用户", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
