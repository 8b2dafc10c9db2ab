/*
 * The RecyclerView.ViewHolder the adapter actually recycles. It wraps a SimpleHolder, wires it up
 * and runs its initWidget in the constructor, then hands binds to it with an unchecked cast and
 * sends updates to the adapter factory.
 */
package com.mobile.base.ui.recyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleHolderProxy<T> extends RecyclerView.ViewHolder implements SimpleHolderCell {
    private SimpleHolder<T> simpleHolder;
    public final SimpleAdapterFactory simpleAdapterFactory;

    public SimpleHolderProxy(View itemView, SimpleAdapterFactory simpleAdapterFactory, SimpleHolder<T> simpleHolder) {
        super(itemView);
        this.simpleAdapterFactory = simpleAdapterFactory;
        this.simpleHolder = simpleHolder;
        // setFactory must come before initWidget, so the holder's getView and factory already work
        // during widget setup.
        this.simpleHolder.setFactory(this,simpleAdapterFactory);
        this.simpleHolder.initWidget(itemView);
    }

    @Override
    public View getView() {
        return itemView;
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        simpleHolder.onBindViewHolder((T)item, position);
    }

    @Override
    public void update(int position) {
        simpleAdapterFactory.update(position);
    }

    public SimpleHolder getSimpleHolder() {
        return simpleHolder;
    }
}
