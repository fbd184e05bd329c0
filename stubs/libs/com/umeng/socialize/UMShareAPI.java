// Stand-in for the umeng share entry point (com.umeng.socialize), which no registry here serves:
// the real one passes the answers of the platforms' apps back to the share; no platform app is ever
// started here, so there is nothing to pass on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
