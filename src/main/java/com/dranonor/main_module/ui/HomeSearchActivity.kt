/*
 * Builds the search screen as one RecyclerView: the history section is the header view of
 * TopSearchGameAdapter, whose rows are the top games from HomeSearchViewModel. A top game row, a
 * history tag and the search button all lead to search. search updates the history kept in
 * SpSettings and then asks the ViewModel to open the result page. The history tags are rebuilt
 * from SpSettings in onResume and after clearing.
 */
package com.dranonor.main_module.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dranonor.main_module.adapter.TopSearchGameAdapter
import com.dranonor.main_module.databinding.ActivityHomeSearchBinding
import com.dranonor.main_module.databinding.ItemHeaderSearchHistoryBinding
import com.dranonor.main_module.databinding.TagTextBinding
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.viewmodel.HomeSearchViewModel

/**
 * 搜索: the search bar, the search history and the hot searches. A search opens the search list
 * of MoreGameActivity.
 */
@Route(path = "/main/HomeSearchPage")
class HomeSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeSearchBinding
    private lateinit var header: ItemHeaderSearchHistoryBinding
    private val viewModel: HomeSearchViewModel by viewModels()
    private val topSearchGameAdapter = TopSearchGameAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Inflated against the RecyclerView for its layout params but left unattached;
        // addHeaderView below places it in the list.
        header = ItemHeaderSearchHistoryBinding.inflate(layoutInflater, binding.recyclerView, false)
        binding.recyclerView.adapter = topSearchGameAdapter
        topSearchGameAdapter.addHeaderView(header.root)
        topSearchGameAdapter.setOnItemClickListener { _, _, position -> search(topSearchGameAdapter.data[position]) }
        header.homeSearchTitle.btnBack.setOnClickListener { finish() }
        header.homeSearchTitle.btnSearch.setOnClickListener {
            // The typed text is trimmed, so input of only spaces becomes empty and search ignores
            // it.
            search(header.homeSearchTitle.gameSearchEdit.text.toString().trim())
        }
        header.deleteHistory.setOnClickListener {
            // Clearing stores an empty list and then redraws, so the empty label shows and the
            // delete button hides.
            SpSettings.setGameSearchHistory(mutableListOf())
            showSearchHistory()
        }
        viewModel.mTopGameList.observe(this) { topSearchGameAdapter.setList(it) }
        viewModel.getSearchHistory()
    }

    override fun onResume() {
        super.onResume()
        // The history is rebuilt on every resume, so a search made here shows in the history when
        // the user comes back from the result page.
        showSearchHistory()
    }

    private fun showSearchHistory() {
        val history = SpSettings.getGameSearchHistory()
        // Old tags are removed first, so rebuilding never duplicates them.
        header.searchHistory.removeAllViews()
        // Each tag is inflated with attachToParent true straight into searchHistory in stored
        // order. Each tag searches its own name when clicked.
        history.forEach { name ->
            TagTextBinding.inflate(layoutInflater, header.searchHistory, true).root.apply {
                text = name
                setOnClickListener { search(name) }
            }
        }
        // These two lines make exactly one of the empty label and the delete button visible.
        header.noSearchHistory.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        header.deleteHistory.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The latest search goes first in the history, once.
     */
    private fun search(gameName: String) {
        // Empty names return before the history is read or written.
        if (gameName.isEmpty()) return
        val history = SpSettings.getGameSearchHistory()
        // Removing before inserting at 0 moves an existing entry to the front; for example, [b, a]
        // searched with a becomes [a, b].
        history.remove(gameName)
        history.add(0, gameName)
        SpSettings.setGameSearchHistory(history)
        viewModel.toSearchGameResultPage(gameName)
    }
}
