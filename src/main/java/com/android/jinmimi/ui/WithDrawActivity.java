/*
 * Withdraws account balance to the user's first bound bank card. doTask asks the presenter for the
 * card list and the account balance, and their responses fill the card views and the balance. The
 * amount field's text watcher asks for a fee quote in cents on each valid edit. Submit checks the
 * amount against a 100 minimum and against the balance, then opens a password dialog. The dialog's
 * result comes back as a message to MyHandler, which sends the withdrawal request with the amount
 * in cents.
 */
package com.android.jinmimi.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.base.BaseResponseBean;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.BindBandCardInfoBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.bean.WithDrawlFeeBean;
import com.android.jinmimi.http.Constans;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.WithDrawContract;
import com.android.jinmimi.mvp.model.WithDrawModel;
import com.android.jinmimi.mvp.presenter.WithDrawPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.List;

public class WithDrawActivity extends BaseActivity<WithDrawPresenter,WithDrawModel> implements WithDrawContract.View {

    @BindView(R.id.iv_bank) ImageView ivBank;
    @BindView(R.id.tv_bankname) TextView tvBankName;
    @BindView(R.id.tv_cardtype) TextView tvCardType;
    @BindView(R.id.tv_cardnumber) TextView tvCardNumber;
    @BindView(R.id.tv_canwithdrawalsmoney) TextView tvCanWithdrawMoney;
    @BindView(R.id.et_withdrawalsmoney) EditText etWithdrawMoney;
    @BindView(R.id.tv_servicecharge) TextView tvServiceCharge;
    @BindView(R.id.tv_finalwithdrawlsmoney) TextView tvFinalWithdrawMoney;
    @BindView(R.id.tv_commission) TextView tvFree;
    @BindView(R.id.tv_rest_withdrawals_time) TextView tvRestWithdrawTime;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    /**
     * Amount last parsed by the text watcher, before conversion to cents. onWithDrawFeeView reads
     * it to compute the net amount.
     */
    private double money;
    /**
     * First bound card. It stays null until onBankCardResponse gets a non-empty list, and while
     * null it blocks submit.
     */
    BindBandCardInfoBean bean;
    /**
     * Latest balance response. While null it blocks submit and skips the balance check in the fee
     * view.
     */
    AccountInfoRetBean mAccountInfoRetBean;
    /**
     * Maps bank codes to card logo drawables; filled in doTask.
     */
    private ArrayMap<String, Integer> map = new ArrayMap<>();

