// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): one permission and whether it is granted.
package com.tbruyelle.rxpermissions2;

/**
 * Has no shouldShowRequestPermissionRationale field, unlike RxPermissions.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
