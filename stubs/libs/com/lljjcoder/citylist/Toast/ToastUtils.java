// Stand-in for the city picker library's toast helper (com.lljjcoder), which no registry here serves:
// shows a short Toast.
package com.lljjcoder.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
