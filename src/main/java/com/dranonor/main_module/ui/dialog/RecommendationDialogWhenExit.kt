/*
 * Shows recommended games in a bottom dialog as a paged list with pull-to-refresh and automatic
 * load-more. initData fills the first page from the shared view model's preloaded result when that
 * result succeeded, and otherwise requests it. getRecommendationGames sends the page number held
 * in currentPageSizeInfo, and detailpageData puts each result into the adapter. Each item's button
 * acts on its download state. The back key finishes the host activity.
 */
package com.dranonor.main_module.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.baselibrary.widget.dialog.BaseBottomDialogFragment
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.CategoryGameAdapter
import com.dranonor.main_module.data.PageInfo
import com.dranonor.main_module.databinding.DialogRecommendationWhenExitBinding
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.viewmodel.CategoryGameViewModel
import com.dranonor.main_module.viewmodel.MainShareViewModel
import com.dranonor.statistics_library.StatisticsManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

class RecommendationDialogWhenExit: BaseBottomDialogFragment<DialogRecommendationWhenExitBinding>(),
    View.OnClickListener,
    OnItemClickListener, OnItemChildClickListener, DialogInterface.OnKeyListener {
    /**
     * Page cursor shared by request and response: reset on refresh, sent as the page parameter,
     * and advanced only after a successful page has been shown.
     */
    var currentPageSizeInfo = PageInfo()

    /**
     * Outcome of one page fetch; a failure keeps the defaults, an empty list and a fresh PageInfo.
     */
    data class GamePageData(
        var isSuccess: Boolean = false,
        val GameInfoss: ArrayList<GameInfos> = arrayListOf(),
        var pageSizeInfo: PageInfo = PageInfo()
    )

    val shareViewModel: MainShareViewModel by activityViewModels()

    private val categoryGameAdapter by lazy {
        CategoryGameAdapter().apply {
            animationEnable = true
            // Load-more passes false, so the cursor is not reset and the next page is requested.
            loadMoreModule.setOnLoadMoreListener { requestData(false) }
            loadMoreModule.isAutoLoadMore = true
            // Only this button reports child clicks, which is why onItemChildClick casts the view
            // to DownloadProgressButton.
            addChildClickViewIds(R.id.btnOptGame)
            setOnItemClickListener(this@RecommendationDialogWhenExit)
            setOnItemChildClickListener(this@RecommendationDialogWhenExit)
        }
    }


    override fun initData() {
        initRefreshLayout()
        binding.recyclerView.adapter = categoryGameAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        // The loading layout shows until data arrives; a failed fetch replaces it with
        // empty_view2.
        categoryGameAdapter.setEmptyView(R.layout.loading_view)

        binding.btnClose.setOnClickListener(this)



        //如果第一页走了预加载那么直接进行填充
        val value = shareViewModel.firstPageLiveData.value
        if (value != null){
            // The preloaded page is shown with its own pageSizeInfo, then the local cursor is
            // reset and advanced once, so the next load-more asks for the page after the first, as
            // it would after a network first page.
            if (value.isSuccess){
                detailpageData(value!!)
                currentPageSizeInfo.reset()
                currentPageSizeInfo.nextPage()
            }else{
                requestData(true)
            }
        }else{
            requestData(true)
        }

    }


    override fun onClick(v: View?) {
        when (v) {
            binding.btnClose -> {
                dismiss()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mGameInfo = adapter.data.getOrNull(position) as GameInfos
        ARouter.getInstance().build("/main/GameDetailPage")
            .withSerializable("mGameInfos", mGameInfo).navigation()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mGameInfos = adapter.data[position] as GameInfos
        //获取当前Item的游戏的下载状态

        val downlaodTask = DownloadManager.getDownloadTask(mGameInfos)
        when ((view as DownloadProgressButton).state) {
            //没有安装,那么点击需要进行下载游戏
            DownloadProgressButton.STATE_NORMAL -> {
                //下载需要确保允许的情况下才行
                if (SpSettings.isRemindGameDownloadProtocolDialog()) {
                    DownloadProtocolDialog(
                        mGameInfos
                    ).show(childFragmentManager)
                } else {
                    GameManager.preFetchGame(mGameInfos, requireActivity())
                    //上报
                    StatisticsManager.quickAppGameStatistics(mGameInfos.gameId)
                }
            }

            //下载中
            DownloadProgressButton.STATE_DOWNLOADING -> downlaodTask.stop()
            //手动暂停
            DownloadProgressButton.STATE_PAUSE -> downlaodTask.start()

            // Update fetches again without the protocol check or the statistics report.
            DownloadProgressButton.STATE_UPDATE -> GameManager.preFetchGame(
                mGameInfos,
                requireActivity()
            )
            DownloadProgressButton.STATE_INSTALLed -> {
                GameManager.preStartGame(mGameInfos, childFragmentManager)
            }

            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog object exists by then, so the back key reaches onKey.
        dialog?.setOnKeyListener(this)
    }

    //获取推荐列表
    fun getRecommendationGames(
        isRefresh: Boolean,
        pageLimit: Int
    ) {

        // Must run before the page parameter below is read, so a refresh always asks for the first
        // page.
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }

        EasyHttp.get("/mobile/gameRecommend/getMobileGameRecommendList")
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(
                object : SimpleCallBack<ArrayList<GameInfos>>() {
                    override fun onError(e: ApiException) {
                        detailpageData(GamePageData(false))
                    }

                    override fun onSuccess(data: ArrayList<GameInfos>?) {
                        // The cursor itself is passed, so isFirstPage is read inside
                        // detailpageData before nextPage advances it; swapping these two lines
                        // would append the first page instead of replacing the list.
                        detailpageData(GamePageData(true, data ?: arrayListOf(), currentPageSizeInfo))
                        currentPageSizeInfo.nextPage()
                    }

                }) {})
    }


    fun detailpageData(pageData: GamePageData) {
        if (pageData.isSuccess) {
            binding.swipeLayout.isRefreshing = false
            categoryGameAdapter.loadMoreModule.isEnableLoadMore = true
            // The first page replaces the list and later pages are appended.
            if (pageData!!.pageSizeInfo.isFirstPage) {
                categoryGameAdapter.setList(pageData.GameInfoss)

            } else {
                //如果到了最后一页可能也会是空列表的情况
                categoryGameAdapter.addData(pageData.GameInfoss)
            }


            // A short page marks the end. For example, with a limit of 20, a page of 12 games
            // calls loadMoreEnd and stops loading, while exactly 20 calls loadMoreComplete and
            // allows one more request, which may come back empty.
            if (pageData.GameInfoss.size < CategoryGameViewModel.PAGE_LIMIT) {
                categoryGameAdapter.loadMoreModule.loadMoreEnd()
            } else {
                categoryGameAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            binding.swipeLayout.isRefreshing = false
            // Load-more is enabled again after a failure, as on success, so a refresh that
            // disabled it does not leave it off.
            categoryGameAdapter.loadMoreModule.isEnableLoadMore = true
            categoryGameAdapter.loadMoreModule.loadMoreFail()
            categoryGameAdapter.setEmptyView(R.layout.empty_view2)
        }
    }


    private fun requestData(isRefresh: Boolean) {
        // The page size is the same PAGE_LIMIT that detailpageData uses to detect the last page,
        // so the two must stay equal.
        getRecommendationGames(
            isRefresh,
            CategoryGameViewModel.PAGE_LIMIT
        )
    }

    fun refresh() {
        //刷新数据
        categoryGameAdapter.loadMoreModule.isEnableLoadMore = false
        requestData(true)
    }


    private fun initRefreshLayout() {
        //刷新数据
        binding.swipeLayout.setColorSchemeColors(Color.rgb(0x25, 0x9B, 0xF8))
        binding.swipeLayout.setOnRefreshListener { refresh() }
    }


    //重写返回键事件
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back closes the whole activity, not only the dialog, and consumes the event; any
            // other key returns false so its default handling still runs.
            KeyEvent.KEYCODE_BACK -> {
                //返回
                requireActivity().finish()
                return true
            }
        }
        return false
    }


}
