// Stand-in for AndroidAutoSize's CancelAdapt: an activity marked with it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
