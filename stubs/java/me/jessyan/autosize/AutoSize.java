// Stand-in for AndroidAutoSize's AutoSize: density conversion. The density becomes screen size in px
// divided by the design size in dp (width or height), applied to the activity's DisplayMetrics;
// the font scale the user chose is kept. initCompatMultiProcess adapts each created activity:
// CancelAdapt ones are left alone, CustomAdapt ones use their own size.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        // AndroidAutoSize reads the design size from the manifest meta-data design_width_in_dp and
        // design_height_in_dp when it initialises. This stub reads neither, so both stay 0. Until
        // setDesignWidthInDp or setDesignHeightInDp is called, convert changes nothing for
        // activities that are not CustomAdapt.
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int[] size = ScreenUtils.getScreenSize(context);
        config.setScreenWidth(size[0]);
        config.setScreenHeight(size[1]);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        if (activity instanceof CancelAdapt) {
                            return;
                        }
                        onAdaptListener listener = config.getOnAdaptListener();
                        if (listener != null) {
                            listener.onAdaptBefore(activity, activity);
                        }
                        if (activity instanceof CustomAdapt) {
                            CustomAdapt custom = (CustomAdapt) activity;
                            autoConvertDensity(activity, custom.getSizeInDp(), custom.isBaseOnWidth());
                        } else {
                            AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                        }
                        if (listener != null) {
                            listener.onAdaptAfter(activity, activity);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    /**
     * Only the activity's DisplayMetrics change in this stub, while AndroidAutoSize also sets the
     * application's DisplayMetrics to the same density.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        convert(activity.getResources(), sizeInDp, isBaseOnWidth);
    }

    /** Nothing when the design size or the screen size is not known. */
    static void convert(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenPx = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (sizeInDp <= 0 || screenPx <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = screenPx / sizeInDp;
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
