// Stand-in for the GeTui push SDK's command result (com.igexin.sdk), which no registry here serves:
// the answer to a command the app sent to the push service, with the app id it belongs to.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private String appid;

    public String getAppid() {
        return appid;
    }
}
