/*
 * Supplies ViewModelProvider with a RecommendationViewModel built around the given repository.
 * create ignores modelClass and always returns that type, cast unchecked to T.
 */
package com.dranonor.main_module.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecommendationVmFactory(private val repository: RecommendationRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RecommendationViewModel(repository) as T
}
