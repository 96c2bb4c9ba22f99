/*
 * Provides the three bottom pages to a ViewPager2: home, my games, and a mine page fetched through
 * an ARouter path. getItemCount is fixed at three.
 */
package com.dranonor.main_module.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.main.ui.MyGameFragment
import com.dranonor.main_module.home.HomePageFragment

class MainPageAdapter(fragmentActivity: FragmentActivity):FragmentStateAdapter(fragmentActivity) {
    private var fragments :MutableList<Fragment>? = null

    fun setData(data:List<Fragment>?){
        if (fragments == null){
            fragments = mutableListOf()
        }
        // data must be non-null. It is appended to any earlier list rather than replacing it, and
        // then a refresh is requested.
        fragments!!.addAll(data!!)
        this.notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val fragment  = when(position){
            0 -> HomePageFragment()
            1 -> MyGameFragment()
            2 ->{
                // The route result is cast to Fragment, so a route that yields anything else
                // throws here.
                val fragment = ARouter.getInstance()
                    .build("/mine/MinePage")
                    .navigation() as Fragment
              fragment
            }
            else -> HomePageFragment()
        }
        return  fragment
    }

    override fun getItemCount(): Int {
        return 3
    }
}
