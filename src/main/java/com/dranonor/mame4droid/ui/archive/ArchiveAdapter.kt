/*
 * Binds a RecyclerView list of save entries. An add row and archive rows use different layouts,
 * and FAST_ARCHIVE and ITEM_ARCHIVE rows share item_archive. Only archive rows get bound data:
 * title, save time and a screenshot loaded with Glide's memory and disk caches off, so each bind
 * reads picPath again. changeDatasTitle sorts and renumbers the tail of data in place, then
 * refreshes that range.
 */
package com.dranonor.mame4droid.ui.archive

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.baselibrary.BaseApp
import com.dranonor.mame4droid.R

class ArchiveAdapter() :
    BaseMultiItemQuickAdapter<ArchiveItemEntity, BaseViewHolder>(null) {

    init {
        addItemType(ArchiveItemEntity.ITEM_ADD, R.layout.item_add_archive)
        addItemType(ArchiveItemEntity.FAST_ARCHIVE, R.layout.item_archive)
        addItemType(ArchiveItemEntity.ITEM_ARCHIVE, R.layout.item_archive)
        // Taps on these views go to the adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.tv_cover, R.id.tv_reading, R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ArchiveItemEntity) {

        // ITEM_ADD rows fall through to the empty else branch and bind nothing.
        when (holder.itemViewType) {
            ArchiveItemEntity.ITEM_ARCHIVE, ArchiveItemEntity.FAST_ARCHIVE -> {
                // The cover button appears only on entries whose archiveType is
                // ArchiveManager.MY_ARCHIVE.
                holder.getView<TextView>(R.id.tv_cover).visibility =
                    if (item.archiveEntity.archiveType == ArchiveManager.MY_ARCHIVE)
                        View.VISIBLE
                    else View.GONE
                holder.setText(R.id.tv_add_time, item.archiveEntity.saveTime)
                holder.setText(R.id.tv_add_title, item.archiveEntity.title)
                Glide.with(BaseApp.context).load(item.archiveEntity.picPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.getView<ImageView>(R.id.add_img))
            }

            else -> {}
        }
    }

    fun changeDatasTitle(archiveType: Int, romName: String) {
        // For MY_ARCHIVE this skips 1 leading row, or 2 when a fast archive exists for romName;
        // otherwise it skips none. data must hold at least index rows or subList throws.
        val index =
            if (archiveType == ArchiveManager.MY_ARCHIVE) {
                if (ArchiveManager.isFastArchiveExist(romName)) 2
                else 1
            } else 0
        // subList is a view, so the sort and title changes below write straight into data.
        val myArchives = data.subList(index, data.size)
        if (myArchives.size > 1) {
            // Newest first, using the millis parsed from the archive file name without its
            // extension.
            myArchives.sortByDescending {
                TimeUtils.string2Millis(
                    FileUtils.getFileNameNoExtension(
                        it.archiveEntity.archiveFilePath
                    )
                )
            }
        }
        // Numbers count down: with 3 entries the newest gets prefix 3 and the oldest prefix 1.
        for (i in myArchives.indices) {
            myArchives[i].archiveEntity.title =
                "${if (ArchiveManager.MY_ARCHIVE == archiveType) "存档" else "自动存档"}${myArchives.size - i}"
        }
        notifyItemRangeChanged(index, data.size - index)
    }
}
