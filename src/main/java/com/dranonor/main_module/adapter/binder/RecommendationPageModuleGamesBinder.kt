package com.dranonor.main_module.adapter.binder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.GameAdAdapter
import com.dranonor.main_module.adapter.GridGamesAdapter
import com.dranonor.main_module.adapter.HomeGameModuleAdapter
import com.dranonor.main_module.adapter.entity.RecommendationPageModuleGamesEntity
import com.dranonor.main_module.databinding.ItemRecommendationPageModuleGamesBinding

/**
 * Binds one game module: a 4-column game grid, a vertical game list, a 4-column ad grid and an
 * optional banner image.
 */
class RecommendationPageModuleGamesBinder(
    val onItemClickListener: OnItemClickListener,
    val onItemChildClickListener: OnItemChildClickListener
) : QuickViewBindingItemBinder<RecommendationPageModuleGamesEntity, ItemRecommendationPageModuleGamesBinding>() {


    /**
     * Grid adapters keyed by module title. They live as long as this binder.
     */
    val mapGrideAdapter = mutableMapOf<String, GridGamesAdapter>()

    val mapListAdapter = mutableMapOf<String, HomeGameModuleAdapter>()

    val mapAdAdapter = mutableMapOf<String, GameAdAdapter>()


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRecommendationPageModuleGamesBinding {
        return ItemRecommendationPageModuleGamesBinding.inflate(layoutInflater, parent, false)
    }



    override fun convert(
        holder: BinderVBHolder<ItemRecommendationPageModuleGamesBinding>,
        data: RecommendationPageModuleGamesEntity
    ) {
        val lmGameList = data.gameModularListBean.lmGameList

        // Number of games this module needs in total: four per grid row plus the vertical rows.
        // For example, 2 grid rows and 3 vertical rows need 2 * 4 + 3 = 11 games.
        var gameModule = data.gameModularListBean.modularGridDisplayNum * 4 + data.gameModularListBean.modularVerticalNum

        val ressGridNum = data.gameModularListBean.modularGridDisplayNum * 4
        val ressVerticalNum = data.gameModularListBean.modularVerticalNum

        val binding: ItemRecommendationPageModuleGamesBinding = holder.viewBinding

        binding.moduleName.setText(data.gameModularListBean.modularTitle)
        Glide.with(BaseApp.context).load(data.gameModularListBean.modularIcon).into(binding.icon)

        binding.gridRecyclerView.layoutManager = GridLayoutManager(context, 4)

        // Views are recycled, so this check keeps the decoration from being added on every bind.
        // Added repeatedly, its offsets would stack.
        if (binding.gridRecyclerView.itemDecorationCount == 0){
            binding.gridRecyclerView.addItemDecoration(GridSpaceItemDecoration())
        }

        binding.listRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        binding.adRecyclerView.layoutManager = GridLayoutManager(context, 4)

        if (binding.adRecyclerView.itemDecorationCount == 0){
            binding.adRecyclerView.addItemDecoration(GridSpaceItemDecoration())
        }

        // Adapters are cached by modularTitle and reused on every rebind. Two modules with the
        // same title therefore share one adapter.
        if (mapGrideAdapter.get(data.gameModularListBean.modularTitle) == null){
            var gridGamesAdapter = GridGamesAdapter()
            gridGamesAdapter.addChildClickViewIds(R.id.btnOptGame)
            gridGamesAdapter.setOnItemChildClickListener(onItemChildClickListener)
            gridGamesAdapter.setOnItemClickListener(onItemClickListener)
            binding.gridRecyclerView.adapter = gridGamesAdapter
            mapGrideAdapter.put(data.gameModularListBean.modularTitle, gridGamesAdapter)
        }else{
            binding.gridRecyclerView.adapter = mapGrideAdapter[data.gameModularListBean.modularTitle]
        }

        if (mapListAdapter.get(data.gameModularListBean.modularTitle) == null){
            var moduleGameAdapter = HomeGameModuleAdapter()
            moduleGameAdapter.addChildClickViewIds(R.id.btnOptGame)
            moduleGameAdapter.setOnItemChildClickListener(onItemChildClickListener)
            moduleGameAdapter.setOnItemClickListener(onItemClickListener)
            binding.listRecyclerView.adapter = moduleGameAdapter
            mapListAdapter.put(data.gameModularListBean.modularTitle,moduleGameAdapter)
        }else{
            binding.listRecyclerView.adapter = mapListAdapter[data.gameModularListBean.modularTitle]
        }

        if (mapAdAdapter.get(data.gameModularListBean.modularTitle) == null){
            var gameAdAdapter = GameAdAdapter()
            gameAdAdapter.setOnItemClickListener(onItemClickListener)
            mapAdAdapter.put(data.gameModularListBean.modularTitle,gameAdAdapter)
            binding.adRecyclerView.adapter = gameAdAdapter
            mapAdAdapter.put(data.gameModularListBean.modularTitle,gameAdAdapter)
        }else{
            binding.adRecyclerView.adapter = mapAdAdapter[data.gameModularListBean.modularTitle]
        }

        // && binds tighter than ||. The divider is hidden when there are no vertical rows, or when
        // there is neither a grid nor any ad.
        if (ressGridNum == 0 && data.gameModularListBean.inModularAdv.size == 0 || data.gameModularListBean.modularVerticalNum == 0){
            binding.deviderLine.visibility = View.GONE
        }else{
            binding.deviderLine.visibility = View.VISIBLE
        }

        // The grid and the list are both filled only when there are enough games. For example,
        // with 8 grid slots, 3 list rows and 12 games, the grid gets indices 0..7, the list gets
        // 8..10, and the last game is not shown. With fewer games, the grid is filled first and
        // the list gets the rest.
        if(lmGameList.size >= gameModule) {
            mapGrideAdapter[data.gameModularListBean.modularTitle]?.setList(lmGameList.subList(
                0,ressGridNum))
            mapListAdapter[data.gameModularListBean.modularTitle]?.setList(lmGameList.subList(ressGridNum,ressGridNum + ressVerticalNum))
        }else{
            val gridCount = minOf(lmGameList.size, ressGridNum)
            mapGrideAdapter[data.gameModularListBean.modularTitle]?.setList(lmGameList.subList(
                0,gridCount))
            mapListAdapter[data.gameModularListBean.modularTitle]?.setList(lmGameList.subList(gridCount,lmGameList.size))
        }

        if (data.gameModularListBean.inModularAdv == null){
            binding.adRecyclerView.visibility = View.GONE
        }else{
            binding.adRecyclerView.visibility = View.VISIBLE
            mapAdAdapter[data.gameModularListBean.modularTitle]?.setList(data.gameModularListBean.inModularAdv)
        }
        if (data.gameModularListBean.advertisement == null){
            binding.adImageview.visibility = View.GONE
        }else{
            var adBean = data.gameModularListBean.advertisement
            // The banner spans the screen width minus 20dp, and its height keeps the image's
            // aspect ratio. For example, a 200x100 image at 1060px wide gets 1060 * 100 / 200 =
            // 530px. The division is integer division.
            val screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)
            val sHeight = adBean.height * screenWidth / adBean.width

            val params: ViewGroup.LayoutParams = binding.adImageview.layoutParams
            params.height = sHeight
            binding.adImageview.setLayoutParams(params)
            GlideInstance.glideRoundedCorners(adBean.advImg,binding.adImageview,10)
            binding.adImageview.visibility = View.VISIBLE
        }
    }


    /**
     * Spacing for a 4-column grid. The outer columns get 12dp at the screen edge, and every inner
     * edge gets 6dp, so neighbouring cells are 12dp apart. Every cell gets 13dp below it.
     */
    class GridSpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Retrieve any offsets for the given item. Each field of `outRect` specifies
         * the number of pixels that the item view should be inset by, similar to padding or margin.
         * The default implementation sets the bounds of outRect to 0 and returns.
         *
         *
         * If this ItemDecoration does not affect the positioning of item views, it should set
         * all four fields of `outRect` (left, top, right, bottom) to zero
         * before returning.
         *
         *
         * If you need to access Adapter for additional data, you can call
         * [RecyclerView.getChildAdapterPosition] to get the adapter position of the
         * View.
         *
         * @param outRect Rect to receive the output.
         * @param view    The child view to decorate
         * @param parent  RecyclerView this ItemDecoration is decorating
         * @param state   The current state of RecyclerView.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Must match the span count of the GridLayoutManagers that use this decoration.
            val spanCount = 4
            // A view without an adapter position yields -1 here, because -1 % 4 is -1 in Kotlin.
            // It then falls into the inner-column branch.
            val column = parent.getChildAdapterPosition(view) % spanCount

            when(column){
                0 -> {
                    outRect.left = SizeUtils.dp2px(12f)
                    outRect.right = SizeUtils.dp2px(6f)
                }
                3 -> {
                    outRect.left = SizeUtils.dp2px(6f)
                    outRect.right = SizeUtils.dp2px(12f)
                }
                else -> {
                    outRect.left = SizeUtils.dp2px(6f)
                    outRect.right = SizeUtils.dp2px(6f)
                }
            }
            outRect.bottom = SizeUtils.dp2px(13f)
        }

    }
}
