/*
 * Shows the installed app's version name and lets the user go back, check for updates or open the
 * app's store page. Update checks go through the presenter wired in initPresenter, which answers
 * through onUpdateCheckResponse or onError. The response's version number is compared with the
 * installed version code. Only a strictly newer version opens the update dialog; anything else
 * shows a toast.
 */
package com.android.jinmimi.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.mvp.contract.VersionInfoContract;
import com.android.jinmimi.mvp.model.VersionInfoModel;
import com.android.jinmimi.mvp.presenter.VersionInfoPresenter;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UpdateInfoUtils;

/**
 * 版本信息
 */

public class VersionInfoActivity extends BaseActivity<VersionInfoPresenter,VersionInfoModel> implements VersionInfoContract.View {

    @BindView(R.id.tv_check_update) TextView tvCheckUpdate;

    /**
     * Installed version code, refreshed on each update response. It keeps its previous value if
     * the lookup fails, and is 0 before any successful lookup.
     */
    private int versionCode;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
    }

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public void initView() {
        TextView tv_title = findViewById(R.id.tv_title_text);
        tv_title.setText("版本信息");

        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // Prefixes the version name, so 2.1.0 shows as v2.1.0. Any lookup failure is swallowed
            // and the layout's own text stays.
            tv_version.setText("v"+info.versionName);
        } catch (Exception e) {
        }
    }

    @Override
    public void doTask() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_update:
                mPresenter.onUpdateCheckRequest();
                break;
            case R.id.tv_giveascore:
                try {
                    // The market: scheme lets any installed store app handle the request. If none
                    // can, startActivity throws and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id="
                            + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                } catch (Exception e) {
                    ToastUtil.showLongToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
    }

    @Override
    public void onUpdateCheckResponse(UpdateCheckRetBean bean) {
        try {
            versionCode = this.getPackageManager().getPackageInfo(

                    this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null bean, or a version equal to or lower than the installed one, means nothing to
        // install. For example, server 11 with installed 11 shows the toast, while server 12 opens
        // the dialog.
        if(null == bean || bean.getVersion() <= versionCode){
            ToastUtil.showShortToast("已是最新版本");
            return;
        }
        UpdateInfoUtils updateInfoUtils = new UpdateInfoUtils();
        updateInfoUtils.appUpdateDialog(this, bean);
    }
}
