/*
 * Base for every contract's View, giving each one a single error callback that takes a message and
 * a code.
 */
package com.android.jinmimi.mvp;

public interface BaseView {
	void onError(String errMsg, String errCode);
}
