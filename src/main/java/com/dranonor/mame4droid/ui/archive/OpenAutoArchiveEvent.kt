/*
 * Event object carrying one flag for whether auto archiving applies.
 */
package com.dranonor.mame4droid.ui.archive

data class OpenAutoArchiveEvent(val isAutoArchive: Boolean)
