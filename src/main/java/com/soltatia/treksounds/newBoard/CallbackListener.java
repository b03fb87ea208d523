/*
 * Callback with three separate no-argument outcomes: success, cancel and retry.
 */
package com.soltatia.treksounds.newBoard;

public interface CallbackListener {

    void onSuccess();
    void onCancel();
    void onRetry();
}
