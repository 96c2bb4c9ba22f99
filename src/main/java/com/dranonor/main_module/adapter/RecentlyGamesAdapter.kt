/*
 * Binds each GameInfos into a recent-games row showing the rounded icon, the name and a
 * DownloadProgressButton.
 */
package com.dranonor.main_module.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.ui.widget.DownloadProgressButton

class RecentlyGamesAdapter : BaseQuickAdapter<GameInfos, BaseViewHolder>(R.layout.item_recently_game) {
    override fun convert(holder: BaseViewHolder, item: GameInfos) {
        val gameIcon = holder.getView<ImageView>(R.id.game_icon)
        GlideInstance.glideRoundedCorners(item.gameIcon, gameIcon, 10)

        holder.setText(R.id.game_name,item.gameName)

        val btnOptGame = holder.getView<DownloadProgressButton>(R.id.btnOptGame)
        // The button is given the item and refreshed from it on every bind, since rows are reused
        // for other games.
        btnOptGame.gamesInfo = item
        btnOptGame.checkBtnState(item)
    }
}
