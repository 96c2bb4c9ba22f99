/*
 * Holds the state shared by an emulator game screen: the Compose on-screen keyboard layout and its
 * settings panels, the pad input bitmask sent to the emulator, one-key skill labels, auto-save
 * archiving and an exit-recommendation request. Callers are expected to run initData first, then
 * initKeyMap and initKeyboard, because most methods read romName, gameType, defaultKey and the
 * label maps. Panel actions replace the immutable gameKeyboardLayout and panel state with copies,
 * so Compose recomposes; Reset and Save only raise LiveData flags for an observer. Button presses,
 * turbo jobs and joystick moves all change one inputvalue mask under the instance lock and push it
 * to pad 0 after each change. Two endless coroutines in viewModelScope, the role poller and the
 * auto-archive loop, run until cancelled or until the ViewModel is cleared.
 */
package com.dranonor.mame4droid.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.mame4droid.Dialog.DialogGameExitRecommend
import com.dranonor.mame4droid.Emulator
import com.dranonor.mame4droid.MAME4droid
import com.dranonor.mame4droid.gamekeyboard.ComboKeySettingsPanelState
import com.dranonor.mame4droid.gamekeyboard.DefaultGameKeyboardLayout
import com.dranonor.mame4droid.gamekeyboard.Direction
import com.dranonor.mame4droid.gamekeyboard.DirectionCalculation
import com.dranonor.mame4droid.gamekeyboard.GameKeyData
import com.dranonor.mame4droid.gamekeyboard.GameKeyboardLayout
import com.dranonor.mame4droid.gamekeyboard.GameType
import com.dranonor.mame4droid.gamekeyboard.KeyboardSettingsPanelState
import com.dranonor.mame4droid.gamekeyboard.SubkeyOfComboKeyData
import com.dranonor.mame4droid.prefs.EmulatorPrefs
import com.dranonor.mame4droid.ui.archive.ArchiveEntity
import com.dranonor.mame4droid.ui.archive.ArchiveManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.LogUtil
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MameShareViewModel : ViewModel() {
    private val TAG = "MameShareViewModel"

    /**
     * Resolved once through ARouter at construction and cast to ILoginRouterService; the VIP
     * checks in actionSkill and checkVipforGoldenFinger use it.
     */
    val loginService = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService
    val firstPageLiveData = MutableLiveData<DialogGameExitRecommend.GamePageData>()

    lateinit var romName: String //Mame中的ROM名,即当前游戏的唯一标识

    lateinit var defaultKey: String

    /**
     * Countdown in seconds, not a count of saves: the archive loop saves when it is at or below 1,
     * then sets it back to AUTO_ARCHIVE_INTERVAL.
     */
    var autoArchiveRecord = 0 //自动存档计数
    val AUTO_ARCHIVE_INTERVAL = 20//自动存档时间间隔

    var autoArchiveJob: Job? = null

    var isAutoArchiveJobStarted = false
    /**
     * While true, the archive loop only sleeps 100 ms per turn and keeps its countdown, so
     * resuming continues where it stopped.
     */
    var isArtoArchivePause = false


    val GOT_ROLE_INTERVAL = 200//获取当前角色的间隔时间
    var getRoleJobStarted = false
    var gotRoleIDJob: Job? = null

    val liveDateRoleID = MutableLiveData<Int>()
    val liveDataResumeGameAndInitShowBtn = MutableLiveData<Boolean>()
    val liveDataKeyboardSettingReset = MutableLiveData<Boolean>()
    val liveDataKeyboardSettingSave = MutableLiveData<Boolean>()
    val liveDataActionSkillFail = MutableLiveData<Boolean>()
    val liveDataCheckGoldenFingerFail = MutableLiveData<Boolean>()

    /**
     * One turbo job per keyContent, written by continuousClick and cancelled by
     * releaseContinuousClick.
     */
    val mapContinuousClickJob: MutableMap<String, Job> = mutableMapOf()

    //游戏内获取的角色ID，用于技能书匹配
    var currentRoleID = -100

    lateinit var gameType: GameType
    var currentRomName: String = ""

    //<-----------Compose------------>
    var gameKeyboardLayout by mutableStateOf(GameKeyboardLayout())

    var keyboardSettingsPanelState by mutableStateOf(KeyboardSettingsPanelState())
    var keyComboKeySettingsPanelState by mutableStateOf(ComboKeySettingsPanelState())

    /**
     * Snapshot taken when the settings panel opens or a reset happens; Back restores it to undo
     * unsaved edits.
     */
    var notChangeLayout = gameKeyboardLayout
    /**
     * Bitmask of every input held right now across buttons, turbo jobs and the joystick; it is
     * sent whole to pad 0 on each change.
     */
    var inputvalue = 0
    var currentDirection = Direction.DIRECTION_CENTER
    var isJoystickEditing = false
    /**
     * UUID of the key the size slider acts on while isJoystickEditing is false.
     */
    var curEditintButtonUUID = ""
    var currentMoveDistantce = 0
    val isSupportVibrate get() = EmulatorPrefs.isSupportVibration()

    /**
     * GameType.valueOf throws IllegalArgumentException when gameType is not an exact enum name.
     * Until this runs, the lateinit fields throw on first read.
     */
    fun initData(romName : String, gameType :String, defaultKey : String){
        this.romName = romName
        this.gameType = GameType.valueOf(gameType)
        this.defaultKey = defaultKey
        // Sets the role back to its initial -100, so skill labels from a previous game are not
        // matched to the new one.
        currentRoleID = -100
        LogUtil.i(TAG,"initData romName:${romName} gameType:${gameType} defaultKey${defaultKey}")
    }
    //创建一个map，key是roleid 和 key的组合，value是技能名
    private val mOnekeySkillMap : MutableMap<String,String> by lazy {
        mutableMapOf()
    }
    private val mNormalkeyMap : MutableMap<String,String> by lazy {
        mutableMapOf()
    }
    /**
     * Builds two label lookups. oneKeySkills is a JSON list of roles, each with skills; a role's
     * roleMemory such as "0x1A" is parsed as hex to 26, and each of its skills is keyed
     * "26_<shortcut>". normalKey is a comma list such as "A=Jump,B=Fire", giving A to Jump and B
     * to Fire. The maps are only ever added to, so repeated calls merge and a duplicate key keeps
     * the last value. An empty string skips its map.
     */
    fun initKeyMap(oneKeySkills : String, normalKey : String){
        if(oneKeySkills.isNotEmpty()){
            val type = object : TypeToken<List<GameInfos.GameSkillDTO>>() {}.type
            val gameSkillDTOs: List<GameInfos.GameSkillDTO> = GsonUtils.fromJson(oneKeySkills, type)

            gameSkillDTOs.map { role ->
                //现在赋值一下GameSkilloBject的roleid
                role.gameSkill.forEach { skill ->
                    if(role.roleMemory.startsWith("0x")){
                        val hexRoleID = role.roleMemory.substring(2)
                        val intRoleId = hexRoleID.toInt(16)
                        skill.gameRoleId = intRoleId
                    }
                }
                role.gameSkill
            }.flatMap { it }
                .associate { e ->
                    "${e.gameRoleId}_${e.skillShortcut}" to e.skillName
                }.apply {
                    mOnekeySkillMap.putAll(this)
                }
        }
        if(normalKey.isNotEmpty()){
            // Keeps only entries with exactly one "=": "C" and "C=x=y" are both dropped.
            normalKey.split(",").filter { e-> e.contains("=") && e.split("=").size==2 }.associate { value->
                val (first, second) = value.split("=")
                first to second
            }.apply {
                mNormalkeyMap.putAll(this)
            }
        }
    }

    fun getOneKeySkillName(roleID : Int , skillKey : String) : String{
        // An empty string means no label is known for this role and key.
        return mOnekeySkillMap["${roleID}_${skillKey}"] ?: ""
    }
    fun getNormalKeySkillName(key : String) : String{
        return mNormalkeyMap[key] ?: ""
    }


    /**
     * Asks for the first page of exit recommendations for gameID, with os fixed to "1". A success
     * result, possibly null, is posted to firstPageLiveData; an error leaves it as it was.
     */
    fun getRecommendationGames(gameID: String,pageLimit:Int=10) {
        EasyHttp.get("/mobile/quitGameManage/getMobileQuitGameManageList")
            .params("limit",pageLimit.toString())
            .params("page","1")
            .params("gameId", gameID)
            .params("os","1")
            .execute(object : CallBackProxy<ApiResult<DialogGameExitRecommend.GamePageData>, DialogGameExitRecommend.GamePageData>(
                object : SimpleCallBack<DialogGameExitRecommend.GamePageData>() {
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(t: DialogGameExitRecommend.GamePageData?) {
                        firstPageLiveData.value = t
                    }
                }) {})
    }

    /**
     * Starts a once-a-second loop that reads emulator value 82 into currentRoleID and relabels
     * every key: skill keys through the one-key map by role, all others through the normal map. No
     * method here resets getRoleJobStarted, so a second call does nothing and the loop lasts as
     * long as viewModelScope.
     */
    fun startGetRoleID(){
        if(getRoleJobStarted){
            return
        }
        getRoleJobStarted = true
        viewModelScope.launch {
            while (true){
                val value = Emulator.getValue(82)
                LogUtil.i("当前角色ID：${value}")
                // The labels in this pass are built with currentRoleID before it is set to the
                // value read above.
                gameKeyboardLayout = gameKeyboardLayout.copy(keyButtons = gameKeyboardLayout.keyButtons.map { key ->
                    key.copy(
                        KeyContentChinese = if (DefaultGameKeyboardLayout.isSkillKey(key.keyContent)) getOneKeySkillName(
                            currentRoleID,
                            key.keyContent
                        ) else getNormalKeySkillName(key.keyContent)
                    )
                })
                currentRoleID = value
                currentRomName = romName
                delay(1000L)
            }
        }
    }

    //开启自动存档，每隔AUTO_ARCHIVE_INTERVAL秒更新自动存档，最多保存五份
    fun startAtuoArchive(romName: String) {
        if(isAutoArchiveJobStarted){
            LogUtil.i(TAG,"自动存档已开启，不要再执行新的")
            return
        }
        isAutoArchiveJobStarted =true
        LogUtil.i(TAG,"开启自动存档")
        autoArchiveJob = viewModelScope.launch {
            while (true) {
                if(isArtoArchivePause){
                    delay(100L)
                    continue
                }
                // Counts down one second per turn and saves when the count reaches 1, then sets it
                // back to AUTO_ARCHIVE_INTERVAL. It starts at 0, so the first turn saves at once.
                if(autoArchiveRecord <=1) {
                    val archiveDirectory =
                        ArchiveManager.getArchivePath(ArchiveManager.AUTO_ARCHIVE, romName)//先找到存放自动存档的目录位置
                    // The current time string names both the screenshot and the save file, so
                    // later sorting by name follows save order.
                    val picName = TimeUtils.getNowString()
                    val filePath =
                        ArchiveManager.getArchivePicPath(ArchiveManager.AUTO_ARCHIVE, romName,picName)

                    val filePath2 =
                        ArchiveManager.getArchiveFilePath(ArchiveManager.AUTO_ARCHIVE, romName, picName)

                    //读取当前目录下，结尾为bmp的文件,保存到列表中
                    //已有文件的名字是以时间戳命名的，故而按照从小到大排序
                    val picList = FileUtils
                        .listFilesInDir(archiveDirectory)
                        .filter { e->e.name.endsWith("bmp") }
                        .sortedBy { e->e.name }
                    LogUtil.i(TAG,"新增自动存档 romanme:${romName}")
                    // With fewer than five screenshots a new slot is added with a numbered title,
                    // e.g. 3 existing files give the title ending in 4.
                    if (picList.size < 5) {
                        val fileName = "自动存档${picList.size + 1}"
                        val archiveEntity = ArchiveEntity(
                            ArchiveManager.AUTO_ARCHIVE,
                            fileName, picName,filePath2, filePath
                        )
                        ArchiveManager.addArchive(archiveEntity)
                        autoArchiveRecord = AUTO_ARCHIVE_INTERVAL
                    } else{
                    //若已经有五份自动存档，则找到最早的文件备份
                                val waitSaveString = picList[0].name.let {
                                    it.substring(0, it.indexOf(".bmp"))
                                }
                                val oldPicPath = ArchiveManager.getArchivePicPath(
                                    ArchiveManager.AUTO_ARCHIVE,
                                    romName,
                                    waitSaveString
                                )
                                val oldFilePath = ArchiveManager.getArchiveFilePath(
                                    ArchiveManager.AUTO_ARCHIVE,
                                    romName,
                                    waitSaveString
                                )
                                val archiveEntity = ArchiveEntity(
                                    ArchiveManager.AUTO_ARCHIVE,
                                    romName,
                                    waitSaveString, oldFilePath, oldPicPath
                                )
                                // The oldest save is deleted before the new one is added, so the
                                // directory never holds more than five; the new entry takes its
                                // title from the entity built for the deletion.
                                ArchiveManager.deleteArchive(archiveEntity)
                                ArchiveManager.addArchive(
                                    ArchiveEntity(
                                        ArchiveManager.AUTO_ARCHIVE,
                                        archiveEntity.title,
                                        picName, filePath2, filePath
                                    ))

                                autoArchiveRecord = AUTO_ARCHIVE_INTERVAL
                        }

                    }else{
                        delay(1000L)
                        autoArchiveRecord--
                    }

                }
        }
    }

    /**
     * Clears the started flag so startAtuoArchive can launch a fresh loop afterwards; the
     * autoArchiveRecord countdown is kept.
     */
    fun stopAtuoArchive(){
        LogUtil.i(TAG,"关闭自动存档")
        viewModelScope.launch {
            isAutoArchiveJobStarted = false
            autoArchiveJob?.cancel()
        }
    }

    fun pauseAtuoArchive(){
        LogUtil.i(TAG,"暂停自动存档")
        isArtoArchivePause =true
    }
    fun resumeAtuoArchive(){
        LogUtil.i(TAG,"恢复自动存档")
        isArtoArchivePause = false
    }


     /**
      * The snapshot is restored before the panel is hidden, so hiding clears selection and edit
      * flags on the restored layout rather than on the discarded edits.
      */
     fun keyboardSettingsPanelClickBack() {
        liveDataResumeGameAndInitShowBtn.value = true
        gameKeyboardLayout = notChangeLayout
        setKeyboardSettingsPanelVisiable(false)
    }

     /**
      * Needs a selected joystick or key, since the scale slider writes to that item.
      */
     fun keyboardSettingsPanelClickSize() {
        if (keyboardSettingsPanelState.isNoItemSelected) {
            ToastUtils.showLong("请先选择一个按键")
            return
        }
        keyboardSettingsPanelState =
            keyboardSettingsPanelState.copy(isShowScaleSlider = !keyboardSettingsPanelState.isShowScaleSlider)
    }

     /**
      * No selection is needed, because alphaScaleChange sets the alpha of the whole layout.
      */
     fun keyboardSettingsPanelClickAlpha() {
        keyboardSettingsPanelState =
            keyboardSettingsPanelState.copy(isShowAlphaSlider = !keyboardSettingsPanelState.isShowAlphaSlider)
    }


     fun keyboardSettingsPanelClickComboKey() {
        setComboKeySettingsPanelVisiable(true)
        setKeyboardSettingsPanelVisiable(false)
    }

     /**
      * Toggles turbo on each selected key except option keys; isNormalKeySelected is false when
      * the selected key is an option key, so the toast shows instead.
      */
     fun keyboardSettingsPanelClickContinuouseClick() {
        if (!keyboardSettingsPanelState.isNormalKeySelected) {
            ToastUtils.showLong("请先选择一个按键")
            return
        }
        gameKeyboardLayout = gameKeyboardLayout.copy(
            keyButtons =
            gameKeyboardLayout.keyButtons.map { data ->
                var key = data
                if (data.isSelected && !DefaultGameKeyboardLayout.isOptionKey(key.keyContent)) {
                    key = key.copy(isContinuousClick = !key.isContinuousClick)
                }
                key
            })
    }

     /**
      * Only signals the observer; the reset work runs in resetKeyboardLayout.
      */
     fun keyboardSettingsPanelClickReset() {
        liveDataKeyboardSettingReset.value = true
    }

     fun keyboardSettingsPanelClickSave() {
        liveDataKeyboardSettingSave.value = true
    }

     /**
      * Takes the undo snapshot before anything can be edited.
      */
     fun showKeyboardSettingsPanel() {
        notChangeLayout = gameKeyboardLayout
        setKeyboardSettingsPanelVisiable(true)
    }

     /**
      * Showing only makes the joystick and keys movable. Hiding also clears every selection, closes
      * both sliders, marks nothing selected and clears isNormalKeySelected, so the next open starts
      * with nothing selected.
      */
     fun setKeyboardSettingsPanelVisiable(isShow: Boolean) {
        // Selection and slider state are left as they are when showing, so returning from the
        // combo panel keeps them.
        if (isShow) {
            gameKeyboardLayout = gameKeyboardLayout.copy(
                joystick = gameKeyboardLayout.joystick.copy(
                    isPositionEditable = isShow
                ),
                keyButtons = gameKeyboardLayout.keyButtons.map { key ->
                    key.copy(
                        isPositionEditable = isShow
                    )
                })
            keyboardSettingsPanelState = keyboardSettingsPanelState.copy(
                isShow = isShow
            )

        } else {
            gameKeyboardLayout = gameKeyboardLayout.copy(
                joystick = gameKeyboardLayout.joystick.copy(
                    isPositionEditable = false, isSelected = false
                ),
                keyButtons = gameKeyboardLayout.keyButtons.map { key ->
                    key.copy(
                        isPositionEditable = isShow,
                        isSelected = false
                    )
                })
            keyboardSettingsPanelState = keyboardSettingsPanelState.copy(
                isShow = isShow,
                isShowScaleSlider = false,
                isShowAlphaSlider = false,
                isNoItemSelected = true,
                isNormalKeySelected = false
            )
        }
    }

     /**
      * Whether showing or hiding, the first combo page is selected again; an empty page list stays
      * empty.
      */
     fun setComboKeySettingsPanelVisiable(isShow: Boolean) {
        keyComboKeySettingsPanelState = keyComboKeySettingsPanelState.copy(
            isShow = isShow,
            comboKeySettingsPanelPageList = keyComboKeySettingsPanelState.comboKeySettingsPanelPageList.mapIndexed { index,data ->
                data.copy(isSelected = index==0)
            }
        )
    }

     /**
      * Toggles every subkey on page pageIndex whose keyContent matches; an index outside the list
      * changes nothing.
      */
     fun subKeySelect(pageIndex: Int, subkeyOfComboKeyData: SubkeyOfComboKeyData) {
        keyComboKeySettingsPanelState = keyComboKeySettingsPanelState.copy(
            comboKeySettingsPanelPageList = keyComboKeySettingsPanelState.comboKeySettingsPanelPageList.mapIndexed { index,data ->
                var page = data
                if (index == pageIndex) {
                    page = data.copy(subKeys = data.subKeys.map { subKey ->
                        var key = subKey
                        if (subKey.keyContent == subkeyOfComboKeyData.keyContent) {
                            key = key.copy(
                                isSelected = !key.isSelected
                            )
                        }
                        key
                    })
                }
                page
            }
        )
    }

     fun comboKeySettingsPageSelect(pageIndex: Int) {
        keyComboKeySettingsPanelState = keyComboKeySettingsPanelState.copy(
            comboKeySettingsPanelPageList = keyComboKeySettingsPanelState.comboKeySettingsPanelPageList.mapIndexed { index,data ->
                data.copy(isSelected = index==pageIndex)
            }
        )
    }


     /**
      * The slider acts on the joystick or on the key with curEditintButtonUUID, as set by
      * setJoystickEditing or setKeyEditing; the panel scale mirrors the value so the slider shows
      * it.
      */
     fun sizeScaleChange(scale: Float) {
        if (isJoystickEditing) {
            gameKeyboardLayout =
                gameKeyboardLayout.copy(joystick = gameKeyboardLayout.joystick.copy(sizeScale = scale))
            keyboardSettingsPanelState = keyboardSettingsPanelState.copy(scale = scale)
        } else {
            gameKeyboardLayout = gameKeyboardLayout.copy(
                keyButtons =
                gameKeyboardLayout.keyButtons.map { key ->
                    key.copy(
                        sizeScale = if(curEditintButtonUUID == key.keyUUID)  scale else key.sizeScale,
                    )
                })
            keyboardSettingsPanelState = keyboardSettingsPanelState.copy(scale = scale)
        }
    }


     /**
      * Alpha is global: the joystick and every key take the same value, whatever is selected.
      */
     fun alphaScaleChange(alpha: Float) {
        keyboardSettingsPanelState = keyboardSettingsPanelState.copy(alpha = alpha)
        gameKeyboardLayout = gameKeyboardLayout.copy(
            joystick = gameKeyboardLayout.joystick.copy(alpha = alpha),
            keyButtons =
            gameKeyboardLayout.keyButtons.map { key ->
                key.copy(alpha = alpha)
            })
    }


     /**
      * Presses the key at once, then on Dispatchers.Default releases and presses it every 32 ms, a
      * 64 ms cycle, until cancelled. The job is stored under keyContent so releaseContinuousClick
      * can find it.
      */
     suspend fun continuousClick(keyContent: String, value: Int) {
        mapContinuousClickJob[keyContent] = viewModelScope.launch(Dispatchers.Default) {
            addInputValue(value)
            delay(32L)
            while (true) {
                removeInputValue(value)
                delay(32L)
                addInputValue(value)
                delay(32L)
            }
        }
    }

     /**
      * Stops the turbo job stored for keyContent, if any, and releases the key.
      */
     suspend fun releaseContinuousClick(keyContent: String, value: Int) {
         // Joining before the release makes sure the turbo loop cannot set the bits again after
         // they are cleared.
         mapContinuousClickJob[keyContent]?.cancelAndJoin()
         removeInputValue(value)
     }

     fun vibrate() {
        viewModelScope.launch(Dispatchers.Default) {
            vibrateEffect()
        }
    }

     /**
      * Non-VIP users get only the failure flag; VIP users run the skill effect on
      * Dispatchers.Default, off the main thread.
      */
     fun actionSkill(keyContent: String) {
        //判断是否vip
        if(!loginService.isVip()){
            liveDataActionSkillFail.value = true
            return
        }
        LogUtil.i(TAG,"actionSkill key:${keyContent}")
        viewModelScope.launch(Dispatchers.Default) {
            actionSkillEffect(keyContent,this@MameShareViewModel)
        }
    }
    /**
     * If the emulator reports golden finger on for the current game and the user is not VIP, it is
     * closed.
     */
    fun checkVipforGoldenFinger(){
        //从emulator查看当前是否开启金手指，如果开启了，再判断是否为vip，如果不是vip，关闭金手指
        //判断是否开启金手指
        val goldenState = Emulator.isOpenGolden(MAME4droid.gamename)
        if(goldenState && !loginService.isVip()){
            Emulator.CloseGolden(MAME4droid.gamename)
            Log.d("devuser","清空金手指数据后弹窗")
        }
    }


     /**
      * Synchronized because turbo jobs on Dispatchers.Default and touch handlers on the main
      * thread change inputvalue together. OR only sets bits, e.g. 0x10 held plus 0x40 gives 0x50,
      * with a vibration per press when enabled.
      */
     @Synchronized
     fun addInputValue(value: Int) {
        inputvalue = value or inputvalue
        Emulator.setPadData(0, inputvalue)
        if(isSupportVibrate){
            vibrate()
        }
    }

     /**
      * value.inv() and clears only the given bits, e.g. 0x50 minus 0x40 leaves 0x10, so other held
      * inputs stay pressed.
      */
     @Synchronized
     fun removeInputValue(value: Int) {
        inputvalue = value.inv() and inputvalue
        Emulator.setPadData(0, inputvalue)
    }

    /**
     * Selects only the joystick and loads its size into the slider, so sizeScaleChange then writes
     * to the joystick.
     */
    fun setJoystickEditing() {
        isJoystickEditing = true
        keyboardSettingsPanelState = keyboardSettingsPanelState.copy(
            isNoItemSelected = false,
        )
        gameKeyboardLayout = gameKeyboardLayout.copy(
            joystick = gameKeyboardLayout.joystick.copy(
                isSelected = true
            ),
            keyButtons = gameKeyboardLayout.keyButtons.map { key ->
                key.copy(
                    isSelected = false
                )
            })
        keyboardSettingsPanelState =
            keyboardSettingsPanelState.copy(scale = gameKeyboardLayout.joystick.sizeScale)
        LogUtil.i(TAG,"eidtkey->editJoystick")
    }

    /**
     * Selects only the key with uuid and aims the size slider at it. The slider shows that key's
     * scale, or 1.0 if the uuid is absent, and isNormalKeySelected becomes false for option keys,
     * which blocks the turbo toggle.
     */
    fun setKeyEditing(keyContent: String, uuid: String) {
        isJoystickEditing = false
        curEditintButtonUUID = uuid
        keyboardSettingsPanelState = keyboardSettingsPanelState.copy(
            isNoItemSelected = false,
        )
        gameKeyboardLayout = gameKeyboardLayout.copy(
            joystick = gameKeyboardLayout.joystick.copy(
                isSelected = false
            ),
            keyButtons = gameKeyboardLayout.keyButtons.map { data ->
                val isSelected = data.keyUUID == uuid
                data.copy(
                    isSelected = isSelected
                )
            })
        gameKeyboardLayout.keyButtons.forEach {
            LogUtil.i(TAG,"child eidtkey->${it.keyUUID}")
        }

        keyboardSettingsPanelState = keyboardSettingsPanelState.copy(
            scale = gameKeyboardLayout.keyButtons.firstOrNull { key->key.keyUUID==uuid }?.sizeScale ?: 1.0f,
            isNormalKeySelected = !DefaultGameKeyboardLayout.isOptionKey(keyContent)
        )
        LogUtil.i(TAG,"eidtkey->${uuid}")
    }

     /**
      * Moves the joystick centre by the drag delta rounded to whole pixels, e.g. centre (100,200)
      * and delta (2.6,-1.4) give (103,199).
      */
     fun gameJoystickMove(offsetX: Float, offsetY: Float) {
        val joystick = gameKeyboardLayout.joystick
        val joystickCenterPoint = joystick.centerPoint
        val offsetCoordinates = IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
        gameKeyboardLayout = gameKeyboardLayout.copy(
            joystick = joystick.copy(
                centerPoint = IntOffset(
                    joystickCenterPoint.x + offsetCoordinates.x,
                    joystickCenterPoint.y + offsetCoordinates.y
                )
            )
        )
    }

     /**
      * Same rounding as the joystick move, applied only to the key whose UUID matches; other keys
      * are copied unchanged.
      */
     fun keyMove(keyUUID: String, offsetX: Float, offsetY: Float) {
        gameKeyboardLayout = gameKeyboardLayout.copy(keyButtons =
        gameKeyboardLayout.keyButtons.map { key ->
            var data = key
            if (key.keyUUID == keyUUID) {
                val keyCenterPoint = key.centerPoint
                val offsetCoordinates = IntOffset(offsetX.roundToInt(), offsetY.roundToInt())
                data = key.copy(
                    centerPoint = IntOffset(
                        keyCenterPoint.x + offsetCoordinates.x,
                        keyCenterPoint.y + offsetCoordinates.y
                    )
                )
            }
            data
        })
        LogUtil.i(TAG,"keyMove->${keyUUID}")
    }


     /**
      * Stores the whole layout as JSON in default SharedPreferences under romName, so each game
      * has its own saved layout.
      */
     fun saveKeyboardLayout() {
        SPUtils.getInstance().put(romName, GsonUtils.toJson(gameKeyboardLayout))
    }

     /**
      * Combo keys are rebuilt before the keyboard panel reopens, so the new buttons appear there
      * ready to move.
      */
     fun comboKeySettingPanelClickSave() {
        updateComboKeyVisiable()
        setComboKeySettingsPanelVisiable(false)
        setKeyboardSettingsPanelVisiable(true)
    }

     fun comboKeySettingPanelClickClose() {
        setComboKeySettingsPanelVisiable(false)
        setKeyboardSettingsPanelVisiable(true)
    }
    /**
     * 更新显示的组合键
     */
     fun updateComboKeyVisiable() {
        val showPageList = keyComboKeySettingsPanelState.comboKeySettingsPanelPageList
        setComboKeySettingsPanelVisiable(false)
        val newKeyButtonList = mutableListOf<GameKeyData>()
        val allComboKey = mutableMapOf<String, GameKeyData>()
        gameKeyboardLayout.keyButtons.forEach { key ->
            if (DefaultGameKeyboardLayout.isComboKey(key.keyContent)) {
                allComboKey[key.keyContent] = key
            } else {
                newKeyButtonList.add(key)
            }
        }
        var isNeedAdd = false
        var log = ""

        showPageList.forEachIndexed { index, data ->
            isNeedAdd = false
            var comboValue = 0
            data.subKeys.forEachIndexed { index, data ->
                if (data.isSelected) {
                    comboValue = comboValue or data.inputValue
                    isNeedAdd = true
                    log += "subKeyValue${index}: ${data.inputValue} "
                } else {
                    // comboValue starts at 0 and only grows by OR, so this clearing matters only
                    // when subkeys share bits.
                    comboValue = comboValue and data.inputValue.inv()
                }
            }
            log += " comboValue:${comboValue}"

            if (isNeedAdd) {
                if(allComboKey.containsKey(data.comboKey)){
                    allComboKey[data.comboKey]?.let { newKeyButtonList.add(it) }
                }else{
                    newKeyButtonList.add( DefaultGameKeyboardLayout.generateComboKey(
                        data.comboKey,
                        comboValue
                    ))
                }

                LogUtil.i(TAG,"updateComboKeyVisiable-> ${data.comboKey} ${log}")
                log = ""
            }

        }
        gameKeyboardLayout = gameKeyboardLayout.copy(keyButtons = newKeyButtonList)
    }
     /**
      * Skill keys get their role-based label and are visible only when MAME4droid.oneKeySkills
      * marks that key true; a missing entry hides it. Other keys are always made visible and keep
      * their label.
      */
     fun updateSkillKeysVisiable(){
        gameKeyboardLayout = gameKeyboardLayout.copy(keyButtons = gameKeyboardLayout.keyButtons.map { key->
            val skillName = if (DefaultGameKeyboardLayout.isSkillKey(key.keyContent)) getOneKeySkillName(currentRoleID,key.keyContent) else getNormalKeySkillName(key.keyContent)
            if(DefaultGameKeyboardLayout.isSkillKey(key.keyContent)){
                val drawKey = MAME4droid.oneKeySkills[key.keyContent] ?: false
                key.copy(KeyContentChinese = skillName, isVisible = drawKey)
            } else {
                key.copy(isVisible = true)
            }
        })
    }

     /**
      * The current layout is snapshotted first so Back can undo the reset. The defaults then get
      * labels and visibility, and the panel reopens with all items movable.
      */
     fun resetKeyboardLayout() {
        notChangeLayout = gameKeyboardLayout
        gameKeyboardLayout = DefaultGameKeyboardLayout.getDefaultGameKeyboardLayout(gameType, defaultKey)
        updateSkillKeysVisiable()
        setKeyboardSettingsPanelVisiable(true)
    }

     /**
      * Synchronized with add/removeInputValue because all three change inputvalue. Distances 1 to
      * 30 are ignored, and the mask is sent only when the direction changes, except that centre is
      * always applied.
      */
     @Synchronized
     fun joystickAnchorMove(touchPoint: IntOffset, centerPoint: IntOffset) {
        val direction = DirectionCalculation.direction(touchPoint = touchPoint, centerPoint = centerPoint)
        val distance = DirectionCalculation.moveDistance(touchPoint, centerPoint)
        if (distance in 1..30) {
            return
        }
        currentMoveDistantce = distance
        LogUtil.i(TAG,"direction：$direction")
        if (direction != Direction.DIRECTION_CENTER && direction == currentDirection) return
        //摇杆方向位：上1，下0x10，左4，右0x40
        inputvalue =
            inputvalue and 1.inv() and 0x10.inv() and
                    4.inv() and 0x40.inv()
        currentDirection = direction
        when (direction) {
            Direction.DIRECTION_UP -> inputvalue = inputvalue or 1
            Direction.DIRECTION_DOWN -> inputvalue = inputvalue or 0x10
            Direction.DIRECTION_LEFT -> inputvalue = inputvalue or 4
            Direction.DIRECTION_RIGHT -> inputvalue = inputvalue or 0x40
            Direction.DIRECTION_UP_LEFT -> inputvalue =
                inputvalue or 1 or 4
            Direction.DIRECTION_UP_RIGHT -> inputvalue =
                inputvalue or 1 or 0x40
            Direction.DIRECTION_DOWN_LEFT -> inputvalue =
                inputvalue or 0x10 or 4
            Direction.DIRECTION_DOWN_RIGHT -> inputvalue =
                inputvalue or 0x10 or 0x40
            else -> {}
        }
        Emulator.setPadData(0, inputvalue)
    }

    /**
     * Needs initData first; it loads the layout for romName and builds the combo settings pages
     * for the same game type and default keys.
     */
    fun initKeyboard() {
        gameKeyboardLayout = DefaultGameKeyboardLayout.getGameKeyboardLayout(romName,gameType, defaultKey)
        keyComboKeySettingsPanelState =
            keyComboKeySettingsPanelState.copy(comboKeySettingsPanelPageList = DefaultGameKeyboardLayout.generateComboKeySettingsPageList(gameType,defaultKey))
    }

}
