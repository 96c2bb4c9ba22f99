/*
 * Wraps one ArchiveEntity in a data class, so equality compares the wrapped entity.
 */
package com.dranonor.mame4droid.ui.archive

data class AutoArchiveDataChange(val archiveEntity: ArchiveEntity) {
}
