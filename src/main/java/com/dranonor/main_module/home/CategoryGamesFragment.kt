/*
 * Shows a paged, vertically scrolling list of games, with the data source chosen by an integer
 * type in the fragment arguments: a name search, a category id, recently played games, a module id
 * or an emulator name. The first load and swipe-to-refresh both go through refresh, which asks
 * requestData for the first page, and the adapter's load-more listener asks it for the next pages.
 * The view model's LiveData result then replaces or extends the list. Scrolling hides the
 * activity-scoped ad view and stopping shows it again. Tapping a row opens the game detail route,
 * and each row's button acts according to its current state.
 */
package com.dranonor.main_module.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.baselibrary.widget.ui.BaseVmFragment
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.CategoryGameAdapter
import com.dranonor.main_module.databinding.FragmentCategoryGamesBinding
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.dialog.DownloadProtocolDialog
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.viewmodel.CategoryGameViewModel
import com.dranonor.main_module.viewmodel.HomePageAdViewModel

/**
 * 游戏分页列表 包括 搜索 分类 最近玩过 模块 模拟器
 */
class CategoryGamesFragment : BaseVmFragment<CategoryGamesViewModel, FragmentCategoryGamesBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    var mSearchGameName: String = ""
    var mSimulatorName: String = ""
    /**
     * Starts at -1, but onCreate overwrites it from the arguments, where getInt gives 0 if the key
     * is absent.
     */
    var mOptType: Int = -1
    var mOptID: Int = -1
    /**
     * Keeps the previous scroll state, so the ad view is hidden or shown only when the state
     * changes and not on every callback.
     */
    private var mLastState = 0
    /**
     * Scoped to the host activity, so the ad show and hide calls reach the same view model the
     * activity uses.
     */
    private val homePageAdViewModel: HomePageAdViewModel by activityViewModels()

    private val categoryGameAdapter: CategoryGameAdapter by lazy {
        CategoryGameAdapter().apply {
            animationEnable = true
            // Passes false, so scrolling to the end asks for the next page instead of restarting
            // from the first page.
            loadMoreModule.setOnLoadMoreListener { requestData(false) }
            addChildClickViewIds(R.id.btnOptGame)
            loadMoreModule.isAutoLoadMore = true
            setOnItemChildClickListener(this@CategoryGamesFragment)
            setOnItemClickListener(this@CategoryGamesFragment)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments normally come from newInstance; a missing string key falls back to an empty
        // string here.
        arguments?.run {
            mOptType = getInt(ARG_OPT_TYPE)
            mSearchGameName = getString(SEARCH_GAME_NAME) ?: ""
            mSimulatorName = getString(SIMULATOR_NAME) ?: ""
            mOptID = getInt(ARG_OPT_ID)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each call builds a new repository and hands it to the factory.
     */
    override fun setVmFactory(): ViewModelProvider.Factory = CategoryGamesVmFactory(CategoryGamesRepository())
    override fun initData() {
        super.initData()
    }

    override fun initView() {
        binding.run {
            recyclerView.adapter = categoryGameAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL,false)
            // Shows a loading layout until the first result arrives; a failed result swaps it for
            // empty_view2.
            categoryGameAdapter.setEmptyView(R.layout.loading_view)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        //空闲
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // For a fling the states go DRAGGING, SETTLING, IDLE: the ad is hidden
                            // once on DRAGGING, SETTLING changes nothing, and IDLE shows it again.
                            if (mLastState != RecyclerView.SCROLL_STATE_IDLE){
                                homePageAdViewModel.showAdView()
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            if (mLastState != RecyclerView.SCROLL_STATE_DRAGGING && mLastState != RecyclerView.SCROLL_STATE_SETTLING){
                                homePageAdViewModel.hideAdView()
                            }
                        }
                    }
                    // This is updated after the when block, so the checks above compare against
                    // the state from the previous callback.
                    mLastState = newState
                }
            })
            initRefreshLayout()
            // Loads the first page as soon as the views are ready.
            refresh()
        }
    }

    override fun initObserve() {
        viewModel.apply {
            mCategoryGameLiveData.observe(this@CategoryGamesFragment) {
                if (it.isSuccess) {
                    // Both branches stop the refresh spinner and turn load-more back on, because
                    // refresh turned it off.
                    binding.swipeLayout.isRefreshing = false
                    categoryGameAdapter.loadMoreModule.isEnableLoadMore = true
                    // The first page replaces the whole list, and later pages are appended to it.
                    if (it.pageSizeInfo.isFirstPage) {
                        categoryGameAdapter.setList(it.GameInfoss)
                    } else {
                        categoryGameAdapter.addData(it.GameInfoss)
                    }
                    // A short page means there is no more data. For example, with a limit of 20, a
                    // page of 12 items ends paging, while a page of exactly 20 lets the next
                    // scroll ask again.
                    if (it.GameInfoss.size < CategoryGameViewModel.PAGE_LIMIT) {
                        categoryGameAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        categoryGameAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    binding.swipeLayout.isRefreshing = false
                    categoryGameAdapter.loadMoreModule.isEnableLoadMore = true
                    // Marks the pending load-more as failed, so the adapter's load-more footer
                    // shows its failed state. The new empty view is shown only while the list has
                    // no items.
                    categoryGameAdapter.loadMoreModule.loadMoreFail()
                    categoryGameAdapter.setEmptyView(R.layout.empty_view2)
                }
            }
        }
    }


    private fun requestData(isRefresh: Boolean) {
        // A type that matches no branch, such as 0 from missing arguments, sends no request, so no
        // result arrives and the loading view stays.
        when (mOptType) {
            SEARCH_GAME -> {//游戏搜索
                viewModel.getSearchGameList(isRefresh, CategoryGameViewModel.PAGE_LIMIT, mSearchGameName)
            }
            GET_CATEGORY_GAME -> {//获取某类型游戏
                viewModel.getCategoryGameInfo(isRefresh, CategoryGameViewModel.PAGE_LIMIT, mOptID)
            }
            GET_RECENTLY_GAME -> {//获取最近玩过的游戏
                viewModel.getRecentlyGameInfo(isRefresh, CategoryGameViewModel.PAGE_LIMIT)
            }
            GET_MODULE_GAME -> { //获取模块的游戏
                viewModel.getGamesByModuleID(isRefresh, CategoryGameViewModel.PAGE_LIMIT, mOptID)
            }
            GET_EMULATOR_GAME -> {
                viewModel.getEmulatorGameList(isRefresh, CategoryGameViewModel.PAGE_LIMIT, mSimulatorName)
            }
        }
    }

    //刷新装置
    private fun initRefreshLayout() {
        binding.apply {
            // The refresh spinner uses RGB color (0x25, 0x9b, 0xf8).
            swipeLayout.setColorSchemeColors(Color.rgb(0x25, 0x9b, 0xf8))
            swipeLayout.setOnRefreshListener {
                refresh()
            }
        }
    }

    //刷新数据
    fun refresh() {
        // Load-more stays off while the first page is requested, so a page append can't run
        // alongside the refresh. initObserve turns it back on.
        categoryGameAdapter.loadMoreModule.isEnableLoadMore = false
        requestData(true)
    }


    companion object {
        val SEARCH_GAME = 1
        val GET_CATEGORY_GAME = 2
        val GET_RECENTLY_GAME = 3
        val GET_MODULE_GAME = 4
        val GET_EMULATOR_GAME = 5
        val ARG_OPT_TYPE = "optType"
        val SEARCH_GAME_NAME = "SEARCH_GAME_NAME"
        val SIMULATOR_NAME = "SIMULATOR_NAME"
        val ARG_OPT_ID = "ARG_OPT_ID"

        /**
         * Only the argument that matches optType is read by requestData; the other arguments keep
         * their defaults.
         */
        @JvmStatic
        fun newInstance(
            optType: Int,
            searchGameName: String = "",
            simulatorName: String = "",
            optID: Int = -1
        ): CategoryGamesFragment {
            return CategoryGamesFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_OPT_TYPE, optType)
                    putString(SEARCH_GAME_NAME, searchGameName)
                    putString(SIMULATOR_NAME, simulatorName)
                    putInt(ARG_OPT_ID, optID)
                }
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull ignores positions outside the data. The item is cast to GameInfos and passed
        // to the detail route under the key "mGameInfos".
        adapter.data.getOrNull(position)?.let { it ->
            it as GameInfos
            ARouter.getInstance()
                .build("/main/GameDetailPage")
                .withSerializable("mGameInfos", it)
                .navigation()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // Only btnOptGame is registered as a child click view, and that view is cast to
            // DownloadProgressButton.
            R.id.btnOptGame -> {
                adapter.data.getOrNull(position)?.let {
                    it as GameInfos
                    obserDownloadTask(view as DownloadProgressButton, it)
                }
            }
        }
    }

    //根据下载按钮的状态处理点击
    fun obserDownloadTask(
        downloadBtn: DownloadProgressButton,
        gameinfo: GameInfos
    ) {
        // The task is looked up before the state check, but only states 4 and 3 use it.
        val downloadTask = DownloadManager.getDownloadTask(gameinfo)
        when (downloadBtn.state) {
            // In state 0 the protocol dialog opens when the SpSettings check returns true;
            // otherwise the game is prefetched at once. State 2 prefetches without this check, and
            // any other state does nothing.
            0 -> {
                if (SpSettings.isRemindGameDownloadProtocolDialog()) {
                    val dialog = DownloadProtocolDialog(gameinfo)
                    dialog.show(childFragmentManager)
                } else {
                    GameManager.preFetchGame(gameinfo, requireActivity())
                }
            }
            4 -> {
                downloadTask.start()
            }
            3 -> {
                downloadTask.stop()
            }
            6 -> {
                GameManager.preStartGame(gameinfo, childFragmentManager)
            }
            2 -> {
                GameManager.preFetchGame(gameinfo, requireActivity())
            }
        }
    }
}
