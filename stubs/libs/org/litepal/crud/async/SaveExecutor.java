// Stands in for LitePal's SaveExecutor (org.litepal.crud.async), which no registry serves: holds a finished save's result for its listener.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {

    private final boolean success;

    public SaveExecutor(boolean success) {
        this.success = success;
    }

    /**
     * The callback runs on the main thread.
     */
    public void listen(final SaveCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(success);
            }
        });
    }
}
