// Stand-in for the walle channel reader (com.meituan.android.walle), which no registry here serves:
// the real one reads the channel that the packaging step wrote into the APK's signing block. No build
// here writes a channel (the APK is not signed with one), so, like the real reader on such an APK, it
// answers null and the caller keeps its no-channel path.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
