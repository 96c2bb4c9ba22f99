/*
 * Passes the component and root view straight to UnboundBinding, which ignores every variable and
 * never rebinds.
 */
package com.dranonor.baselibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_load_more. */
public class ItemLoadMoreBindingImpl extends UnboundBinding {
    public ItemLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
