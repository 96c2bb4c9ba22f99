/*
 * Holds a game together with its current downloadx download State.
 */
package com.dranonor.main_module.event

import com.dranonor.common.model.GameInfos
import zlc.season.downloadx.State

class NotifyGameDownloadBtnState(
    val gameinfo: GameInfos,
    val downloadState: State
) {
}
