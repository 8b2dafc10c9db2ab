/*
 * Row contract: give the view, bind item and position, request updates.
 */
package com.mobile.base.ui.recyclerView;

import android.view.View;

public interface SimpleHolderCell<T> {
    View getView();
    void onBindViewHolder(T item,int position);
    void update(int position);
}
