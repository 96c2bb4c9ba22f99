/*
 * Supplies BR.item as the binding variable id and a handleView that does nothing, so a subclass
 * must give only its layout.
 */
package com.dranonor.baselibrary.widget.recyclerview.item;

import androidx.databinding.ViewDataBinding;

import com.dranonor.baselibrary.BR;
import com.dranonor.baselibrary.widget.recyclerview.MultiTypeAdapter;

/**
 * A MultiTypeAdapter item bound as the layout's "item" variable.
 */
public abstract class BaseItem implements MultiTypeAdapter.IItem {

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public void handleView(ViewDataBinding binding) {
    }
}
