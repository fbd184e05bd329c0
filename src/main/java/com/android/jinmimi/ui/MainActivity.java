/*
 * Hosts the app's four bottom tabs as fragments in one container, and switches between them by
 * showing one and hiding the other three. A RadioGroup drives each switch: every checked button
 * maps to a fragment tag and a tab index kept in currentPosition. The Me tab needs a logged-in
 * user, so without one it opens the login screen, and if login does not happen the previous tab is
 * checked again. On startup it asks the presenter for an update check and requests runtime
 * permissions. While the phone-state permission is held, it sends an activation request carrying
 * MD5 hashes of the device IMEI and MAC until a response sets a stored flag. On each resume it
 * shows any pending push message stored in preferences and clears the launcher badge.
 */
package com.android.jinmimi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.base.MyApplication;
import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.bean.UpdateCheckRetBean;
import com.android.jinmimi.fragment.FindFragment;
import com.android.jinmimi.fragment.HomeFragment;
import com.android.jinmimi.fragment.InvestmentFragment;
import com.android.jinmimi.fragment.MeFragment;
import com.android.jinmimi.mvp.contract.MainContract;
import com.android.jinmimi.mvp.model.MainModel;
import com.android.jinmimi.mvp.presenter.MainPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.CommonUtil;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.LogUtil;
import com.android.jinmimi.util.MobileInfoUtil;
import com.android.jinmimi.util.SharedPreferencesUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UpdateInfoUtils;
import com.android.jinmimi.util.UserInfoUtil;
import com.fuiou.mobile.util.MD5UtilString;

