// Stands in for NetEase mobsec's InitCallback (com.netease.mobsec), an anti-fraud service.
package com.netease.mobsec;

public interface InitCallback {
    void onResult(int code, String msg);
}
