/*
 * Creates item_skiil bindings. mapBindings fills a six-slot array, with the root in slot 0 and the
 * five ID-listed views after it. The private constructor casts those slots into ItemSkiilBinding's
 * parameter order. Apart from that, only the SkiilItem is stored.
 */
package com.dranonor.mame4droid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranonor.mame4droid.BR;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.onekey.SkiilItem;

/**
 * item_skiil binds no expression; the item is only stored. Slot 0 is the root (llLayout).
 */
public class ItemSkiilBindingImpl extends ItemSkiilBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots run from 1 to 5 in ID order, and the size 6 passed to mapBindings must stay
        // one above the highest.
        sViewsWithIds.put(R.id.cv_skill, 1);
        sViewsWithIds.put(R.id.im_skill, 2);
        sViewsWithIds.put(R.id.tv_skill, 3);
        sViewsWithIds.put(R.id.tv_skill_direction, 4);
        sViewsWithIds.put(R.id.tv_skill_name, 5);
    }

    public ItemSkiilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemSkiilBindingImpl(DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is cast twice, as the root View and as llLayout, so a layout whose root is not a
        // LinearLayout fails here with ClassCastException.
        super(bindingComponent, (View) bindings[0], (androidx.cardview.widget.CardView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item != variableId) {
            return false;
        }
        setItem((SkiilItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable SkiilItem item) {
        mItem = item;
    }
}
