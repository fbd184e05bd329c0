/*
 * Shows account settings: cache size, phone number, real-name and bank-card status, plus entries
 * to related screens. doTask fills in local values and then asks the presenter for user info.
 * onUserInfoResponse stores the result in mSettingUserInfoRetBean, which the click handler checks
 * before opening the real-name or bank-card screens. Cache clearing goes through a confirmation
 * dialog that is given mHandler and MSG_CLEAR_CHCHE. Logout goes through a dialog that calls the
 * presenter; its response clears local login state and restarts MainActivity in a new task.
 * EventBus messages "finish" and "refresh" close the screen or reload user info.
 */
package com.android.jinmimi.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.bean.SettingUserInfoRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.SettingContract;
import com.android.jinmimi.mvp.model.SettingModel;
import com.android.jinmimi.mvp.presenter.SettingPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.CleanCacheUtil;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.lang.ref.WeakReference;

public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View {
    @BindView(R.id.tv_cachesize)
    TextView tv_cachesize;
    @BindView(R.id.tv_phonenumber)
    TextView tv_phonenumber;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.tv_bankcardstate)
    TextView tv_bankcardstate;
    /**
     * Null until the first user-info response arrives; while it is null, the real-name and
     * bank-card rows do nothing when tapped.
     */
    SettingUserInfoRetBean mSettingUserInfoRetBean;
    MyHandler mHandler;
    /**
     * Message code given to the cache-clear dialog; MyHandler matches it as case 100.
     */
    final int MSG_CLEAR_CHCHE=100;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("设置");
        mHandler=new MyHandler(this);

    }

    @Override
    public void doTask() {
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // A failure while reading the cache size or phone number is swallowed, so the user-info
        // request below still runs.
        try{
            tv_cachesize.setText(CleanCacheUtil.getTotalCacheSize(this));
            tv_phonenumber.setText(userInfoBean.getPhone());
        } catch (Exception exception){

        }
        mPresenter.onUserInfoRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_nameauthen:
                // Opens real-name verification with isRealName=true only when the server reported
                // no ID card; once verified, the row does nothing.
                if (mSettingUserInfoRetBean!=null && !mSettingUserInfoRetBean.isHasCardId()){
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("isRealName",true);
                    startBaseActivity(RealNameAuthActivity.class,bundle);
                }
                break;
            case R.id.rl_passwordmanager:
                startBaseActivity(ManagerPasswordActivity.class, new Bundle());
                break;
            case R.id.rl_bankcardmanager:
                // Bank-card management opens only when the server reported a bound card.
                if (mSettingUserInfoRetBean!=null && mSettingUserInfoRetBean.isHasBankCard()){
                    startBaseActivity(BankCardManagerActivity.class, new Bundle());
                }
                break;
            case R.id.rl_clearcache:
                // The dialog gets mHandler with codes 0 and MSG_CLEAR_CHCHE; MyHandler acts only
                // on the latter, so any message with code 0 is ignored.
                AlertDialogUtil.showCommonTipDialog(this, "提示", "确定清除缓存？", "取消", "确定", mHandler, 0, MSG_CLEAR_CHCHE);
                break;
            case R.id.rl_versioninfo:
                startBaseActivity(VersionInfoActivity.class, null);
                break;
            case R.id.rl_loginout:
                AlertDialogUtil.showCommonTipDialog(this, "提示", "退出登录？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.onUserLogoutRequest();
                    }
                });
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        if(errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)){
            UserInfoBean userInfoBean=UserInfoUtil.getUserInfo();
            userInfoBean.setUserId(0l);
            UserInfoUtil.updateUserInfo(userInfoBean);
        }
    }

    @Override
    public void onUserInfoResponse(SettingUserInfoRetBean settingUserInfoRetBean) {
        mSettingUserInfoRetBean=settingUserInfoRetBean;
        // Both branches give the label a left status icon and a right arrow; only the text, colour
        // and left icon differ.
        if(settingUserInfoRetBean.isHasCardId()){
            tv_auth.setText("已认证");
            tv_auth.setTextColor(ContextCompat.getColor(this,R.color.color_00cabd));
            Drawable drawable_left=ContextCompat.getDrawable(this,R.drawable.ic_little_green_ok);
            Drawable  drawable_right=ContextCompat.getDrawable(this,R.drawable.ic_arrow_right);
            tv_auth.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_right,null);

        }else {
            tv_auth.setText("未认证");
            tv_auth.setTextColor(ContextCompat.getColor(this,R.color.color_ff0000));
            Drawable drawable_left=ContextCompat.getDrawable(this,R.drawable.ic_little_red_close);
            Drawable  drawable_right=ContextCompat.getDrawable(this,R.drawable.ic_arrow_right);
            tv_auth.setCompoundDrawablesWithIntrinsicBounds(drawable_left,null,drawable_right,null);
        }
        if (settingUserInfoRetBean.isHasBankCard()){
            tv_bankcardstate.setText("已绑定");
        }else {
            tv_bankcardstate.setText("未绑定");
        }
    }

    @Override
    public void onUserLogoutResponse(BaseResponseBean baseResponseBean) {
        // Lock password status is switched off and the cached user id zeroed before restarting.
        // NEW_TASK with CLEAR_TASK removes this and every other activity in the task, so
        // MainActivity starts on its own.
        LockUtil.setPwdStatus(this,false);
        UserInfoBean userInfoBean=UserInfoUtil.getUserInfo();
        userInfoBean.setUserId(0L);
        UserInfoUtil.updateUserInfo(userInfoBean);
        Intent intent=new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onEventBusMainThread(EventBusMessage messageEvent) {
        super.onEventBusMainThread(messageEvent);
        // "finish" closes the screen and "refresh" repeats the user-info request; any other
        // message reaches only the base handler.
        if(messageEvent.getMessage().equals("finish")){
            finish();
        }else if(messageEvent.getMessage().equals("refresh")){
            mPresenter.onUserInfoRequest();
        }
    }
    private static class MyHandler extends Handler{
        WeakReference<SettingActivity> activityWeakReference;
        private MyHandler(SettingActivity activity){
            this.activityWeakReference=new WeakReference<SettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingActivity activity=activityWeakReference.get();
            switch (msg.what){
                // Clears all cache and then sets the label to a fixed "0.00M" rather than
                // measuring the size again.
                case 100:
                    CleanCacheUtil.clearAllCache(activity.getApplicationContext());
                    ToastUtil.showShortToast("清除成功");
                    activity.tv_cachesize.setText("0.00M");
                    break;
            }
        }
    }

}
