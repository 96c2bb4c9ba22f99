/*
 * Shows a paged list of games for one category, for a fixed label or for a search name, chosen
 * from fields ARouter fills from the intent. onCreate injects those fields before the title bar
 * and first request read them. Refresh and load-more both go through requestData to the view
 * model, whose mCategoryGameData results the observer replaces or appends in the adapter, then
 * ends or completes paging by page size. Tapping an item opens the detail page with that game.
 */
package com.dranonor.main_module.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.titlebar.TitleBarConfig
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.CategoryGameAdapter
import com.dranonor.main_module.databinding.ActivityCategoryGameBinding
import com.dranonor.main_module.viewmodel.CategoryGameViewModel
import org.greenrobot.eventbus.EventBus

/**
 * @Description：具体游戏分类页面
 */
class CategoryGameActivity : AppCompatActivity() {
  /**
   * Filled from the matching intent extra during inject; the default stays when no extra is sent.
   */
  @JvmField
  var mGameTypeID = 0

  @JvmField
  var mGameTypeText = ""

  @JvmField
  var mSearchGameName = ""
  private lateinit var binding: ActivityCategoryGameBinding
  val viewModel: CategoryGameViewModel by viewModels()


  /**
   * Built lazily on first use in initView; load-more asks for the next page through
   * requestData(false).
   */
  private val categoryGameAdapter: CategoryGameAdapter by lazy {
    CategoryGameAdapter().apply {
      animationEnable = true
      loadMoreModule.setOnLoadMoreListener { requestData(false) }
      loadMoreModule.isAutoLoadMore = true
      setOnItemClickListener { _, _, position -> //游戏详情
        data.getOrNull(position)?.let {
          ARouter.getInstance().build("/main/GameDetailPage").withSerializable("mGameInfos", it).navigation()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before initTitleBar and initData, which read the injected title, ID and search
    // name.
    ARouter.getInstance().inject(this)
    binding = ActivityCategoryGameBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initTitleBar()
    initData()
    initView()
    initObserve()
  }

  override fun onDestroy() {
    super.onDestroy()
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
  }

  private fun initData() {
    refresh()
  }

  private fun requestData(isRefresh: Boolean) {
    //请求分类游戏
    if (mGameTypeText.isNotEmpty() && mGameTypeText == "新游上线") {
      viewModel.getGameList(isRefresh, CategoryGameViewModel.PAGE_LIMIT, "")
    } else {
      if (isSearchGamePage()) {
        viewModel.getGameList(isRefresh, CategoryGameViewModel.PAGE_LIMIT, mSearchGameName)
      } else {
        viewModel.getCategoryGameInfo(isRefresh, CategoryGameViewModel.PAGE_LIMIT, mGameTypeID)
      }
    }
  }


  fun isSearchGamePage() = mSearchGameName.isNotEmpty()

  private fun initTitleBar() {
    binding.titleBar.setConfig(
      TitleBarConfig.Builder().apply {
        showBackBtn = true
        showTitle = true
        titleText = mGameTypeText
      }.build()
    )
    binding.titleBar.setListener {
      when (it) {
        // Only code 0 is handled, closing the page; other codes do nothing.
        0 -> finish()
      }
    }
  }

  private fun initObserve() {
    viewModel.mCategoryGameData.observe(this) {
      if (it.isSuccess) {
        binding.swipeLayout.isRefreshing = false
        categoryGameAdapter.loadMoreModule.apply {
          isEnableLoadMore = true
        }
        if (it.pageSizeInfo.isFirstPage) {
          categoryGameAdapter.setList(it.GameInfoss)
        } else {
          categoryGameAdapter.addData(it.GameInfoss)
        }
        // A page shorter than PAGE_LIMIT is treated as the last one; for example, if the limit
        // were 10, a page of 7 items ends load-more.
        if (it.GameInfoss.size < CategoryGameViewModel.PAGE_LIMIT) {
          categoryGameAdapter.loadMoreModule.loadMoreEnd()
        } else {
          categoryGameAdapter.loadMoreModule.loadMoreComplete()
        }
      } else {
        binding.swipeLayout.isRefreshing = false
        categoryGameAdapter.loadMoreModule.apply {
          isEnableLoadMore = true
        }
        categoryGameAdapter.loadMoreModule.loadMoreFail()
        // On failure the empty layout replaces the loading view set in initView.
        categoryGameAdapter.setEmptyView(R.layout.empty_view)
      }
    }
  }

  private fun initView() {
    binding.recyclerview.apply {
      layoutManager = LinearLayoutManager(this@CategoryGameActivity, LinearLayoutManager.VERTICAL, false)
      adapter = categoryGameAdapter
      categoryGameAdapter.setEmptyView(R.layout.loading_view)
      setItemViewCacheSize(0)
    }
    initRefreshLayout()
    ImmersionBar.with(this).transparentStatusBar().init()
  }

  private fun initRefreshLayout() {
    binding.swipeLayout.setColorSchemeColors(Color.rgb(0x25, 0x9B, 0xF8))
    binding.swipeLayout.setOnRefreshListener { refresh() }
  }

  fun refresh() {
    // Load-more is switched off so no next-page request starts while page one reloads; the
    // observer turns it back on for either result.
    categoryGameAdapter.loadMoreModule.apply {
      isEnableLoadMore = false
    }
    requestData(true)
  }
}
