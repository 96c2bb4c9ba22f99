/*
 * Creates item_save_press bindings. The public constructor asks mapBindings for a seven-slot
 * array, with the root in slot 0 and the six ID-listed views after it. The private constructor
 * then casts each slot into the argument order ItemSavePressBinding expects. setVariable and
 * setItem only store the SaveItem.
 */
package com.dranonor.mame4droid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranonor.mame4droid.BR;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.progress.SaveItem;

/**
 * item_save_press binds no expression; the item is only stored. Slot 0 is the root (llLayout).
 */
public class ItemSavePressBindingImpl extends ItemSavePressBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indices cast in the private constructor; for example,
        // R.id.tv_cover in slot 4 becomes tvCover. The size 7 passed to mapBindings is one more
        // than the highest slot.
        sViewsWithIds.put(R.id.add_img, 1);
        sViewsWithIds.put(R.id.tv_add_time, 2);
        sViewsWithIds.put(R.id.tv_add_title, 3);
        sViewsWithIds.put(R.id.tv_cover, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.tv_reading, 6);
    }

    public ItemSavePressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemSavePressBindingImpl(DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, (View) bindings[0], (android.widget.ImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable ID other than BR.item, so the caller can tell that the
        // variable was ignored.
        if (BR.item != variableId) {
            return false;
        }
        setItem((SaveItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable SaveItem item) {
        mItem = item;
    }
}
