/*
 * Declares the repository type passed to the fragment's view-model factory.
 */
package com.dranonor.main_module.home

class CategoryGamesRepository {
}
