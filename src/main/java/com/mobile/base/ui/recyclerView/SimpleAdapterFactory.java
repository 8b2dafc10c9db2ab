/*
 * Backs a SimpleAdapter with one stored item and an item count. The private constructor builds the
 * adapter around this factory, and holder creation and view types go to a SimpleHolderFactory.
 * Every row is bound to the same stored item at its own position, and callers change the count or
 * the item through update, then take the adapter from getSimpleAdapter.
 */
package com.mobile.base.ui.recyclerView;

import android.view.ViewGroup;

public class SimpleAdapterFactory<T> implements SimpleAdapterFactoryCell<T> {
    private T item;
    private SimpleHolderFactory holderFactories;
    /**
     * Returned by getItemCount; starts at 0 with the one-argument create.
     */
    private int size;
    private SimpleAdapter simpleAdapter;

    public static <T> SimpleAdapterFactory<T> create(SimpleHolderFactory<T> holderFactory) {
        return new SimpleAdapterFactory<>(holderFactory, 0);
    }

    public static <T> SimpleAdapterFactory<T> create(int size, SimpleHolderFactory<T> holderFactory) {
        return new SimpleAdapterFactory<>(holderFactory, size);
    }

    private SimpleAdapterFactory(SimpleHolderFactory holderFactories, int size) {
        this.holderFactories = holderFactories;
        this.size = size;
        simpleAdapter = new SimpleAdapter(this);
    }

    @Override
    public SimpleHolderProxy onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactories.createSimpleHolder(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(SimpleHolderProxy<T> holder, int position) {
        holder.onBindViewHolder(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        return holderFactories.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Fulfils the interface's update(int), so whatever int a holder sends through
     * SimpleHolderProxy.update becomes the new item count.
     */
    @Override
    public void update(int size) {
        this.size = size;
    }

    @Override
    public void update(int position, T item) {
        this.item = item;
        update(position);
    }

    public T getT() {
        return item;
    }

    public SimpleAdapter getSimpleAdapter() {
        return simpleAdapter;
    }
}
