/*
 * Binds the add-save list item layout to its three views and holds an AddSaveItem without writing
 * any of its values into them. The constructor maps the layout into a three-slot array and hands
 * the typed views to the base class. It then calls invalidateAll, which sets the dirty flags and
 * requests a rebind. executeBindings later only clears those flags, so hasPendingBindings turns
 * false after that pass.
 */
package com.dranonor.arcadeinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranonor.arcadeinterface.BR;
import com.dranonor.arcadeinterface.R;

public class ItemAddSaveBindingImpl extends ItemAddSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array built by mapBindings. Slot 0 is taken by the
        // root, so these start at 1 and must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_img, 1);
        sViewsWithIds.put(R.id.tv_addss, 2);
    }

    public ItemAddSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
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
            setItem((com.dranonor.arcadeinterface.ui.progressarc.AddSaveItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dranonor.arcadeinterface.ui.progressarc.AddSaveItem Item) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so nothing on
        // screen changes.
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
