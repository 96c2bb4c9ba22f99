// Stand-in for AndroidAutoSize's CustomAdapt: an activity's own design size and base.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
