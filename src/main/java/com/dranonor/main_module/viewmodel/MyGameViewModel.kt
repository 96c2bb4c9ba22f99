package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.game.GameManager

class MyGameViewModel : ViewModel() {
    val mMyGamesData = MutableLiveData<List<GameInfos>>()

    /**
     * Set to true on every checkbox change in the list.
     */
    val mDeleGameCheckBoxChange = MutableLiveData<Boolean>()

    fun getMyGames() {
        mMyGamesData.value = GameManager.getLocalGames()
    }
}
