/*
 * Subclasses pick a SimpleHolder for each view type. createSimpleHolder inflates that holder's
 * layout into the parent and wraps the view and holder in a SimpleHolderProxy for the adapter.
 */
package com.mobile.base.ui.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewType需要说明
 * viewType 和 getItemViewType 为override方法
 * 前者主要是为处理 ViewHolder创建
 * 后者是处理属于哪种ViewType
 * 而列表也是根据同一种ViewType在绑定时复用的
 *
 */
public abstract class SimpleHolderFactory<T> implements SimpleHolderFactoryCell {

    public abstract SimpleHolder<T> getHolder(int viewType);
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public SimpleHolderProxy createSimpleHolder(ViewGroup parent, SimpleAdapterFactory simpleAdapterFactory, int viewType) {
        SimpleHolder<T> holder = getHolder(viewType);
        // attachToRoot is false because RecyclerView attaches row views itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayout(),parent, false);
        SimpleHolderProxy<T> proxy = new SimpleHolderProxy<> (rootView,simpleAdapterFactory,holder);
        return proxy;
    }
}
