/*
 * Concrete binding for item_save: it maps the root and six child views into a seven-slot array and
 * hands them to ItemSaveBinding in that class's parameter order. Construction ends in
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings only resets the
 * flags, so a stored SaveItem is never written to a view.
 */
package com.dranonor.arcadeinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranonor.arcadeinterface.BR;
import com.dranonor.arcadeinterface.R;

public class ItemSaveBindingImpl extends ItemSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot number for each child view ID, slot 0 being the root. The base constructor takes
        // tvAddTime before tvAddTitle and tvDelete before tvReading, so the casts below read slots
        // 3, 2 and 6, 5 to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_img, 1);
        sViewsWithIds.put(R.id.tv_add_title, 2);
        sViewsWithIds.put(R.id.tv_add_time, 3);
        sViewsWithIds.put(R.id.tv_cover, 4);
        sViewsWithIds.put(R.id.tv_reading, 5);
        sViewsWithIds.put(R.id.tv_delete, 6);
    }

    public ItemSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout marker that mapBindings read from the root's tag; setRootTag then
        // records this binding on the root view.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dranonor.arcadeinterface.ui.progressarc.SaveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dranonor.arcadeinterface.ui.progressarc.SaveItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
