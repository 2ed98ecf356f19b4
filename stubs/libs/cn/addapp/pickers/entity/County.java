// Stands in for android-pickers' County (cn.addapp.pickers.entity), which no registry serves.
package cn.addapp.pickers.entity;

public class County extends Area {
}
