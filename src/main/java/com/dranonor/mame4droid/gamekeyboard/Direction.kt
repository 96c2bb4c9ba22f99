/*
 * Nine stick states: four straight, four diagonal, and a centered rest.
 */
package com.dranonor.mame4droid.gamekeyboard

enum class Direction {
    DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
    DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT, DIRECTION_CENTER
}
