/*
 * Single callback that receives a view and an int position.
 */
package com.soltatia.treksounds.newBoard;

import android.view.View;

public interface PermissionCallback {
    void PermissionGrant(View v, int pos);
}
