/*
 * Renders the add tile from the item_add_save layout and forwards a tap anywhere on its root
 * layout to the AddInterface passed in. handleView casts the binding to ItemAddSaveBinding, so
 * this item must only be bound with that layout's binding.
 */
package com.dranonor.arcadeinterface.ui.progressarc;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranonor.arcadeinterface.R;
import com.dranonor.arcadeinterface.databinding.ItemAddSaveBinding;
import com.dranonor.baselibrary.widget.recyclerview.item.BaseItem;

public class AddSaveItem extends BaseItem {

    ItemAddSaveBinding binding;

    private AddInterface mAddInterface;

    public AddSaveItem(AddInterface addInterface) {
        this.mAddInterface = addInterface;
    }

    @Override
    public int getLayout() {
        return R.layout.item_add_save;
    }

    @Override
    public void handleView(ViewDataBinding binding) {
        super.handleView(binding);
        this.binding = (ItemAddSaveBinding) binding;

        this.binding.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddInterface.add();
            }
        });
    }
}
