/*
 * Empty repository that the fragment's factory passes into RecommendationViewModel.
 */
package com.dranonor.main_module.home

class RecommendationRepository {



}
