/*
 * Supplies the home-page tabs to a ViewPager2 with one page per game type. The first page is the
 * recommendation screen, and every other page lists games of that type's id.
 */
package com.dranonor.main_module.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.home.CategoryGamesFragment
import com.dranonor.main_module.home.RecommendationFragment

class HomePageFragmentAdapter(
    val gameTypeListBeans: List<HomePageData.GameTypeListBean>,
    fragmentActivity: FragmentActivity
):FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return gameTypeListBeans.size
    }

    override fun createFragment(position: Int):Fragment {
        // The entry at index 0 still counts toward getItemCount, but its id is never used.
        val fragment = if (position==0){
            RecommendationFragment.newInstance()
        }else{
            CategoryGamesFragment.newInstance(CategoryGamesFragment.GET_CATEGORY_GAME,"","",gameTypeListBeans.get(position).id)
        }
        return  fragment
    }

}
