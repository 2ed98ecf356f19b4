// Stands in for NetEase mobsec's WatchManConf (com.netease.mobsec), an anti-fraud service: which device data the SDK would collect; the stand-in collects none, so it keeps nothing.
package com.netease.mobsec;

public class WatchManConf {

    public void setCollectApk(boolean collectApk) {
    }

    public void setCollectSensor(boolean collectSensor) {
    }
}
