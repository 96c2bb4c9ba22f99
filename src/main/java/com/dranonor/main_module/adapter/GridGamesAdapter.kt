/*
 * Shows games in a grid cell with a rounded icon, the name and a download button. Unlike the list
 * adapters, it has no brief and no tag row.
 */
package com.dranonor.main_module.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.ui.widget.DownloadProgressButton

class GridGamesAdapter : BaseQuickAdapter<GameInfos, BaseViewHolder>(R.layout.item_grid_game) {
    override fun convert(holder: BaseViewHolder, item: GameInfos) {
        GlideInstance.glideRoundedCorners(item.gameIcon,holder.getView<ImageView>(R.id.game_icon),10)
        holder.setText(R.id.game_name,item.gameName)
        // Each bind gives the button this game, then has it refresh its state from that game.
        holder.getView<DownloadProgressButton>(R.id.btnOptGame).apply {
            gamesInfo = item
            checkBtnState(item)
        }
    }
}
