package com.android.jinmimi.mvp;

import android.content.Context;

/**
 * MVP 的 Presenter 基类：mModel 发请求，结果交给 mView；mContext 为所在的 Activity（用于加载框）
 */
public abstract class BasePresenter<M, V> {

    public Context mContext;
    public M mModel;
    public V mView;

    public void setMV(M m, V v) {
        this.mModel = m;
        this.mView = v;
    }
}
