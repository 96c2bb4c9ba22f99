/*
 * Binds VIP goods to cards that show the name, the current price and a struck-through original
 * price, with the card's selected state taken from the item. An optional label gets a rounded
 * background filled with the item's colour when that colour can be parsed.
 */
package com.dranonor.pay_module.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.pay_module.R
import com.dranonor.pay_module.entity.VipGoods

class VipGoodsAdapter : BaseQuickAdapter<VipGoods, BaseViewHolder>(
    R.layout.item_vip_goods
) {

    override fun convert(holder: BaseViewHolder, item: VipGoods) {
        val title = holder.getView<TextView>(R.id.vip_card_title)
        val price = holder.getView<TextView>(R.id.vip_card_price)
        val originalPrice = holder.getView<TextView>(R.id.vip_card_original_price)

        title.text = item.goodsName
        // For example, goodsOriginalPrice 30 renders as "原价： 30元".
        originalPrice.text = "原价： ${item.goodsOriginalPrice}元"
        // Strike-through is added to the existing paint flags, keeping the others.
        originalPrice.paint.flags = originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        price.text = "${item.goodsAmount}元"
        // isSelected is set from the data on every bind, so a recycled card cannot keep another
        // item's highlight.
        holder.itemView.isSelected = item.selected

        val goodsLabel = holder.getView<TextView>(R.id.goods_label)
        // The label is filled in and shown only when its text is non-empty; a recycled row hides it.
        if (item.goodsLabel?.isNotEmpty() == true) {
            GradientDrawable().let {
                it.cornerRadius = 5f
                // parseColor throws on a null or malformed string; runCatching turns that into no
                // colour, so the background is left unfilled.
                runCatching { Color.parseColor(item.goodsColor) }.getOrNull()?.let { color -> it.setColor(color) }
                it.setBounds(0, 0, goodsLabel.measuredWidth, goodsLabel.measuredHeight)
                goodsLabel.text = item.goodsLabel
                goodsLabel.visibility = View.VISIBLE
                goodsLabel.setBackgroundDrawable(it)
            }
        } else {
            goodsLabel.visibility = View.GONE
        }
    }
}
