/*
 * Shows the saved archives of one ROM and one archive type in a two-column grid, and turns taps on
 * its items into add, load, delete and overwrite requests on ArchiveViewModel. onCreateView sets
 * up the list, asks the view model for the archives, then observes four LiveData results; the
 * first rebuilds the whole adapter list and the other three patch it in place. For MY_ARCHIVE the
 * list opens with an add item and, when one exists, a fast-archive item, so real archives sit one
 * or two places further down. Delete and overwrite results find their item by title, not by
 * position.
 */
package com.dranonor.mame4droid.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.databinding.FragmentGameArchiveBinding
import com.dranonor.mame4droid.ui.archive.ArchiveManager.AUTO_ARCHIVE
import com.dranonor.mame4droid.ui.archive.ArchiveManager.FAST_ARCHIVE
import com.dranonor.mame4droid.ui.archive.ArchiveManager.MY_ARCHIVE
import com.dranonor.mame4droid.views.TwoGameDialog

class GameArchiveFragment : Fragment(), OnItemClickListener, OnItemChildClickListener {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentGameArchiveBinding
    /**
     * Read from the arguments that newInstance sets, so a re-created fragment keeps both.
     */
    val archiveType by lazy { requireArguments().getInt("archiveType") }
    /**
     * The non-null assertion throws if the fragment was built without newInstance, since then no
     * romName argument is set.
     */
    val romName by lazy { requireArguments().getString("romName")!! }
    val viewModel by viewModels<ArchiveViewModel>()
    /**
     * Resolved through ARouter when the fragment is constructed; the cast throws at that point if
     * the route yields no ILoginRouterService.
     */
    val loginService: ILoginRouterService = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
    /**
     * Zero means no tap yet; only onItemClick reads and writes it.
     */
    var lastClickTime = 0L

    companion object {
        @JvmStatic
        fun newInstance(
            archiveType: Int, romName: String
        ): GameArchiveFragment {
            return GameArchiveFragment().apply {
                arguments = Bundle().apply {
                    putInt("archiveType", archiveType)
                    putString("romName", romName)
                }
            }
        }
    }

