package com.dranonor.mame4droid.gameview

import com.google.gson.reflect.TypeToken
import com.dranonor.common.model.GameInfos

// Gson type token for a list of game skills
internal class GameSkillDTOListType : TypeToken<List<GameInfos.GameSkillDTO>>() {}
