/*
 * Shows a paged list of notification messages with pull-to-refresh and automatic load-more, and
 * passes a tapped item to AdRouterService.adJump. Both refresh and load-more call requestData,
 * which asks NotifyMessageViewModel for a page of PAGE_LIMIT items. The observer then replaces the
 * list for a first page or appends to it otherwise. Load-more is turned off when a refresh starts
 * and back on when any result arrives.
 */
package com.dranonor.main_module.ui

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.NotifyMessageAdapter
import com.dranonor.main_module.databinding.ActivityNotifyMessageBinding
import com.dranonor.main_module.viewmodel.CategoryGameViewModel
import com.dranonor.main_module.viewmodel.NotifyMessageViewModel

class NotifyMessageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotifyMessageBinding

    val viewModel: NotifyMessageViewModel by viewModels<NotifyMessageViewModel>()

    private val notifyMessageAdapter by lazy {
        NotifyMessageAdapter().apply {
            animationEnable = true
            // Load-more passes false so the view model fetches the next page instead of
            // restarting.
            loadMoreModule.setOnLoadMoreListener {
                requestData(false)
            }
            loadMoreModule.isAutoLoadMore = true

            setOnItemClickListener { adapter, view, position ->
                data.getOrNull(position)?.let { AdRouterService.adJump(it, this@NotifyMessageActivity) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifyMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request is made before observing; LiveData delivers its latest value when the
        // observer becomes active, so an early result is not lost.
        initData()
        initView()
        initObserve()
    }

    private fun initData() {
        refresh()
    }

    private fun initView() {
        initRefreshLayout()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NotifyMessageActivity)
            adapter = notifyMessageAdapter
        }
        // The loading layout stays until the first result replaces it with data or empty_view.
        notifyMessageAdapter.setEmptyView(R.layout.loading_view)

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun initObserve() {
        viewModel.mNotifyMessageLiveData.observe(this, Observer { result ->
            if (result.isSuccess) {
                binding.swipeLayout.isRefreshing = false
                notifyMessageAdapter.loadMoreModule.apply {
                    isEnableLoadMore = true
                }

                if (result.pageSizeInfo.isFirstPage) {
                    notifyMessageAdapter.setList(result.notifyMessages)
                } else {
                    notifyMessageAdapter.addData(result.notifyMessages)
                    notifyMessageAdapter.loadMoreModule.loadMoreComplete()
                }

                // A short page means no further pages: with a limit of 20, a page of 7 ends
                // load-more.
                if (result.notifyMessages.size < CategoryGameViewModel.PAGE_LIMIT) {
                    notifyMessageAdapter.loadMoreModule.loadMoreEnd()
                }

                if (result.notifyMessages.size == 0) {
                    notifyMessageAdapter.setEmptyView(R.layout.empty_view)
                }
            } else {
                binding.swipeLayout.isRefreshing = false
                notifyMessageAdapter.loadMoreModule.apply {
                    isEnableLoadMore = true
                    // On failure, load-more is marked failed but stays enabled.
                    loadMoreFail()
                }
                notifyMessageAdapter.setEmptyView(R.layout.empty_view)
            }
        })
    }

    fun refresh() {
        notifyMessageAdapter.loadMoreModule.apply {
            // Turned off so auto load-more cannot fire while the refresh is pending.
            isEnableLoadMore = false
        }
        requestData(true)
    }

    private fun requestData(isRefresh: Boolean) {
        viewModel.getNotifyMessageList(isRefresh, CategoryGameViewModel.PAGE_LIMIT)
    }

    private fun initRefreshLayout() {
        binding.swipeLayout.setColorSchemeColors(Color.rgb(37, 155, 248))
        binding.swipeLayout.setOnRefreshListener {
            refresh()
        }
    }
}
