// Stand-in for the GeTui push SDK's pass-through message (com.igexin.sdk), which no registry here serves:
// the payload bytes of a pushed message and the ids that came with it.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {

    private final String taskId;
    private final String messageId;
    private final String payloadId;
    private final byte[] payload;
    private final String pkgName;

    public GTTransmitMessage(String taskId, String messageId, String payloadId, byte[] payload, String pkgName) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payloadId = payloadId;
        this.payload = payload;
        this.pkgName = pkgName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getPkgName() {
        return pkgName;
    }
}
