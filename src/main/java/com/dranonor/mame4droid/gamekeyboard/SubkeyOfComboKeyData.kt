package com.dranonor.mame4droid.gamekeyboard

/**
 *  @Description: data of each subkey of a combo key (a data class)
 */
data class SubkeyOfComboKeyData(
    val keyContent:String = "", // key content shown (key value)
    val isSelected:Boolean = false, // whether it is selected
    val inputValue:Int = 0, // value fed as input
)
