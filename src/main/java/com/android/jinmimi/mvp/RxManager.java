/*
 * Keeps an RxJava CompositeDisposable field and exposes an add entry point that takes an
 * Observable.
 */
package com.android.jinmimi.mvp;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class RxManager
{
    private CompositeDisposable compositeDisposable;

    public void add(Observable observable){}
}
