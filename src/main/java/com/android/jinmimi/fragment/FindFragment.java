/*
 * Shows the discover screen, where each row's click opens an in-app page: either an H5Activity
 * with a title and URL, or a plain activity with no extras. The customer service row checks the
 * CALL_PHONE permission and requests it if it is missing. Otherwise it shows a confirm dialog
 * whose OK button dials the service number, and a granted permission result shows the same dialog.
 * A handler created in initView and cleared in onDestroy holds the fragment weakly. On MSG_HTTP
 * messages it shows the message text and sets that text as the Retrofit base URL.
 */
package com.android.jinmimi.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.OnClick;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseFragment;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.ui.CommonProblemActivity;
import com.android.jinmimi.ui.H5Activity;
import com.android.jinmimi.ui.LZTNewsActivity;
import com.android.jinmimi.ui.PlateformNoticeActivity;
import com.android.jinmimi.ui.VersionInfoActivity;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 发现
 */
public class FindFragment extends BaseFragment {

    MyHandler mHandler;
    long systemMills;
    /**
     * Request code that ties the permission request to the check in onRequestPermissionsResult.
     */
    final int PERMISSION_CALL_PHONE = 100;
    int times = 0;
    final int MSG_HTTP = 200;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView(Context context, View view) {
        mHandler = new MyHandler(this);
    }

    @Override
    public void doTask(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that none is handled after the fragment is destroyed; mHandler
        // is set in initView, so that must have run first.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_infodisclosure)
    void onInformationDisclosureClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "关于我们");
        // The page URL is the HTTP base URL joined with the disclosure path, and H5Activity
        // receives it with the title under the keys url and title.
        String url = Constans.BASE_URL + Constans.INFORMATION_DISCLOSURE;
        bundle.putString("url", url);
        startBaseActivity(H5Activity.class, bundle);
    }

    @OnClick(R.id.tv_platformnotice)
    void onPlatformNoticeClick() {
        startBaseActivity(PlateformNoticeActivity.class, null);
    }

    @OnClick(R.id.tv_news)
    void onNewsClick() {
        startBaseActivity(LZTNewsActivity.class, null);
    }

    @OnClick(R.id.tv_commonproblem)
    void onCommonProblemClick() {
        startBaseActivity(CommonProblemActivity.class, null);
    }

    @OnClick(R.id.tv_versioninfo)
    void onAboutUsClick() {
        startBaseActivity(VersionInfoActivity.class, null);
    }

    // 客服
    @OnClick(R.id.tv_customerservice)
    void onCustomerServiceClick() {
        // ACTION_CALL places the call without going through the dialer, which needs CALL_PHONE
        // granted at run time.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //请求分配权限--动态授权
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE);

        } else {
            AlertDialogUtil.showCommonTipDialog(mContext, "提示", "拨打客服电话\n400-000-0000",
                    "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALL_PHONE) {
            // An empty result array counts as a refusal.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户授权拨打电话
                AlertDialogUtil.showCommonTipDialog(mContext, "提示", "拨打客服电话\n400-000-0000",
                        "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                FindFragment.this.startActivity(intent);
                            }
                        });

            } else {
                //权限请求失败，但仍然允许用户访问应用。
                ToastUtil.showShortToast("用户拒绝了电话权限，请到设置手动开启");
            }
        }
    }

    @OnClick(R.id.tv_times)
    void onTimes() {


    }

    /**
     * Static, with a weak reference, so that pending messages do not hold the fragment in memory.
     */
    private static class MyHandler extends Handler {

        WeakReference<FindFragment> fragmentWeakReference;


        private MyHandler(FindFragment fragment) {
            fragmentWeakReference = new WeakReference<FindFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FindFragment fragment = fragmentWeakReference.get();
            if (msg.what == fragment.MSG_HTTP) {
                ToastUtil.showShortToast(msg.obj.toString());
                // The message object's text replaces the base URL of the shared RetrofitHttp
                // instance for later requests.
                RetrofitHttp.getInstance().setBASE_URL(msg.obj.toString());
            }
        }
    }

}
