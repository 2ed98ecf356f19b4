/*
 * Callback that receives a tapped item and its position in the list.
 */
package com.cymedor.customeview.zqdialog.impl;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
