/*
 * Builds the default on-screen controller layouts for each GameType, sizing and placing every key
 * from fractions of the screen's long and short edges. getGameKeyboardLayout is the entry point:
 * it returns a layout saved as JSON under the ROM name, or else calls
 * getDefaultGameKeyboardLayout, which dispatches to a generator for each console. Most generators
 * end in generateLayout, which turns a comma-separated key setting into a grid of circle keys
 * anchored at the bottom-right corner and puts the option or shoulder buttons for that type ahead
 * of them; the PS layout is built by hand instead. Each generated key gets a fresh random UUID,
 * and combo keys and their sub-key settings pages are built by separate helpers.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.ui.unit.IntOffset
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * As a Kotlin object, all the size fields are computed once, on first access, from the screen size
 * at that moment, and later rotations do not change them; x is measured along the long edge and y
 * downward along the short edge, so every coordinate assumes a landscape screen.
 */
object DefaultGameKeyboardLayout {
    /**
     * Comma-separated key settings passed to generateLayout; each entry becomes one grid key, so a
     * repeated letter gives a second key with the same label.
     */
    const val FC_DEFAULT_KEY = "A,B,A,B"
    const val GBC_DEFAULT_KEY = "A,B,A,B"
    const val SFC_DEFAULT_KEY = "A,B,X,Y"
    const val GBA_DEFAULT_KEY = "A,B"

    //圆形按键之间的水平距离
    val circleKeyHorizontalSpace = 0
    //圆形按键之间的垂直距离
    val circleKeyVerticalSpace = 0

