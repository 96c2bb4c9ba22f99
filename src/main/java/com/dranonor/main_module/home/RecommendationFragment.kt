/*
 * Builds the home page's recommendation list from home page data shared through an activity-scoped
 * view model, and routes taps from that list and its nested lists. onCreate takes a one-time
 * snapshot of the shared live data into mHomePageData. initView turns that snapshot into a mixed
 * list of banner, emulator, recently-updated and module entities, all rendered by a single binder
 * adapter. The fragment hands itself to each binder, and clicks that reach it are told apart by
 * adapter class and view type. Scroll state changes show or hide ads through the shared ad view
 * model.
 */
package com.dranonor.main_module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elvishew.xlog.XLog
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.widget.ui.BaseVmFragment
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.EmulaotrAdapter
import com.dranonor.main_module.adapter.GameAdAdapter
import com.dranonor.main_module.adapter.GridGamesAdapter
import com.dranonor.main_module.adapter.HomeGameModuleAdapter
import com.dranonor.main_module.adapter.RecentlyGamesAdapter
import com.dranonor.main_module.adapter.binder.RecommendationEmulatorBinder
import com.dranonor.main_module.adapter.binder.RecommendationPageBannerBinder
import com.dranonor.main_module.adapter.binder.RecommendationPageModuleGamesBinder
import com.dranonor.main_module.adapter.binder.RecommendationPageRecentlyGamesBinder
import com.dranonor.main_module.adapter.entity.RecommendationEmulatorEntity
import com.dranonor.main_module.adapter.entity.RecommendationPageBannerEntity
import com.dranonor.main_module.adapter.entity.RecommendationPageModuleGamesEntity
import com.dranonor.main_module.adapter.entity.RecommendationPageRecentlyGamesEntity
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.databinding.FragmentRecommendationBinding
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.dialog.DownloadProtocolDialog
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.viewmodel.HomePageAdViewModel
import com.dranonor.statistics_library.StatisticsManager
import com.youth.banner.listener.OnBannerListener
import java.io.Serializable

