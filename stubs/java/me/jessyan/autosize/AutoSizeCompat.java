// Stand-in for AndroidAutoSize's AutoSizeCompat: the density conversion with the configured
// base and design size, on the given Resources.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean onWidth = config.isBaseOnWidth();
        int sizeInDp = onWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        AutoSize.convert(resources, sizeInDp, onWidth);
    }
}
