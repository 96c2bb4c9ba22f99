/*
 * A list cell that shows the add-save layout and carries no save data; each tap on its root layout
 * is passed to the AddInterface callback that its owner supplies when creating it.
 */
package com.dranonor.mame4droid.ui.progress;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranonor.baselibrary.widget.recyclerview.item.SelectItemBaseItem;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.databinding.ItemAddSavePressBinding;

import java.util.List;

public class AddSaveItem extends SelectItemBaseItem {

    ItemAddSavePressBinding binding;
    private AddInterface mAddInterface;

    public AddSaveItem(AddInterface addInterface) {
        mAddInterface = addInterface;
    }
    @Override
    public void handleView(ViewDataBinding binding, int position, List<Boolean> payloads) {
        super.handleView(binding, position, payloads);
        // The binding is cast to the type generated for item_add_save_press, and setting the click
        // listener on every bind replaces the previous one, so rebinding never stacks callbacks.
        this.binding = (ItemAddSavePressBinding)binding;
        this.binding.llLayout.setOnClickListener((v)->{
            mAddInterface.add();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_add_save_press;
    }

    public interface  AddInterface{
        void add();
    }
}
