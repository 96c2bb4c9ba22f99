/*
 * Binds a recommendation entity holding a list of emulators into a row containing a horizontal
 * nested list. A single EmulaotrAdapter belongs to the binder and gets the click listener passed
 * to the constructor. On each bind, that adapter is attached to the row's list and given the
 * entity's emulators.
 */
package com.dranonor.main_module.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.main_module.adapter.EmulaotrAdapter
import com.dranonor.main_module.adapter.entity.RecommendationEmulatorEntity
import com.dranonor.main_module.databinding.ItemEmulatorListBinding

class RecommendationEmulatorBinder(
    val onItemClickListener: OnItemClickListener
) : QuickViewBindingItemBinder<RecommendationEmulatorEntity, ItemEmulatorListBinding>() {


    /**
     * Built on first use, then reused for every row this binder binds.
     */
    val emulatorAdapter: EmulaotrAdapter by lazy {
        EmulaotrAdapter().apply {
            setOnItemClickListener(onItemClickListener)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemEmulatorListBinding {
        return ItemEmulatorListBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<ItemEmulatorListBinding>,
        data: RecommendationEmulatorEntity
    ) {
        with(holder.viewBinding){
            // Items scroll sideways; the layout manager is replaced on each bind, along with the
            // adapter.
            emulatorList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            emulatorList.adapter = emulatorAdapter
            // setList replaces the adapter's whole list with this entity's emulators.
            emulatorAdapter.setList(data.emulators)

        }
    }
}
