// Stand-in for DownloadX's task states; each carries the progress reached when it was entered.
package zlc.season.downloadx

sealed class State(val progress: Progress) {
    class None(progress: Progress = Progress()) : State(progress)
    class Waiting(progress: Progress) : State(progress)
    class Downloading(progress: Progress) : State(progress)
    class Failed(progress: Progress) : State(progress)
    class Stopped(progress: Progress) : State(progress)
    class Succeed(progress: Progress) : State(progress)

    override fun toString() = "${javaClass.simpleName}($progress)"
}

/** Bytes written so far of totalSize; totalSize is -1 while the server has not told it. */
data class Progress(val downloadSize: Long = 0, val totalSize: Long = -1) {
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0

    fun percentStr(): String = String.format("%.2f%%", percent())
}
