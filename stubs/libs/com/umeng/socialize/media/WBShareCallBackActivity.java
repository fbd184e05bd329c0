// Stand-in for the umeng Weibo share callback screen (com.umeng.socialize), which no registry here serves:
// the real one takes Weibo's answer and closes; nothing ever answers here, so it just closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
