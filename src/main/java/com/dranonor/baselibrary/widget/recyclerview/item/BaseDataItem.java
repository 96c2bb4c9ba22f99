package com.dranonor.baselibrary.widget.recyclerview.item;

/**
 * A MultiTypeAdapter item that shows one piece of data.
 */
public abstract class BaseDataItem<T> extends BaseItem {
    protected T data;

    public void setData(T data) {
        this.data = data;
    }
}
