/*
 * Stand-in for the Getui push SDK's GTNotificationMessage: a notification message as the SDK hands it on.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
