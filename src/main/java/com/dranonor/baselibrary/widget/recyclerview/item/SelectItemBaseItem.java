/*
 * Supplies BR.item as the binding variable and a handleView that does nothing with the position
 * and click flags, so subclasses give only their layout.
 */
package com.dranonor.baselibrary.widget.recyclerview.item;

import androidx.databinding.ViewDataBinding;

import com.dranonor.baselibrary.BR;
import com.dranonor.baselibrary.widget.recyclerview.SelectItemAdapter;

import java.util.List;

/**
 * A SelectItemAdapter item bound as the layout's "item" variable.
 */
public abstract class SelectItemBaseItem implements SelectItemAdapter.IItem {

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public void handleView(ViewDataBinding binding, int pos, List<Boolean> isClicks) {
    }
}
