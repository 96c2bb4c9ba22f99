/*
 * Plain holder for one cheat entry: its key, display names, a selectOff string and the switch
 * state, all kept as strings.
 */
package com.dranonor.mame4droid.ui.golden;

public class GoldenData {
    public String key;
    public String chineseName;
    public String englishName;

    public String selectOff;

    /**
     * Read by GoldenItem as "0" for off and "1" for on.
     */
    public String switchStatus;

    public GoldenData() {
    }

    public GoldenData(String key, String chineseName, String selectOff, String switchStatus) {
        this.key = key;
        this.chineseName = chineseName;
        this.selectOff = selectOff;
        this.switchStatus = switchStatus;
    }
}
