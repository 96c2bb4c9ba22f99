/*
 * String constants for game settings: key names for the game start time and play duration, plus
 * two web page addresses.
 */
package com.dranonor.mame4droid;

/**
 * 游戏配置
 */
public class Confing {
    //开始游戏的时间戳
    public static String START_GAME_TIME = "START_GAME_TIME";
    //当前游戏时长
    public static String GAME_DURATION = "GAME_DURATION";

    public static String weburl = "http://192.168.110.76:8080/#/";
    public  static  String  memberurl = "http://192.168.110.76:8080/#/member";

}
