/*
 * Passes the component and root view to UnboundBinding, which accepts no variables and has nothing
 * to rebind.
 */
package com.dranonor.baselibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of rv_no_data_item. */
public class RvNoDataItemBindingImpl extends UnboundBinding {
    public RvNoDataItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
