/*
 * Shows a full-screen dialog that pauses the running game, lists recommended games in a horizontal
 * paged list, and lets the player resume or exit. The first page comes from the activity-shared
 * MameShareViewModel when it holds a successful result, and otherwise from an HTTP request. Later
 * pages are fetched through the adapter's load-more callback, requestData and
 * getRecommendationGames. Every result, success or failure, goes through detailpageData, which
 * fills the adapter and sets its load-more state, while currentPageSizeInfo is the one page
 * counter all requests share. The whoIsClickIt flag, set by the buttons, decides in onDestroy
 * whether the game resumes.
 */
package com.dranonor.mame4droid.Dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.ad_module.bean.GameExitRecommendBean
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.widget.dialog.BaseDialogFragment
import com.dranonor.main_module.data.PageInfo
import com.dranonor.main_module.viewmodel.CategoryGameViewModel
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.adapter.RecommendGameAdapter
import com.dranonor.mame4droid.databinding.DialogGameExitRecommendBinding
import com.dranonor.mame4droid.inf.IGameController
import com.dranonor.mame4droid.viewmodel.MameShareViewModel
import com.dranonor.statistics_library.StatisticsManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import me.jessyan.autosize.AutoSizeConfig

class DialogGameExitRecommend :
    BaseDialogFragment<DialogGameExitRecommendBinding>(), View.OnClickListener,
    OnItemClickListener {
    /**
     * newInstance puts it in the arguments, so a re-created dialog keeps it.
     */
    val mGameID: String by lazy { requireArguments().getString("gameID")!! }
    /**
     * Held only in this field, not in the arguments, so onCreate must refill it when the dialog is
     * re-created.
     */
    var mGameController: IGameController? = null
    /**
     * getRecommendationGames reads its page for each request, and it is advanced only after a
     * fetched page has been shown.
     */
    var currentPageSizeInfo = PageInfo()
    val shareViewModel: MameShareViewModel by activityViewModels()

    private val recommendGameAdapter: RecommendGameAdapter by lazy {
        RecommendGameAdapter().apply {
            animationEnable = true
            // Load-more asks for the next page without a reset, so the page number carries on from
            // the last page shown.
            loadMoreModule.setOnLoadMoreListener {
                requestData(false)
            }
            // 如果想开启自动加载更多
            loadMoreModule.isAutoLoadMore = true
            setOnItemClickListener(this@DialogGameExitRecommend)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            gameID: String,
            gameController: IGameController
        ): DialogGameExitRecommend {
            val fragment = DialogGameExitRecommend()
            fragment.arguments = Bundle().apply { putString("gameID", gameID) }
            fragment.mGameController = gameController
            return fragment
        }
    }


    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        val window = this.dialog?.window
        if (window != null) {
            val windowParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // This runs every time onStart runs, for example on coming back from a page opened by an
        // item click, while the game is resumed only in onDestroy.
        mGameController?.pauseGame()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created dialog takes the game screen that hosts it as its controller.
        mGameController = mGameController ?: activity as? IGameController
        // This is a global AutoSize setting, switched on for the dialog's lifetime and back off in
        // onDestroy.
        AutoSizeConfig.getInstance().isUseDeviceSize = true
    }

    override fun onDestroy() {
        super.onDestroy()
        AutoSizeConfig.getInstance().isUseDeviceSize = false
        // The flag stays 1 when the dialog closes through the resume button or any other way; only
        // the exit button sets 2, so a game being exited is not resumed.
        if (whoIsClickIt == 1)
            mGameController?.resumeGame()

    }

    override fun initData() {
        val binding = this.binding
        binding.recyclerView.adapter = recommendGameAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        recommendGameAdapter.setEmptyView(R.layout.loading_view)
        binding.resumeGame.setOnClickListener(this)
        binding.exitGame.setOnClickListener(this)
        // Reuses a first page already loaded into the shared view model instead of requesting it
        // again.
        if (shareViewModel.firstPageLiveData.value != null) {
            val data = shareViewModel.firstPageLiveData.value!!

            if (data.isSuccess) {
                detailpageData(data)
                // detailpageData used the cached data's own page info, so the local counter is
                // reset and advanced here to make the next load-more ask for the page after the
                // first.
                currentPageSizeInfo.reset()
                currentPageSizeInfo.nextPage()
            } else {
                requestData(true)
            }
        } else {
            requestData(true)
        }

    }


    override fun onClick(v: View?) {
        val binding = this.binding
        when (v) {
            binding.resumeGame -> {
                dismissAllowingStateLoss()
            }

            binding.exitGame -> {
                // Without a controller the exit button does nothing and the dialog stays open.
                if(mGameController!=null){
                    // Set before dismissing so that onDestroy sees 2 and skips resumeGame.
                    whoIsClickIt = 2
                    dismissAllowingStateLoss()
                    mGameController?.exitGame()
                }
            }

        }
    }

    var whoIsClickIt = 1

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Adapter data is filled in detailpageData from GameExitRecommendBean lists, which is what
        // this cast relies on.
        val item = adapter.data[position] as GameExitRecommendBean
        AdRouterService.adJump(item, requireActivity())
        StatisticsManager.quickGameStatistics(item.id)
    }

    fun getRecommendationGames(isRefresh: Boolean, pageLimit: Int) {
        if (isRefresh) {
            // A refresh resets the counter so the request asks for the first page again.
            currentPageSizeInfo.reset()
        }

        EasyHttp.get("/mobile/quitGameManage/getMobileQuitGameManageList")
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .params("gameId", mGameID)
            .params("os", "1")
            .execute(object : SimpleCallBack<ArrayList<GameExitRecommendBean>>() {
                override fun onError(e: ApiException) {
                    // A fresh PageInfo is enough here because detailpageData reads no page info on
                    // failure.
                    detailpageData(GamePageData(false, ArrayList(), PageInfo()))
                }

                override fun onSuccess(data: ArrayList<GameExitRecommendBean>?) {
                    // Passes the shared counter itself, so detailpageData checks isFirstPage for
                    // the page just fetched; nextPage must come after this, or a first page would
                    // be appended instead of replacing the list.
                    detailpageData(
                        GamePageData(
                            true,
                            data ?: ArrayList(),
                            currentPageSizeInfo
                        )
                    )
                    currentPageSizeInfo.nextPage()
                }


            })
    }

    /**
     * Carries one load result into detailpageData: GameInfoss holds that page's items and
     * pageSizeInfo tells whether it is the first page.
     */
    data class GamePageData(
        var isSuccess: Boolean = false,
        val GameInfoss: ArrayList<GameExitRecommendBean> = arrayListOf(),
        var pageSizeInfo: PageInfo = PageInfo()
    )

    /**
     * On success the list is replaced for a first page and appended to otherwise. A page shorter
     * than CategoryGameViewModel.PAGE_LIMIT ends load-more, while a full page leaves it open. On
     * failure load-more is re-enabled in a failed state and the empty view changes from
     * loading_view to empty_view2.
     */
    fun detailpageData(pageData: GamePageData) {
        if (pageData.isSuccess) {
            recommendGameAdapter.loadMoreModule.isEnableLoadMore = true

            if (pageData.pageSizeInfo.isFirstPage) {
                recommendGameAdapter.setList(pageData.GameInfoss)
            } else {
                recommendGameAdapter.addData(pageData.GameInfoss)
            }

            if (pageData.GameInfoss.size < CategoryGameViewModel.PAGE_LIMIT) {
                recommendGameAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                recommendGameAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            if (!pageData.isSuccess) {
                recommendGameAdapter.loadMoreModule.isEnableLoadMore = true
                recommendGameAdapter.loadMoreModule.loadMoreFail()
                recommendGameAdapter.setEmptyView(R.layout.empty_view2)
            }
        }
    }


    private fun requestData(isRefresh: Boolean) {
        // Asks for 10 items per page, while the end-of-list check in detailpageData compares
        // against CategoryGameViewModel.PAGE_LIMIT.
        getRecommendationGames(isRefresh, 10)
    }

    fun refresh() {
        //加载更多设置为禁用
        recommendGameAdapter.loadMoreModule.isEnableLoadMore = false
        // detailpageData turns load-more back on once the reply arrives, whether it succeeds or
        // fails.
        requestData(true)
    }

}
