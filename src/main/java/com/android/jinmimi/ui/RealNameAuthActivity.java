/*
 * Collects a name, ID number, bank, card number and bank area, then asks the presenter to bind the
 * card. In add mode the name and ID come from the server and from stored user info instead of the
 * inputs. Each onStart requests the real-name record, and its response fills and locks the name
 * and ID fields when isAdd is set. The bank choice comes back through onActivityResult and the
 * area choice through a city picker callback; both write fields that the submit branch reads. A
 * successful bind updates the stored user flags, broadcasts a refresh, then either leads to
 * trade-password setup or shows a dialog whose handler message finishes the screen.
 */
package com.android.jinmimi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.bean.RealNameBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.RealNameAuthContract;
import com.android.jinmimi.mvp.model.RealNameAuthModel;
import com.android.jinmimi.mvp.presenter.RealNameAuthPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter, RealNameAuthModel> implements RealNameAuthContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_cardnumber)
    EditText et_cardnumber;
    @BindView(R.id.et_branchbankname)
    EditText et_branchbankname;
    @BindView(R.id.et_bankcardnumber)
    EditText et_bankcardnumber;
    @BindView(R.id.tv_bankarea)
    TextView tv_bankarea;
    @BindView(R.id.tv_card_number)
    TextView tv_bankname;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Last picked area parts. They persist between picker openings and are sent with the bind
     * request.
     */
    String province;
    String city;
    String district;
    /**
     * Set only from the bank-selection result in onActivityResult.
     */
    String bankCode;
    /**
     * Message code handed to the bind-success dialog together with mHandler; MyHandler finishes
     * the activity when it receives this code.
     */
    final int MSG_BIND_SUCCESS = 100;
    MyHandler mHandler;
    final int REQUEST_BANKCARD = 201;
    ArrayMap<String, Integer> map = new ArrayMap<>();
    /**
     * Read from the launch bundle in initParams. It switches both the prefill in
     * getRealNameResponse and the source of name and ID on submit.
     */
    private boolean isAdd = false;

    @Override
    public void initParams(Bundle bundle) {
        isAdd = bundle.getBoolean("isAdd");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realnameauth;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("实名认证/绑定银行卡");
        // The handler refers to the activity only weakly; see MyHandler.
        mHandler = new MyHandler(this);

    }

    @Override
    public void doTask() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from bank selection, so the name and ID are
        // fetched again each time.
        mPresenter.onGetRealNameRequest();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard, then closes the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                finish();
                break;
            case R.id.rl_selectbankcard:
                Intent intent = new Intent(this, SelectBankCardActivity.class);
                // The result arrives in onActivityResult under REQUEST_BANKCARD.
                startActivityForResult(intent, REQUEST_BANKCARD);
                break;
            case R.id.rl_bankarea:
                // The picker preselects a default province, city and district and shows all three
                // wheels.
                CityConfig cityConfig = new CityConfig.Builder(this).title("选择地区")
                        .titleBackgroundColor("#E9E9E9")
                        .textSize(18)
                        .titleTextColor("#585858")
                        .textColor("#585858")
                        .confirTextColor("#0000FF")
                        .cancelTextColor("#000000")
                        .province("浙江")
                        .city("杭州")
                        .district("拱墅区")
                        .visibleItemsCount(5)
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .showBackground(true)
                        .districtCyclic(true)
                        .itemPadding(5)
                        .setCityInfoType(CityConfig.CityInfoType.BASE)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                        .build();

                CityPickerView mPicker = new CityPickerView(cityConfig);
                mPicker.show();

                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province1, CityBean city1, DistrictBean district1) {
                        // Each part overwrites its field only when the picker supplies it, so a
                        // null bean keeps the earlier choice.
                        if (province1 != null) {
                            province = province1.getName();
                        }
                        if (city1 != null) {
                            city = city1.getName();
                        }
                        if (district1 != null) {
                            district = district1.getName();
                        }
                        // A null or empty city or district becomes "" so the label shows no
                        // literal null. For example, province 浙江, city 杭州 and no district gives
                        // 浙江杭州.
                        if (TextUtils.isEmpty(city)) {
                            city = "";
                        }
                        if (TextUtils.isEmpty(district)) {
                            district = "";
                        }
                        tv_bankarea.setText(province + city + district);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_submit:
                // Validation stops at the first failing field and shows a toast. The name and ID
                // checks also run in add mode, where getRealNameResponse has already filled those
                // fields.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtil.showShortToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_cardnumber.getText().toString().trim())) {
                    ToastUtil.showShortToast("身份证号不能为空");
                    return;
                }
                // The bank counts as unchosen while the label still shows the placeholder text;
                // onActivityResult replaces that text with the chosen bank name.
                if (tv_bankname.getText().toString().equals("选择银行")) {
                    ToastUtil.showShortToast("请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(et_bankcardnumber.getText().toString().trim())) {
                    ToastUtil.showShortToast("银行卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tv_bankarea.getText().toString().trim())) {
                    ToastUtil.showShortToast("请选择银行所在地区");
                    return;
                }
                // In add mode the name and ID come from stored user info instead of the locked
                // fields. The third argument is empty in both branches.
                if (isAdd) {
                    mPresenter.onBankCardBindRequest(UserInfoUtil.getUserInfo().getRealName(), UserInfoUtil.getUserInfo().getIdCard(), "", et_bankcardnumber.getText().toString().trim(), bankCode + "", province, city, district);
                } else {
                    mPresenter.onBankCardBindRequest(et_name.getText().toString().trim(), et_cardnumber.getText().toString().trim(), "", et_bankcardnumber.getText().toString().trim(), bankCode + "", province, city, district);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending bind-success message so it is not handled after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result that carries data changes the bank; any other result keeps the
        // previous choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BANKCARD:
                    if (data != null) {
                        bankCode = data.getStringExtra("bankCode");
                        tv_bankname.setText(data.getStringExtra("bankName"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        tv_submit.setEnabled(true);
        // On the logged-in-elsewhere code, the stored user id is set to 0 and saved.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setUserId(0l);
            UserInfoUtil.updateUserInfo(userInfo);
        }
    }

    @Override
    public void addBankCardBindResponse(BaseResponseBean bean) {
        ToastUtil.showShortToast(bean.getResultMsg());
        tv_submit.setEnabled(true);
        UserInfoBean userInfoBean = UserInfoUtil.getUserInfo();
        // Both flags are saved before the refresh event is posted, so anything that reloads user
        // info on that event sees the update.
        userInfoBean.setHasBankCard(true);
        userInfoBean.setHasCardId(true);
        UserInfoUtil.updateUserInfo(userInfoBean);
        EventBus.getDefault().post(new EventBusMessage("refresh"));
        // Reads stored info again to pick the next step. Without a trade password, a dialog offers
        // password setup; otherwise the success dialog receives mHandler and MSG_BIND_SUCCESS.
        if (!UserInfoUtil.getUserInfo().isHasTradePassword()) {
            AlertDialogUtil.showCommonTipDialog(RealNameAuthActivity.this, "提示", "实名认证成功，去设置交易密码", "先逛逛", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts the finish and change_tab_me events, then closes this screen.
                    EventBus.getDefault().post(new EventBusMessage("finish"));
                    EventBus.getDefault().post(new EventBusMessage("change_tab_me"));
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle1 = new Bundle();
                    // Tells the password screen which screen opened it.
                    bundle1.putString("from", RealNameAuthActivity.class.getSimpleName());
                    startBaseActivity(SetPayPasswordActivity.class, bundle1);
                    finish();
                }
            });
        } else {
            AlertDialogUtil.showBindSuccessDialog(this, mHandler, MSG_BIND_SUCCESS);
        }
    }

    @Override
    public void getRealNameResponse(RealNameBean bean) {
        String idCard = bean.getResultData().getIdCard();
        String realName = bean.getResultData().getRealName();
        // Only in add mode are the server values shown and made non-focusable, so they cannot be
        // edited.
        if(isAdd){
            et_name.setText(realName);
            et_name.setFocusable(false);
            et_cardnumber.setText(idCard);
                   et_cardnumber.setFocusable(false);
        }
    }

    /**
     * Static, with a weak reference, so queued messages do not keep the activity reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<RealNameAuthActivity> activityWeakReference;

        private MyHandler(RealNameAuthActivity activity) {
            this.activityWeakReference = new WeakReference<RealNameAuthActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RealNameAuthActivity activity = activityWeakReference.get();
            if (msg.what == activity.MSG_BIND_SUCCESS) {
                activity.finish();
            }
        }
    }

}