    //屏幕长边
    val screenLongEdge = max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    //屏幕短边
    val screenShortEdge = min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())

    //游戏模拟摇杆默认外边大小
    val defaultJoystickSize = screenShortEdge / 2
    //游戏模拟摇杆默认锚点大小
    val defaultJoystickAnchorSize = defaultJoystickSize / 3
    //摇杆默认左边距
    val defaultJoystickMarginLeft = screenShortEdge / 15

    //游戏圆形按键默认大小
    val defaultCircleKeySize = screenShortEdge / 5
    //圆形按键默认右边距
    val circleKeyMarginRight = screenShortEdge / 12
    //圆形按键默认下边距
    val circleKeyMarginBottom = screenShortEdge / 12

    //游戏L R按键默认高度
    val defaultLRKeyHeight = screenShortEdge / 12
    //游戏L R按键默认宽度
    val defaultLRKeyWidth = defaultLRKeyHeight * 2
    //游戏L R按键默认水平边距
    val defaultLRKeyHorizontalMargin = screenLongEdge / 15
    //游戏L R按键默认垂直边距
    val defaultLRKeyVerticalMargin = screenShortEdge / 8

    //游戏选项按键默认高度
    val defaultOptionKeyHeight = screenShortEdge / 15
    //游戏选项按键默认宽度
    val defaultOptionKeyWidth = defaultLRKeyHeight * 3
    //游戏选项按键默认水平间距
    val defaultOptionKeyHorizontalSpace = screenLongEdge / 40
    //游戏选项按键默认下边距
    val defaultOptionKeyMarginBottom = screenShortEdge / 9

    /**
     * Labels that mark skill, combo and option keys; isSkillKey, isComboKey and isOptionKey test
     * exact string membership in these lists, so a label must match exactly to count.
     */
    val defaultSkillsKeys = arrayListOf("S1", "S2", "S3", "S4", "S5")
    val defaultComboKeys = arrayListOf("Z1", "Z2", "Z3", "Z4")
    val defaultOptionKeys = arrayListOf("投币", "开始", "选择")

    fun isSkillKey(keyContent: String): Boolean {
        return defaultSkillsKeys.contains(keyContent)
    }

    fun isComboKey(keyContent: String): Boolean {
        return defaultComboKeys.contains(keyContent)
    }

    fun isOptionKey(keyContent: String): Boolean {
        return defaultOptionKeys.contains(keyContent)
    }

    fun getGameKeyboardLayout(
        romName: String,
        gameType: GameType,
        defaultSettingKey: String
    ): GameKeyboardLayout {
        // A saved layout is looked up with the ROM name as its key, so each ROM keeps its own
        // layout.
        val configStr = SPUtils.getInstance().getString(romName)
        return if (configStr.isEmpty()) {
            getDefaultGameKeyboardLayout(gameType, defaultSettingKey)
        } else {
            // Gson fills the layout straight from the stored JSON with no generated keys merged
            // in, so a saved layout fully replaces the default and gameType and defaultSettingKey
            // are ignored.
            GsonUtils.fromJson(configStr, GameKeyboardLayout::class.java)
        }
    }

    fun getDefaultGameKeyboardLayout(
        gameType: GameType,
        defaultSettingKey: String
    ): GameKeyboardLayout {
        // The when has no else branch, so it covers every GameType case; defaultSettingKey is only
        // read for 街机, where any string not listed falls back to the A,B,C,D layout.
        return when (gameType) {
            GameType.FC -> {
                generateFCLayout()
            }
            GameType.SFC -> {
                generateSFCLayout()
            }
            GameType.GBC -> {
                generateGBCLayout()
            }
            GameType.GBA -> {
                generateGBALayout()
            }
            GameType.PS -> {
                generatePSLayout()
            }
            GameType.街机 -> {
                when (defaultSettingKey) {
                    "A" -> {
                        generateJiejiALayout()
                    }
                    "A,B" -> {
                        generateJiejiABLayout()
                    }
                    "A,B,AB" -> {
                        generateJiejiAB_ABLayout()
                    }
                    "A,B,C" -> {
                        generateJiejiABCLayout()
                    }
                    "A,B,C,AB" -> {
                        generateJiejiABC_ABLayout()
                    }
                    "A,B,C,D" -> {
                        generateJiejiABCDLayout()
                    }
                    "A,B,C,D,AB" -> {
                        generateJiejiABCD_ABLayout()
                    }
                    "A,B,C,D,E,F" -> {
                        generateJiejiABCDEFLayout()
                    }
                    "A,B,C,D,AB,CD,ABC" -> {
                        generateJiejiABCD_AB_CD_ABCLayout()
                    }
                    else -> {
                        //其他按键设定使用ABCD布局
                        generateJiejiABCDLayout()
                    }
                }
            }
        }
    }

    //生成投币、启动两个选项按键
    fun generateStartAndCoinButton(): ArrayList<GameKeyData> {
        // The two keys sit side by side around the middle of the long edge, separated by
        // defaultOptionKeyHorizontalSpace; with a 2400×1080 screen the key width is 270 and the
        // space 60, so Start is centred at x = 1200 + 135 + 30 = 1365 and y = 1080 - 36 - 120 =
        // 924.
        val joystickData = ArrayList<GameKeyData>()
        val displaySize = screenLongEdge
        val keyData = GameKeyData.RoundRectangle.copy(
            centerPoint = IntOffset(
                displaySize / 2 + defaultOptionKeyWidth / 2 + defaultOptionKeyHorizontalSpace / 2,
                screenShortEdge - defaultOptionKeyHeight / 2 - defaultOptionKeyMarginBottom
            ),
            keyContent = "开始",
            inputValue = KeyMap.START_VALUE,
            keyUUID = UUID.randomUUID().toString()
        )

        // Mirror of the Start key: x = 1200 - 135 - 30 = 1035, so the facing edges are 1170 and
        // 1230, exactly 60 apart.
        val keyData2 =
            GameKeyData.RoundRectangle.copy(
                centerPoint = IntOffset(
                    displaySize / 2 - defaultOptionKeyWidth / 2 - defaultOptionKeyHorizontalSpace / 2,
                    screenShortEdge - defaultOptionKeyHeight / 2 - defaultOptionKeyMarginBottom
                ),
                keyContent = "投币",
                inputValue = KeyMap.COIN_VALUE,
                keyUUID = UUID.randomUUID().toString()
            )
        joystickData.add(keyData)
        joystickData.add(keyData2)
        return joystickData
    }

    fun generateLRButton(): ArrayList<GameKeyData> {
        val joystickData = java.util.ArrayList<GameKeyData>()
        // L sits near the top-left corner and R mirrors it at the top-right; on a 2400×1080 screen
        // the margins are 160 and 135 and the key 180×90, giving L at (250, 180) and R at (2150,
        // 180).
        val keyData = GameKeyData.RoundRectangleTopLeft.copy(
            centerPoint = IntOffset(
                defaultLRKeyHorizontalMargin + defaultLRKeyWidth / 2,
                defaultLRKeyVerticalMargin + defaultLRKeyHeight / 2
            ),
            keyContent = "L",
            inputValue = KeyMap.L1_VALUE,
            keyUUID = UUID.randomUUID().toString()
        )

        val keyData2 =
            GameKeyData.RoundRectangleTopRight.copy(
                centerPoint = IntOffset(
                    screenLongEdge - defaultLRKeyHorizontalMargin - defaultLRKeyWidth / 2,
                    defaultLRKeyVerticalMargin + defaultLRKeyHeight / 2
                ),
                keyContent = "R",
                inputValue = KeyMap.R1_VALUE,
                keyUUID = UUID.randomUUID().toString()
            )
        joystickData.add(keyData)
        joystickData.add(keyData2)
        return joystickData
    }

    //生成开始、选择两个选项按钮
    fun generateStarSelectButton(): ArrayList<GameKeyData> {
        val joystickData = ArrayList<GameKeyData>()
        val displaySize = screenLongEdge
        // Same positions as generateStartAndCoinButton; only the left key differs, carrying "选择"
        // with input value 512 instead of the coin key.
        val keyData = GameKeyData.RoundRectangle.copy(
            centerPoint = IntOffset(
                displaySize / 2 + defaultOptionKeyWidth / 2 + defaultOptionKeyHorizontalSpace / 2,
                screenShortEdge - defaultOptionKeyHeight / 2 - defaultOptionKeyMarginBottom
            ),
            keyContent = "开始",
            inputValue = KeyMap.START_VALUE,
            keyUUID = UUID.randomUUID().toString()
        )

        val keyData2 =
            GameKeyData.RoundRectangle.copy(
                centerPoint = IntOffset(
                    displaySize / 2 - defaultOptionKeyWidth / 2 - defaultOptionKeyHorizontalSpace / 2,
                    screenShortEdge - defaultOptionKeyHeight / 2 - defaultOptionKeyMarginBottom
                ),
                keyContent = "选择",
                inputValue = 512,
                keyUUID = UUID.randomUUID().toString()
            )
        joystickData.add(keyData)
        joystickData.add(keyData2)
        return joystickData
    }

    //生成FC默认配置
    fun generateFCLayout(): GameKeyboardLayout {
        // Two columns over "A,B,A,B" give two rows: A at the bottom-right, B to its left, then the
        // second A and B repeat that pair one row higher.
        return generateLayout(defaultSettingKey = FC_DEFAULT_KEY, totalColumns = 2, GameType.FC)
    }

    //生成GBC默认配置
    fun generateGBCLayout(): GameKeyboardLayout {
        return generateLayout(defaultSettingKey = GBC_DEFAULT_KEY, totalColumns = 2, GameType.GBC)
    }

    //生成SFC默认配置
    fun generateSFCLayout(): GameKeyboardLayout {
        return generateLayout(defaultSettingKey = SFC_DEFAULT_KEY, totalColumns = 2, GameType.SFC)
    }

    //生成GBA默认配置
    fun generateGBALayout(): GameKeyboardLayout {
        // Two columns over "A,B" give a single bottom row with B to the left of A.
        return generateLayout(defaultSettingKey = GBA_DEFAULT_KEY, totalColumns = 2, GameType.GBA)
    }

    //生成PS默认配置
    fun generatePSLayout(): GameKeyboardLayout {

        // These margins are wider than the ones generateLRButton uses (long edge / 10 against /
        // 15, short edge / 5 against / 8), so the PS shoulder keys sit further in from the
        // corners.
        val leftRightMargin = screenLongEdge / 10
        val topBottomMargin = screenShortEdge / 5
        val circleKeyboards = java.util.ArrayList<GameKeyData>()

        // The four face keys form a diamond around one centre: on a 2400×1080 screen with
        // 216-pixel keys, circle is at (2292, 756), X at (2076, 972), triangle at (2076, 540) and
        // square at (1860, 756), all one key size from the centre (2076, 756).
        val circleIndex1: IntOffset = IntOffset(
            screenLongEdge - circleKeyHorizontalSpace - defaultCircleKeySize / 2,
            screenShortEdge - circleKeyVerticalSpace - defaultCircleKeySize / 2 * 3
        )
        val keyData1 =
            GameKeyData.Circle.copy(
                centerPoint = circleIndex1,
                keyType = KeyType.PS_CIRCLE,
                keyContent = "",
                keyUUID = UUID.randomUUID().toString(),
                inputValue = 4096
            )

        val circleIndex2: IntOffset = IntOffset(
            -defaultCircleKeySize,
            defaultCircleKeySize
        )
        val keyData2 =
            GameKeyData.Circle.copy(
                centerPoint = IntOffset(
                    circleIndex1.x + circleIndex2.x,
                    circleIndex1.y + circleIndex2.y
                ),
                keyType = KeyType.PS_X,
                keyContent = "",
                keyUUID = UUID.randomUUID().toString(),
                inputValue = 8192
            )
        val circleIndex3: IntOffset = IntOffset(
            -defaultCircleKeySize,
            -defaultCircleKeySize
        )
        val keyData3 =
            GameKeyData.Circle.copy(
                centerPoint = IntOffset(
                    circleIndex1.x + circleIndex3.x,
                    circleIndex1.y + circleIndex3.y
                ),
                keyType = KeyType.PS_TRIANGLE,
                keyContent = "",
                keyUUID = UUID.randomUUID().toString(),
                inputValue = 16384
            )

        val circleIndex4: IntOffset = IntOffset(
            -defaultCircleKeySize * 2,
            0
        )
        val keyData4 =
            GameKeyData.Circle.copy(
                centerPoint = IntOffset(
                    circleIndex1.x + circleIndex4.x,
                    circleIndex1.y + circleIndex4.y
                ),
                keyType = KeyType.PS_SQUARE,
                keyContent = "",
                keyUUID = UUID.randomUUID().toString(),
                inputValue = 32768
            )

        // L1 is placed from the top-left using the PS margins; with the numbers above it is
        // centred at (330, 261), and R1 mirrors it at x = 2070.
        val keyData5 = GameKeyData.RoundRectangleTopLeft.copy(
            centerPoint = IntOffset(
                leftRightMargin + defaultLRKeyWidth / 2,
                topBottomMargin + defaultLRKeyHeight / 2
            ),
            keyContent = "L1",
            inputValue = 1024,
            keyUUID = UUID.randomUUID().toString()
        )

        val keyData6 =
            GameKeyData.RoundRectangleTopRight.copy(
                centerPoint = IntOffset(
                    screenLongEdge - leftRightMargin - defaultLRKeyWidth / 2,
                    topBottomMargin + defaultLRKeyHeight / 2
                ),
                keyContent = "R1",
                inputValue = 2048,
                keyUUID = UUID.randomUUID().toString()
            )

        // L2 is one shoulder-key width to the right of L1, so the two touch while
        // circleKeyHorizontalSpace is 0; R2 mirrors this to the left of R1.
        val keyData7 = GameKeyData.RoundRectangleTopLeft.copy(
            centerPoint = IntOffset(keyData5.centerPoint.x + defaultLRKeyWidth + circleKeyHorizontalSpace, keyData5.centerPoint.y),
            keyContent = "L2",
            inputValue = 262144,
            keyUUID = UUID.randomUUID().toString()
        )

        val keyData8 =
            GameKeyData.RoundRectangleTopRight.copy(
                centerPoint = IntOffset(
                    keyData6.centerPoint.x - defaultLRKeyWidth - circleKeyHorizontalSpace,
                    keyData6.centerPoint.y,
                ),
                keyContent = "R2",
                inputValue = 524288,
                keyUUID = UUID.randomUUID().toString()
            )
        // keyButtons holds the face keys first, then L1, L2, R1, R2, then the option pair from
        // generateStarSelectButton.
        circleKeyboards.add(keyData1)
        circleKeyboards.add(keyData2)
        circleKeyboards.add(keyData3)
        circleKeyboards.add(keyData4)
        circleKeyboards.add(keyData5)
        circleKeyboards.add(keyData7)
        circleKeyboards.add(keyData6)
        circleKeyboards.add(keyData8)


        circleKeyboards.addAll(generateStarSelectButton())

        // defaultSettingKey stays empty here, while generateLayout stores the setting string.
        val gameKeyboard = GameKeyboardLayout(
            gameType = GameType.PS,
            defaultSettingKey = "",
            joystick = GameJoystickData(),
            keyButtons = circleKeyboards,
        )

        return gameKeyboard
    }

    fun generateComboKey(keyContent: String, inputValue: Int): GameKeyData {
        // Z1 to Z4 form a 2×2 block around the screen centre, each offset by half a key size, so
        // adjacent keys touch; any other label gets (-100, -100), which lies outside the screen.
        val keyPosition = when (keyContent) {
            "Z1" -> IntOffset(
                screenLongEdge / 2 - defaultCircleKeySize / 2,
                screenShortEdge / 2 - defaultCircleKeySize / 2
            )
            "Z2" -> IntOffset(
                screenLongEdge / 2 + defaultCircleKeySize / 2,
                screenShortEdge / 2 - defaultCircleKeySize / 2
            )
            "Z3" -> IntOffset(
                screenLongEdge / 2 - defaultCircleKeySize / 2,
                screenShortEdge / 2 + defaultCircleKeySize / 2
            )
            "Z4" -> IntOffset(
                screenLongEdge / 2 + defaultCircleKeySize / 2,
                screenShortEdge / 2 + defaultCircleKeySize / 2
            )
            else -> IntOffset(-100, -100)
        }

        // Combo keys are always marked as game buttons, unlike grid skill keys.
        return GameKeyData.Circle.copy(
            centerPoint = keyPosition,
            keyContent = keyContent,
            keyUUID = UUID.randomUUID().toString(),
            inputValue = inputValue,
            isGameButton = true
        )
    }

    //生成组合键的子键设定列表
    fun generateComboKeySettingsPageList(
        gameType: GameType = GameType.街机,
        defaultSettingKey: String
    ): List<ComboKeySettingsPage> {
        // Only single-character entries become sub-keys, so for "A,B,C,D,AB,CD,ABC" the list holds
        // A, B, C and D.
        val keyList = defaultSettingKey.split(",")
        val pageList = ArrayList<ComboKeySettingsPage>()
        val subKeyList = ArrayList<SubkeyOfComboKeyData>()

        keyList.forEach { keyContent ->
            if (keyContent.length == 1) {
                //只处理单个字的按键的组合
                subKeyList.add(
                    SubkeyOfComboKeyData(
                        keyContent,
                        inputValue = KeyMap.getKeyValue(gameType, keyContent)
                    )
                )
            }
        }

        // Four pages, Z1 to Z4, each start with false and get their own list built from the same
        // sub-keys by distinct() and then sorting by label.
        for (i in 0..3) {
            pageList.add(ComboKeySettingsPage("Z${i + 1}", false, subKeyList.distinct().sortedBy { it.keyContent }))
        }
        return pageList
    }

    //生成游戏键盘布局
    fun generateLayout(
        defaultSettingKey: String,
        totalColumns: Int,
        gameType: GameType = GameType.街机
    ): GameKeyboardLayout {

        // For 街机 the setting is rewritten into grid order, filling each row from right to left
        // starting at the bottom, with skill keys S1 to S5 in the remaining cells; other types use
        // their setting string as given.
        val keyMapStr = when (gameType) {
            GameType.街机 -> {
                when (defaultSettingKey) {
                    "A" -> {
                        "A"
                    }

                    "A,B" -> {
                        "B,A"
                    }

                    "A,B,AB" -> {
                        "B,A,S1,AB,S3,S2,S5,S4"
                    }

                    "A,B,C" -> {
                        "B,A,S1,C,S3,S2,S5,S4"
                    }
                    "A,B,C,AB" -> {
                        "B,A,S1,AB,C,S2,S5,S4,S3"
                    }
                    "A,B,C,D" -> {
                        "B,A,S1,D,C,S2,S5,S4,S3"
                    }
                    "A,B,C,D,AB" -> {
                        "B,A,AB,S1,D,C,S3,S2,S5,S4"
                    }
                    "A,B,C,D,E,F" -> {
                        "C,B,A,S1,F,E,D,S2,S5,S4,S3"
                    }
                    "A,B,C,D,AB,CD,ABC" -> {
                        "B,A,AB,S1,D,C,CD,S2,ABC,S5,S4,S3"
                    }
                    else -> {
                        "B,A,S1,D,C,S2,S5,S4,S3"
                    }
                }
            }
            else -> {
                //其他游戏类型直接使用传入的按键设定
                defaultSettingKey
            }

        }
        val keyList = keyMapStr.split(",")
        val totalRows = keyList.size / totalColumns
        val totalLastRowColumns = keyList.size % totalColumns

        val circleKeyboards = java.util.ArrayList<GameKeyData>()

        // Option buttons come first in keyButtons, ahead of the grid keys. Types not listed
        // here get no option buttons.
        when (gameType) {
            GameType.FC -> {
                circleKeyboards.addAll(generateStarSelectButton())
            }
            GameType.街机 -> {
                // 生成投币、启动两个选项按键
                circleKeyboards.addAll(generateStartAndCoinButton())
            }
            // SFC and GBA get L and R and the start/select pair, all placed ahead of the grid keys
            // in keyButtons.
            GameType.SFC, GameType.GBA -> {
                //生成L R 两个按键
                circleKeyboards.addAll(generateLRButton())
                circleKeyboards.addAll(generateStarSelectButton())

            }
            GameType.GBC -> {
                circleKeyboards.addAll(generateStarSelectButton())
            }
            else -> {}
        }

        // Each index maps to column index % totalColumns counted from the right and row index /
        // totalColumns counted from the bottom; for "A,B,C,D" with 3 columns, the nine entries
        // give B, A, S1 on the bottom row, D, C, S2 above, then S5, S4, S3.
        for (index in keyList.indices) {
            // An "empty" entry leaves its cell blank but still uses up an index, so later keys
            // keep their positions.
            if (keyList[index] == "empty") {
                continue
            }
            val x = index % totalColumns
            val y = index / totalColumns

            // With a 2400×1080 screen (key 216, margins 90), index 0 is centred at (2202, 882) and
            // index 4 with 3 columns at (1986, 666); skill labels are marked as non-game buttons.
            val keyData = GameKeyData.Circle.copy(
                centerPoint = IntOffset(
                    screenLongEdge - circleKeyMarginRight - x * (defaultCircleKeySize + circleKeyHorizontalSpace) - defaultCircleKeySize / 2,
                    screenShortEdge - circleKeyMarginBottom - y * (defaultCircleKeySize + circleKeyVerticalSpace) - defaultCircleKeySize / 2
                ),
                keyUUID = UUID.randomUUID().toString(),
                keyContent = keyList[index],
                inputValue = KeyMap.getKeyValue(gameType, keyList[index]),
                isGameButton = !isSkillKey(keyList[index])
            )
            circleKeyboards.add(keyData)
        }

        // The layout stores the caller's setting string rather than the rewritten key order, and
        // the joystick uses GameJoystickData's defaults.
        val gameKeyboard = GameKeyboardLayout(
            gameType = gameType,
            defaultSettingKey = defaultSettingKey,
            joystick = GameJoystickData(),
            keyButtons = circleKeyboards,
        )
        return gameKeyboard
    }

    //生成街机A配置
    fun generateJiejiALayout(): GameKeyboardLayout {
        // One column puts the single A key in the bottom-right corner.
        return generateLayout(defaultSettingKey = "A", totalColumns = 1)
    }

    //生成街机AB配置
    fun generateJiejiABLayout(): GameKeyboardLayout {
        return generateLayout(defaultSettingKey = "A,B", totalColumns = 2)
    }

    //生成街机AB,A,B配置
    fun generateJiejiAB_ABLayout(): GameKeyboardLayout {
        // Three columns over "B,A,S1,AB,S3,S2,S5,S4" give B, A, S1 on the bottom row, AB, S3, S2
        // above, and S5, S4 in the right two cells of the top row.
        return generateLayout(defaultSettingKey = "A,B,AB", totalColumns = 3)

    }

    //生成街机ABC配置
    fun generateJiejiABCLayout(): GameKeyboardLayout {
        return generateLayout(defaultSettingKey = "A,B,C", totalColumns = 3)

    }

    //生成街机ABC+AB配置
    fun generateJiejiABC_ABLayout(): GameKeyboardLayout {
        return generateLayout(defaultSettingKey = "A,B,C,AB", totalColumns = 3)

    }

    //生成街机ABCD配置
    fun generateJiejiABCDLayout(): GameKeyboardLayout {
        return generateLayout(defaultSettingKey = "A,B,C,D", totalColumns = 3)

    }

    //生成街机ABCD+AB配置
    fun generateJiejiABCD_ABLayout(): GameKeyboardLayout {
        // Four columns over ten entries give B, A, AB, S1, then D, C, S3, S2, then S5, S4 in the
        // top row's right half.
        return generateLayout(defaultSettingKey = "A,B,C,D,AB", totalColumns = 4)
    }

    //生成街机ABCDEF配置
    fun generateJiejiABCDEFLayout(): GameKeyboardLayout {
        // Four columns give C, B, A, S1, then F, E, D, S2, then S5, S4, S3 on top.
        return generateLayout(defaultSettingKey = "A,B,C,D,E,F", totalColumns = 4)
    }

    //生成街机ABCD+AB+CD+ABC配置
    fun generateJiejiABCD_AB_CD_ABCLayout(): GameKeyboardLayout {
        // Four columns over twelve entries fill three full rows: B, A, AB, S1, then D, C, CD, S2,
        // then ABC, S5, S4, S3.
        return generateLayout(defaultSettingKey = "A,B,C,D,AB,CD,ABC", totalColumns = 4)
    }
}
