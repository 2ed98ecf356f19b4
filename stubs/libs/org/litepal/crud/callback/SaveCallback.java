// Stands in for LitePal's SaveCallback (org.litepal.crud.callback), which no registry serves.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
