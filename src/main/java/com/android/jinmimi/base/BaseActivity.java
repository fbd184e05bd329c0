package com.android.jinmimi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
 * Activity 基类：按泛型参数创建 Presenter 和 Model，绑定 ButterKnife，注册 EventBus，
 * 布局里可点击且有 id 的控件统一回调 onWidgetClick
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity implements View.OnClickListener {

    public P mPresenter;
    public M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenterAndModel();
        EventBus.getDefault().register(this);
        initParams(getIntent().getExtras());
        setContentView(getLayoutId());
        setClickListener(findViewById(android.R.id.content));
        ButterKnife.bind(this);
        initPresenter();
        initView();
        doTask();
    }

    @SuppressWarnings("unchecked")
    private void createPresenterAndModel() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return;
        }
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        try {
            if (types.length > 0 && types[0] instanceof Class) {
                mPresenter = (P) ((Class<?>) types[0]).getDeclaredConstructor().newInstance();
                mPresenter.mContext = this;
            }
            if (types.length > 1 && types[1] instanceof Class) {
                mModel = (M) ((Class<?>) types[1]).getDeclaredConstructor().newInstance();
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot create presenter/model of " + getClass().getName(), e);
        }
    }

    // 可点击且有 id 的控件都交给 onWidgetClick 处理
    private void setClickListener(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() != View.NO_ID && view.isClickable() && !(view instanceof AdapterView)) {
            view.setOnClickListener(this);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListener(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        onWidgetClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMainThread(EventBusMessage message) {
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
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
