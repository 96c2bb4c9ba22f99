package com.dranonor.common.config;

public class FixedParameters {

    public static final String ONEKEY = "一键技能";
    public static final String P_FASTSAVE = "fastSave";
    public static final String AUTO_ARCHIVE = "自动存档";
    public static final String LEVEL = "选关";
    public static final String GLODEN = "金手指";

    /**
     * Built from P_FASTSAVE, giving "fastSave.sta" and "fastSave.bmp"; renaming the base renames
     * both.
     */
    public static final String P_FASTSAVE_STA = P_FASTSAVE + ".sta";
    public static final String P_FASTSAVE_BMP = P_FASTSAVE + ".bmp";
}
