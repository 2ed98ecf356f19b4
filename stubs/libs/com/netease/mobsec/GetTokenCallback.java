// Stands in for NetEase mobsec's GetTokenCallback (com.netease.mobsec), an anti-fraud service.
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String msg, String token);
}
