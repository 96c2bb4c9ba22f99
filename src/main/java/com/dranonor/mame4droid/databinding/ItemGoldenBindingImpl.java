/*
 * Concrete binding for item_golden. The public constructor lets mapBindings gather the root and
 * the two views listed in sViewsWithIds into a three-slot array. The private constructor casts
 * those slots to their widget types and passes them to ItemGoldenBinding. Data enters only through
 * setVariable or setItem, which store the item and nothing more.
 */
package com.dranonor.mame4droid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranonor.mame4droid.BR;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.golden.GoldenItem;

/**
 * item_golden binds no expression; the item is only stored. Slot 0 is the root (llLayout).
 */
public class ItemGoldenBindingImpl extends ItemGoldenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the array slot that the private constructor reads, so a changed index
        // here must be matched by the cast there.
        sViewsWithIds.put(R.id.switch_check, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemGoldenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemGoldenBindingImpl(DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, (View) bindings[0], 0, (android.widget.LinearLayout) bindings[0],
                (androidx.appcompat.widget.SwitchCompat) bindings[1], (android.widget.TextView) bindings[2]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable ID other than BR.item is refused with false. For BR.item, a value of the
        // wrong type throws ClassCastException at the cast, while null passes and is stored.
        if (BR.item != variableId) {
            return false;
        }
        setItem((GoldenItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable GoldenItem item) {
        mItem = item;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
