/*
 * Renders one game row in the left list of the one-key screen: the role name, a circular-cropped
 * icon, and a background that depends on whether this row's position is flagged in the list given
 * to handleView. A tap passes the position and that list to the callback supplied by the activity.
 * The row never changes selection itself; the callback owner rewrites the flags and refreshes the
 * adapter, which calls handleView again.
 */
package com.dranonor.mame4droid.ui.onekey;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dranonor.baselibrary.widget.recyclerview.item.SelectItemBaseItem;
import com.dranonor.common.model.GameInfos;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.databinding.ItemGameBinding;

import java.util.List;

/**
 * @Description: 游戏选择列表
 */

public class GameItem extends SelectItemBaseItem {


    GameInfos.GameSkillDTO data;
    OneKeyActivity mActivity;
    ItemGameBinding binding;

    private OnClickIndex monClickIndex;




    @Override
    public int getLayout() {
        return R.layout.item_game;
    }

    public GameItem(OneKeyActivity mActivity,GameInfos.GameSkillDTO data,OnClickIndex monClickIndex) {
        this.mActivity = mActivity;
        this.data = data;
        this.monClickIndex=monClickIndex;
    }


    @Override
    public void handleView(ViewDataBinding binding, final int position, List<Boolean> isClicks) {
        super.handleView(binding, position,isClicks);
        // The cast is unchecked, so the binding must come from R.layout.item_game, the layout
        // returned by getLayout.
        ItemGameBinding mbinding=(ItemGameBinding)binding;
        this.binding=mbinding;
        mbinding.tvGameName.setText(data.getRoleName());
        // isClicks needs an entry for every adapter position, because position is used directly as
        // the index.
        if (isClicks.get(position)) {
            mbinding.llLayout.setBackgroundColor(0xff73CBEE);
        } else {
            mbinding.llLayout.setBackgroundColor(0xffffffff);
        }
        Glide.with(mActivity).load(data.getRoleIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mbinding.imGame);
        mbinding.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickIndex != null) {
                    //触发回调，由列表更改选中状态
                    monClickIndex.onclickCallback(position,isClicks);
                }
            }
        });
    }



    /*选中回调*/
    interface OnClickIndex{
        void onclickCallback(int index, List<Boolean>clickposition);
    }

}
