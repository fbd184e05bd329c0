/*
 * Base activity that builds the presenter and model from the subclass's generic arguments,
 * subscribes to EventBus, binds ButterKnife views and then calls the subclass hooks in a fixed
 * order. Subclasses fill in the abstract hooks and do not override onCreate's sequence.
 */
package com.android.jinmimi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.android.jinmimi.bean.EventBusMessage;
import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：按泛型参数创建 Presenter 和 Model，绑定 ButterKnife，注册 EventBus；
 * 布局里的点击用 android:onClick="onWidgetClick"
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads the type arguments of the direct superclass only. A subclass that extends
        // another subclass, or that leaves out the generic arguments, gets null for both.
        mPresenter = newTypeArgument(this, 0);
        mModel = newTypeArgument(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        EventBus.getDefault().register(this);
        // initParams runs before the layout exists, so it can only read the extras, not touch
        // views.
        initParams(getIntent().getExtras());
        setContentView(getLayoutId());
        // The bind has to come after setContentView, or there are no views to find.
        ButterKnife.bind(this);
        initPresenter();
        initView();
        doTask();
    }

    // 子类泛型参数中第 index 个（Presenter / Model）的新实例，子类没写泛型参数时为 null（BaseFragment 也用）
    @SuppressWarnings("unchecked")
    static <T> T newTypeArgument(Object owner, int index) {
        // Example: for a subclass declared with presenter type X and model type Y, index 0 creates
        // an X and index 1 creates a Y.
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return (T) ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[index]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // A type argument without an accessible no-arg constructor makes the reflective call
            // fail, and this turns that into an unchecked crash during onCreate.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(EventBusMessage message) {
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle is swapped for an empty one so the Intent always gets extras.
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        startActivity(intent);
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        startBaseActivity(cls, bundle);
        overridePendingTransition(enterAnim, exitAnim);
    }

    public abstract void initParams(Bundle bundle);

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void doTask();

    public abstract void onWidgetClick(View view);
}
