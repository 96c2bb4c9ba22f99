/*
 * Describes one save entry; title is a var so ArchiveAdapter can renumber it.
 */
package com.dranonor.mame4droid.ui.archive

data class ArchiveEntity(
    val archiveType: Int,//是自动存档还是自己存档
    var title: String = "",
    val saveTime: String = "",
    val archiveFilePath: String = "",
    val picPath: String = ""
)
