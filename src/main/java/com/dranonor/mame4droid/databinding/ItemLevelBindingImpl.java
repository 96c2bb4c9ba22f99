/*
 * Builds item_level bindings. mapBindings gathers the root plus the two ID-listed views into a
 * three-slot array, and the private constructor casts each slot for ItemLevelBinding. Only
 * setVariable and setItem are overridden here; every other binding method is inherited.
 */
package com.dranonor.mame4droid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranonor.mame4droid.BR;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.ui.level.LevelItem;

/**
 * item_level binds no expression; the item is only stored. Slot 0 is the root (llLayout).
 */
public class ItemLevelBindingImpl extends ItemLevelBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are the array slots read by the private constructor: 1 becomes imLevelPic
        // and 2 becomes tvLevelNum.
        sViewsWithIds.put(R.id.im_level_pic, 1);
        sViewsWithIds.put(R.id.tv_level_num, 2);
    }

    public ItemLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLevelBindingImpl(DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, (View) bindings[0], (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. A value for it that is not a LevelItem throws
        // ClassCastException.
        if (BR.item != variableId) {
            return false;
        }
        setItem((LevelItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable LevelItem item) {
        mItem = item;
    }
}
