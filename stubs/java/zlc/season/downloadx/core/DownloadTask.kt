// Stand-in for DownloadX's DownloadTask: an OkHttp download into a ".download" file next to the
// target, renamed to the target when complete. start() resumes a partial file with an HTTP Range
// request (from zero when the server ignores it), stop() cancels and keeps the partial file,
// remove() cancels, drops the progress and deletes the files if asked. state() is a StateFlow:
// collectors get the current state, then each change (Downloading at most every 200 ms).
package zlc.season.downloadx.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.downloadx.Progress
import zlc.season.downloadx.State
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadTask(
    private val scope: CoroutineScope,
    private val url: String,
    private val target: File
) {
    private val partial = File(target.path + ".download")
    private val flow = MutableStateFlow<State>(State.None())
    private var run = 0
    private var call: Call? = null

    val state: State
        get() = flow.value

    fun state(): Flow<State> = flow

    fun file(): File? = target

    @Synchronized
    fun start() {
        if (state is State.Waiting || state is State.Downloading) return
        val id = ++run
        flow.value = State.Waiting(state.progress)
        scope.launch(Dispatchers.IO) {
            val result = try {
                State.Succeed(fetch(id, resume = true))
            } catch (e: Exception) {
                State.Failed(state.progress)
            }
            update(id, result)
        }
    }

    @Synchronized
    fun stop() {
        if (state !is State.Waiting && state !is State.Downloading) return
        cancel()
        flow.value = State.Stopped(state.progress)
    }

    @Synchronized
    fun remove(deleteFile: Boolean = true) {
        cancel()
        flow.value = State.None()
        if (deleteFile) {
            partial.delete()
            target.delete()
        }
    }

    private fun cancel() {
        run++
        call?.cancel()
        call = null
    }

    @Synchronized
    private fun update(id: Int, newState: State): Boolean {
        if (id != run) return false
        flow.value = newState
        return true
    }

    @Synchronized
    private fun newCall(id: Int, request: Request): Call {
        if (id != run) throw IOException("Canceled")
        return client.newCall(request).also { call = it }
    }

    /**
     * The stub fetches the whole file over one connection. DownloadX, by contrast, can split a
     * download into ranges fetched in parallel when the server accepts range requests.
     */
    private fun fetch(id: Int, resume: Boolean): Progress {
        target.parentFile?.mkdirs()
        val have = if (resume && partial.exists()) partial.length() else 0L
        val request = Request.Builder().url(url)
            .apply { if (have > 0) header("Range", "bytes=$have-") }
            .build()
        newCall(id, request).execute().use { response ->
            if (response.code() == 416 && have > 0) return fetch(id, resume = false)
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            val body = response.body() ?: throw IOException("no body")
            val append = response.code() == 206
            var done = if (append) have else 0L
            val length = body.contentLength()
            val total = if (length >= 0) done + length else -1L
            var lastEmit = 0L
            FileOutputStream(partial, append).use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        done += n
                        val now = System.currentTimeMillis()
                        if (now - lastEmit >= 200) {
                            lastEmit = now
                            if (!update(id, State.Downloading(Progress(done, total)))) {
                                throw IOException("Canceled")
                            }
                        }
                    }
                }
            }
            target.delete()
            if (!partial.renameTo(target)) throw IOException("cannot move to $target")
            return Progress(done, if (total >= 0) total else done)
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
