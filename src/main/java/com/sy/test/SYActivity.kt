/*
 * Downloads a file from a URL typed by the user and shows its progress and result on the download
 * button. Each click builds a download task, cancels any earlier state collector, collects the new
 * task's state flow on stateScope and only then starts the task. State updates arrive off the main
 * thread, so each button change is posted to Main. The per-click retry counter and stateJob are
 * the only state shared between the click handler and the collector. onDestroy cancels stateScope,
 * which ends the collector.
 */
package com.sy.test

import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.dranonor.baselibrary.BaseApp
import com.sy.test.databinding.ActivitySyactivityBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zlc.season.downloadx.State
import zlc.season.downloadx.download

class SYActivity : AppCompatActivity() {
    /**
     * The first access inflates the layout and also sets it as the content view. That first access
     * is the btDown lookup in onCreate, after super.onCreate.
     */
    private val binding: ActivitySyactivityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySyactivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * SupervisorJob keeps the scope alive if one collector fails. Cancelling the scope in
     * onDestroy stops whichever collector is running.
     */
    private val stateScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Holds the collector for the latest click, so a later click can cancel it before starting
     * another.
     */
    private var stateJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btDown.setOnClickListener {
            if (binding.etUrl.text.toString().isNotEmpty()) {
                // Each click gets its own counter. Failed states seen while it is 1, 2, 3 or 4
                // restart the task, which allows four retries. The fifth failure shows the error
                // text.
                var errorNum = 1
                // Saves the file as mf.apk under the app's external documents directory plus
                // "/mf/temporary/".
                val task = GlobalScope.download(binding.etUrl.text.toString(), "mf.apk",BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()+"/mf/temporary/")
                stateJob?.cancel()
                // The collector is attached before task.start(), so states the start produces
                // reach this handler.
                stateJob = task.state().onEach { state ->// 监听下载状态
                    when (state) {
                        /**
                         * 准备下载
                         */
                        is State.None -> {
                        }
                        /**
                         * 等待下载
                         */
                        is State.Waiting -> {
                            Log.d("download", "=======等待下载")
                        }
                        /**
                         * 下载中
                         */
                        is State.Downloading -> {

                            // The state flow is collected on stateScope, off the main thread, so
                            // every button update is posted to Main.
                            GlobalScope.launch(Dispatchers.Main) {
                                // Rounds down before comparing. For example, 99.6 becomes 99 and
                                // shows percentStr(), while 100.0 becomes 100 and is held at
                                // "99%". The 100% text comes only from the Succeed branch.
                                if (state.progress.percent().toInt() > 99) {
                                    binding.btDown.text = "99%"
                                } else {
                                    binding.btDown.text = state.progress.percentStr()
                                }
                            }
                        }
                        /**
                         * 下载失败
                         */
                        is State.Failed -> {
                            // Counts the failure and restarts the same task, which emits new
                            // states to this same collector.
                            if (errorNum < 5) {
                                errorNum++
                                task.start()
                            } else {
                                GlobalScope.launch(Dispatchers.Main) {
                                    binding.btDown.text = "下载失败------"
                                }
                            }
                        }
                        /**
                         * 停止下载
                         */
                        is State.Stopped -> {
                            GlobalScope.launch(Dispatchers.Main) {
                                binding.btDown.text = "继续下载"
                            }
                        }
                        /**
                         * 下载完成
                         */
                        is State.Succeed -> {
                            GlobalScope.launch(Dispatchers.Main) {
                                binding.btDown.text = "下载成功100%"
                            }

                        }
                        else -> {
                            // Catches any State subtype not matched above and shows it as a
                            // failure.
                            GlobalScope.launch(Dispatchers.Main) {
                                binding.btDown.text = "下载失败"
                            }
                        }
                    }

                }.launchIn(stateScope)
                task.start()//启动 会触发上面的状态监听 根据状态进行相应的处理
            }else{
                // An empty URL creates no task and leaves any earlier collector running.
                ToastUtils.showShort("请输入下载地址")
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the collector stops updating this activity's views.
        stateScope.cancel()
        super.onDestroy()
    }

}