    private val archiveAdapter: ArchiveAdapter by lazy {
        ArchiveAdapter().apply {
            // The fragment handles both whole-item taps and taps on child views inside an item.
            this.setOnItemChildClickListener(this@GameArchiveFragment)
            this.setOnItemClickListener(this@GameArchiveFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameArchiveBinding.inflate(inflater, container, false)
        val view: View = binding.root

        initView()
        initData()
        initObserve()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    private fun initView() {
        binding.recyclerview.apply {
            // Two columns, so one archive row holds two items.
            layoutManager = GridLayoutManager(context, 2)
            adapter = archiveAdapter
        }
    }

    private fun initData() {
        // The result comes back through liveDataGetArchive, which the observer in initObserve
        // turns into the list.
        viewModel.getArchive(archiveType = archiveType, romName = romName)
        LogUtils.i("GameArchiveFragment initData archiveType:$archiveType  romName:$romName")
    }

    private fun initObserve() {
        viewModel.liveDataGetArchive.observe(viewLifecycleOwner) {
            // Built fresh on each emission, so setList below replaces every item, including the
            // add and fast-archive items.
            val localArchiveData = ArrayList<ArchiveItemEntity>()
            if (archiveType == MY_ARCHIVE) {
                localArchiveData.add(
                    ArchiveItemEntity(
                        ArchiveItemEntity.ITEM_ADD, ArchiveEntity(archiveType, "新建存档")
                    )
                )
                // The fast-archive item has no entry in the view model's result; it is built here
                // from ArchiveManager, with the save file named "fastSave".
                if (ArchiveManager.isFastArchiveExist(romName)) {
                    localArchiveData.add(
                        ArchiveItemEntity(
                            ArchiveItemEntity.FAST_ARCHIVE, ArchiveEntity(
                                FAST_ARCHIVE,
                                "快速存档",
                                ArchiveManager.getFastArchiveSaveTime(romName),
                                ArchiveManager.getArchiveFilePath(
                                    FAST_ARCHIVE, romName, "fastSave"
                                ),
                                ArchiveManager.getFastArchivePicPath(
                                    romName
                                )
                            )
                        )
                    )
                }
            }
            // Each loaded archive is shown as ITEM_ARCHIVE and tagged with this fragment's
            // archiveType, not a type carried by the loaded data.
            it.forEach {
                localArchiveData.add(
                    ArchiveItemEntity(
                        ArchiveItemEntity.ITEM_ARCHIVE, ArchiveEntity(
                            this.archiveType, it.title, it.saveTime, it.archiveFilePath, it.picPath
                        )
                    )
                )
            }
            archiveAdapter.setList(localArchiveData)
        }
        viewModel.liveDataAddArchive.observe(viewLifecycleOwner) {
            // Example: with a fast archive the list is [add, fast, ...], so the new archive goes
            // to index 2; without it, to index 1.
            if (this.archiveType == MY_ARCHIVE) {
                // Insert after the "add" item and, if present, the fast archive item
                archiveAdapter.addData(
                    if (ArchiveManager.isFastArchiveExist(romName)) 2 else 1, ArchiveItemEntity(
                        ArchiveItemEntity.ITEM_ARCHIVE, it
                    )
                )
            }
            // Auto archives go to the top of the list; for any other type besides these two, a new
            // archive is not shown until the list is reloaded.
            if (this.archiveType == AUTO_ARCHIVE) {
                archiveAdapter.addData(
                    0, ArchiveItemEntity(
                        ArchiveItemEntity.ITEM_ARCHIVE, it
                    )
                )
            }
        }
        viewModel.liveDataDeleteArchive.observe(viewLifecycleOwner) {
            // Only the first item whose title matches is removed; if none matches, nothing is
            // removed but titles are still refreshed below.
            for (index in 0 until archiveAdapter.data.size) {
                if (it.title == archiveAdapter.data[index].archiveEntity.title) {
                    archiveAdapter.removeAt(index)
                    break
                }
            }
            // Runs after the removal so the titles match the list as it now stands.
            archiveAdapter.changeDatasTitle(this.archiveType, this.romName)
        }
        viewModel.liveDataCoverArchive.observe(viewLifecycleOwner) {
            for (index in 0 until archiveAdapter.data.size) {
                // it.first is the entity that was overwritten and it.second its replacement, which
                // always takes the ITEM_ARCHIVE type.
                if (it.first.title == archiveAdapter.data[index].archiveEntity.title) {
                    archiveAdapter.setData(
                        index, ArchiveItemEntity(
                            ArchiveItemEntity.ITEM_ARCHIVE, it.second
                        )
                    )
                    break
                }
            }
            archiveAdapter.changeDatasTitle(this.archiveType, this.romName)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignore repeated clicks within one second
        if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis()
            // The time is stored before this check, so a tap on any item starts the one-second
            // window, even though only the add item acts.
            if (archiveAdapter.data[position].itemType != ArchiveItemEntity.ITEM_ADD) {
                return
            }
            // The limit is 10 for VIP and 3 otherwise, counted over MY_ARCHIVE.
            val arvhiMaxCount = if (loginService.isVip()) 10 else 3
            val toastTitle = if (loginService.isVip()) "会员存储已达到上限" else "非会员存档已经到达上限，开通会员可享受更多存储"
            // The count comes from ArchiveManager, not from the list; e.g. a non-VIP user with 3
            // saved archives gets 3 >= 3, sees the toast, and nothing is added.
            if (ArchiveManager.getArchiveCount(
                    MY_ARCHIVE, romName
                ) >= arvhiMaxCount
            ) {
                ToastUtils.showLong(toastTitle)
                return
            }
            // The new entity comes back through liveDataAddArchive and is inserted by its
            // observer.
            viewModel.addArchive(this.archiveType, this.romName)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_reading -> {
                // The activity is finished first, and the archive is loaded from the path of the
                // tapped item.
                requireActivity().finish()
                val archiveFilePath =
                    archiveAdapter.data[position].archiveEntity.archiveFilePath
                ArchiveManager.loadArchive(archiveFilePath)
                ToastUtils.showShort("读档成功")
            }

            R.id.tv_delete -> {
                TwoGameDialog(
                    requireActivity(),
                    "你确定要删除当前选中的存档吗？",
                    object : TwoGameDialog.onClickListener {
                        override fun onYesClick() {
                            // position is captured when the dialog opens and read only when Yes is
                            // pressed.
                            viewModel.deleteArchive(archiveData = archiveAdapter.data[position].archiveEntity)
                        }

                        override fun onNoClick() {

                        }

                        override fun onCloseClick() {

                        }
                    }).show()
            }

            R.id.tv_cover -> {
                TwoGameDialog(
                    requireActivity(),
                    "你确定要覆盖当前选中的存档吗？",
                    object : TwoGameDialog.onClickListener {
                        override fun onYesClick() {
                            // Passes the item's own archiveType, so the fast-archive item is
                            // overwritten as FAST_ARCHIVE; the result returns through
                            // liveDataCoverArchive.
                            viewModel.coverArchive(
                                archiveAdapter.data[position].archiveEntity.archiveType,
                                this@GameArchiveFragment.romName,
                                archiveAdapter.data[position].archiveEntity
                            )
                        }

                        override fun onNoClick() {

                        }

                        override fun onCloseClick() {

                        }
                    }).show()
            }

            else -> {

            }
        }
    }

}
