/*
 * Renders a download and install button for one GameInfos entry. It draws its own rounded
 * background, a left-to-right progress fill and centred text whose colour splits at the fill edge,
 * plus three animated balls while a finished package is unpacked or installed. The integer mState
 * picks what drawBackground and drawTextAbove paint. checkBtnState maps the DownloadManager task
 * state onto mState, and checkNoDownloadOrDownloadSuccessBtnState maps the installed or outdated
 * checks onto it. While the view is attached, EventBus events for the same gameId re-run those
 * checks on the main thread. A finished download is unpacked in a coroutine guarded by a Mutex
 * shared by every button, and afterwards the game branch re-derives the state on the main thread.
 */
package com.dranonor.main_module.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.dranonor.baselibrary.R
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.down.DownloadManager
import com.dranonor.main_module.event.NotifyGameDownloadBtnState
import com.dranonor.main_module.event.RefreshAppData
import com.dranonor.main_module.event.RefreshLocalGamesData
import com.dranonor.main_module.game.GameManager
import com.dranonor.main_module.game.InstallAppManager

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zlc.season.downloadx.State

/**
 * Draws its label itself with mTextPaint after super.onDraw. The label shown is mCurrentText,
 * which is set through setCurrentText or setProgressText.
 */
class DownloadProgressButton : AppCompatTextView {

    /**
     * The game this button tracks. Each event handler compares its gameId with the event's gameId
     * and ignores other games. When it is null, attaching does no refresh.
     */
    var gamesInfo: GameInfos? = null

    /**
     * Accent colour, used for the border stroke, the filled part of the progress bar and the solid
     * fill in the unzipping and installed states.
     */
    private var mBackgroundColor = 0

    /**
     * Track colour that fills the button in the normal, waiting and update states, and sits behind
     * the progress fill.
     */
    private var mBackgroundSecondColor = 0

    /**
     * Corner radius in pixels for every rounded rectangle drawn. It is read from attrs, and the
     * default of 0 gives square corners.
     */
    var buttonRadius = 0f

    /**
     * Label colour over the unfilled part during download or pause. It defaults to
     * mBackgroundColor and is replaced by setTextColor.
     */
    private var mTextColor = 0

    /**
     * Label colour over the filled part of the bar and in the unzipping state. It is also the ball
     * colour, because the balls share mTextPaint.
     */
    var textCoverColor = 0

    var textObtainColor = 0

    var textUpdateColor = 0

    var textFinishColor = 0

    /**
     * When true, drawBackground strokes a border and insets the fill bounds by borderWidth on each
     * side. init forces it on.
     */
    var isShowBorder = false
    var borderWidth = 0f


    /**
     * Range used by setProgressText. init sets it to 0 and 100, and drawBackground divides
     * progress by maxProgress to get the fill fraction.
     */
    var maxProgress = 0
    var minProgress = 0
    /**
     * Animated fill value in 0..maxProgress units. It starts at -1, but init resets it to 0 before
     * any drawing.
     */
    var progress = -1f

    var btnTextSize = 0f

    /**
     * Label painted by drawTextAbove. A null value is replaced with an empty string there.
     */
    private var mCurrentText: CharSequence? = null


    /**
     * Either STYLE_BALL_JUMP or STYLE_BALL_PULSE. It decides which animator set setBallStyle
     * builds.
     */
    private var mBallStyle = STYLE_BALL_JUMP
    private val mBallSpacing = 4f
    /**
     * Three looping animators for the unzipping balls, created once in setupAnimations. It is null
     * before that call and in edit mode.
     */
    private var mAnimators: ArrayList<ValueAnimator>? = null

    /**
     * Per-ball radius multipliers written by the pulse animators. In jump style they stay at
     * SCALE.
     */
    private val scaleFloats = floatArrayOf(SCALE, SCALE, SCALE)

    /**
     * Per-ball vertical offsets written by the jump animators. In pulse style they stay 0, so the
     * balls rest on the text baseline.
     */
    private val translateYFloats = FloatArray(3)

