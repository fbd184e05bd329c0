// Stand-in for the walle channel reader's result (com.meituan.android.walle), which no registry here serves:
// the channel name written into an APK.
package com.meituan.android.walle;

public class ChannelInfo {

    private String channel;

    public String getChannel() {
        return channel;
    }
}
