/*
 * Shows a full-screen dialog for choosing a game screen size by stepping left or right through
 * three preview images. The index currentItem is shared by both arrow listeners. It selects, from
 * the parallel lists images and modeTexts, the banner's background and the label below it. The
 * nested holder and adapter describe how a banner page would show one drawable id as a
 * centre-cropped image with rounded corners.
 */
package com.dranonor.mame4droid.Dialog

import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.databinding.DialogGameScreenSizeSeletorBinding
import com.dranonor.mame4droid.inf.IGameController
import com.youth.banner.adapter.BannerAdapter

class DialogGameScreenSizeSelector: BaseDialogFragment<DialogGameScreenSizeSeletorBinding>() {

    var mGameController: IGameController? = null

    /**
     * images and modeTexts are read at the same index, so they must keep the same length and
     * order.
     */
    val images = listOf<Int>(R.drawable.game_screen_size_mini, R.drawable.game_screen_size_default, R.drawable.game_screen_size_full)
    val modeTexts = listOf<String>("小窗显示", "默认显示", "全屏显示")
    /**
     * Starts at 1 so the state matches the middle entry that initData shows first.
     */
    var currentItem: Int = 1

    override fun onStart() {
        super.onStart()
        // Hides the status and navigation bars; the window is then stretched to fill the screen
        // and centred.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            attributes.gravity = Gravity.CENTER
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun initData() {
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.banner.setBackgroundResource(images.get(1))
        binding.tvScreenType.text = modeTexts.get(1)
        binding.imTowardLeft.setOnClickListener {
            // Steps back with wrap-around: from 0, (0 - 1) % 3 is -1, which is below zero, so the
            // index becomes 2; from 2 it becomes 1.
            currentItem = if ((currentItem - 1) % images.size < 0) images.size - 1 else (currentItem - 1) % images.size
            binding.banner.setBackgroundResource(images.get(currentItem))
            binding.tvScreenType.text = modeTexts.get(currentItem)
        }
        binding.imTowardRight.setOnClickListener {
            // Steps forward with wrap-around, so from 2 the index returns to (2 + 1) % 3 = 0.
            currentItem = (currentItem + 1) % (images.size)
            binding.banner.setBackgroundResource(images.get(currentItem))
            binding.tvScreenType.text = modeTexts.get(currentItem)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(gameController: IGameController) = DialogGameScreenSizeSelector().apply {
            mGameController = gameController
        }
    }

    class GameScreenSizeBannerViewHolder(val imageView: ImageView): RecyclerView.ViewHolder(imageView)

    class GameScreenSizeBannerAdapter(bannerDatas: MutableList<Int>): BannerAdapter<Int, GameScreenSizeBannerViewHolder>(bannerDatas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): GameScreenSizeBannerViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return GameScreenSizeBannerViewHolder(imageView)
        }

        override fun onBindView(holder: GameScreenSizeBannerViewHolder?, data: Int?, position: Int, size: Int) {
            // Does nothing when either the holder or the drawable id is null.
            holder?.imageView?.also { imageView ->
                data?.run {
                    GlideInstance.glideRoundedCorners(this, imageView, 10)
                }
            }
        }
    }

}