class RecommendationFragment : BaseVmFragment<RecommendationViewModel,FragmentRecommendationBinding>(),
    OnBannerListener<HomePageData.BannerListBean>,OnItemClickListener,OnItemChildClickListener{

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of that activity.
     */
    private val homePageAdViewModel : HomePageAdViewModel by activityViewModels()
    private val homePageViewModel : HomePageViewModel by activityViewModels()
    /**
     * Holds the previous scroll state. It starts at 0, which equals
     * RecyclerView.SCROLL_STATE_IDLE, so the first settle into idle only shows ads after some
     * movement has been seen.
     */
    private var mLastState : Int = 0

    /**
     * Created lazily on first use in initView. Each entity class is mapped to its binder, so the
     * type of every object passed to setList picks how that row is drawn.
     */
    private val recommendataionAdapter : BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            // Only views with these two ids raise onItemChildClick from this adapter, and that
            // method branches on exactly these ids.
            addChildClickViewIds(R.id.more_games)
            addChildClickViewIds(R.id.ad_imageview)
            this.setOnItemChildClickListener(this@RecommendationFragment)
            addItemBinder(
                RecommendationPageBannerEntity::class.java,
                RecommendationPageBannerBinder(this@RecommendationFragment)
            )
            addItemBinder(
                RecommendationEmulatorEntity::class.java,
                RecommendationEmulatorBinder(this@RecommendationFragment)
            )
            addItemBinder(
                RecommendationPageRecentlyGamesEntity::class.java,
                RecommendationPageRecentlyGamesBinder(this@RecommendationFragment,this@RecommendationFragment)
            )
            addItemBinder(
                RecommendationPageModuleGamesEntity::class.java,
                RecommendationPageModuleGamesBinder(this@RecommendationFragment,this@RecommendationFragment)
            )

        }
    }

    /**
     * @desc 首页数据
     */
    var mHomePageData : HomePageData? = null

    companion object{

        @JvmStatic
        fun newInstance(): RecommendationFragment {
            return RecommendationFragment()
        }

    }

    /**
     * The live data value is read once and never observed. If it is still null here, mHomePageData
     * stays null and initView leaves the list empty; later updates never reach this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("""homePageViewModel:${homePageViewModel} mHomePageLiveData:${homePageViewModel.mHomePageLiveData} mHomePageLiveData.value:${homePageViewModel.mHomePageLiveData.value.toString()}""")
        mHomePageData = homePageViewModel.mHomePageLiveData.value

    }

    /**
     * Adds nothing and simply defers to the base fragment's view creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Supplies the repository that RecommendationViewModel's constructor requires.
     */
    override fun setVmFactory(): ViewModelProvider.Factory {
        return RecommendationVmFactory(RecommendationRepository())
    }

    override fun initView() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
            recyclerView.adapter = recommendataionAdapter

            // The banner row is always added, even when bannerList is null. The emulator row is
            // skipped when its list is null or empty, and the recent row when its list is null.
            mHomePageData?.let {

                val list = mutableListOf<Any>()

                //轮播
                list.add(RecommendationPageBannerEntity(it.bannerList))

                //模拟器
                if (it.simulatorList != null && it.simulatorList.isNotEmpty()){
                    val listTemp = mutableListOf<HomePageData.SimulatorListBean>()
                    // The first simulator is moved to the end, and at most five entries are kept.
                    // With seven entries A to G this gives B, C, D, E, A, and F and G are dropped.
                    // With three entries A, B, C it gives B, C, A. A single entry A stays as just
                    // A.
                    if (it.simulatorList.size >= 5){
                        listTemp.addAll(it.simulatorList.subList(1,5))
                        listTemp.add(it.simulatorList.first())
                    } else {
                        listTemp.addAll(it.simulatorList.subList(1,it.simulatorList.size))
                        listTemp.add(it.simulatorList.first())
                    }

                    list.add(RecommendationEmulatorEntity(listTemp))
                }

                //最近更新
                if (it.recentUpdatesGameList != null){
                    list.add(RecommendationPageRecentlyGamesEntity(it.recentUpdatesGameList))
                }

                //模块游戏，少于12个不显示
                it.gameModularList.forEach { modularItem ->
                    if (modularItem.lmGameList.size >= 12) {
                        list.add(RecommendationPageModuleGamesEntity(modularItem))
                    }
                }

                // setList replaces whatever the adapter held, so the row order is the order in
                // which entries were added above.
                recommendataionAdapter.setList(list)
            }

            recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Ads react only to transitions. A move from any moving state into idle shows
                    // them, and a move from idle into dragging or settling hides them. For
                    // example, idle to dragging hides, dragging to settling does nothing, and
                    // settling to idle shows.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        //取消滑动状态，显示广告
                        homePageAdViewModel.showAdView()
                    } else if ((newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)  && mLastState != RecyclerView.SCROLL_STATE_DRAGGING && mLastState != RecyclerView.SCROLL_STATE_SETTLING) {
                        //开始滑动状态，隐藏广告
                        homePageAdViewModel.hideAdView()
                    }
                    // Recording the state is what lets the next callback detect a transition
                    // rather than a repeated state.
                    mLastState = newState;
                }
            })
        }
    }

    /**
     * A null banner is ignored. Otherwise the ad jump runs first, and then the click is counted
     * under the banner's id.
     */
    override fun OnBannerClick(data: HomePageData.BannerListBean?, position: Int) {
        //首页轮播图广告跳转
        data?.let {
            AdRouterService.adJump(data,requireActivity())
            StatisticsManager.bannerClickStatistics(data.id)
        }

    }

    /**
     * Two kinds of source arrive here: the outer binder adapter, for the "more" and ad views, and
     * the nested game adapters, for download buttons.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is BaseBinderAdapter){
            // 条目类型 3 为最近更新，4 为模块游戏
            when(view.id){
                R.id.more_games -> {
                    // The recently-updated row opens the more-games page in recent-game mode, with
                    // a fixed title and a flag.
                    if (3 == adapter.getItemViewType(position)){
                        ARouter.getInstance().build("/main/MoreGamePage")
                            .withInt("optType", CategoryGamesFragment.GET_RECENTLY_GAME)
                            .withString("mTitleName", "最近上线")
                            .withBoolean("mRecentUpdatesGames",true)
                            .navigation()
                    } else if (4 == adapter.getItemViewType(position)){

                        // A view type of 4 is read as a module entity. Its modularId selects which
                        // module's games the page lists, and its modularTitle becomes the page
                        // title.
                        val item = adapter.data[position] as RecommendationPageModuleGamesEntity

                        val gameModularListBean = item.gameModularListBean

                        ARouter.getInstance().build("/main/MoreGamePage")
                            .withInt("optType", CategoryGamesFragment.GET_MODULE_GAME)
                            .withString("mTitleName", gameModularListBean.modularTitle)
                            .withInt("mModularId", gameModularListBean.modularId)
                            .navigation()
                    }
                }

                R.id.ad_imageview -> {
                    // Only module rows react to the ad image. The module's advertisement is opened
                    // and then counted by its id.
                    if (4 == adapter.getItemViewType(position)){

                        val item = adapter.data[position] as RecommendationPageModuleGamesEntity
                        val gameModularListBean = item.gameModularListBean

                        AdRouterService.adJump(gameModularListBean.advertisement,requireActivity())
                        //统计广告点击
                        StatisticsManager.adStatistics(gameModularListBean.advertisement.id)

                    }
                }
            }
        } else {
            when(adapter){
                is RecentlyGamesAdapter ,is GridGamesAdapter ,is HomeGameModuleAdapter -> {
                    // Items of these nested adapters are cast to GameInfos. The download task is
                    // looked up before the switch, but only states 3 and 4 use it.
                    val gameInfos = adapter.data[position] as GameInfos
                    val downloadTask = DownloadManager.getDownloadTask(gameInfos)
                    // 按下载按钮当前状态处理点击
                    when ((view as DownloadProgressButton).state) {
                        // In state 0, the protocol dialog is shown while its reminder setting is
                        // on; otherwise the game is prefetched at once. State 3 stops the task,
                        // state 4 starts it, state 2 prefetches without the dialog, and state 6
                        // starts the game. Any other state is ignored.
                        0 -> {
                            if (SpSettings.isRemindGameDownloadProtocolDialog()){
                                val downloadProtocolDialog = DownloadProtocolDialog(gameInfos)
                                downloadProtocolDialog.show(childFragmentManager)
                            } else {
                                GameManager.preFetchGame(gameInfos, requireActivity())
                            }
                        }
                        3 -> {
                            downloadTask.stop()
                        }
                        4 -> {
                            downloadTask.start()
                        }
                        2 -> {
                            GameManager.preFetchGame(gameInfos, requireActivity())
                        }
                        6 -> {
                            GameManager.preStartGame(gameInfos, childFragmentManager)
                        }
                    }
                }
            }

        }
    }

    /**
     * Taps are dispatched by adapter class. getOrNull makes an out-of-range position do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(adapter){
            is RecentlyGamesAdapter ,is HomeGameModuleAdapter ,is GridGamesAdapter -> {
                // The tapped game is passed to the detail page as a Serializable extra.
                adapter.data.getOrNull(position)?.let {
                    ARouter.getInstance()
                        .build("/main/GameDetailPage")
                        .withSerializable("mGameInfos", it as Serializable)
                        .navigation()
                }
            }

            is GameAdAdapter -> {
                // The ad click is counted before the jump runs.
                adapter.data.getOrNull(position)?.let {
                    StatisticsManager.adStatistics(it.id)
                    AdRouterService.adJump(it,requireActivity())
                }
            }


            is EmulaotrAdapter -> {
                adapter.data.getOrNull(position)?.let {
                    // The entry with this name opens emulator selection and passes the full
                    // simulatorList from the snapshot, not the trimmed list shown in the row. Any
                    // other entry opens the more-games page, using its name both as the title and
                    // as the simulator filter.
                    if (it.simulatorName == "更多"){
                        ARouter.getInstance().build("/main/EmulatorSelectPage")
                            .with(bundleOf(Pair("emulators",mHomePageData?.simulatorList)))
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/main/MoreGamePage")
                            .withInt("optType", CategoryGamesFragment.GET_EMULATOR_GAME)
                            .withString("mTitleName", it.simulatorName)
                            .withString("mSimulatorName", it.simulatorName)
                            .navigation()
                    }

                }
            }




        }
    }

}
