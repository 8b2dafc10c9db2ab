/*
 * Contract a SimpleAdapter forwards its callbacks to, plus update hooks taking a position and
 * optionally a new item.
 */
package com.mobile.base.ui.recyclerView;

import android.view.ViewGroup;

public interface SimpleAdapterFactoryCell<T> {
    SimpleHolderProxy onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(SimpleHolderProxy<T> holder, int position);

    int getItemViewType(int position);

    int getItemCount();

    void update(int position);

    void update(int position, T item);
}
