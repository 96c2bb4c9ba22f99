/*
 * Binds home-page game rows with the same layout and chip logic as the category list, but without
 * load-more paging. Each row shows the name, the brief, a rounded icon, a download button bound to
 * the game, and at most six tag chips made from the comma-separated label.
 */
package com.dranonor.main_module.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.ui.widget.DownloadProgressButton

class HomeGameModuleAdapter: BaseQuickAdapter<GameInfos,BaseViewHolder>(R.layout.item_main_game) {
    override fun convert(holder: BaseViewHolder, item: GameInfos) {
        holder.setText(R.id.game_name,item.gameName)
        holder.setText(R.id.game_describe,item.gameBrief)
        val labelContainer = holder.getView<LinearLayout>(R.id.label_container)
        // Clearing is needed because a recycled row still holds the last game's chips.
        labelContainer.removeAllViews()
        // When gameLabel is null, no chips are added and the cleared container stays empty.
        item.gameLabel?.split( ",")?.apply {
            if (this.size<=0){
                labelContainer.visibility = View.GONE
            }
            // show at most six labels
            val data = if (this.size>6) this.subList(0,6) else this
            // Position in the trimmed list drives chip color, so a game with ten tags shows six
            // chips in two blue-green-red cycles.
            data.forEachIndexed { index, s ->
                labelContainer.addView(generateLabel(index,s))
            }
        }
        GlideInstance.glideRoundedCorners(item.gameIcon,holder.getView<ImageView>(R.id.game_icon),10)
        val button = holder.getView<DownloadProgressButton>(R.id.btnOptGame)
        // The button gets the game and then refreshes its display state from the same item.
        button.gamesInfo = item
        button.checkBtnState(item)
    }
    /**
     * Builds one chip: 10sp text, full height, a 6dp gap on the right and 4dp by 1dp padding.
     * Color and background come from index modulo 3.
     */
    fun generateLabel(index:Int,text:String):TextView{
        val label = TextView(context)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0,0,SizeUtils.dp2px(6f),0)
        label.layoutParams = params
        label.setPadding(SizeUtils.dp2px(4f),SizeUtils.dp2px(1f),SizeUtils.dp2px(4f),SizeUtils.dp2px(1f))
        label.text = text
        when(index%3){
            0 ->{
                //#009999
                label.setTextColor(Color.parseColor("#009999"))
                label.setBackgroundResource(R.drawable.game_label_blue)
            }
            1 ->{
                //#009900
                label.setTextColor(Color.parseColor("#009900"))
                label.setBackgroundResource(R.drawable.game_label_green)
            }
            2 ->{
                //#CC0033
                label.setTextColor(Color.parseColor("#CC0033"))
                label.setBackgroundResource(R.drawable.game_label_red)
            }
        }
        return label
    }
}
