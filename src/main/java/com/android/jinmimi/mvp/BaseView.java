package com.android.jinmimi.mvp;

public interface BaseView {
	void onError(String code, String msg);
}
