/*
 * Adapts a list of self-describing items to a RecyclerView. Each item gives its layout id, which
 * is used as the view type, inflated by ItemViewHolder, and then bound along with its position and
 * a shared list of selection flags. The list methods change the data only and never call the
 * notify methods, so callers must notify the adapter themselves.
 */
package com.dranonor.baselibrary.widget.recyclerview;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: (一个 RecyclerView.Adapter 通用类)
 */
public class SelectItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private List<IItem> items;
    /**
     * Never created or sized here, so it is null until setIsClicks is called, and it is handed to
     * each item as it is.
     */
    private List<Boolean> isClicks;

    public List<Boolean> getIsClicks() {
        return isClicks;
    }

    public void setIsClicks(List<Boolean> isClicks) {
        this.isClicks = isClicks;
    }

    public SelectItemAdapter() {
        items = new ArrayList<>();
    }

    public SelectItemAdapter(List<IItem> items) {
        // The caller's list is kept, not copied, so later changes made through the adapter also
        // change it.
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        vh.bindTo(items.get(position), position, getIsClicks());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items that share a layout id share recycled view holders.
        return items.get(position).getLayout();
    }

    public List<IItem> getItems() {
        return items;
    }

    /**
     *  返回列表中第一个等效于指定对象的元素的索引；如果指定对象在列表中不存在，则返回-1。
     */
    public int findPos(IItem item) {
        return items.indexOf(item);
    }

    public void setItem(IItem item) {
        clearItems();
        addItem(item);
    }

    /**
     * It clears first, so passing the list returned by getItems empties it and adds nothing back.
     */
    public void setItems(List<IItem> items) {
        clearItems();
        addItems(items);
    }

    public void addItem(IItem item) {
        items.add(item);
    }

    public void addItem(IItem item, int position) {
        items.add(position, item);
    }

    public void addItems(List<IItem> items) {
        this.items.addAll(items);
    }

    /**
     * Returns the index the item had before removal, or -1 if it was absent.
     */
    public int removeItem(IItem item) {
        int pos = findPos(item);
        if (pos != -1) {
            items.remove(item);
        }
        return pos;
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * toIndex is exclusive: (2, 5) removes indices 2, 3 and 4. Negative, oversized or empty ranges
     * are silently ignored.
     */
    public void removeRangeItems(int fromIndex, int toIndex) {
        if (fromIndex < 0) {
            return;
        }
        if (toIndex > items.size()) {
            return;
        }
        if (fromIndex >= toIndex) {
            return;
        }

        // Clearing the sub-list view removes those elements from the backing list in one step.
        items.subList(fromIndex, toIndex).clear();
    }

    public interface IItem {
        int getLayout();

        int getVariableId();

        void handleView(ViewDataBinding binding, int pos, List<Boolean> isClicks);
    }

}
