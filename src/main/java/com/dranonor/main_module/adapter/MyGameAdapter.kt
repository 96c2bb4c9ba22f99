/*
 * Fills each game row from a GameInfos with its name, brief, rounded icon and up to six colored
 * label chips built by generateLabel. Each row also shows either a delete checkbox or a
 * DownloadProgressButton, chosen by item.showDeleteGameCheckbox. Checkbox changes are written back
 * into the item and announced through the shared MyGameViewModel.
 */
package com.dranonor.main_module.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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
import com.dranonor.main_module.viewmodel.MyGameViewModel

class MyGameAdapter(
    val viewModel: MyGameViewModel,
    gameItemData: ArrayList<GameInfos>
) : BaseQuickAdapter<GameInfos, BaseViewHolder>(R.layout.item_main_game, gameItemData) {

    override fun convert(holder: BaseViewHolder, item: GameInfos) {
        holder.setText(R.id.game_name,item.gameName)
        holder.setText(R.id.game_describe,item.gameBrief)
        val ll_labelContainer = holder.getView<LinearLayout>(R.id.label_container)
        // Rows are recycled, so chips added for the previous item are cleared before new ones are
        // added.
        ll_labelContainer.removeAllViews()
        item.gameLabel?.let {
            // Labels are comma-separated, so a string with no comma becomes a single chip.
            val labels = it.split(',')
            if (labels.size <= 0){
                ll_labelContainer.visibility = View.GONE
            }

            // at most six labels are shown
            (if (labels.size > 6) labels.subList(0, 6) else labels)
                .forEachIndexed { index: Int, label: String ->
                ll_labelContainer.addView(generateLabel(index, label))
            }

        }


        val game_icon = holder.getView<ImageView>(R.id.game_icon)

        GlideInstance.glideRoundedCorners(item.gameIcon, game_icon, 10)

        val delete_game_checkbox = holder.getView<CheckBox>(R.id.delete_game_checkbox)
        delete_game_checkbox.visibility =
            if (item.showDeleteGameCheckbox) View.VISIBLE else View.GONE
        // a recycled view still carries the listener of its previous item
        delete_game_checkbox.setOnCheckedChangeListener(null)
        // Restoring the saved state while no listener is attached keeps that restore from writing
        // into item.checked or signalling the view model.
        delete_game_checkbox.isChecked = item.checked
        delete_game_checkbox.setOnCheckedChangeListener { _, isChecked ->
            item.checked = isChecked
            // Only true is ever posted, so the value carries no selection state; the selection
            // itself lives in each item's checked field.
            viewModel.mDeleGameCheckBoxChange.value = true
        }


        val btnOptGame = holder.getView<DownloadProgressButton>(R.id.btnOptGame)
        // The button is the opposite of the checkbox: in delete mode only the checkbox shows.
        btnOptGame.visibility = if (item.showDeleteGameCheckbox) View.GONE else View.VISIBLE
        // The button gets its item before checkBtnState runs with that same item.
        btnOptGame.gamesInfo = item
        btnOptGame.checkBtnState(item)
    }

    fun generateLabel(
        index: Int,
        text: String
    ): TextView {
        // A new TextView is made for every label on every bind, using the adapter's context.
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

        val p = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // dp2px turns density-independent sizes into pixels for the current screen; the 6dp right
        // margin spaces the chips apart.
        p.setMargins(0, 0, SizeUtils.dp2px(6f), 0)

        textView.layoutParams = p
        textView.setPadding(
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(1f),
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(1f)
        )
        textView.text = text
        // Styles cycle by position, so six labels come out with the blue, green, red, blue, green,
        // red drawables in that order.
        when (index % 3) {
            0 -> {
                textView.setTextColor(Color.parseColor("#009999"))
                textView.setBackgroundResource(R.drawable.game_label_blue)
            }

            1 -> {
                textView.setTextColor(Color.parseColor("#009900"))
                textView.setBackgroundResource(R.drawable.game_label_green)
            }

            2 -> {
                textView.setTextColor(Color.parseColor("#CC0033"))
                textView.setBackgroundResource(R.drawable.game_label_red)
            }
        }
        return textView
    }
}
