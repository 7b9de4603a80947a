/*
 * Stand-in for the Getui push SDK's GTCmdMessage: a command result as the SDK hands it on.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {

    private String pkgName;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
