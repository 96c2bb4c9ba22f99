/*
 * Pairs an ArchiveEntity with a row type; itemType returns type, which ArchiveAdapter maps to
 * layouts.
 */
package com.dranonor.mame4droid.ui.archive

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArchiveItemEntity(
    val type: Int,
    val archiveEntity: ArchiveEntity
) : MultiItemEntity {

    companion object {
        val ITEM_ADD = 1
        val ITEM_ARCHIVE = 2
        val FAST_ARCHIVE = 3
    }

    override val itemType: Int
        get() = type
}
