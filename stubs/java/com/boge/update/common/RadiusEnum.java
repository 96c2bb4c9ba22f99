// Stand-in for the app-update library's RadiusEnum: the corner radius of an update dialog.
package com.boge.update.common;

public enum RadiusEnum {
    UPDATE_RADIUS_10(10);

    private final int radiusDp;

    RadiusEnum(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    public int getRadiusDp() {
        return radiusDp;
    }
}
