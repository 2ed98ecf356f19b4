// Stands in for android-pickers' Area (cn.addapp.pickers.entity), which no registry serves: an administrative region with id and name.
package cn.addapp.pickers.entity;

public abstract class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return "areaId=" + areaId + ",areaName=" + areaName;
    }
}
