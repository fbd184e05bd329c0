/*
 * Shows the user's first bound card, checks a recharge amount and trade password, asks the
 * presenter for a recharge order, then hands that order to the FyPay SDK. doTask loads the card
 * list and fills the bank-code to logo map. onBankCardResponse keeps the first card in bean, and
 * the submit branch needs that card before it will send. The amount is entered in whole units and
 * sent multiplied by 100. Submitting disables the button; presenter errors and the order response
 * both enable it again, and the SDK's back message decides whether the screen closes.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.RechargeRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.http.RetrofitHttp;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.RechargeContract;
import com.android.jinmimi.mvp.model.RechargeModel;
import com.android.jinmimi.mvp.presenter.RechargePresenter;
import com.android.jinmimi.util.LoadingProgressDialog;
import com.android.jinmimi.util.LogUtil;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import java.util.List;

public class RechargeActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.View {


    @BindView(R.id.tv_card_number)
    TextView tv_bankname;
    @BindView(R.id.tv_cardtype)
    TextView tv_cardtype;
    @BindView(R.id.tv_cardnumber)
    TextView tv_cardnumber;
    @BindView(R.id.et_rechargemoney)
    EditText et_rechargemoney;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * First card from onBankCardResponse. It stays null until that response arrives, and submit
     * refuses to proceed while it is null.
     */
    BindBandCardInfoBean bean;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    /**
     * Maps bank code to logo drawable; filled in doTask.
     */
    private ArrayMap<String, Integer> map = new ArrayMap<>();

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        TextView tv = findViewById(R.id.tv_title_text);
        tv.setText("充值");
        TextView tv_title_right = findViewById(R.id.tv_title_right);
        tv_title_right.setText("充值记录");
    }

    @Override
    public void doTask() {
        mPresenter.onBankCardRequest();
        // Keys are bank codes as returned by getBankCode, and a code that is not listed gets no
        // logo.
        map.put("0801020000", R.drawable.ic_icbc);
        map.put("0801030000", R.drawable.ic_abc);
        map.put("0801040000", R.drawable.ic_zhongguo);
        map.put("0801050000", R.drawable.ic_jianshe);
        map.put("0801000000", R.drawable.ic_youzheng);
        map.put("0804100000", R.drawable.ic_pingan);
        map.put("0803050000", R.drawable.ic_minsheng);
        map.put("0803030000", R.drawable.ic_guangda);
        map.put("0803060000", R.drawable.ic_guangfa);
        map.put("0803020000", R.drawable.ic_zhongxin);
        map.put("0803090000", R.drawable.ic_xingye);
        map.put("0803040000", R.drawable.ic_huaxia);
        map.put("0803080000", R.drawable.ic_zhaoshang);
        map.put("0803100000", R.drawable.ic_pufa);
        map.put("0803010000", R.drawable.ic_jiaotong);
        map.put("0804031000", R.drawable.ic_beijing);
        map.put("0804010000", R.drawable.ic_shanghai);

        // The dev flag is set from whether the base URL contains www, and it is set before
        // FyPay.init.
        FyPay.setDev(RetrofitHttp.getInstance().getBASE_URL().contains("www"));
        FyPay.init(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                startBaseActivity(RechargeRecordActivity.class, new Bundle());
                break;
            case R.id.tv_submit:
                if (bean == null) {
                    ToastUtil.showShortToast("获取银行卡信息失败，请稍后重试");
                    return;
                }
                if (TextUtils.isEmpty(et_rechargemoney.getText().toString().trim())) {
                    ToastUtil.showShortToast("充值金额不能为空");
                    return;
                }
                //金额超限
                int money = 0;
                try {
                    money = Integer.parseInt(et_rechargemoney.getText().toString().trim());

                } catch (Exception e) {

                }
                // The limit is divided by 100 to compare in whole units. For example, a limit of
                // 5000000 accepts 100 to 50000, and integer division drops any remainder.
                if (money < 100
                        || money > bean.getCurrentLimit() / 100
                        ) {
                    ToastUtil.showShortToast("请输入正确的充值金额");
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    ToastUtil.showShortToast("交易密码不能为空");
                    return;
                }
                // Stays disabled until onError or onRechargeResponse enables it again, so a second
                // tap sends no second request.
                tv_submit.setEnabled(false);
                // The amount is sent in hundredths as a string; 500 becomes "50000".
                mPresenter.onRechargeRequest(et_password.getText().toString().trim(), money * 100 + "");
                LoadingProgressDialog.showProgressDialog(this);
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        tv_submit.setEnabled(true);
        LoadingProgressDialog.dismissProgressDialog();
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean userInfo = UserInfoUtil.getUserInfo();
            userInfo.setUserId(0l);
            UserInfoUtil.updateUserInfo(userInfo);
        }
    }

    @Override
    public void onBankCardResponse(List<BindBandCardInfoBean> listData) {
        if (listData != null && listData.size() > 0) {
            bean = listData.get(0);
            tv_bankname.setText(bean.getBankName());
            try {
                // For an unlisted code, map.get returns null and unboxing it throws. The catch
                // absorbs that, and the image is left as it was.
                iv_bank.setImageResource(map.get(bean.getBankCode()));
            } catch (Exception e) {

            }
            tv_cardnumber.setText(bean.getCardNumber());
            // Limits are shown in units of ten thousand. A current limit of 5000000 shows 5, and a
            // day limit of 20000000 shows 20.
            tv_tip.setText(StringUtil.textColorPrase("温馨提示：单笔最高" + bean.getCurrentLimit() / 100 / 10000 + "万，每日限额" + bean.getDayLimit() / 100 / 10000 + "万", ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_ff0000), 5));

        }
    }

    @Override
    public void onRechargeResponse(RechargeRetBean bean) {
        // Copies each order field unchanged into the SDK's merchant bean.
        tv_submit.setEnabled(true);
        MchantMsgBean mchantMsgBean = new MchantMsgBean();
        mchantMsgBean.setOrderId(bean.getOrderId());
        mchantMsgBean.setKey(bean.getKey());
        mchantMsgBean.setMchntCd(bean.getMchntCd());
        mchantMsgBean.setAmt(bean.getAmt());
        mchantMsgBean.setUserId(bean.getUserId());
        mchantMsgBean.setCardNo(bean.getCardNo());
        mchantMsgBean.setIDcardType(bean.getIdcardType());
        mchantMsgBean.setIDNo(bean.getIdno());
        mchantMsgBean.setUserName(bean.getUserName());
        mchantMsgBean.setBackUrl(bean.getBackUrl());
        mchantMsgBean.setPayType(bean.getPayType());

        FyPay.pay(this, mchantMsgBean, new FyPayCallBack() {

            @Override
            public void onPayComplete(String retCode, String retMessage,
                                      Bundle bundle) {
                ToastUtil.showLongToast(retMessage);
            }

            @Override
            public void onPayBackMessage(String xmlMsg) {
                LogUtil.i("onPayBackMessage", xmlMsg);
                // Any back message containing the success text closes the screen; otherwise the
                // text between the RESPONSEMSG tags is shown.
                if (xmlMsg.contains("成功")) {
                    ToastUtil.showShortToast("操作成功");
                    finish();
                } else {
                    int i = xmlMsg.indexOf("<RESPONSEMSG>");
                    int j = xmlMsg.indexOf("</RESPONSEMSG>");
                    // Skips the toast when either tag is missing or the enclosed text is empty.
                    // For example, two missing tags give -1 and -1, and -1 is not greater than 12.
                    if (j > i + 13) {
                        // skip the 13-character opening tag
                        ToastUtil.showShortToast(xmlMsg.substring(i + 13, j));
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog whenever the screen stops.
        LoadingProgressDialog.dismissProgressDialog();
    }
}
