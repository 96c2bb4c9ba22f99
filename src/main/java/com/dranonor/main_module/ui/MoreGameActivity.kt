/*
 * Shows a list of games chosen by the route's extras. ARouter copies those extras into the fields
 * in onCreate before the layout is built. initView then sets the title and hides the search button
 * for search and emulator lists. It also places a CategoryGamesFragment set up for optType into
 * fragment_container. Back closes the screen, and search opens the home search route.
 */
package com.dranonor.main_module.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.main_module.R
import com.dranonor.main_module.databinding.ActivityMoreGameBinding
import com.dranonor.main_module.home.CategoryGamesFragment

/**
 * Other screens open this through ARouter by this path, passing extras named like the fields
 * below.
 */
@Route(path = "/main/MoreGamePage")
class MoreGameActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMoreGameBinding

    // One of the CategoryGamesFragment option constants
    @JvmField
    @Autowired
    var optType: Int = -1

    /**
     * Passed as optID for both the category and the module lists.
     */
    @JvmField
    @Autowired
    var mModularId: Int = -1

    @JvmField
    @Autowired
    var mSimulatorName: String = ""

    @JvmField
    @Autowired
    var mSearchGameName: String = ""

    @JvmField
    @Autowired
    var mTitleName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because inject replaces the field defaults with intent extras
        // that initView reads.
        ARouter.getInstance().inject(this)
        binding = ActivityMoreGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSearch.setOnClickListener {
            ARouter.getInstance()
                .build("/main/HomeSearchPage")
                .navigation()
        }
        binding.title.text = mTitleName
        // Only SEARCH_GAME and GET_EMULATOR_GAME hide the search button; every other type keeps
        // it.
        if (optType == CategoryGamesFragment.SEARCH_GAME || optType == CategoryGamesFragment.GET_EMULATOR_GAME) {
            binding.btnSearch.visibility = View.GONE
        }
        // If optType matches no branch, such as the default -1, the commit adds nothing and the
        // container stays empty.
        val transaction = this.supportFragmentManager.beginTransaction()
        if (optType == CategoryGamesFragment.SEARCH_GAME) {
            transaction.replace(
                R.id.fragment_container,
                CategoryGamesFragment.newInstance(optType, searchGameName = mSearchGameName)
            )
        } else if (optType == CategoryGamesFragment.GET_CATEGORY_GAME) {
            transaction.replace(
                R.id.fragment_container,
                CategoryGamesFragment.newInstance(optType, optID = mModularId)
            )
        } else if (optType == CategoryGamesFragment.GET_RECENTLY_GAME) {
            transaction.replace(
                R.id.fragment_container,
                CategoryGamesFragment.newInstance(optType)
            )
        } else if (optType == CategoryGamesFragment.GET_MODULE_GAME) {
            transaction.replace(
                R.id.fragment_container,
                CategoryGamesFragment.newInstance(optType,optID = mModularId)
            )
        } else if (optType == CategoryGamesFragment.GET_EMULATOR_GAME) {
            transaction.replace(
                R.id.fragment_container,
                CategoryGamesFragment.newInstance(optType, simulatorName = mSimulatorName)
            )
        }
        transaction.commit()
    }
}
