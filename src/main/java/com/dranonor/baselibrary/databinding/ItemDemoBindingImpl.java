/*
 * Passes the component and root view to UnboundBinding, which ignores every variable and never
 * rebinds.
 */
package com.dranonor.baselibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_demo. */
public class ItemDemoBindingImpl extends UnboundBinding {
    public ItemDemoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
