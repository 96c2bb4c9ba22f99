/*
 * Supplies ViewModelProvider with a CategoryGamesViewModel built around the given repository.
 * create ignores modelClass and always returns that type, cast unchecked to T.
 */
package com.dranonor.main_module.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CategoryGamesVmFactory(private val repository: CategoryGamesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoryGamesViewModel(repository) as T
}
