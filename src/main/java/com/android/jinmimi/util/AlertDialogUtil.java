/*
 * Builds and shows the app's standard AlertDialogs and returns each one already on screen. Button
 * taps reach the caller through a View.OnClickListener or a Handler message. The Handler-based tip
 * variant wraps the listener variant. The invest-confirm and password dialogs both delegate to one
 * private password builder, which sends cancelWhat on cancel, back press or empty input, and
 * otherwise pwdWhat with the trimmed password. The income calculator recomputes its figure on
 * every text change.
 */
package com.android.jinmimi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.jinmimi.R;

/**
 * 各种提示框。按钮回调用 View.OnClickListener（参数为被点的按钮），
 * 或者发给调用方 Handler 的消息（输入的密码放在 msg.obj）
 */
public class AlertDialogUtil {

    // 两个按钮的提示框，点右边按钮回调 rightListener，左边按钮只关闭
    public static AlertDialog showCommonTipDialog(Context context, String title, String message, String leftText, String rightText,
                                                  View.OnClickListener rightListener) {
        // Delegates with a null leftListener. The null check in the full overload makes a left
        // click do nothing beyond the dialog's own dismissal.
        return showCommonTipDialog(context, title, message, leftText, rightText, null, rightListener);
    }

    // 两个按钮的提示框，左右按钮各自回调
    public static AlertDialog showCommonTipDialog(Context context, String title, String message, String leftText, String rightText,
                                                  final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        // The dialog is created before its buttons are added with setButton, so each click handler
        // can reach the final dialog and fetch the pressed Button with getButton(which).
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create();
        // BUTTON_NEGATIVE is the left button and BUTTON_POSITIVE the right, matching leftText and
        // rightText. AlertDialog dismisses itself after either click, whether or not a listener is
        // set.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, leftText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (leftListener != null) {
                    // getButton(which) passes the listener the actual Button view that was
                    // pressed, which is what lets View.OnClickListener serve as the callback type.
                    leftListener.onClick(dialog.getButton(which));
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, rightText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (rightListener != null) {
                    rightListener.onClick(dialog.getButton(which));
                }
            }
        });
        // show runs before the return, so callers receive a visible dialog they can keep and
        // dismiss later.
        dialog.show();
        return dialog;
    }

    // 两个按钮的提示框，点左边按钮发 cancelWhat，点右边按钮发 confirmWhat 给 handler
    public static AlertDialog showCommonTipDialog(Context context, String title, String message, String leftText, String rightText,
                                                  final Handler handler, final int cancelWhat, final int confirmWhat) {
        // Adapts the Handler form to the listener form: each button click becomes an empty message
        // carrying cancelWhat or confirmWhat. The handler is dereferenced inside the clicks
        // without a check, so it must be non-null. Closing with the back key or an outside touch
        // sends neither message.
        return showCommonTipDialog(context, title, message, leftText, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(cancelWhat);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(confirmWhat);
            }
        });
    }

    // 一个按钮的提示框，必须点按钮关闭
    public static AlertDialog showSingleCommonTipDialog(Context context, String title, String message, String buttonText,
                                                        final View.OnClickListener listener) {
        // setCancelable(false) blocks back-key and outside-touch dismissal, so the single button
        // is the only way to close the dialog. A null listener still lets that button close it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(dialog.getButton(which));
                }
            }
        });
        dialog.show();
        return dialog;
    }

    // 绑卡成功提示，关闭时发 what 给 handler
    public static AlertDialog showBindSuccessDialog(Context context, final Handler handler, final int what) {
        // The positive button has a null listener, so it only dismisses; the caller's notification
        // comes from the dismiss listener below.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("银行卡绑定成功")
                .setPositiveButton("确定", null)
                .create();
        // Because this hangs on dismissal, what is sent however the dialog closes, whether by the
        // button, the back key or an outside touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.sendEmptyMessage(what);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 收益计算器
     *
     * @param rate 年化利率，千分之一为单位（55 = 5.5%）
     * @param days 投资天数
     */
    public static AlertDialog showCalculateIncomeDialog(Context context, final int rate, final int days,
                                                        DialogInterface.OnDismissListener dismissListener) {
        // Inflated with a null parent because setView on the dialog supplies the container. The
        // EditText and TextView are kept final so the watcher can use them.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calculate_income, null);
        final EditText et_money = (EditText) view.findViewById(R.id.et_dialog_money);
        final TextView tv_income = (TextView) view.findViewById(R.id.tv_dialog_income);
        // rate / 10.0 is a double division, so rate 55 shows as 5.5% and rate 60 as 6.0%. The
        // income starts at zero until something is typed.
        tv_income.setText("年化利率" + rate / 10.0 + "%，期限" + days + "天，预期收益：0.00元");
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any unparsable text, including an empty field or a lone decimal point, leaves
                // money at 0, so the display falls back to zero income rather than failing.
                double money = 0;
                try {
                    money = Double.parseDouble(s.toString().trim());
                } catch (Exception ignored) {
                }
                // Simple interest prorated over a 365-day year, with the rate in tenths of a
                // percent. For example, 10000 at rate 55 for 30 days gives 10000 × 55 / 1000 × 30
                // / 365 ≈ 45.205 before MathUtil formats it.
                double income = money * rate / 1000.0 * days / 365.0;
                tv_income.setText("年化利率" + rate / 10.0 + "%，期限" + days + "天，预期收益："
                        + MathUtil.convertToString(income) + "元");
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("收益计算")
                .setView(view)
                .setPositiveButton("关闭", null)
                .create();
        // The caller's dismiss listener runs however the dialog closes, and may be null.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * 投资确认：显示投资金额、红包、加息券和实际支付，输入密码后确认
     *
     * @param isSpecial    是否存管专属计划（输入专属投资密码）
     * @param money        投资金额（分）
     * @param bagMoney     红包金额（分）
     * @param raisingValue 加息券（千分之一，55 = 5.5%）
     * @param cancelWhat   取消时发给 handler 的消息
     * @param pwdWhat      确认时发给 handler 的消息，msg.obj 为输入的密码
     */
    public static AlertDialog showConfirmInvestDialog(Context context, boolean isSpecial, int money, int bagMoney, int raisingValue,
                                                      Handler handler, int cancelWhat, int pwdWhat) {
        // Amounts arrive in fen and are divided by 100.0 to give yuan, and actual payment is money
        // minus bagMoney. For example, money 100000 and bagMoney 5000 give 1000, 50 and 950 yuan
        // before MathUtil formatting, and raisingValue 15 shows as 1.5%.
        String content = "投资金额：" + MathUtil.convertToString(money / 100.0) + "元"
                + "\n红包抵扣：" + MathUtil.convertToString(bagMoney / 100.0) + "元"
                + "\n加息券：" + raisingValue / 10.0 + "%"
                + "\n实际支付：" + MathUtil.convertToString((money - bagMoney) / 100.0) + "元";
        // isSpecial changes only the input hint; both kinds use the same password dialog and the
        // same message protocol.
        return showPasswordInputDialog(context, "确认投资", content, isSpecial ? "请输入专属投资密码" : "请输入交易密码",
                handler, cancelWhat, pwdWhat);
    }

    /**
     * 输入交易密码
     *
     * @param cancelWhat 取消时发给 handler 的消息
     * @param pwdWhat    确认时发给 handler 的消息，msg.obj 为输入的密码
     */
    public static AlertDialog showPasswordDialog(Context context, String title, String content,
                                                 Handler handler, int cancelWhat, int pwdWhat) {
        // A null or empty title falls back to the default prompt, and this entry point always uses
        // the same fixed hint.
        return showPasswordInputDialog(context, TextUtils.isEmpty(title) ? "请输入交易密码" : title, content, "交易密码",
                handler, cancelWhat, pwdWhat);
    }

    /**
     * Shared builder for both password dialogs. Each way of closing sends one message to handler:
     * cancelWhat for the cancel button, a back-key or outside-touch cancel, or empty input, and
     * pwdWhat otherwise.
     */
    private static AlertDialog showPasswordInputDialog(Context context, String title, String content, String hint,
                                                       final Handler handler, final int cancelWhat, final int pwdWhat) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_password, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        final EditText et_password = (EditText) view.findViewById(R.id.et_dialog_password);
        tv_content.setText(content);
        // Empty content hides the text view entirely, which showPasswordDialog permits; the
        // invest-confirm path always passes its summary.
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        et_password.setHint(hint);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handler.sendEmptyMessage(cancelWhat);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Trimmed, so a password of only spaces counts as empty, and leading or
                        // trailing spaces are never sent.
                        String pwd = et_password.getText().toString().trim();
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtil.showShortToast("密码不能为空");
                            // Empty input is reported as a cancel after the toast. The dialog
                            // still closes, because AlertDialog dismisses after any button click,
                            // so retrying means showing a new dialog.
                            handler.sendEmptyMessage(cancelWhat);
                        } else {
                            // obtainMessage stores pwd in msg.obj, which is where the handler
                            // reads the password from.
                            handler.obtainMessage(pwdWhat, pwd).sendToTarget();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        handler.sendEmptyMessage(cancelWhat);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
