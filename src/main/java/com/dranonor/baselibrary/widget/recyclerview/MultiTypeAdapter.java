/*
 * Each item gives its layout id, which doubles as the view type. onCreateViewHolder receives that
 * id and hands it to ItemViewHolder.create. Then onBindViewHolder passes the item at that position
 * to the holder.
 */
package com.dranonor.baselibrary.widget.recyclerview;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView.Adapter over items that each name their own data-binding layout.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final List<IItem> items = new ArrayList<>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        vh.bindTo(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource id as the view type means that items with the same layout
        // share recycled holders.
        return items.get(position).getLayout();
    }

    /**
     * Changes only the list; the caller must notify the adapter.
     */
    public void addItem(IItem item) {
        items.add(item);
    }

    /**
     * Throws when position is out of range; like addItem, this sends no notification.
     */
    public void removeItem(int position) {
        items.remove(position);
    }

    public interface IItem {
        int getLayout();

        int getVariableId();

        void handleView(ViewDataBinding binding);
    }
}
