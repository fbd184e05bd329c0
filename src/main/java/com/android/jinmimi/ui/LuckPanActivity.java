/*
 * Runs a prize wheel: everyone's recent prizes are listed, and for a logged-in user so are the
 * remaining draws and their own prizes, all fetched through the presenter. Tapping the go button
 * asks the server for a draw, and the returned sector index sets where the wheel stops. Only when
 * the spin ends are the result dialog shown and the lists reloaded. isRotating guards the whole
 * span from tap to spin end, and PanDrawable draws sector 0 centred at the top to match the stop
 * angle.
 */
package com.android.jinmimi.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.bean.AllPrizeBean;
import com.android.jinmimi.bean.HasChanceBean;
import com.android.jinmimi.bean.LuckDrawBean;
import com.android.jinmimi.bean.PrizeBean;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.listener.RotateListener;
import com.android.jinmimi.mvp.ErrorCodeConstans;
import com.android.jinmimi.mvp.contract.LuckPanContract;
import com.android.jinmimi.mvp.model.LuckPanModel;
import com.android.jinmimi.mvp.presenter.LuckPanPresenter;
import com.android.jinmimi.util.AlertDialogUtil;
import com.android.jinmimi.util.DateTimeUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.util.UserInfoUtil;

//幸运大转盘：转盘转到服务器抽中的奖项
public class LuckPanActivity extends BaseActivity<LuckPanPresenter, LuckPanModel> implements LuckPanContract.View, RotateListener {

    static final int PAN_SECTOR_COUNT = 7;//转盘的格数（与服务器的奖项数一致），服务器返回的 index 从 0 起，0 格在正上方，顺时针排列
    static final int ROTATE_TURNS = 5;//转到奖项前先转的整圈数
    static final long ROTATE_TIME = 4000;//旋转时间（毫秒）

    @BindView(R.id.iv_pan)
    ImageView iv_pan;
    @BindView(R.id.iv_go)
    ImageView iv_go;
    @BindView(R.id.tv_chance)
    TextView tv_chance;
    @BindView(R.id.tv_myprize)
    TextView tv_myprize;
    @BindView(R.id.tv_allprize)
    TextView tv_allprize;