import java.lang.ref.WeakReference;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_managermoney)
    RadioButton rb_managermoney;
    @BindView(R.id.rb_find)
    RadioButton rb_find;
    @BindView(R.id.rb_me)
    RadioButton rb_me;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    private int versionCode;

    HomeFragment mHomeFragment;
    InvestmentFragment mInvestmentFragment;
    FindFragment mFindFragment;
    MeFragment mMeFragment;
    /**
     * Non-empty when the launching bundle asks to open the Me tab; doTask acts on it once and then
     * clears it along with isShowGotoAuthDialog.
     */
    String tag;
    boolean isShowGotoAuthDialog;
    /**
     * Used only to post the delayed push dialog in onResume; its queue is emptied in onDestroy.
     */
    MyHandler mHandler;

    /**
     * Index 0 to 3 of the tab last shown; onActivityResult checks that tab again when the user
     * backs out of login.
     */
    int currentPosition;

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a strong
     * reference to it.
     */
    private static class MyHandler extends Handler {
        WeakReference<MainActivity> activityWeakReference;

        private MyHandler(MainActivity activity) {
            activityWeakReference = new WeakReference<MainActivity>(activity);
        }
    }

    /**
     * Request code that lets onActivityResult tell the login screen's result apart.
     */
    final int REQUEST_LOGIN = 300;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long exitTime;

    @Override
    public void initParams(Bundle bundle) {
        // The bundle is null when the activity was started without extras, and then both fields
        // keep their defaults.
        if (bundle != null) {
            tag = bundle.getString("tag");
            isShowGotoAuthDialog = bundle.getBoolean("isShowGotoAuthDialog", false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Model and view are wired into the presenter before its first request, so the
        // update-check response can reach onUpdateCheckResponse.
        mPresenter.setMV(mModel, this);
        mPresenter.onUpdateCheckRequest();
    }

    @Override
    public void initView() {
        mHandler = new MyHandler(this);
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each button shows the fragment whose simple class name matches a switchPage
                // case, and records the tab index.
                switch (checkedId) {
                    case R.id.rb_home:
                        currentPosition = 0;
                        switchPage(HomeFragment.class.getSimpleName());
                        break;
                    case R.id.rb_managermoney:
                        currentPosition = 1;
                        switchPage(InvestmentFragment.class.getSimpleName());
                        break;
                    case R.id.rb_find:
                        currentPosition = 2;
                        switchPage(FindFragment.class.getSimpleName());
                        break;
                    case R.id.rb_me:
                        // A userId of 0 means nobody is logged in; the Me button stays checked
                        // while login opens, and onActivityResult moves the check back to
                        // currentPosition if login is not completed.
                        if (UserInfoUtil.getUserInfo().getUserId() == 0) {
                            startActivityForResult(new Intent(MainActivity.this, RegistOrLoginActivity.class), REQUEST_LOGIN);
                        } else {
                            switchPage(MeFragment.class.getSimpleName());
                            currentPosition = 3;
                        }
                        break;
                }
            }
        });
        // A field already set by onAttachFragment is kept, so only missing fragments get new
        // instances.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        if (mInvestmentFragment == null) {
            mInvestmentFragment = new InvestmentFragment();
        }
        if (mFindFragment == null) {
            mFindFragment = new FindFragment();
        }
        if (mMeFragment == null) {
            mMeFragment = new MeFragment();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A fragment is added only when no fragment with its tag is in the manager yet, so
        // fl_content gets no duplicates. Each tag is the simple class name, which the case labels
        // in switchPage match.
        if (fm.findFragmentByTag(mHomeFragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fl_content, mHomeFragment, mHomeFragment.getClass().getSimpleName());
        }
        if (fm.findFragmentByTag(mInvestmentFragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fl_content, mInvestmentFragment, mInvestmentFragment.getClass().getSimpleName());
        }
        if (fm.findFragmentByTag(mFindFragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fl_content, mFindFragment, mFindFragment.getClass().getSimpleName());
        }
        if (fm.findFragmentByTag(mMeFragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fl_content, mMeFragment, mMeFragment.getClass().getSimpleName());
        }
        // Unlike commit, this does not throw if the state has already been saved; the change can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Home is the default page; a "fragmentId" extra of 1 then checks the investment button,
        // and the listener switches to that page.
        switchPage(HomeFragment.class.getSimpleName());
        if (getIntent().getIntExtra("fragmentId", 0) == 1) {
            rb_managermoney.setChecked(true);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Points each field at the instance that is actually attached, and only while that field
        // is still null.
        if (mHomeFragment == null && fragment instanceof HomeFragment) {
            mHomeFragment = (HomeFragment) fragment;
        } else if (mInvestmentFragment == null && fragment instanceof InvestmentFragment) {
            mInvestmentFragment = (InvestmentFragment) fragment;
        } else if (mFindFragment == null && fragment instanceof FindFragment) {
            mFindFragment = (FindFragment) fragment;
        } else if (mMeFragment == null && fragment instanceof MeFragment) {
            mMeFragment = (MeFragment) fragment;
        }
    }

    final int PERMISSION_CODE = 400;

    @Override
    public void doTask() {
        // If any of the four permissions is missing, all four are requested and the identifiers
        // are not read here. onPermissionsGranted reads them later, once READ_PHONE_STATE is
        // granted.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.ACCESS_NETWORK_STATE)) {
            EasyPermissions.requestPermissions(this, "用于必要的功能，如：数据存储、根据网络状态处理请求等",
                    PERMISSION_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        } else {
            String imei = MobileInfoUtil.getIMEI(this);
            String mac = MobileInfoUtil.getMAC(this);

            String imeiMd5 = MD5UtilString.MD5Encode(imei);
            // Colons are stripped from the MAC before hashing, so "aa:bb" is hashed as "aabb".
            String macMd5 = MD5UtilString.MD5Encode(mac.replace(":", ""));
            // The flag is set only in onToutiaoActivateResponse, so the request is sent again on
            // each run until one response arrives.
            if (!(boolean) SharedPreferencesUtil.getParam("toutiao", false)) {
                mPresenter.onToutiaoActivateRequest(imeiMd5, macMd5);
            }
        }
        // The stored date limits this check to once per calendar day. On first run the stored
        // value is "", which never equals today, so the check runs and today's date is saved.
        String spDate = (String) SharedPreferencesUtil.getParam(MyApplication.getAppContext(), "current_date", "");
        String currentDate = DateTimeUtil.getCurDate();
        if (!spDate.equals(currentDate)) {
            mPresenter.onUpdateCheckRequest();
            SharedPreferencesUtil.setParam(MyApplication.getAppContext(), "current_date", currentDate);
        }
        // A non-empty tag opens the Me tab. If requested, it also offers real-name authentication,
        // and confirming opens RealNameAuthActivity with isRealName false.
        if (!TextUtils.isEmpty(tag)) {
            rb_me.setChecked(true);
            if (isShowGotoAuthDialog) {
                AlertDialogUtil.showCommonTipDialog(this, "提示", "您还没有实名认证，去实名认证？", "先逛逛", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isRealName", false);
                        startBaseActivity(RealNameAuthActivity.class, bundle);
                    }
                });
            }
            // Both are cleared so that later doTask runs do not open the tab or the dialog again.
            tag = "";
            isShowGotoAuthDialog = false;
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(EventBusMessage message) {
        // Other screens switch tabs by posting these messages; checking a button runs the same
        // listener as a tap would.
        if (message != null && message.getMessage().equals("change_tab_investment")) {
            rb_managermoney.setChecked(true);
        } else if (message != null && message.getMessage().equals("change_tab_me")) {
            rb_me.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "GT_GSON" holds a pending push as JSON with title, content, type and url. An empty
        // string or any missing key throws, the catch swallows the error, and no dialog is shown.
        String gtGson = (String) SharedPreferencesUtil.getParam("GT_GSON", "");
        try {
            JSONObject object = new JSONObject(gtGson);
            String title = object.getString("title");
            String content = object.getString("content");
            String type = object.getString("type");
            String url = object.getString("url");

            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("content", content);
            bundle.putString("type", type);
            bundle.putString("url", url);
            // The dialog is posted 500 ms later on mHandler; onDestroy removes the runnable if it
            // has not run yet.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlertDialogUtil.showCommonTipDialog(MainActivity.this, title, content, "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The h5page type opens H5Activity only if CommonUtil.isLegalWebSite
                            // accepts the url. The tab types click the matching button, and any
                            // other type does nothing.
                            switch (type) {
                                case "h5page":
                                    if (CommonUtil.isLegalWebSite(url)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("url", url);
                                        startBaseActivity(H5Activity.class, bundle);
                                    }
                                    break;
                                case "home":
                                    rb_home.performClick();
                                    break;
                                case "investment":
                                    rb_managermoney.performClick();
                                    break;
                                case "discover":
                                    rb_find.performClick();
                                    break;
                                case "me":
                                    rb_me.performClick();
                                    break;
                            }
                        }
                    });
                }
            }, 500);

        } catch (Exception e) {

        }
        // The key is cleared after every resume whether or not parsing succeeded, so each stored
        // push is shown at most once.
        SharedPreferencesUtil.setParam("GT_GSON", "");
        //清除桌面角标
        ShortcutBadger.applyCount(getApplicationContext(), 0);
        // The stored badge count is reset together with the launcher badge, so both stay at 0.
        SharedPreferencesUtil.setParam(MyApplication.getAppContext(), "badge_num", 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("as");
    }

    /**
     * Shows the fragment named by tag and hides the other three in a single transaction. A tag
     * matching no case commits nothing, and the open transaction is dropped.
     */
    private void switchPage(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tag) {
            case "HomeFragment":
                transaction.show(mHomeFragment);
                transaction.hide(mInvestmentFragment);
                transaction.hide(mFindFragment);
                transaction.hide(mMeFragment);
                transaction.commitAllowingStateLoss();
                break;
            case "InvestmentFragment":
                transaction.show(mInvestmentFragment);
                transaction.hide(mHomeFragment);
                transaction.hide(mFindFragment);
                transaction.hide(mMeFragment);
                transaction.commitAllowingStateLoss();
                break;
            case "FindFragment":
                transaction.show(mFindFragment);
                transaction.hide(mHomeFragment);
                transaction.hide(mInvestmentFragment);
                transaction.hide(mMeFragment);
                transaction.commitAllowingStateLoss();
                break;
            case "MeFragment":
                transaction.show(mMeFragment);
                transaction.hide(mHomeFragment);
                transaction.hide(mInvestmentFragment);
                transaction.hide(mFindFragment);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Checks a button so that the RadioGroup listener does the switching. Positions outside 0 to 3
     * are ignored, and checking a button that is already checked fires no change.
     */
    public void swithchTab(int poistion) {
        switch (poistion) {
            case 0:
                rb_home.setChecked(true);
                break;
            case 1:
                rb_managermoney.setChecked(true);
                break;
            case 2:
                rb_find.setChecked(true);
                break;
            case 3:
                rb_me.setChecked(true);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOGIN:
                // Still no user after login returns, so the button for the previously shown tab is
                // checked again. If login succeeded, the Me page is shown directly.
                if (UserInfoUtil.getUserInfo().getUserId() == 0) {
                    switch (currentPosition) {
                        case 0:
                            rb_home.setChecked(true);
                            break;
                        case 1:
                            rb_managermoney.setChecked(true);
                            break;
                        case 2:
                            rb_find.setChecked(true);
                            break;
                        case 3:
                            rb_me.setChecked(true);
                            break;

                    }
                } else {
                    switchPage(MeFragment.class.getSimpleName());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A second press within 2000 ms finishes the activity. For example, presses at t and
            // t+1500 exit, but a second press at t+2500 only shows the toast again and resets
            // exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShortToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onError(String errMsg, String errCode) {

    }

    @Override
    public void onUpdateCheckResponse(UpdateCheckRetBean bean) {
        try {
            // If the package lookup fails, versionCode keeps its previous value (0 the first
            // time), so any higher server version still opens the update dialog.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != bean && bean.getVersion() > versionCode) {
            UpdateInfoUtils updateInfoUtils = new UpdateInfoUtils();
            updateInfoUtils.appUpdateDialog(this, bean);
        }
    }

    @Override
    public void onToutiaoActivateResponse(BaseResponseBean bean) {
        // Marks activation as done so that doTask and onPermissionsGranted stop sending the
        // request.
        SharedPreferencesUtil.setParam("toutiao", true);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_CODE) {
            // Only a granted READ_PHONE_STATE triggers the identifier read, because the IMEI
            // depends on it.
            for (String s : perms) {
                if (s.equals(Manifest.permission.READ_PHONE_STATE)) {
                    String imei = MobileInfoUtil.getIMEI(this);
                    String mac = MobileInfoUtil.getMAC(this);
                    if (!(boolean) SharedPreferencesUtil.getParam("toutiao", false)) {
                        mPresenter.onToutiaoActivateRequest(MD5UtilString.MD5Encode(imei), MD5UtilString.MD5Encode(mac.replace(":", "")));
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Joins the denied names with commas and then drops the last comma, so [A, B] becomes
        // "A,B". The settings dialog appears only when at least one permission is permanently
        // denied.
        StringBuilder sb = new StringBuilder();
        for (String s : perms) {
            sb.append(s).append(",");
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setPositiveButton("去修改").setNegativeButton("不了").setTitle("提示").setRationale("您拒绝了" + (sb.toString().length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "") + "权限可能导致应用部分功能不可用").build().show();
        }
    }
}
