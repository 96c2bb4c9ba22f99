/*
 * A bottom dialog that asks the user to accept a game download agreement before fetching, updating
 * or launching a game. The game record travels in the fragment arguments and is read lazily.
 * onStart restores the two checkboxes from SpSettings and writes every change back, sets the main
 * button's state from GameManager, and then installs a state-driven click handler. onResume fills
 * in the name, brief, icon and up to six coloured tags. The agreement link goes through ARouter to
 * the mine module's service.
 */
package com.dranonor.main_module.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.baselibrary.widget.dialog.BaseBottomDialogFragment
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.main_module.R
import com.dranonor.main_module.databinding.DialogDownloadProtocolBinding
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.utill.SpSettings
import com.dranonor.main_module.ui.widget.DownloadProgressButton

//游戏下载协议弹窗
class DownloadProtocolDialog():BaseBottomDialogFragment<DialogDownloadProtocolBinding>(),
    View.OnClickListener {
    /**
     * Read on first access. Without the secondary constructor having set arguments,
     * requireArguments throws.
     */
    val mGameInfos:GameInfos by lazy { requireArguments().getSerializable("gameinfo") as GameInfos }

    /**
     * The game is put in the arguments rather than a field, so the record survives when the system
     * recreates the fragment through the no-arg constructor.
     */
    constructor(gameinfo: GameInfos) : this() {
        arguments = Bundle().apply { putSerializable("gameinfo", gameinfo) }
    }

    override fun initData() {
        binding.btnDownloadProtocol.setOnClickListener(this);

        binding.btnGoProtol.setOnClickListener(this)
    }
    /**
     * Picks one of three button states: update if the game exists and its profile or engine needs
     * updating, launch if it exists and is current, otherwise get.
     */
    fun checkBtnState(gameinfo:GameInfos){
        if(GameManager.isExistGame(gameinfo.gameId)){
            if(GameManager.isGameProfileNeedUpdate(gameinfo) || GameManager.isNeedUpdateEngin(gameinfo)){
                binding.btnDownloadProtocol.setState(DownloadProgressButton.STATE_UPDATE)
                binding.btnDownloadProtocol.setCurrentText("更新")
            }else{
                binding.btnDownloadProtocol.setState(DownloadProgressButton.STATE_INSTALLed)
                binding.btnDownloadProtocol.setCurrentText("启动")
            }
        }else{
            binding.btnDownloadProtocol.setState(DownloadProgressButton.STATE_NORMAL)
            binding.btnDownloadProtocol.setCurrentText("获取")

        }
    }

    override fun onStart() {
        super.onStart()
        // Both checkbox values are re-read on every onStart, so they always show the persisted
        // choice.
        var isNoRemind= SpSettings.isReminDialogCheckBoxNoRemind()
        binding.checkNoReminding.isChecked =isNoRemind
        binding.checkAgreed.isChecked =SpSettings.isReminDialogCheckBoxHasReadProtocol()
        binding.checkNoReminding.setOnCheckedChangeListener { buttonView, isChecked ->
            SpSettings.setReminDialogCheckBoxNoRemind(isChecked)
        }
        binding.checkAgreed.setOnCheckedChangeListener { buttonView, isChecked ->
            SpSettings.setReminDialogCheckBoxHasReadProtocol(isChecked)
        }
        checkBtnState(mGameInfos)
        obserDownloadTask()
    }
    fun obserDownloadTask(){
        // Fetched once per onStart; only the downloading and paused branches use it.
        val downloadTask =  DownloadManager.getDownloadTask(mGameInfos)
        // Replaces the listener set in initData, so onClick never sees this button.
        binding.btnDownloadProtocol.setOnClickListener { view: View? ->
            when (binding.btnDownloadProtocol.state) {
                // Get and update both require the agreement box; if "no remind" is also checked,
                // the dialog is switched off for later downloads.
                DownloadProgressButton.STATE_NORMAL, DownloadProgressButton.STATE_UPDATE ->
                    if(!binding.checkAgreed.isChecked){
                        ToastUtils.showLong("请先勾选同意用户下载协议")
                    }else{
                        GameManager.preFetchGame(mGameInfos,requireActivity())
                        if(binding.checkNoReminding.isChecked){
                            SpSettings.setRemindGameDownloadProtocolDialog(false)
                        }
                        dismiss()
                    }
                DownloadProgressButton.STATE_DOWNLOADING -> {
                    downloadTask.stop()
                    binding.btnDownloadProtocol.setState(DownloadProgressButton.STATE_PAUSE)
                }
                // Restarts the paused task; the button state is not changed here.
                DownloadProgressButton.STATE_PAUSE -> downloadTask.start()
                DownloadProgressButton.STATE_INSTALLed -> {
                    GameManager.preStartGame(mGameInfos,childFragmentManager)
                    dismiss()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.gameName.text = mGameInfos.gameName;
        binding.gameDescribe.text = mGameInfos.gameBrief;

        // A null tag string leaves the container untouched.
        mGameInfos.gameLabel?.let {
            binding.labelContainer.removeAllViews()
            val labelDatas =  it.split(",")    //标签宽度自适应
            // split always returns at least one element, so only the isEmpty check can hide the
            // container.
            if (it.isEmpty() || labelDatas.size<=0) {
                binding.labelContainer.visibility=View.GONE
            }
            // At most six tags are shown; for example, eight tags keep only the first six.
            val labelData = if (labelDatas.size > 6) {
                 labelDatas.subList(0, 6)
            } else {
                labelDatas
            }

            labelData.forEachIndexed { index, data ->
                binding.labelContainer.addView(generateLabel(index, data))
            }
        }



        GlideInstance.glideRoundedCorners(mGameInfos.gameIcon,binding.gameIcon,10)
    }
    fun generateLabel(index:Int,text:String):TextView{
        val label = TextView(context)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
        // Height follows the container, and a 6dp right margin spaces neighbouring tags.
        val input = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        input.setMargins(0, 0, SizeUtils.dp2px(6f), 0)
        label.layoutParams = input

        label.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(1f), SizeUtils.dp2px(4f), SizeUtils.dp2px(1f))

        label.text = text
        // Colours cycle by position: index 0 is blue, 1 green, 2 red, and index 4 gives 4 % 3 = 1,
        // which is green.
        when (index % 3) {
            0 -> {
                label.setTextColor(Color.parseColor("#009999"))
                label.setBackgroundResource(R.drawable.game_label_blue)
            }
            1 -> {
                label.setTextColor(Color.parseColor("#009900"))
                label.setBackgroundResource(R.drawable.game_label_green)
            }
            2 -> {
                label.setTextColor(Color.parseColor("#CC0033"))
                label.setBackgroundResource(R.drawable.game_label_red)
            }
        }
        return label
    }

    override fun onDestroy() {
        super.onDestroy()
    }



    override fun onClick(v: View) {
        if(v==binding.btnGoProtol){
            // Looks up the mine module's service by route path and casts it; the agreement page
            // opens from there.
            val mineRouterService = ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService;
            mineRouterService.toUserDownloadProtocolPage()
        }
    }

}
