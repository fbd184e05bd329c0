package com.android.jinmimi.find;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the find page, lucky draw, share and push do as the user. */
abstract class FindBase extends AppTest {

    /** The main screen with the given tab chosen; returns the tab's view. */
    static View tab(MainActivity main, int radio, String fragment) {
        ((RadioButton) main.findViewById(radio)).performClick();
        // Lets the click take effect before the tab's fragment is looked up by tag.
        AppHost.run(300);
        return fragment(main, fragment).getView();
    }

    /** The user answers the screen's last permission request, as the system hands the answer back. */
    static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all with the same answer, as the system reports a
        // single dialog.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Records the grant on the application as well, so later permission checks see it and
            // the app does not ask again.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // The names and results travel in the extras the framework uses to deliver a permission
        // answer.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The "@android:requestPermissions:" prefix routes the result to
        // onRequestPermissionsResult under the request's own code rather than to onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        AppHost.run(200);
    }

    /** Logs in a new user who has made one investment (so has one lucky draw): card, pay password, top up, invest. */
    static UserInfoBean investor() throws Exception {
        UserInfoBean user = richUser(100000);
        // Investing 50000 of the 100000 topped up makes the one investment that grants one draw.
        invest("2", 50000, "", "");
        return user;
    }
}
