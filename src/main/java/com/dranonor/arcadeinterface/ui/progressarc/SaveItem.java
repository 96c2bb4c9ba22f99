/*
 * Renders one save tile from the item_save layout: a title, a time label and three buttons that
 * each call one method of the SaveInterface given at construction. The owner of the tile decides
 * what cover, reading and delete do; the tile keeps no state about their outcome.
 */
package com.dranonor.arcadeinterface.ui.progressarc;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranonor.arcadeinterface.R;
import com.dranonor.arcadeinterface.databinding.ItemSaveBinding;
import com.dranonor.baselibrary.widget.recyclerview.item.BaseItem;

public class SaveItem extends BaseItem {
    SaveGameProgress obj;
    ItemSaveBinding binding;

    SaveInterface mSaveInterface;

    /**
     * Actions a save tile's buttons trigger, one method per button.
     */
    public interface SaveInterface {

        void cover();

        void reading();

        void delete();

    }

    public SaveItem(SaveGameProgress obj, SaveInterface saveInterface) {
        this.obj = obj;
        this.mSaveInterface = saveInterface;
    }

    @Override
    public int getLayout() {
        return R.layout.item_save;
    }

    @Override
    public void handleView(ViewDataBinding binding) {
        super.handleView(binding);
        this.binding = (ItemSaveBinding) binding;
        this.binding.tvAddTitle.setText(obj.saveName);
        // Drops the last four characters of the file name, so "slot_001.abc" shows as "slot_001";
        // a name shorter than four characters throws StringIndexOutOfBoundsException.
        this.binding.tvAddTime
                .setText(obj.saveTime.substring(0, (obj.saveTime.length() - 4)));
        this.binding.tvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaveInterface.cover();
            }
        });

        this.binding.tvReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaveInterface.reading();
            }
        });

        this.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaveInterface.delete();
            }
        });
    }
}
