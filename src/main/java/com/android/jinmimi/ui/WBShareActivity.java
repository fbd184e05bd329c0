/*
 * Share callback screen whose behaviour comes entirely from WBShareCallBackActivity.
 */
package com.android.jinmimi.ui;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
