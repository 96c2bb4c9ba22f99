package com.dranonor.arcadeinterface.model

/*
 * 下载状态
 */
data class DownLoadStatus(var state: String="",
var progress: Int=0
)
