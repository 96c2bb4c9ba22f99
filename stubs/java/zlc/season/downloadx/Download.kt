// Stand-in for DownloadX's entry point: one DownloadTask per URL and target file, kept for the
// process, so a second call with the same arguments returns the task (and state) of the first.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DownloadTask
import java.io.File

private val tasks = HashMap<String, DownloadTask>()

fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask {
    val file = File(savePath, saveName)
    return synchronized(tasks) {
        tasks.getOrPut(url + "\n" + file.absolutePath) { DownloadTask(this, url, file) }
    }
}
