/*
 * Binds the item by showing the entity's gameInfos in a horizontal RecyclerView, through one
 * adapter that this binder creates on first use and wires to the click listeners passed to its
 * constructor.
 */
package com.dranonor.main_module.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.RecentlyGamesAdapter
import com.dranonor.main_module.adapter.entity.RecommendationPageRecentlyGamesEntity
import com.dranonor.main_module.databinding.ItemRecommendationPageRecentlyGamesBinding

class RecommendationPageRecentlyGamesBinder(
    val onItemClickListener: OnItemClickListener,
    val onItemChildClickListener: OnItemChildClickListener
) : QuickViewBindingItemBinder<RecommendationPageRecentlyGamesEntity, ItemRecommendationPageRecentlyGamesBinding>() {

    /**
     * Built on the first convert call and then shared by every holder this binder binds; taps on
     * btnOptGame go to the child-click listener.
     */
    private val recentlyGamesAdapter:RecentlyGamesAdapter by lazy {
        RecentlyGamesAdapter().apply {
            addChildClickViewIds(R.id.btnOptGame)
            setOnItemChildClickListener(onItemChildClickListener)
            setOnItemClickListener(onItemClickListener)
        }
    }
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRecommendationPageRecentlyGamesBinding {
        return ItemRecommendationPageRecentlyGamesBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<ItemRecommendationPageRecentlyGamesBinding>,
        data: RecommendationPageRecentlyGamesEntity
    ) {
        val binding: ItemRecommendationPageRecentlyGamesBinding = holder.viewBinding

        // A new layout manager is set on every bind, replacing whatever the recycled view had.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        binding.recyclerView.adapter = recentlyGamesAdapter

        // setList replaces the shared adapter's whole data set, so the most recently bound entity
        // decides what it shows.
        recentlyGamesAdapter.setList(data.gameInfos)
    }
}
