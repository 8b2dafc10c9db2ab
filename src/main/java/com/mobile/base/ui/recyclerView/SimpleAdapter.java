/*
 * RecyclerView adapter that holds no data of its own. Every adapter callback is forwarded
 * unchanged to the SimpleAdapterFactory it was built with, so that factory decides what the list
 * creates, binds and counts.
 */
package com.mobile.base.ui.recyclerView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleHolderProxy> {
    /**
     * Assigned only in the constructor; SimpleAdapterFactory builds this adapter and passes itself
     * in.
     */
    private SimpleAdapterFactory simpleAdapterFactory;

    public SimpleAdapter(SimpleAdapterFactory simpleAdapterFactory) {
        this.simpleAdapterFactory = simpleAdapterFactory;
    }

    @Override
    public SimpleHolderProxy onCreateViewHolder(ViewGroup parent, int viewType) {
        return simpleAdapterFactory.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SimpleHolderProxy holder, int position) {
        simpleAdapterFactory.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return simpleAdapterFactory.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return simpleAdapterFactory.getItemCount();
    }
}