    /**
     * Taken from the server's count and lowered locally on each draw so the label changes at once;
     * rotateEnd reloads the server's count.
     */
    int chances;//剩余抽奖次数
    /**
     * True from the tap that starts a draw until rotateEnd or onError, so repeat taps and the
     * onRestart refresh are ignored in that span.
     */
    boolean isRotating;
    ValueAnimator mAnimator;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luckpan;
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("幸运大转盘");
        iv_pan.setImageDrawable(new PanDrawable(PAN_SECTOR_COUNT));
        GradientDrawable go = new GradientDrawable();
        go.setShape(GradientDrawable.OVAL);
        go.setColor(Color.parseColor("#ff0000"));
        iv_go.setImageDrawable(go);
    }

    @Override
    public void doTask() {
        mPresenter.getAllPrizeRequest();
        // A user id of 0 means no one is logged in, so only the public prize list is requested.
        if (UserInfoUtil.getUserInfo().getUserId() != 0) {
            mPresenter.isHasChanceRequest();
            mPresenter.getPrizeRequest();
        } else {
            tv_chance.setText("登录后即可抽奖");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从登录页回来时刷新抽奖机会
        if (!isRotating && UserInfoUtil.getUserInfo().getUserId() != 0) {
            mPresenter.isHasChanceRequest();
            mPresenter.getPrizeRequest();
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_go:
                if (isRotating) {
                    return;
                }
                if (UserInfoUtil.getUserInfo().getUserId() == 0) {
                    startBaseActivity(RegistOrLoginActivity.class, new Bundle());
                } else if (chances <= 0) {
                    ToastUtil.showShortToast("您还没有抽奖机会，投资一笔即可获得一次抽奖机会");
                } else {
                    // Set before the request goes out, so taps made while waiting for the server
                    // are already ignored.
                    isRotating = true;
                    mPresenter.getLuckDrawRequest();
                }
                break;
        }
    }

    @Override
    public void onError(String errMsg, String errCode) {
        // Clears the flag so the go button works again after a failed draw; with the
        // logged-in-elsewhere code the stored user id becomes 0, so the next tap opens the login
        // screen.
        isRotating = false;
        ToastUtil.showShortToast(errMsg);
        if (errCode.equals(ErrorCodeConstans.LOGIN_OUT_OTHERPLACE)) {
            UserInfoBean infoBean = UserInfoUtil.getUserInfo();
            infoBean.setUserId(0L);
            UserInfoUtil.updateUserInfo(infoBean);
        }
    }

    @Override
    public void getAllPrizeResponse(AllPrizeBean data) {
        StringBuilder sb = new StringBuilder();
        for (AllPrizeBean.ResultData item : data.getResultData()) {
            sb.append("恭喜 ").append(item.getPhone()).append(" 获得 ").append(item.getName()).append("\n");
        }
        // trim drops the newline after the last entry; an empty list shows the no-records text.
        tv_allprize.setText(sb.length() > 0 ? sb.toString().trim() : "暂无中奖记录");
    }

    @Override
    public void isHasChanceResponse(HasChanceBean data) {
        chances = data.getResultData();
        tv_chance.setText("您还有" + chances + "次抽奖机会");
    }

    @Override
    public void getLuckDrawResponse(LuckDrawBean data) {
        LuckDrawBean.ResultData prize = data.getResultData();
        chances--;
        tv_chance.setText("您还有" + chances + "次抽奖机会");
        startRotate(prize.getIndex(), prize.getName());
    }

    @Override
    public void getPrizeResponse(PrizeBean data) {
        StringBuilder sb = new StringBuilder();
        for (PrizeBean.ResultData item : data.getResultData()) {
            sb.append(item.getName()).append("  ").append(DateTimeUtil.formatTimeType10(item.getCreatedTime())).append("\n");
        }
        tv_myprize.setText(sb.length() > 0 ? sb.toString().trim() : "暂无奖品");
    }

    //转盘从当前角度顺时针转 ROTATE_TURNS 圈后停在第 index 格（指针在正上方）
    private void startRotate(final int index, final String prizeName) {
        float sector = 360f / PAN_SECTOR_COUNT;
        // Taking the current angle mod 360 keeps the picture unchanged and keeps from below to,
        // which is at least 1800, so every spin turns clockwise and angles do not pile up across
        // spins.
        float from = iv_pan.getRotation() % 360;
        // With 7 sectors and index 2, sector is about 51.43 and the offset is (360 - 102.86) % 360
        // = 257.14, so to is 2057.14; turning clockwise by 257.14 brings sector 2's centre, 102.86
        // degrees clockwise of the top, back to the top. Index 0 gives exactly 1800.
        float to = 360f * ROTATE_TURNS + (360f - (index % PAN_SECTOR_COUNT) * sector) % 360f;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(ROTATE_TIME);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotating(animation);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotateEnd(index, prizeName);
            }
        });
        rotateBefore(iv_go);
        mAnimator.start();
    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {
        iv_pan.setRotation((float) valueAnimator.getAnimatedValue());
    }

    @Override
    public void rotateBefore(ImageView goImg) {
        goImg.setEnabled(false);
    }

    @Override
    public void rotateEnd(int index, String prizeName) {
        isRotating = false;
        iv_go.setEnabled(true);
        // When the activity is closing, the flag and button are reset but no dialog or request
        // follows.
        if (isFinishing()) {
            return;
        }
        AlertDialogUtil.showSingleCommonTipDialog(this, "抽奖结果", "谢谢参与".equals(prizeName) ? prizeName : "恭喜您获得" + prizeName, "确定", null);
        // The reloads replace the locally lowered count and lists with the server's view after the
        // draw.
        mPresenter.isHasChanceRequest();
        mPresenter.getPrizeRequest();
        mPresenter.getAllPrizeRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise run rotateEnd on a destroyed activity.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
        }
    }

    /**
     * 转盘图：count 格，第 0 格的中心在正上方，顺时针排列，格子颜色交替
     */
    static class PanDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int count;

        PanDrawable(int count) {
            this.count = count;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The wheel fills the largest square centred in the bounds, so a non-square view still
            // gets a circle.
            float size = Math.min(bounds.width(), bounds.height());
            float left = bounds.left + (bounds.width() - size) / 2f;
            float top = bounds.top + (bounds.height() - size) / 2f;
            RectF oval = new RectF(left, top, left + size, top + size);
            // With 7 sectors plain alternation would give sectors 6 and 0, which touch, the same
            // colour; hence the third colour for the last one.
            float sweep = 360f / count;
            paint.setStyle(Paint.Style.FILL);
            // Sector i starts half a sweep before its centre at -90 + i * sweep; with 7 sectors,
            // sector 0 spans -115.71 to -64.29.
            for (int i = 0; i < count; i++) {
                paint.setColor(Color.parseColor(count % 2 == 1 && i == count - 1 ? "#ffe08a" : i % 2 == 0 ? "#ffc033" : "#fff3d6"));//奇数格时最后一格另用一色
                //drawArc 的 0 度在三点钟方向，-90 度为正上方
                canvas.drawArc(oval, -90 + i * sweep - sweep / 2, sweep, true, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