    /**
     * Formats cent amounts for the fee request. Grouping is turned off in initView, so 123456
     * cents is sent as 123456 without separators.
     */
    NumberFormat nf = NumberFormat.getInstance();

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel,this);
    }

    @Override
    public void initView() {
        TextView tv_title = findViewById(R.id.tv_title_text);
        tv_title.setText("提现");
        TextView tv_title_right = findViewById(R.id.tv_title_right);
        tv_title_right.setText("提现记录");

        mHandler = new MyHandler(this);

        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For 12.345 the dot is at index 2 and 6-1-2=3 digits
                // follow, so the text is cut to 12.34; setText re-enters this callback with the
                // shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etWithdrawMoney.setText(s);
                        etWithdrawMoney.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etWithdrawMoney.setText(s);
                    etWithdrawMoney.setSelection(2);
                }

                // A leading zero followed by a digit, such as 05, is cut back to 0. By contrast,
                // 0.5 passes because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    etWithdrawMoney.setText(s.subSequence(0, 1));
                    etWithdrawMoney.setSelection(1);
                } else if (s.length() != 0) {
                    money = Double.parseDouble(s.toString());
                    mPresenter.onWithDrawFeePresenter(nf.format(money*100));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nf.setGroupingUsed(false);

    }

    @Override
    public void doTask() {
        mPresenter.onBankCardRequest();
        mPresenter.onAccountInfoRequest(UserInfoUtil.getUserInfo().getUserId() + "");

        // Keys are bank codes as carried in the card bean. Codes not listed here leave the default
        // logo.
        map.put("0801020000", R.drawable.ic_icbc);
        map.put("0801040000", R.drawable.ic_zhongguo);
        map.put("0801050000", R.drawable.ic_jianshe);
        map.put("0801000000", R.drawable.ic_youzheng);
        map.put("0804100000", R.drawable.ic_pingan);
        map.put("0803030000", R.drawable.ic_guangda);
        map.put("0803060000", R.drawable.ic_guangfa);
        map.put("0803040000", R.drawable.ic_huaxia);
        map.put("0803080000", R.drawable.ic_zhaoshang);
        map.put("0803100000", R.drawable.ic_pufa);
        map.put("0803010000", R.drawable.ic_jiaotong);
        map.put("0804031000", R.drawable.ic_beijing);
        map.put("0804010000", R.drawable.ic_shanghai);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending dialog messages so none are handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_title_right:
                startBaseActivity(WithDrawalsRecordActivity.class,new Bundle());
                break;
            case R.id.tv_withdrawalsrules:
                Bundle bundle = new Bundle();
                bundle.putString("title", "提现规则");
                bundle.putString("url", Constans.BASE_URL + Constans.WITHDRAWRULE);
                startBaseActivity(H5Activity.class, bundle);
                break;
            
            case R.id.tv_submit:
                // Both the card and the balance must have arrived before an amount can be checked.
                if(null == bean || null == mAccountInfoRetBean){
                    ToastUtil.showShortToast("获取银行卡信息失败，请稍后重试");
                    return;
                }
                if (TextUtils.isEmpty(etWithdrawMoney.getText().toString().trim())) {
                    ToastUtil.showShortToast("提现金额不能为空");
                } else {
                    double money = 0;

                    try {
                        // Unparseable input falls back to 0, which the minimum check then rejects.
                        money = Double.parseDouble(etWithdrawMoney.getText().toString().trim());// 获取金额
                    } catch (Exception e) {
                        money = 0;
                    }
                    if (money < 100) {
                        ToastUtil.showShortToast("提现金额不得少于100");
                    } else {
                        // The balance arrives in cents, so 12345 cents is compared as 123.45.
                        if (money > Double.parseDouble(MathUtil.convertToString(mAccountInfoRetBean.getMoney()/100d))) {
                            ToastUtil.showShortToast("提现金额不能超过余额");
                        } else {
                            // Submit stays disabled while the dialog is open. MyHandler re-enables
                            // it on cancel or password entry, and onError does so on failure.
                            tvSubmit.setEnabled(false);
                            AlertDialogUtil.showPasswordDialog(this, "", "",
                                    mHandler, MSG_CANCEL, MSG_PAYPWD);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        ToastUtil.showShortToast(errMsg);
        // Re-enables submit after any failed request so the user can retry.
        tvSubmit.setEnabled(true);

        // When the user is signed in elsewhere, the stored user id is reset to 0 and saved.
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean mUserInfoBean = UserInfoUtil.getUserInfo();
            mUserInfoBean.setUserId(0);
            UserInfoUtil.updateUserInfo(mUserInfoBean);
        }
    }

    @Override
    public void onBankCardResponse(List<BindBandCardInfoBean> listData) {
        if(null == listData || listData.size() <= 0) return;
        // Only the first card is shown and used for the withdrawal.
        bean = listData.get(0);

        tvBankName.setText(bean.getBankName());

        try {
            // An unknown bank code yields a null Integer, whose unboxing throws; the catch leaves
            // the default image.
            ivBank.setImageResource(map.get(bean.getBankCode()));
        } catch (Exception e) {

        }

        tvCardNumber.setText(bean.getCardNumber());
    }

    @Override
    public void onWithDrawResponse(BaseResponseBean bean) {
        ToastUtil.showShortToast(bean.getResultMsg());
        finish();
    }

    @Override
    public void onAccountInfoResponse(AccountInfoRetBean bean) {
        mAccountInfoRetBean = bean;
        // The balance in cents is divided first, so 50000 becomes 500.0 before MathUtil formats
        // it.
        tvCanWithdrawMoney.setText(MathUtil.convertToString(bean.getMoney()/100d));
        
    }

    /**
     * Receives the password dialog's result. It holds the activity only weakly, so a queued
     * message does not keep the activity alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<WithDrawActivity> activityWeakReference;

        private MyHandler(WithDrawActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WithDrawActivity activity = activityWeakReference.get();

            if(msg.what == activity.MSG_CANCEL) {
                activity.tvSubmit.setEnabled(true);
            }else if(msg.what == activity.MSG_PAYPWD) {
                activity.tvSubmit.setEnabled(true);

                // msg.obj from the dialog is passed as the first argument. The amount field is
                // re-read and rounded to cents, so 100.29 becomes 10029.
                activity.mPresenter.onWithDrawRequest(msg.obj.toString(),Math.round(Double.parseDouble(activity.etWithdrawMoney.getText().toString()) * 100) + "");
            }
        }
    }

    MyHandler mHandler;

    /**
     * Message codes handed to the password dialog and matched in MyHandler; the two must differ.
     */
    final int MSG_CANCEL = 99;
    final int MSG_PAYPWD = 100;//支付密码

    @Override
    public void onWithDrawFeeView(WithDrawlFeeBean bean) {
        if(null == bean){
            return;
        }
        // The fee arrives in cents, so 200 becomes 2.0.
        double feeMoney = bean.getFee() / 100d;

        // Below the 100 minimum, both fee and net show 0.0. At 150 with a 2.0 fee, the net shown
        // is 148.0.
        if (money >= 100) {
            if (null != mAccountInfoRetBean && money > Double.parseDouble(MathUtil.convertToString(mAccountInfoRetBean.getMoney()/100d))) {
                ToastUtil.showShortToast("提现金额不能超过余额");
            } else {
                tvFree.setText(String.valueOf(feeMoney));
                //实际到账
                tvFinalWithdrawMoney.setText(MathUtil.convertToString(money - feeMoney));
            }
        } else {
            tvFinalWithdrawMoney.setText("0.0");
            tvFree.setText("0.0");
        }
    }
}
