/*
 * Gives a data-binding class for a layout with no expressions. It accepts no variable, watches no
 * field, and its bindings step does nothing.
 */
package com.dranonor.baselibrary.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of a layout that binds no expression, so there is never anything to rebind. */
public abstract class UnboundBinding extends ViewDataBinding {
    protected UnboundBinding(Object bindingComponent, View root) {
        // The last argument is the number of observed local fields; zero registers none.
        super(bindingComponent, root, 0);
    }

    /**
     * Returning false tells the caller that this layout has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
