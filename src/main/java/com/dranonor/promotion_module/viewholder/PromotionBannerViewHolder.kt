/*
 * Holds one ImageView as a RecyclerView row and returns that same view for binding.
 */
package com.dranonor.promotion_module.viewholder

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class PromotionBannerViewHolder (private val imageView: ImageView):RecyclerView.ViewHolder(imageView) {
    fun getImageView():ImageView{
        return imageView
    }
}
