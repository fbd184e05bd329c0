/*
 * Base fragment that mirrors BaseActivity. It builds the presenter and model through the same
 * reflection helper, binds ButterKnife views to the inflated layout, and calls initPresenter, then
 * initView, then doTask across the view lifecycle. It has no EventBus subscription.
 */
package com.android.jinmimi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.jinmimi.mvp.BaseModel;
import com.android.jinmimi.mvp.BasePresenter;

/**
 * Fragment 基类：按泛型参数创建 Presenter 和 Model，绑定 ButterKnife，
 * 依次调用 initPresenter -> initView -> doTask
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {

    public P mPresenter;
    public M mModel;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is saved in onAttach, which runs before onCreate, so it is set by the time
        // the later hooks use it.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BaseActivity.newTypeArgument(this, 0);
        mModel = BaseActivity.newTypeArgument(this, 1);
        if (mPresenter != null) {
            // The presenter gets the host activity, not the stored attach context.
            mPresenter.mContext = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        initView(mContext, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // doTask waits until onCreateView has returned the bound view.
        doTask(mContext);
    }

    public void startBaseActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle == null ? new Bundle() : bundle);
        startActivity(intent);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Context context, View view);

    public abstract void doTask(Context context);
}
