// Stands in for LitePal's UpdateOrDeleteExecutor (org.litepal.crud.async), which no registry serves: holds a finished update's or delete's row count for its listener.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {

    private final int rowsAffected;

    public UpdateOrDeleteExecutor(int rowsAffected) {
        this.rowsAffected = rowsAffected;
    }

    /**
     * The callback runs on the main thread.
     */
    public void listen(final UpdateOrDeleteCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(rowsAffected);
            }
        });
    }
}
