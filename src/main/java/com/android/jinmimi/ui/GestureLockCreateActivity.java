/*
 * Screen for creating a gesture password, using firstIndexs as its only state; it is null while
 * the screen waits for the first drawing. A first drawing of at least four points is kept and
 * shown in a 3x3 preview. A second, identical drawing is saved through LockUtil as the joined
 * point indices, and the lock is switched on. A mismatch clears the first drawing, so the user
 * starts over.
 */
package com.android.jinmimi.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinmimi.R;
import com.android.jinmimi.base.BaseActivity;
import com.android.jinmimi.util.LockUtil;
import com.android.jinmimi.util.ToastUtil;
import com.android.jinmimi.widget.CustomLockView;

import java.util.Arrays;

//设置手势密码：画两次相同的手势
public class GestureLockCreateActivity extends BaseActivity {
    @BindView(R.id.cl_gesture)
    CustomLockView cl_gesture;
    @BindView(R.id.iva)
    ImageView iva;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ivd)
    ImageView ivd;
    @BindView(R.id.ive)
    ImageView ive;
    @BindView(R.id.ivf)
    ImageView ivf;
    @BindView(R.id.ivg)
    ImageView ivg;
    @BindView(R.id.ivh)
    ImageView ivh;
    @BindView(R.id.ivi)
    ImageView ivi;
    @BindView(R.id.tvWarn)
    TextView tvWarn;

    static final int MIN_POINTS = 4;//手势最少连接的点数

    int[] firstIndexs;//第一次画的手势
    ImageView[] previews;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesturelockcreate;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("设置手势密码");
        // The order must match the lock view's point indices, because showPreview colours
        // previews[i] when index i appears in the drawing.
        previews = new ImageView[]{iva, ivb, ivc, ivd, ive, ivf, ivg, ivh, ivi};
        showPreview(null);
        tvWarn.setText("请绘制手势密码");
        cl_gesture.setStatus(0);
        cl_gesture.setShow(true);
        cl_gesture.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {
                if (firstIndexs == null) {
                    // A too-short first drawing is not stored, so the next drawing is again
                    // treated as the first.
                    if (indexs.length < MIN_POINTS) {
                        tvWarn.setText("至少连接" + MIN_POINTS + "个点，请重新绘制");
                        return;
                    }
                    firstIndexs = indexs;
                    showPreview(indexs);
                    tvWarn.setText("请再次绘制手势密码");
                } else if (Arrays.equals(firstIndexs, indexs)) {
                    // Indices are joined with no separator: 0, 4, 8, 5 becomes "0485".
                    StringBuilder pwd = new StringBuilder();
                    for (int index : indexs) {
                        pwd.append(index);
                    }
                    // Saves the password, then switches the gesture lock on; LauncherActivity
                    // reads that status through getPwdStatus.
                    LockUtil.setPwd(GestureLockCreateActivity.this, pwd.toString());
                    LockUtil.setPwdStatus(GestureLockCreateActivity.this, true);
                    ToastUtil.showShortToast("手势密码设置成功");
                    finish();
                } else {
                    firstIndexs = null;
                    showPreview(null);
                    tvWarn.setText("与上次绘制不一致，请重新绘制");
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    //上方九宫格小图显示第一次画的手势
    private void showPreview(int[] indexs) {
        // With null every dot is grey; otherwise a dot is blue when its index appears anywhere in
        // indexs. Each dot gets a new oval drawable.
        for (int i = 0; i < previews.length; i++) {
            boolean selected = false;
            if (indexs != null) {
                for (int index : indexs) {
                    if (index == i) {
                        selected = true;
                    }
                }
            }
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor(selected ? "#00b7ee" : "#cccccc"));
            previews[i].setImageDrawable(dot);
        }
    }

    @Override
    public void doTask() {

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
