/*
 * Shows top search terms as ranked rows, where the first three ranks get their own badge images
 * and the rest show a number on a plain background.
 */
package com.dranonor.main_module.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.main_module.R

class TopSearchGameAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_search) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.game_name,item)
        // The rank comes from the row's position in the adapter data, so it follows list order.
        val itemPosition = holder.layoutPosition - headerLayoutCount
        // Each branch sets the number's visibility because a recycled row may have shown a
        // different rank before.
        when(itemPosition){
            0 -> {
                holder.setImageResource(R.id.number_background,R.drawable.home_search_1)
                holder.getView<TextView>(R.id.number).visibility = View.GONE
            }
            1 -> {
                holder.setImageResource(R.id.number_background,R.drawable.home_search_2)
                holder.getView<TextView>(R.id.number).visibility = View.GONE
            }
            2 -> {
                holder.setImageResource(R.id.number_background,R.drawable.home_search_3)
                holder.getView<TextView>(R.id.number).visibility = View.GONE
            }
            else -> {
                holder.setImageResource(R.id.number_background,R.drawable.game_search_number_background)
                holder.getView<TextView>(R.id.number).visibility = View.VISIBLE
                // Ranks are shown one-based, so itemPosition 3, the fourth row, shows 4.
                holder.setText(R.id.number,(itemPosition+1).toString())
            }
        }
    }
}
