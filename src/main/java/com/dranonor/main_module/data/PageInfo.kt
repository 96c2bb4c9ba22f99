package com.dranonor.main_module.data

/**
 * The page cursor of a paged list; the server counts pages from 1.
 */
class PageInfo {
    var page = FIRST_PAGE

    val isFirstPage: Boolean
        get() = page == FIRST_PAGE

    fun nextPage() {
        page++
    }

    fun reset() {
        page = FIRST_PAGE
    }

    companion object {
        const val FIRST_PAGE = 1
    }
}
