// Stands in for android-pickers' WheelItem (cn.addapp.pickers.entity), which no registry serves: what a wheel row shows.
package cn.addapp.pickers.entity;

public interface WheelItem {
    String getName();
}
