/*
 * Holds a data-binding view for a RecyclerView row: create inflates the layout whose resource id
 * is passed as the view type, and bindTo puts an item into the binding, lets the item wire up its
 * own views, and then flushes the binding.
 */
package com.dranonor.baselibrary.widget.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    protected final ViewDataBinding binding;

    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindTo(MultiTypeAdapter.IItem item) {
        // The item supplies both the binding variable id and itself as the value.
        binding.setVariable(item.getVariableId(), item);
        // 处理页面点击事件
        item.handleView(binding);
        // 立即执行挂起的绑定,防止显示错乱
        binding.executePendingBindings();
    }

    /**
     * Also passes the row position and the shared selection-flag list so the item can read or
     * change its selected state.
     */
    public void bindTo(SelectItemAdapter.IItem item, int pos, List<Boolean> isClick) {
        binding.setVariable(item.getVariableId(), item);
        // 处理页面点击事件
        item.handleView(binding, pos, isClick);
        // 立即执行挂起的绑定,防止显示错乱
        binding.executePendingBindings();
    }

    public static ItemViewHolder create(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is treated as a layout resource id, which matches adapters that return
        // getLayout() from getItemViewType.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ItemViewHolder(binding);
    }


}
