/*
 * Binds privilege entries to rows that show a title, a description and a two-column grid of
 * images. Each bind creates a fresh nested ImageAdapter, whose items are drawable resource IDs,
 * and gives it the entry's image list.
 */
package com.dranonor.pay_module.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.pay_module.R
import com.dranonor.pay_module.entity.PrivilegeDisplayEntity

class PrivilegeDisplayAdapter : BaseQuickAdapter<PrivilegeDisplayEntity, BaseViewHolder>(
    R.layout.item_privilege_display
) {
    class ImageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_privilege_image) {
        override fun convert(holder: BaseViewHolder, item: Int) {
           holder.getView<ImageView>(R.id.image).setImageResource(item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PrivilegeDisplayEntity) {
        val title = holder.getView<TextView>(R.id.title)
        val gameList = holder.getView<RecyclerView>(R.id.game_list)
        val describe = holder.getView<TextView>(R.id.describe)

        title.text = item.title
        describe.text = item.content
        // The layout manager and the adapter are replaced on every bind, so a recycled row never
        // keeps the previous entry's images.
        gameList.layoutManager = GridLayoutManager(gameList.context, 2)
        val mAdapter = ImageAdapter()
        gameList.adapter = mAdapter
        mAdapter.setList(item.images)
    }
}
