/*
 * Empty BaseModel subclass; it declares no members of its own.
 */
package com.dranonor.arcadeinterface

import com.dranonor.baselibrary.http.BaseModel

class GameWebModel :BaseModel()
