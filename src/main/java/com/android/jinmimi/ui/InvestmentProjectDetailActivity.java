/*
 * Shows one investment plan and lets the user buy into it. initParams takes the plan id and plan
 * bean from the launching bundle, doTask fills the figures, and every onResume asks the presenter
 * for the account balance, which arrives in onAccountInfoResponse. The red-bag and coupon rows
 * check the typed amount, then open pickers whose choices come back through onActivityResult. The
 * confirm button checks the amount again and hands mHandler to a confirmation dialog, and
 * MyHandler sends the investment request on MSG_SPECIALPWD. Money in the beans is in cents and is
 * shown in yuan by integer division by 100; rates are in tenths of a percent.
 */
package com.android.jinmimi.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.AccountInfoRetBean;
import com.android.jinmimi.bean.InvestDetailRetBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.InvestProjectDetailContract;
import com.android.jinmimi.mvp.model.InvestProjectDetailModel;
import com.android.jinmimi.mvp.presenter.InvestProjectDetailPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.MathUtil;
import com.android.jinmimi.util.StringUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

import java.lang.ref.WeakReference;

/** 投资计划页面 */
public class InvestmentProjectDetailActivity
    extends BaseActivity<InvestProjectDetailPresenter, InvestProjectDetailModel>
    implements InvestProjectDetailContract.View {

  @BindView(R.id.tv_remainmoney)
  TextView tv_remain_money;

  @BindView(R.id.et_buymoney)
  EditText et_buymoney;

  @BindView(R.id.tv_beginmoney)
  TextView tv_beginmoney;

  @BindView(R.id.tv_limitmoney)
  TextView tv_limitmoney;

  @BindView(R.id.tv_investtime)
  TextView tv_investtime;

  @BindView(R.id.tv_investmentrate)
  TextView tv_investmentrate;

  @BindView(R.id.tv_raserate)
  TextView tv_raserate;

  @BindView(R.id.tv_accountmoney)
  TextView tv_account_money;

  @BindView(R.id.tv_sure)
  TextView tv_sure;

  @BindView(R.id.tv_red_bag)
  TextView tv_redbag;

  String payPwd;
  String planId; // 计划ID

  String pocketId; // 使用的红包ID
  String activityPocketId;
  /**
   * Red-bag value in cents from the picker; the confirm check adds it to the balance, and any
   * change to the amount text resets it to 0.
   */
  int bagMoney; // 红包金额
  /**
   * Red-bag kind from the picker; onActivityResult uses it to decide whether the activity id stays
   * in activityPocketId or moves to activityPocketId_51.
   */
  int itemType;
  String activityPocketId_51; // 商城的红包ID
  String activityRaisingId_51; // 商城的加息券ID
  String specialPwd; // 存管专属密码

  String raisingId;
  int raisingValue; // 加息券值(55 = 5.5%)

  /**
   * Created in initView; onDestroy empties its queue.
   */
  MyHandler mHandler;

  InvestDetailRetBean mInvestDetailRetBean; // 传入的项目信息

  AccountInfoRetBean mAccountInfoRetBean; // 流动资金

  /**
   * The MSG_ codes are handed to the confirmation dialog and compared in MyHandler; the REQUEST_
   * codes tag the picker launches that onActivityResult switches on.
   */
  final int MSG_CANCEL = 99;
  final int REQUEST_REDBAG = 101;
  final int REQUEST_COUPON = 102;
  final int MSG_SPECIALPWD = 103;
  final int MSG_PAYPWD = 104;

  @Override
  public void initParams(Bundle bundle) {
    // Both values come from the launching bundle, under "planId" and "bean"; the bean may be
    // absent, and then most actions below do nothing.
    planId = bundle.getString("planId"); // 计划ID
    mInvestDetailRetBean = (InvestDetailRetBean) bundle.getSerializable("bean");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_investmentprojectdetail;
  }

  @Override
  public void initPresenter() {
    mPresenter.setMV(mModel, this);
  }

  @Override
  public void initView() {

    // The handler must exist before the confirm button can hand it to a dialog.
    mHandler = new MyHandler(this);

    ((TextView) findViewById(R.id.tv_title_text)).setText("产品详情");

    et_buymoney.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_redbag.setText("未使用");
            tv_raserate.setText("未使用");

            pocketId = "";
            activityPocketId = "";
            bagMoney = 0;
            raisingId = "";
            raisingValue = 0;
            activityPocketId_51 = "";
            activityRaisingId_51 = "";
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });

    ((TextView) findViewById(R.id.tv_recharge)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    ((TextView) findViewById(R.id.tv_buyallaccountmoney))
        .getPaint()
        .setFlags(Paint.UNDERLINE_TEXT_FLAG);
  }

  @Override
  public void doTask() {
    // Without a bean the layout's default texts stay in place.
    if (mInvestDetailRetBean != null) { // 有项目信息
      ((TextView) findViewById(R.id.tv_title_text)).setText(mInvestDetailRetBean.getName());
      // The remaining amount is the plan total minus what is already invested, e.g. (1000000 -
      // 250000) / 100 = 7500 yuan.
      tv_remain_money.setText(
          "" + (mInvestDetailRetBean.getAmount() - mInvestDetailRetBean.getNowSum()) / 100);
      et_buymoney.setHint((mInvestDetailRetBean.getMinAmount() / 100 + "元起投"));
      tv_beginmoney.setText((mInvestDetailRetBean.getMinAmount() / 100 + "元起投"));
      tv_limitmoney.setText(("" + mInvestDetailRetBean.getMaxAmount() / 100));
      et_buymoney.setHint((mInvestDetailRetBean.getMinAmount() / 100 + "元起投"));
      // The base rate and the raised rate are added, then shown in percent, e.g. (80 + 5) / 10.0 =
      // "8.5%".
      tv_investmentrate.setText(
          "" + (mInvestDetailRetBean.getRate() + mInvestDetailRetBean.getRasingRate()) / 10.0 + "%");

      tv_investtime.setText(
          "理财期限： "
              + mInvestDetailRetBean.getStaging()
              + StringUtil.stagingUnitChange(mInvestDetailRetBean.getStagingUnit()));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // This runs on every resume, so the balance is fresh after returning from RechargeActivity;
    // buy-all and confirm do nothing until the balance arrives.
    mPresenter.onAccountInfoRequest("" + UserInfoUtil.getUserInfo().getUserId());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops queued dialog messages, so none are handled after the activity is gone.
    mHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onWidgetClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_calculate: // 计算
        if (mInvestDetailRetBean != null) {
          int days = 0;
          // The term is turned into days for the income calculator: "month" counts as 30 days (3
          // months → 90), and any other unit leaves 0.
          if (mInvestDetailRetBean.getStagingUnit().equals("day")) {
            days = mInvestDetailRetBean.getStaging();
          } else if (mInvestDetailRetBean.getStagingUnit().equals("month")) {
            days = mInvestDetailRetBean.getStaging() * 30;
          }
          AlertDialogUtil.showCalculateIncomeDialog(
              this,
              (mInvestDetailRetBean.getRate() + mInvestDetailRetBean.getRasingRate()),
              days,
              new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                  // On dismissal the soft keyboard is toggled if the input method is active.
                  InputMethodManager imm =
                      (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                  if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                  }
                }
              });
        }
        break;
      case R.id.rl_coupon:
        if (mInvestDetailRetBean != null) {
          if (TextUtils.isEmpty(et_buymoney.getText().toString())) {
            ToastUtil.showShortToast("请先输入购买金额");
          } else {
            int money_coupon = 0;
            // Text that is not an integer (e.g. "12.5" or "abc") leaves 0, which the next check
            // reports as a wrong amount.
            try {
              money_coupon = Integer.parseInt(et_buymoney.getText().toString().trim());
            } catch (Exception ignored) {

            }

            if (money_coupon == 0) {
              ToastUtil.showShortToast("请输入正确的整数投资金额");
              return;
            }

            // The amount in yuan is checked against the remaining amount, then the maximum, then
            // the minimum; the bean's cent values are truncated to yuan first.
            if (money_coupon
                > (mInvestDetailRetBean.getAmount() - mInvestDetailRetBean.getNowSum()) / 100) {
              ToastUtil.showShortToast("投资金额不能大于剩余可投金额");
            } else if (money_coupon > mInvestDetailRetBean.getMaxAmount() / 100) {
              ToastUtil.showShortToast("投资金额不能大于最大可投金额");
            } else if (money_coupon < mInvestDetailRetBean.getMinAmount() / 100) {
              ToastUtil.showShortToast("投资金额不能小于起投金额");
            } else {
              // The amount goes to the coupon picker in cents again; false asks for unusable
              // coupons to be listed as well.
              Bundle bundle_coupon = new Bundle();
              bundle_coupon.putBoolean("isOnlyShowCanUse", false);
              bundle_coupon.putInt("amount", money_coupon * 100);
              bundle_coupon.putString("planId", planId);
              Intent intent_coupon = new Intent(this, MyCouponActivity.class);
              intent_coupon.putExtras(bundle_coupon);
              startActivityForResult(intent_coupon, REQUEST_COUPON);
            }
          }
        }
        break;
      case R.id.rl_red_bag:
        if (mInvestDetailRetBean != null) {
          if (TextUtils.isEmpty(et_buymoney.getText().toString())) {
            ToastUtil.showShortToast("请先输入购买金额");
          } else {
            int money_redbag = 0;
            try {
              money_redbag = Integer.parseInt(et_buymoney.getText().toString().trim());
            } catch (Exception ignored) {

            }

            if (money_redbag == 0) {
              ToastUtil.showShortToast("请输入正确的整数投资金额");
              return;
            }

            if (money_redbag
                > (mInvestDetailRetBean.getAmount() - mInvestDetailRetBean.getNowSum()) / 100) {
              ToastUtil.showShortToast("投资金额不能大于剩余可投金额");
            } else if (money_redbag > mInvestDetailRetBean.getMaxAmount() / 100) {
              ToastUtil.showShortToast("投资金额不能大于最大可投金额");
            } else if (money_redbag < mInvestDetailRetBean.getMinAmount() / 100) {
              ToastUtil.showShortToast("投资金额不能小于起投金额");
            } else {
              Bundle bundle_redbag = new Bundle();
              // Unlike the coupon picker, only usable red bags are asked for.
              bundle_redbag.putBoolean("isOnlyShowCanUse", true);
              bundle_redbag.putInt("amount", money_redbag * 100);
              bundle_redbag.putString("planId", planId);
              Intent intent_redbag = new Intent(this, MyRedBagActivity.class);
              intent_redbag.putExtras(bundle_redbag);
              startActivityForResult(intent_redbag, REQUEST_REDBAG);
            }
          }
        }
        break;
      case R.id.tv_buyallaccountmoney:
        // Putting text in the amount field below fires the TextWatcher, which also resets bagMoney
        // and raisingValue.
        pocketId = "";
        raisingId = "";
        activityPocketId = "";
        activityPocketId_51 = "";
        activityRaisingId_51 = "";
        if (mAccountInfoRetBean != null
            && mAccountInfoRetBean != null
            && mInvestDetailRetBean != null) {
          // If the minimum exceeds the maximum, the field is left untouched.
          if (mInvestDetailRetBean.getMinAmount() <= mInvestDetailRetBean.getMaxAmount()) {
            int remainmoney =
                (mInvestDetailRetBean.getAmount() - mInvestDetailRetBean.getNowSum());
            // The fill is the smallest of the maximum, the remaining amount and the balance, e.g.
            // remaining 500000, max 200000, balance 150000 → "1500".
            if (remainmoney >= mInvestDetailRetBean.getMaxAmount()) {
              if (mAccountInfoRetBean.getMoney() >= mInvestDetailRetBean.getMaxAmount()) {
                et_buymoney.setText("" + mInvestDetailRetBean.getMaxAmount() / 100);
                et_buymoney.setSelection(et_buymoney.getText().length());
                break;
              }
              et_buymoney.setText("" + mAccountInfoRetBean.getMoney() / 100);
              et_buymoney.setSelection(et_buymoney.getText().length());
            } else {
              if (mAccountInfoRetBean.getMoney() >= remainmoney) {
                et_buymoney.setText("" + remainmoney / 100);
                et_buymoney.setSelection(et_buymoney.getText().length());
                break;
              }
              et_buymoney.setText("" + mAccountInfoRetBean.getMoney() / 100);
              et_buymoney.setSelection(et_buymoney.getText().length());
            }
          }
        }
        break;
      case R.id.tv_recharge: // 充值
        startBaseActivity(RechargeActivity.class, null);
        break;
      case R.id.tv_sure: // 投资
        // Both the plan and the balance are needed; until both are loaded the button does nothing.
        if (mInvestDetailRetBean != null && mAccountInfoRetBean != null) {
          if (TextUtils.isEmpty(et_buymoney.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入投资金额");
            return;
          } else {
            int money = 0;
            try {
              money = Integer.parseInt(et_buymoney.getText().toString().trim());
            } catch (Exception ignored) {
            }

            if (money == 0) {
              ToastUtil.showShortToast("请输入正确的整数投资金额");
              return;
            } else {
              // 如果购买金额大于流动资金，提示充值
              if (money > (mAccountInfoRetBean.getMoney() + bagMoney) / 100) {
                AlertDialogUtil.showCommonTipDialog(
                    this,
                    "提示",
                    "账户余额不足,去充值",
                    "取消",
                    "确定",
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        startBaseActivity(RechargeActivity.class, null);
                      }
                    });
                return;
              }
              // 如果购买的金额大于剩余可投金额
              if (money
                  > (mInvestDetailRetBean.getAmount() - mInvestDetailRetBean.getNowSum()) / 100) {
                ToastUtil.showShortToast("投资金额不能大于剩余可投金额");
                return;
                // 如果购买金额大于最大可投金额
              } else if (money > mInvestDetailRetBean.getMaxAmount() / 100) {
                ToastUtil.showShortToast("投资金额不能大于最大可投金额");
                return;
              } else if (money < mInvestDetailRetBean.getMinAmount() / 100) {
                ToastUtil.showShortToast("投资金额不能小于起投金额");
                return;
              }

              // Plans with getSpecialPlan() == 1 pass true to the dialog; otherwise both calls are
              // the same.
              if (mInvestDetailRetBean.getSpecialPlan() == 1) {
                AlertDialogUtil.showConfirmInvestDialog(
                    this,
                    true,
                    money * 100,
                    bagMoney,
                    raisingValue,
                    mHandler,
                    MSG_CANCEL,
                    MSG_SPECIALPWD);
                return;
              }

              AlertDialogUtil.showConfirmInvestDialog(
                  this,
                  false,
                  money * 100,
                  bagMoney,
                  raisingValue,
                  mHandler,
                  MSG_CANCEL,
                  MSG_SPECIALPWD);
            }
          }
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 107 is handled; any other result, such as a cancelled picker, keeps the
    // earlier choice.
    if (resultCode == 107) {
      switch (requestCode) { // 根据请求码处理
        case REQUEST_REDBAG:
          // Missing extras default to 0, so the ids become the string "0".
          bagMoney = data.getIntExtra("value1", 0);
          pocketId = "" + data.getIntExtra("id", 0);
          activityPocketId = "" + data.getIntExtra("activityPocketId", 0);
          itemType = data.getIntExtra("itemType", 0);

          // Item type 180501 moves the activity id into activityPocketId_51. Type 180411 clears
          // that field, and any other type leaves both as set above.
          if (itemType == 180501) {
            activityPocketId_51 = activityPocketId;
            activityPocketId = "";
          } else if (itemType == 180411) {
            activityPocketId_51 = "";
          }

          if (activityPocketId.equals("2")) {}
          // The value is in cents and is shown in whole yuan, e.g. 2000 → "20元".
          tv_redbag.setText(bagMoney / 100 + "元");
          break;
        case REQUEST_COUPON:
          // The coupon value is in tenths of a percent, e.g. 15 → "1.5%"; only
          // activityRaisingId_51 is set from the result, and raisingId is left as it was.
          raisingValue = data.getIntExtra("value", 0);
          activityRaisingId_51 = "" + data.getIntExtra("raising", 0);
          tv_raserate.setText(raisingValue / 10.0 + "%");
          break;
        default:
      }
    }
  }

  /**
   * The handler is static and holds the activity only through a WeakReference, so queued messages
   * do not keep a finished activity alive.
   */
  private static class MyHandler extends Handler {

    WeakReference<InvestmentProjectDetailActivity> activityWeakReference;

    private MyHandler(InvestmentProjectDetailActivity activity) {
      activityWeakReference = new WeakReference<InvestmentProjectDetailActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      InvestmentProjectDetailActivity activity = activityWeakReference.get();

      // MSG_CANCEL turns the confirm button back on.
      if (msg.what == activity.MSG_CANCEL) {
        activity.tv_sure.setEnabled(true);
      } else if (msg.what == activity.MSG_SPECIALPWD) { // 存管专属密码
        // The dialog's message object becomes specialPwd. The request then sends the typed amount
        // again in cents, with every red-bag and coupon id chosen so far.
        activity.specialPwd = msg.obj.toString();
        activity.mPresenter.onInvestProjectDetailRequest(
            "" + activity.mInvestDetailRetBean.getPlanId(), // 计划ID
            "" + UserInfoUtil.getUserInfo().getUserId(),
            Integer.parseInt(activity.et_buymoney.getText().toString().trim()) * 100, // 投资金额
            activity.pocketId, // 红包ID
            activity.activityPocketId, // 活动红包
            activity.raisingId, // 加息券ID
            activity.activityPocketId_51, // 商城红包
            activity.activityRaisingId_51, // 商城加息券
            activity.specialPwd, // 投资密码
            activity.payPwd);
      }
    }
  }

  @Override
  public void onError(String errMsg, String errCode) {
    ToastUtil.showShortToast(errMsg);
    tv_sure.setEnabled(true);
    // For this error code the stored user's id is set to 0 and saved back.
    if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
      UserInfoBean bean = UserInfoUtil.getUserInfo();
      bean.setUserId(0);
      UserInfoUtil.updateUserInfo(bean);
    }
  }

  @Override
  public void onInvestDetailResponse(InvestDetailRetBean bean) {

    // This fills the same views as doTask from the fresh bean, except that the minimum shows "元"
    // instead of "元起投".
    tv_remain_money.setText("" + (bean.getAmount() - bean.getNowSum()) / 100);
    et_buymoney.setHint((bean.getMinAmount() / 100 + "元起投"));
    tv_beginmoney.setText((bean.getMinAmount() / 100 + "元"));
    tv_limitmoney.setText(("" + bean.getMaxAmount() / 100));
    et_buymoney.setHint((bean.getMinAmount() / 100 + "元起投"));
    tv_investmentrate.setText("" + (bean.getRate() + bean.getRasingRate()) / 10.0 + "%");
  }

  @Override
  public void onInvestProjectDetailResponse(InvestDetailRetBean bean) {

    // On success the button is enabled again, a toast confirms the investment, and the page
    // closes.
    tv_sure.setEnabled(true);
    ToastUtil.showShortToast("投资成功");
    finish();
  }

  @Override
  public void onAccountInfoResponse(AccountInfoRetBean bean) {
    // The stored bean is what buy-all and the confirm check read.
    mAccountInfoRetBean = bean;
    // The balance goes from cents to yuan with decimals, e.g. 123456 → 1234.56 before MathUtil
    // formats it.
    tv_account_money.setText(MathUtil.convertToString(bean.getMoney() / 100.0) + "元");
  }
}
