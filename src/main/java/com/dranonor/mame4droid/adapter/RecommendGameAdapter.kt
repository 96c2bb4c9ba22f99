/*
 * Fills each row of a game recommendation list with its title, up to three coloured label chips
 * parsed from a comma-separated string, and a rounded image. The list library calls convert for
 * every bound row, and convert rebuilds the label strip on each call through generateLabel.
 * generateLabel picks one of three colour styles from the chip's position. The adapter also
 * declares LoadMoreModule, so it can use the library's load-more support.
 */
package com.dranonor.mame4droid.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.ad_module.bean.GameExitRecommendBean
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.mame4droid.R

class RecommendGameAdapter : BaseQuickAdapter<GameExitRecommendBean, BaseViewHolder>(R.layout.item_game_exit_recommend), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GameExitRecommendBean) {

        holder.getView<TextView>(R.id.game_name).text = item.advTitle

        val labelContainer = holder.getView<LinearLayout>(R.id.label_container)
        // Row views are recycled, so chips left from the previous item must be cleared first;
        // otherwise labels from earlier items would pile up.
        labelContainer.removeAllViews()
        if (item.advLabel != null) {
            // For example, "A,B,C,D" splits into four parts, and only A, B and C are shown.
            val arr = item.advLabel!!.split(',')
            if (arr.size <= 0) {
                labelContainer.visibility = View.GONE
            }

            // 最多显示三个标签
            val subList = if (arr.size > 3) {
                arr.subList(0, 3)
            } else {
                arr
            }

            subList.forEachIndexed { index, s ->
                val textView = generateLabel(index, s)
                labelContainer.addView(textView)
            }

        }

        GlideInstance.glideRoundedCorners(item.advImg, holder.getView<ImageView>(R.id.game_image), 10)

    }

    fun generateLabel(index: Int, text: String): TextView {
        val labelView = TextView(context)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        val labelParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The 6dp right margin spaces neighbouring chips. The MATCH_PARENT height makes each chip
        // fill the strip's height.
        labelParams.setMargins(0, 0, SizeUtils.dp2px(6f), 0)
        labelView.layoutParams = labelParams
        labelView.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(1f), SizeUtils.dp2px(4f), SizeUtils.dp2px(1f))

        labelView.text = text

        // 按序号循环使用三种标签颜色
        val finalIndex = index % 3
        // convert passes at most three labels, so index is already 0–2 and the modulo leaves it
        // unchanged. For example, index 1 gets green text on the green background.
        when (finalIndex) {
            0 -> {
                labelView.setTextColor(Color.parseColor("#009999"))
                labelView.setBackgroundResource(R.drawable.game_label_blue)
            }
            1 -> {
                labelView.setTextColor(Color.parseColor("#009900"))
                labelView.setBackgroundResource(R.drawable.game_label_green)
            }
            2 -> {
                labelView.setTextColor(Color.parseColor("#CC0033"))
                labelView.setBackgroundResource(R.drawable.game_label_red)
            }
        }

        return labelView
    }
}
