/*
 * Base for a row's logic, kept apart from the RecyclerView holder. SimpleHolderProxy hands itself
 * and the factory in through setFactory and calls initWidget once at creation. Each bind records
 * the position, then calls the subclass's one-argument onBindViewHolder, and view access and
 * updates go back through the proxy.
 */
package com.mobile.base.ui.recyclerView;

import android.view.View;

public abstract class SimpleHolder<T> implements SimpleHolderCell<T> {
    private SimpleHolderProxy simpleHolderProxy;
    private SimpleAdapterFactory simpleAdapterFactory;
    private int position = 0;

    public void setFactory(SimpleHolderProxy simpleHolderProxy, SimpleAdapterFactory simpleAdapterFactory) {
        this.simpleHolderProxy = simpleHolderProxy;
        this.simpleAdapterFactory = simpleAdapterFactory;
    }

    /**
     * 创建ViewHolder时调用一次，用于初始化子控件
     */
    public abstract void initWidget(View itemView);

    public abstract int getLayout();

    @Override
    public final void onBindViewHolder(T item, int position) {
        // Stored before the subclass hook runs, so getPosition already returns the current
        // position inside it.
        this.position = position;
        onBindViewHolder(item);
    }

    public abstract void onBindViewHolder(T item);



    public SimpleHolderProxy getSimpleHolderProxy() {
        return simpleHolderProxy;
    }

    public SimpleAdapterFactory getSimpleAdapterFactory() {
        return simpleAdapterFactory;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public View getView() {
        return simpleHolderProxy.getView();
    }

    @Override
    public void update(int position) {
        simpleHolderProxy.update(position);
    }
}
