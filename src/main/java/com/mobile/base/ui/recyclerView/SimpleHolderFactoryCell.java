/*
 * Contract for mapping positions to view types and building proxy holders for a type.
 */
package com.mobile.base.ui.recyclerView;

import android.view.ViewGroup;

public interface SimpleHolderFactoryCell {
    int getItemViewType(int position);

    SimpleHolderProxy createSimpleHolder(ViewGroup parent, SimpleAdapterFactory simpleAdapterFactory, int viewType);

}