    private val mBallRadius = 6f
    /**
     * Eases progress toward mToProgress over 500 ms. It is initialised only in setupAnimations,
     * which the constructor skips in edit mode.
     */
    lateinit var mProgressAnimation: ValueAnimator
    /**
     * Fill fraction computed in drawBackground and reused by drawTextAbove in the same frame, so
     * the background must be drawn before the text.
     */
    private var mProgressPercent = 0f
    /**
     * Target of the running progress animation, set by setProgressText.
     */
    private var mToProgress = 0f
    @Volatile
    private var mTextPaint: Paint? = null
    private var mProgressTextGradient: LinearGradient? = null
    private var mBackgroundPaint: Paint? = null
    private var mBackgroundBounds: RectF? = null
    private var mBackgroundUpdateStateDrawable: Drawable? = null
    private var mBackgroundFinishStateDrawable: Drawable? = null
    private var mBackgroundObtainStateDrawable: Drawable? = null
    /**
     * Right edge and baseline of the last drawn label. drawTextAbove stores them so
     * drawLoadingBall can place the balls just after the text.
     */
    private var mTextRightBorder = 0f
    private var mTextBottomBorder = 0f

    /**
     * Current STATE_* code. Assigning it directly skips the animator start and stop that setState
     * performs.
     */
    var mState = STATE_NORMAL
    val textColor: Int
        get() = mTextColor
    val state: Int
        get() = mState

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * In layout preview nothing is initialised, and onDraw skips the custom drawing as well. The
     * order matters: initAttrs must run before init, which copies btnTextSize into the paint, and
     * before setupAnimations, which reads mBallStyle.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) {
            initAttrs(context, attrs)
            init()
            setupAnimations()
        }
    }

    /**
     * Registers for events once and then resyncs with the download task, since the task may have
     * changed while the view was detached. Only waiting, downloading and stopped tasks go through
     * checkBtnState. Any other task state, including succeeded or failed, only gets the installed
     * and update check, so attaching never starts an unpack or shows the failure toast.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        gamesInfo?.let {
            val taskState = DownloadManager.getDownloadTask(it).state
            if (taskState is State.Waiting || taskState is State.Downloading || taskState is State.Stopped) {
                checkBtnState(it)
            } else {
                checkNoDownloadOrDownloadSuccessBtnState(it)
            }
        }
        // onDetachedFromWindow ended the ball animators, and setState restarts them only when the
        // state changes. They are therefore restarted here if the button is still unzipping.
        if (mState == STATE_UNZIPING) {
            startAnimators()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the looping animators so their listeners stop posting invalidates for a detached
        // view.
        stopAnimators()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //主线程接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notifyGameDownloadBtnState: NotifyGameDownloadBtnState) {
        // Download progress notification. The event's own gameinfo is used to re-read the task
        // state.
        val gameinfo=notifyGameDownloadBtnState.gameinfo
        val downloadState=notifyGameDownloadBtnState.downloadState
        if (gamesInfo?.gameId==gameinfo.gameId){
            checkBtnState(gameinfo)
        }
    }


    //主线程接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changedGameDatas: RefreshLocalGamesData) {
        // Local game data changed, so only the installed and update status is recomputed.
        if (gamesInfo?.gameId==changedGameDatas.gameInfo.gameId){
            checkNoDownloadOrDownloadSuccessBtnState(changedGameDatas.gameInfo)
        }
    }

    //主线程接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshAppData: RefreshAppData) {
        // After the status refresh, the download task is removed for every type other than 4.
        if (gamesInfo?.gameId==refreshAppData.gameInfo.gameId){
            checkNoDownloadOrDownloadSuccessBtnState(refreshAppData.gameInfo)
            if (refreshAppData.type != 4) {
                val downTask = DownloadManager.getDownloadTask(refreshAppData.gameInfo)
                //删除文件
                downTask.remove()
            }
        }
    }



    /**
     * Sets the state and label from what is installed, ignoring any download. Third-party packages
     * are checked by installed package name. A game is checked for presence with GameManager, and
     * it needs an update if either its profile or its engine is outdated. For example, a game that
     * is present with an outdated engine shows STATE_UPDATE with "更新".
     */
    fun checkNoDownloadOrDownloadSuccessBtnState(gameInfo: GameInfos) {
        if(gameInfo.isThirdPartyPackage){
            //第三方安装app
                if (AppUtils.isAppInstalled(gameInfo.thirdPartyPackageName)) {
                    //已安装
                    setState(STATE_INSTALLed)
                    setCurrentText("启动")
                } else {
                    //未安装
                    setState(STATE_NORMAL)
                    setCurrentText("获取")
                }
        }else{
            //游戏
            if (GameManager.isExistGame(gameInfo.gameId)) {
                // 游戏是否存在
                if(!GameManager.isGameProfileNeedUpdate(gameInfo)&&!GameManager.isNeedUpdateEngin(gameInfo)){
                        // 不需要更新
                    setState(STATE_INSTALLed)
                    setCurrentText("启动")
                } else {
                    //需要更新
                    setState(STATE_UPDATE)
                    setCurrentText("更新")
                }
            } else {
                //不存在
                setState(STATE_NORMAL)
                setCurrentText("获取")
            }
        }
    }

    /**
     * Maps the downloadx task state onto the button. In the waiting and stopped cases
     * setProgressText first sets the fill and a percentage label, and setCurrentText then replaces
     * the label with "等待" or "继续" while the fill keeps the percentage. Only the downloading case
     * shows the percentage text.
     */
    fun checkBtnState(gameInfo: GameInfos) {
        //下载
        val downTask = DownloadManager.getDownloadTask(gameInfo)
        val state = downTask.state
        // No task exists yet, so this falls back to the installed and update check.
        if (state is State.None) {
            checkNoDownloadOrDownloadSuccessBtnState(gameInfo)
        } else if (state is State.Waiting) {
            setProgressText("",state.progress.percent().toFloat())
            setState(STATE_WAITING)
            setCurrentText("等待")
        } else if (state is State.Downloading) {
            setState(STATE_DOWNLOADING)
            setProgressText("",state.progress.percent().toFloat())
        } else if (state is State.Failed) {
            // A failed download is discarded and the button returns to "获取", showing the toast
            // each time this runs while the task reports Failed.
            ToastUtils.showLong("下载失败")
            downTask.remove()
            setState(STATE_NORMAL)
            setCurrentText("获取")
        } else if (state is State.Stopped) {
            setProgressText("",state.progress.percent().toFloat())
            setState(STATE_PAUSE)
            setCurrentText("继续")
        } else if (state is State.Succeed) {
            //下载完成
            setState(STATE_UNZIPING)
            setProgressText("",state.progress.percent().toFloat())
            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default and is not tied
            // to the view's lifetime. unpackLock is shared by all buttons, so only one unpack or
            // install runs at a time, in the order the lock is requested.
            GlobalScope.launch { unpackLock.withLock {
                Dispatchers.IO
                // For a third-party package that is not installed, the package is registered with
                // InstallAppManager, the file is handed to the system installer, and the task is
                // removed. For a game with an outdated profile, only the profiles are unzipped. A
                // missing game is unzipped in full, with a toast on failure and data saved only on
                // success. In both game cases the task is removed. A game that is present and
                // current only gets the refresh.
                if(gameInfo.isThirdPartyPackage){
                    //第三方安装app

                    if (!AppUtils.isAppInstalled(gameInfo.thirdPartyPackageName)) {
                        //未安装
                        //安装
                        InstallAppManager.addInstallApp(gameInfo.thirdPartyPackageName,gameInfo)
                        AppUtils.installApp(downTask.file())
                        //删除文件
                        downTask.remove(false)
                    }
                }else{
                    //游戏
                    if (GameManager.isGameProfileNeedUpdate(gameInfo)){
                        //更新逻辑
                        GameManager.UnzipAndMoveGameProfiles(gameInfo)
                        //写入游戏存储
                        GameManager.saveLmGameData(gameInfo)
                        //删除文件
                        downTask.remove()

                    }else if (!GameManager.isExistGame(gameInfo.gameId)){
                        //不存在
                        //安装引擎 配置 游戏
                        if (!GameManager.UnzipAndMoveGameFiles(gameInfo)){
                            //解压报错 未安装
                            ToastUtils.showLong("安装失败")
                        }else{
                            //写入游戏存储
                            GameManager.saveLmGameData(gameInfo)
                        }
                        //删除文件
                        downTask.remove()
                    }
                    // UI state must change on the main thread. Only the game branch refreshes the
                    // button here.
                    withContext(Dispatchers.Main) {
                        checkNoDownloadOrDownloadSuccessBtnState(gameInfo)
                    }
                }
            } }
        }
    }

    /**
     * Reads the styleable attributes with defaults. Dimensions come back in pixels, so the dp
     * defaults go through dp2px. The typed array is recycled in finally even if a read throws.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton)
        try {
            mBackgroundColor = typedArray.getColor(
                R.styleable.DownloadProgressButton_progress_btn_background_color,
                Color.parseColor("#3385FF")
            )
            mBackgroundSecondColor = typedArray.getColor(
                R.styleable.DownloadProgressButton_progress_btn_background_second_color,
                Color.parseColor("#E8E8E8")
            )
            buttonRadius = typedArray.getDimension(R.styleable.DownloadProgressButton_progress_btn_radius, 0f)
            // The default is the already-read background colour, so mBackgroundColor must be
            // assigned first.
            mTextColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_text_color, mBackgroundColor)
            textCoverColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_text_cover_color, Color.WHITE)
            textObtainColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_obtain_state_text_color, Color.WHITE)
            textUpdateColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_update_state_text_color, Color.WHITE)
            textFinishColor = typedArray.getColor(R.styleable.DownloadProgressButton_progress_btn_finish_state_text_color, Color.WHITE)
            borderWidth = typedArray.getDimension(
                R.styleable.DownloadProgressButton_progress_btn_border_width,
                dp2px(2).toFloat()
            )
            btnTextSize = typedArray.getDimension(
                R.styleable.DownloadProgressButton_progress_btn_text_size,
                dp2px(14).toFloat()
            )
            mBallStyle = typedArray.getInt(R.styleable.DownloadProgressButton_progress_btn_ball_style, STYLE_BALL_JUMP)

            mBackgroundObtainStateDrawable = typedArray.getDrawable(R.styleable.DownloadProgressButton_progress_btn_obtain_state_background)
            mBackgroundUpdateStateDrawable = typedArray.getDrawable(R.styleable.DownloadProgressButton_progress_btn_update_state_background)
            mBackgroundFinishStateDrawable = typedArray.getDrawable(R.styleable.DownloadProgressButton_progress_btn_finish_state_background)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Sets the 0..100 range and creates the paints. The software layer makes the SRC_ATOP progress
     * fill in drawBackground composite against what the view has already drawn.
     */
    private fun init() {
        maxProgress = 100
        minProgress = 0
        progress = 0f
        isShowBorder = true
        mBackgroundPaint = Paint()
        mBackgroundPaint!!.isAntiAlias = true
        mBackgroundPaint!!.style = Paint.Style.FILL
        mTextPaint = Paint()
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.textSize = btnTextSize
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint)
        }
        mState = STATE_NORMAL
        invalidate()
    }

    private fun setupAnimations() {
        // Each frame moves progress by a fraction of the remaining distance, using the current
        // value rather than the start value. It lands exactly on mToProgress at value 1. Example:
        // from 0 toward 50, frames with values 0.2 and then 0.5 give 10 and then 30.
        mProgressAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        mProgressAnimation.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            progress = progress + (mToProgress - progress) * value
            invalidate()
        }
        // Builds the ball animators now, before any draw has happened.
        setBallStyle(mBallStyle)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isInEditMode) {
            drawing(canvas)
        }
    }

    /**
     * The background is drawn first because it computes the mProgressPercent that the text pass
     * reads.
     */
    private fun drawing(canvas: Canvas) {
        drawBackground(canvas)
        drawTextAbove(canvas)
    }

    /**
     * The stroke is centred on the inset bounds, so half of it falls outside the fill area.
     */
    private fun drawBackground(canvas: Canvas) {
        mBackgroundBounds = RectF()
        mBackgroundBounds!!.left = if (isShowBorder) borderWidth else 0f
        mBackgroundBounds!!.top = if (isShowBorder) borderWidth else 0f
        mBackgroundBounds!!.right = measuredWidth - (if (isShowBorder) borderWidth else 0f)
        mBackgroundBounds!!.bottom = measuredHeight - (if (isShowBorder) borderWidth else 0f)

        if (isShowBorder) {
            mBackgroundPaint!!.style = Paint.Style.STROKE
            mBackgroundPaint!!.color = mBackgroundColor
            mBackgroundPaint!!.strokeWidth = borderWidth
            canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
        }
        mBackgroundPaint!!.style = Paint.Style.FILL
        when (mState) {
            STATE_NORMAL -> {
                mBackgroundPaint!!.color = mBackgroundSecondColor
                canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
            }

            STATE_WAITING -> {
                mBackgroundPaint!!.color = mBackgroundSecondColor
                canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
            }

            STATE_UPDATE -> {
                mBackgroundPaint!!.color = mBackgroundSecondColor
                canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
            }

            // The rounded track is drawn first, then a plain rectangle with SRC_ATOP, so the fill
            // only lands on pixels the track already covers and takes its rounded corners. The
            // right edge is bounds.right times the fraction. Example: with width 200 and border 2,
            // right is 198, so 50% ends the fill at 99.
            STATE_DOWNLOADING, STATE_PAUSE -> {
                mProgressPercent = progress / (maxProgress + 0f)
                mBackgroundPaint!!.color = mBackgroundSecondColor
                canvas.save()
                canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
                val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                mBackgroundPaint!!.color = mBackgroundColor
                mBackgroundPaint!!.xfermode = xfermode
                canvas.drawRect(
                    mBackgroundBounds!!.left,
                    mBackgroundBounds!!.top,
                    mBackgroundBounds!!.right * mProgressPercent,
                    mBackgroundBounds!!.bottom,
                    mBackgroundPaint!!
                )
                canvas.restore()
                // The xfermode lives on the shared paint, and canvas.restore does not reset it, so
                // it is cleared here for later draws.
                mBackgroundPaint!!.xfermode = null
            }

            STATE_UNZIPING ->{
                mBackgroundPaint!!.color = mBackgroundColor
                canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
            }

            STATE_INSTALLed ->{
                mBackgroundPaint!!.color = mBackgroundColor
                canvas.drawRoundRect(mBackgroundBounds!!, buttonRadius, buttonRadius, mBackgroundPaint!!)
            }
            else -> {

            }
        }
    }

    /**
     * Centres the label vertically by placing the baseline at half the height minus the mean of
     * descent and ascent. Example: height 40, ascent -13 and descent 3 give 20 + 5 = 25.
     */
    private fun drawTextAbove(canvas: Canvas) {
        val yPos = (canvas.height / 2) - (mTextPaint!!.descent() / 2 + mTextPaint!!.ascent() / 2)
        if (mCurrentText == null) {
            mCurrentText = ""
        }
        val textW = mTextPaint!!.measureText(mCurrentText.toString())
        mTextBottomBorder = yPos
        // Right edge of the centred text, where the balls start.
        mTextRightBorder = (measuredWidth + textW) / 2
        when (mState) {
            STATE_NORMAL -> {
                mTextPaint!!.shader = null
                mTextPaint!!.color = textObtainColor
                canvas.drawText(mCurrentText.toString(), (measuredWidth - textW) / 2, yPos, mTextPaint!!)
            }

            STATE_WAITING -> {
                mTextPaint!!.shader = null
                mTextPaint!!.color = textObtainColor
                canvas.drawText(mCurrentText.toString(), (measuredWidth - textW) / 2, yPos, mTextPaint!!)
            }

            STATE_UPDATE -> {
                mTextPaint!!.shader = null
                mTextPaint!!.color = textUpdateColor
                canvas.drawText(mCurrentText.toString(), (measuredWidth - textW) / 2, yPos, mTextPaint!!)
            }

            // During download the label changes colour exactly at the fill edge. It is all
            // mTextColor before the text, all textCoverColor past it, and a hard-stop gradient
            // while the edge crosses the text.
            STATE_DOWNLOADING, STATE_PAUSE -> {

                //绘制进度百分比
                val progressX: Float = measuredWidth * mProgressPercent
                val textStartX: Float = measuredWidth / 2 - textW / 2
                val textEndX: Float = measuredWidth / 2 + textW / 2
                // Position of the fill edge within the text, from 0 to 1. Example: width 200, text
                // 40 wide and edge at 100 give (100 - 100 + 20) / 40 = 0.5, so the left half is
                // drawn in the cover colour.
                val gradientPercent: Float = (progressX - measuredWidth / 2 + textW / 2) / textW
                if (progressX <= textStartX) {
                    mTextPaint!!.shader = null
                    mTextPaint!!.color = mTextColor
                } else if (textStartX < progressX && progressX <= textEndX) {
                    // Stops at p and p + 0.001 make a nearly hard colour edge. CLAMP extends the
                    // two end colours outward.
                    mProgressTextGradient = LinearGradient(
                        (measuredWidth - textW) / 2,
                        0f,
                        (measuredWidth + textW) / 2,
                        0f,
                        intArrayOf(textCoverColor, mTextColor),
                        floatArrayOf(gradientPercent, gradientPercent + 0.001f),
                        Shader.TileMode.CLAMP
                    )
                    mTextPaint!!.color = mTextColor
                    mTextPaint!!.shader = mProgressTextGradient
                } else {
                    mTextPaint!!.shader = null
                    mTextPaint!!.color = textCoverColor
                }
                canvas.drawText(mCurrentText.toString(), (measuredWidth - textW) / 2, yPos, mTextPaint!!)
            }

            STATE_UNZIPING ->{
                //加载球
                mTextPaint!!.shader = null
                mTextPaint!!.color = textCoverColor
                canvas.drawText(mCurrentText.toString(), (measuredWidth - textW) / 2, yPos, mTextPaint!!)
                // The balls use the same paint, so they are drawn in textCoverColor.
                drawLoadingBall(canvas)
            }

            STATE_INSTALLed ->{
                mTextPaint!!.shader = null
                mTextPaint!!.color = textFinishColor
                canvas.drawText(mCurrentText.toString(), (measuredWidth - textW) / 2, yPos, mTextPaint!!)
            }
            else -> {

            }
        }


    }

    /**
     * Draws three balls left to right, starting 10 px past the text's right edge and 16 px apart
     * (diameter 12 plus spacing 4), which gives offsets 10, 26 and 42. The canvas is moved to the
     * baseline, so translateYFloats act as offsets from it, and scaleFloats scale each radius.
     */
    fun drawLoadingBall(canvas: Canvas) {
        for (i in 0..2) {
            canvas.save()
            canvas.translate(
                mTextRightBorder + 10 + mBallRadius * 2 * i + mBallSpacing * i,
                mTextBottomBorder
            )
            canvas.drawCircle(0f, translateYFloats[i], mBallRadius * scaleFloats[i], mTextPaint!!)
            canvas.restore()
        }
    }
    /**
     * Starts every ball animator. This relies on mAnimators having been built in setupAnimations.
     */
    private fun startAnimators() {
        for (i in mAnimators!!.indices) {
            val animator = mAnimators!![i]
            animator.start()
        }
    }
    /**
     * Ends only the animators that have started.
     */
    private fun stopAnimators() {
        if (mAnimators != null) {
            for (animator in mAnimators!!) {
                if (animator != null && animator.isStarted) {
                    animator.end()
                }
            }
        }
    }

    /**
     * Pulse style: each ball scales 1 → 0.3 → 1 over 750 ms and repeats forever. Start delays of
     * 120, 240 and 360 ms make the pulse ripple left to right.
     */
    fun createBallPulseAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        val delays = intArrayOf(120, 240, 360)
        for (i in 0..2) {
            val scaleAnim = ValueAnimator.ofFloat(1f, 0.3f, 1f)
            scaleAnim.duration = 750
            scaleAnim.repeatCount = -1
            scaleAnim.startDelay = delays[i].toLong()
            scaleAnim.addUpdateListener { animation ->
                scaleFloats[i] = animation.animatedValue as Float
                this.postInvalidate()
            }
            animators.add(scaleAnim)
        }
        return animators
    }

    /**
     * Jump style: the animators are built in the constructor while mTextBottomBorder is still 0.
     * Each value therefore runs 0 → -12 → 0, which drawLoadingBall turns into a lift of one
     * diameter above the baseline. Each loop lasts 600 ms, with delays of 70, 140 and 210 ms.
     */
    fun createBallJumpAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        val delays = intArrayOf(70, 140, 210)
        for (i in 0..2) {
            val translationAnim = ValueAnimator.ofFloat(
                mTextBottomBorder,
                mTextBottomBorder - mBallRadius * 2,
                mTextBottomBorder
            )
            translationAnim.duration = 600
            translationAnim.repeatCount = -1
            translationAnim.startDelay = delays[i].toLong()
            translationAnim.addUpdateListener { animation ->
                translateYFloats[i] = animation.animatedValue as Float
                this.postInvalidate()
            }
            animators.add(translationAnim)
        }
        return animators
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls during downloading do not
     * restart the animators. Entering UNZIPING starts the balls, and every other state stops them.
     */
    fun setState(state: Int) {
        if (mState != state) {
            mState = state
            invalidate()
            if (mState == STATE_UNZIPING){
                startAnimators()
            }else{
                stopAnimators()
            }
        }
    }

    fun setCurrentText(charSequence: CharSequence?) {
        mCurrentText = charSequence
        invalidate()
    }



    /**
     * Below minProgress, only the fill resets to 0 and the label is left as it was. Above
     * maxProgress, the fill jumps to 100 without animation and the raw float is printed, such as
     * "120.5%". In range, the label uses one decimal (45 becomes "45.0%") and the fill animates
     * toward the value.
     */
    fun setProgressText(text: String, progress: Float){
        if (progress < minProgress) {
            this.progress = 0f
        } else if (progress > maxProgress) {
            this.progress = 100f
            mCurrentText = text + progress + "%"
            invalidate()
        } else {
            if (progress >= minProgress && progress <= maxProgress) {
                mCurrentText = text + DecimalFormat("##0.0").format(progress.toDouble()) + "%"
                /**
                 * 进度动画
                 */

                mToProgress = progress
                if (mProgressAnimation.isRunning) {
                    mProgressAnimation.resume()
                    mProgressAnimation.start()
                } else {
                    mProgressAnimation.start()
                }
            }
        }
    }
    /**
     * Any value other than STYLE_BALL_PULSE gets the jump set.
     */
    private fun setBallStyle(ballStyle: Int) {
        mBallStyle = ballStyle
        mAnimators = if (mBallStyle == STYLE_BALL_PULSE) {
            createBallPulseAnimators()
        } else {
            createBallJumpAnimators()
        }
    }

    /**
     * Takes dp and stores pixels. The attribute value is already in pixels, and no redraw is
     * requested here.
     */
    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = dp2px(borderWidth).toFloat()
    }

    /**
     * Only stores the colour for the custom drawing. super is not called, so TextView's own text
     * colour is unchanged.
     */
    override fun setTextColor(textColor: Int) {
        mTextColor = textColor
    }

    /**
     * Truncates toward zero. For example, density 2.75 with 2 dp gives 5 px.
     */
    private fun dp2px(dp: Int): Int {
        return (resources.displayMetrics.density * dp).toInt()
    }
    /**
     * The STATE_* codes select the drawing branches and the animator handling. The STYLE_* values
     * are compared with the integer read from progress_btn_ball_style.
     */
    companion object {
        // state normal
        const val STATE_NORMAL = 0
        const val STATE_WAITING = 1
        const val STATE_UPDATE = 2
        const val STATE_DOWNLOADING = 3
        const val STATE_PAUSE = 4
        const val STATE_UNZIPING = 5
        const val STATE_INSTALLed = 6
        const val STYLE_BALL_PULSE = 1
        const val STYLE_BALL_JUMP = 2
        const val SCALE = 1.0f
        /**
         * Shared by every instance, so unpacking and installing run one at a time across all
         * buttons.
         */
        private val unpackLock = Mutex()

    }
}
