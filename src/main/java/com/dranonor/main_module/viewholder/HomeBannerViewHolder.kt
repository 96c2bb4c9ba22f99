/*
 * Holds one ImageView that is the whole item view of a banner list item.
 */
package com.dranonor.main_module.viewholder

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class HomeBannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
}
