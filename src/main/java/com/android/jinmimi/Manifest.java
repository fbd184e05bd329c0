/*
 * Exposes the app's custom permission name as a string constant that code can reference instead of
 * repeating the literal.
 */
package com.android.jinmimi;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String jinmimi = "getui.permission.GetuiService.com.android.jinmimi";

        public permission() {
        }
    }
}
