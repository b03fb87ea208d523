/*
 * Callbacks that report whether a permission request, tagged with its request code, succeeded or
 * was denied.
 */
package com.soltatia.treksounds.newBoard.permission;

public interface PermissionListener {
    void onRequest(int requestCode);

    void onPermissionDenied(int requestCode, String permission);
}
