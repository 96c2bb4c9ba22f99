/*
 * Runs the home screen. It inflates FragmentHomePageBinding, wires the header search, the
 * horizontal tag strip and the ViewPager2, subscribes to two activity-scoped ViewModels, and then
 * asks HomePageViewModel for cached data, the first page, the ad and the message flag. The tag
 * strip and the pager stay in step through selectedTab: a tag click sets the pager page, and each
 * page change records the position, redraws the tags and scrolls the strip. Ad visibility combines
 * two sources in showAd: the loaded ad in HomePageViewModel and the show flag in
 * HomePageAdViewModel.
 */
package com.dranonor.main_module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.HomePageFragmentAdapter
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.databinding.FragmentHomePageBinding
import com.dranonor.main_module.utill.ViewPagerUtil.ViewPagerUtil_2.desensitization
import com.dranonor.main_module.viewmodel.HomePageAdViewModel
import com.dranonor.statistics_library.StatisticsManager

/**
 * 首页: search bar, one tab per game type over their pages, the new-message flag and the floating ad.
 */
class HomePageFragment : Fragment() {
    /**
     * Both ViewModels are scoped to the activity. Their values outlive this fragment's view and
     * are shared with other fragments of that activity.
     */
    private val homePageViewModel: HomePageViewModel by activityViewModels()
    private val homePageAdViewModel: HomePageAdViewModel by activityViewModels()
    private lateinit var binding: FragmentHomePageBinding
    /**
     * Index of the highlighted tag. It starts at 0 to match the pager's first page, and only
     * onPageSelected changes it.
     */
    private var selectedTab = 0

    private val gameTagAdapter =
        object : BaseQuickAdapter<HomePageData.GameTypeListBean, BaseViewHolder>(R.layout.item_home_game_tag) {
            override fun convert(holder: BaseViewHolder, item: HomePageData.GameTypeListBean) {
                holder.setText(R.id.gameName, item.typeName)
                // the image marks the current tab
                holder.setVisible(R.id.gameImage, holder.layoutPosition == selectedTab)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        // All four requests fire on every onViewCreated, including after the view is recreated.
        // Their results come back through the LiveData observed in initObserve.
        homePageViewModel.getHomePageDataFromLocal()
        homePageViewModel.getFirstPageInfo()
        homePageViewModel.getAdInfo()
        homePageViewModel.hasNewMessage()
    }

    private fun initView() {
        binding.homeHeader.gameSearchEdit.setOnClickListener {
            ARouter.getInstance().build("/main/HomeSearchPage").navigation()
        }
        // A horizontal, non-reversed layout turns the header RecyclerView into a scrolling tag
        // strip.
        binding.homeHeader.gameTags.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.homeHeader.gameTags.adapter = gameTagAdapter
        // A tag's position is used directly as the pager page. This holds because the tags and the
        // pages are built from the same gameTypeList in initObserve.
        gameTagAdapter.setOnItemClickListener { _, _, position -> binding.homePager.currentItem = position }
        binding.homePager.desensitization()
        binding.homePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTab = position
                // Every tag is rebound because two tags change their image: the one that was
                // selected and the one that now is.
                gameTagAdapter.notifyDataSetChanged()
                // Keeps the selected tag on screen when the page is changed by swiping rather than
                // by a tag click.
                binding.homeHeader.gameTags.scrollToPosition(position)
            }
        })
        binding.homeAd.setOnClickListener {
            // The ad is read at click time, so a click with no ad loaded does nothing. The jump
            // and the statistics call use the same ad, the latter through its id.
            homePageViewModel.mAdLiveData.value?.let {
                AdRouterService.adJump(it, requireActivity())
                StatisticsManager.adStatistics(it.id)
            }
        }
    }

    private fun initObserve() {
        homePageViewModel.mHomePageLiveData.observe(viewLifecycleOwner) { data ->
            // The pages are built from the first data that arrives, cached or from the server;
            // RecommendationFragment reads that same value when it is created.
            if (data != null && binding.homePager.adapter == null) {
                gameTagAdapter.setList(data.gameTypeList)
                binding.homePager.adapter = HomePageFragmentAdapter(data.gameTypeList, requireActivity())
            }
        }
        homePageViewModel.mAdLiveData.observe(viewLifecycleOwner) { ad ->
            ad?.let { GlideInstance.glideRoundedCorners(it.advImg, binding.homeAd, 10) }
            // Visibility is recomputed with the current show flag, taken as true when
            // HomePageAdViewModel has not set one yet. A newly loaded ad therefore appears unless
            // it was hidden.
            showAd(homePageAdViewModel.mShowAdView.value ?: true)
        }
        // A change in either source recomputes visibility through showAd, so the two observers
        // agree.
        homePageAdViewModel.mShowAdView.observe(viewLifecycleOwner) { showAd(it) }
        homePageViewModel.mHasNewMessageLiveData.observe(viewLifecycleOwner) { binding.messageBadge.setHasMessage(it) }
    }

    private fun showAd(show: Boolean) {
        // The ad shows only when the flag is true and an ad is loaded. For example, show=true with
        // a null ad gives GONE.
        binding.homeAd.visibility = if (show && homePageViewModel.mAdLiveData.value != null) View.VISIBLE else View.GONE
    }
}
