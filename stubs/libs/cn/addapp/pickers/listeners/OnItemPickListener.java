// Stands in for android-pickers' OnItemPickListener (cn.addapp.pickers.listeners), which no registry serves.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
