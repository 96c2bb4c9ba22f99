/*
 * Shows the user's local games in a vertical list, keeps the list in step with game and package
 * change events, and offers a manage mode for deleting several games at once. The view model's
 * mMyGamesData replaces the whole list, and the two EventBus handlers add or remove single rows.
 * Both paths end in checkEmptyData. Manage mode is shared state: isShowDeleteGameUI on the
 * fragment, plus the showDeleteGameCheckbox and checked flags on each GameInfos that the adapter
 * renders. The selection queries all walk the adapter's data. EventBus registration lasts from
 * onCreate to onDestroy, which is wider than the view's lifetime.
 */
package com.dranonor.main.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.widget.dialog.ConfirmDialogFragment
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.R
import com.dranonor.main_module.adapter.MyGameAdapter
import com.dranonor.main_module.databinding.FragmentMyGameBinding
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.event.RefreshAppData
import com.dranonor.main_module.event.RefreshLocalGamesData
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.ui.widget.DownloadProgressButton
import com.dranonor.main_module.viewmodel.MyGameViewModel
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyGameFragment : Fragment(), View.OnClickListener, OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Built on first access, which is when initView attaches it to the list, and starts from the
     * empty list returned by getGameItemData. Only btnOptGame child clicks reach onItemChildClick,
     * and whole-row clicks reach onItemClick.
     */
    private val myGameAdapter: MyGameAdapter by lazy {
        MyGameAdapter(viewModel, getGameItemData()).apply {
            this.animationEnable = true
            this.addChildClickViewIds(R.id.btnOptGame)
            this.setOnItemChildClickListener(this@MyGameFragment)
            this.setOnItemClickListener(this@MyGameFragment)
        }
    }
    /**
     * Assigned in onCreateView, so any access before then throws.
     */
    lateinit var binding: FragmentMyGameBinding
    val viewModel by viewModels<MyGameViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering twice, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        XLog.i("MyGameFragment onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scales density so that the screen width counts as 480 units, and this must happen before
        // inflation so the layout is measured against that baseline.
        AutoSize.autoConvertDensity(activity, 480f, true);
        binding = FragmentMyGameBinding.inflate(inflater, container, false)
        val root = binding.root
        // initView attaches the adapter before initObserve can deliver data into it, and initData
        // starts the load whose result arrives through mMyGamesData.
        initView()
        initData()
        initObserve()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    //游戏状态有变化事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changedGameDatas: RefreshLocalGamesData) {
        val gameInfo = changedGameDatas.gameInfo
        if (changedGameDatas.type == RefreshLocalGamesData.GAME_ADD) {
            // A new row takes the current manage mode so its checkbox matches the rows already
            // shown. It starts unchecked: if 2 of 2 rows were selected, adding one gives 2 of 3,
            // so the all-select box turns off on the next checkbox change.
            gameInfo.showDeleteGameCheckbox = isShowDeleteGameUI
            gameInfo.checked = false
            myGameAdapter.addData(gameInfo)
        } else if (changedGameDatas.type == RefreshLocalGamesData.GAME_DELETE) {
            // Any other event type changes nothing, but the empty check still runs.
            myGameAdapter.remove(gameInfo)
        }
        checkEmptyData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshAppData: RefreshAppData) {
        val gameInfo = refreshAppData.gameInfo
        if (refreshAppData.type == RefreshAppData.PACKAGE_ADD) {
            // Same handling as for local game events, driven by package add and delete events.
            gameInfo.showDeleteGameCheckbox = isShowDeleteGameUI
            gameInfo.checked = false
            myGameAdapter.addData(gameInfo)
        } else if (refreshAppData.type == RefreshAppData.PACKAGE_DELETE) {
            myGameAdapter.remove(gameInfo)
        }
        checkEmptyData()
    }

    private fun initView() {
        initTitleBar()
        binding.btnManage.setOnClickListener(this)
        binding.allSelectLayout.setOnClickListener(this)
        binding.deleteLayout.setOnClickListener(this)
        binding.recyclerview.apply {
            this.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            this.adapter = myGameAdapter
        }
    }

    private fun initData() {
        viewModel.getMyGames()
    }

    private fun initObserve() {
        // A click listener rather than a checked-change listener, so setting isChecked in the
        // observer below does not call selectAllItems again.
        binding.allSelectCheckbox.setOnClickListener {
            selectAllItems(binding.allSelectCheckbox.isChecked)
        }
        viewModel.mMyGamesData.observe(viewLifecycleOwner, {
            // setList replaces every row, so checkbox flags held by earlier items are dropped
            // along with them.
            myGameAdapter.setList(it)
            checkEmptyData()
        })
        viewModel.mDeleGameCheckBoxChange.observe(viewLifecycleOwner, {
            // Runs on each reported checkbox change. With 3 rows and 3 checked, the box turns on;
            // unchecking one gives 2 of 3 and turns it off.
            binding.allSelectCheckbox.isChecked = isAllGamesSelected()
        })
    }

    var isShowDeleteGameUI: Boolean = false//是否展示删除游戏UI

    fun checkEmptyData() {
        // The manage button is hidden while the list is empty, so manage mode cannot be entered
        // with no rows.
        if (myGameAdapter.data.size == 0) {
            myGameAdapter.setEmptyView(R.layout.empty_view)
            binding.btnManage.visibility = View.GONE
        } else {
            binding.btnManage.visibility = View.VISIBLE
        }
    }

    private fun getGameItemData(): ArrayList<GameInfos> {

        return arrayListOf()
    }

    override fun onClick(v: View?) {
        if (v === binding.btnManage) {
            if (isShowDeleteGameUI) {
                showDeleteGameUI(false);
            } else {
                showDeleteGameUI(true);
            }
        } else if (v === binding.deleteLayout) {
            if (isNoGameSelected()) {
                // Deletion with nothing selected stops at this toast and no dialog opens.
                ToastUtils.showLong("一个游戏都没有选择")
            } else {
                val dialog: ConfirmDialogFragment = ConfirmDialogFragment.newInstance()
                dialog.isCancelOutside = true
                dialog.title = "确认是否删除游戏"
                dialog.leftClicks("取消", true) {

                }
                // The right button deletes and then leaves manage mode. The adapter rows are not
                // touched here; the list changes only through events or the view model.
                dialog.rightClicks("删除", true) {
                    delteSelectedGames()
                    showDeleteGameUI(false)
                }
                // Any dialog already showing under the same tag is removed first, so repeated taps
                // do not stack dialogs, and the back-stack entry lets Back dismiss it.
                val ft = childFragmentManager.beginTransaction()
                val prev =
                    childFragmentManager.findFragmentByTag("confirm_dialog")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                dialog.show(ft, "confirm_dialog")
            }
        }

    }

    //判断是否全选了所有游戏
    fun isAllGamesSelected(): Boolean {
        // On an empty list this is 0 == 0, so it returns true.
        return getSelectedGames().size == myGameAdapter.data.size
    }

    //判断是否一个游戏都没有选择
    fun isNoGameSelected(): Boolean {
        return getSelectedGames().size == 0
    }

    //获取选中的游戏
    fun getSelectedGames(): List<GameInfos> {
        // A linear scan over the adapter data, in list order.
        val data = myGameAdapter.data
        val selecteData = mutableListOf<GameInfos>()
        data.forEach {
            if (it.checked) selecteData.add(it)
        }
        return selecteData
    }

    //删除选择的游戏
    fun delteSelectedGames() {
        val selectedGames = getSelectedGames()
        GameManager.removeLmGameData(selectedGames)
    }

    //全选所有游戏
    fun selectAllItems(isSelect: Boolean) {
        // Flags are changed in place on the shared items, then every row is rebound.
        val data = myGameAdapter.data
        data.forEach {
            it.checked = isSelect
        }
        myGameAdapter.notifyDataSetChanged()

    }

    //展示删除游戏UI
    fun showDeleteGameUI(isShow: Boolean) {
        // Every row's checkbox visibility follows isShow. The bottom delete bar and the button
        // label switch with it, and the mode flag is stored last.
        val data = myGameAdapter.data
        data.forEach {
            it.showDeleteGameCheckbox = isShow
        }
        myGameAdapter.notifyDataSetChanged()
        binding.deleteGamesControl.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnManage.setText(if (isShow) R.string.cancel else R.string.manage)
        this.isShowDeleteGameUI = isShow
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btnOptGame) {
            // getOrNull ignores a position that no longer exists, and the cast expects the adapter
            // to hold only GameInfos.
            adapter.data.getOrNull(position)?.let {
                it as GameInfos
                val btnOptGame = view as DownloadProgressButton
                obserDownloadTask(btnOptGame, it)
            }
        }
    }

    //按下载按钮状态开始获取、暂停、继续下载或启动游戏
    fun obserDownloadTask(downloadBtn: DownloadProgressButton, gameinfo: GameInfos) {
        // The task is looked up for every state, even those that do not use it.
        val downloadTask = DownloadManager.getDownloadTask(gameinfo)
        // State 0 or 2 fetches the game, 3 stops the task, 4 starts it, and 6 launches the game;
        // any other state does nothing.
        when (downloadBtn.state) {
            0, 2 -> GameManager.preFetchGame(
                gameinfo,
                requireActivity()
            )
            3 -> downloadTask.stop()
            4 -> downloadTask.start()
            6 -> GameManager.preStartGame(gameinfo, childFragmentManager)
            else -> {
            }
        }
    }


    /**
     * Callback method to be invoked when an item in this view has been
     * clicked
     *
     * @param adapter  BaseQuickAdapter
     * @param view     View
     * @param position Int
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the detail route, passing the tapped GameInfos as a Serializable under the key
        // "mGameInfos".
        adapter.data.getOrNull(position)?.let {
            it as GameInfos
            ARouter.getInstance()
                .build("/main/GameDetailPage")
                .withSerializable("mGameInfos", it)
                .navigation()
        }
    }

    private fun initTitleBar() {
    }

}
