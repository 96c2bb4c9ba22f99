/*
 * Launch screen that runs a fixed startup chain before opening the main page. After the user
 * accepts the protocol dialog it checks for an app update, then asks for storage permission. On
 * first setup it creates the installation directory and unpacks bundled files and ROMs there. It
 * then either opens a promotion page or shows an ad, either from the server via WelcomModel or
 * from the splash-ad SDK. Every ad path ends in gotoMainActivity, which uses mIsPaused and
 * mGotoMainActivity to hold navigation back while the activity is in the background and repeat it
 * in onResume.
 */
package com.dranonor.mame4droid;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.boge.update.UpdateWrapper;
import com.boge.update.entity.VersionModel;
import com.boge.update.widget.DownlaodCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.dranonor.ad_module.KSSdkInitUtil;
import com.dranonor.ad_module.routeservice.AdRouterService;
import com.dranonor.baselibrary.BaseApp;
import com.dranonor.baselibrary.basemodel.AppCustomApiResult;
import com.dranonor.baselibrary.basemodel.CustomApiResult;
import com.dranonor.baselibrary.utils.statusbar.OSUtils;
import com.dranonor.common.model.bean.PromotionInfo;
import com.dranonor.common.model.bean.appinfo;
import com.dranonor.common.model.routeservice.IMainRouterService;
import com.dranonor.statistics_library.StatisticsManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.internal.CancelAdapt;

public class WelcomeActivity extends AppCompatActivity implements CancelAdapt {

    /**
     * Created only after the protocol is accepted; getAdInfo and initObserve dereference it, so
     * they must not run before that point.
     */
    private WelcomModel mModel;

    /**
     * True between onPause and onResume; while it is set, gotoMainActivity only records the
     * request instead of navigating.
     */
    private boolean mIsPaused;
    private boolean mIsResumeGoToMain;
    /**
     * Pending navigation to the main page, requested while paused and carried out by onResume.
     */
    private boolean mGotoMainActivity;

    /**
     * Host for the SDK splash view; its visibility is toggled by the ad load callbacks.
     */
    private ViewGroup mSplashAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // A non-root instance that was started as the launcher entry means the app's task already
        // exists, so this copy closes and the return skips the whole startup chain.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {//需要加上CATEGORY_LAUNCHER和ACTION_MAIN的原因是：为了确保当是由别外的页面跳转过来时，不会直接走finish（）方法
                    finish();
                    return;
                }
            }
        }

        ImmersionBar.with(this).
                fullScreen(true)
                .init();


        //协议弹窗

        ProtocolCheck.INSTANCE.check(getSupportFragmentManager(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAgree) {
                // Order matters: the ViewModel must exist before initObserve reads adInfoLiveData
                // and before the asynchronous update check can reach getAdInfo.
                if (isAgree) {
                    preGetLocalGame();
                    mModel = new ViewModelProvider(WelcomeActivity.this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WelcomModel.class);
                    upadteapk();


                    initObserve();

                } else {
                    // Refusing the protocol ends the startup chain and closes the screen.
                    finish();
                }
                return null;
            }
        });


        mSplashAdContainer = findViewById(R.id.splash_ad_container);
    }


    /**
     * Called from several ad outcomes. For example, if the ad ends while the app is in the
     * background, only the flag is set, and onResume calls this again to navigate. Otherwise it
     * opens the main page through ARouter with no transition animation and finishes this screen so
     * Back does not return here.
     */
    private void gotoMainActivity() {
        if (mIsPaused) {
            mGotoMainActivity = true;
        } else {
            ARouter.getInstance().build("/main/MainPage").navigation();
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, navigation triggered by ad callbacks is deferred rather than performed on
        // a hidden activity.
        mIsPaused = true;
    }

    /**
     * Passed to the SDK when its splash view is created. A show error, the natural end and a skip
     * each lead to gotoMainActivity; the download-dialog callbacks do nothing.
     */
    private final KsSplashScreenAd.SplashScreenAdInteractionListener mInteractionListener =
            new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public void onDownloadTipsDialogCancel() {
                }

                // On a click, the pending-navigation flag is overwritten with mIsResumeGoToMain,
                // replacing any navigation deferred earlier.
                @Override
                public void onAdClicked() {
                    // 开屏广告点击
                    mGotoMainActivity = mIsResumeGoToMain;
                }

                @Override
                public void onAdShowError(int i, String s) {
                    // 开屏广告展示出错
                    gotoMainActivity();
                }

                @Override
                public void onAdShowStart() {
                    // 开屏广告展示开始
                }

                @Override
                public void onAdShowEnd() {
                    // 开屏广告展示结束
                    gotoMainActivity();
                }

                @Override
                public void onSkippedAd() {
                    //开屏广告点击跳过
                    gotoMainActivity();
                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        // The paused flag must be cleared before calling gotoMainActivity; otherwise that call
        // would only set the flag again and never navigate.
        mIsPaused = false;
        if (mGotoMainActivity) {
            gotoMainActivity();
        }
    }

    /**
     * Loads an SDK splash ad for a fixed scene id. A load error hides the container and navigates
     * at once. A loaded ad whose view is null also navigates. Any other ad fills the container,
     * and the listener above handles navigation from then on.
     */
    public void requestKsSplashScreenAd() {
        KsScene scene = KSSdkInitUtil.INSTANCE.createKSSceneBuilder(14825000001L).build();
        KSSdkInitUtil.INSTANCE.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                mSplashAdContainer.setVisibility(View.GONE);
                Log.d("requestSplashScreenAd:" + code, msg);
                gotoMainActivity();
            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                mSplashAdContainer.setVisibility(View.VISIBLE);
                View splashView = ksSplashScreenAd.getView(WelcomeActivity.this,
                        mInteractionListener);
                if (splashView == null) {
                    gotoMainActivity();
                } else {
                    ViewGroup container = findViewById(R.id.splash_ad_container);
                    // Clears any earlier splash view so that a second load does not stack two ads
                    // in the container.
                    container.removeAllViews();
                    // Makes the ad view fill the whole container.
                    splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(splashView);
                }
            }

            @Override
            public void onRequestResult(int i) {
            }
        });
    }


    /**
     * The observer is bound to this activity's lifecycle, so it fires only while the activity is
     * at least started. A null bean falls back to the SDK splash ad. A real bean opens the server
     * ad dialog; its first callback reports the ad id to statistics and then navigates, and its
     * second callback does nothing.
     */
    public void initObserve() {
        mModel.adInfoLiveData.observe(this, (adBean) -> {
            if (adBean == null) {
                requestKsSplashScreenAd();
            } else {
                AdRouterService.showSplashAdDialog(adBean, getSupportFragmentManager(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        StatisticsManager.INSTANCE.adStatistics(adBean.getId());
                        gotoMainActivity();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return null;
                    }
                });

            }
        });
    }


    /**
     * Runtime permissions start at API 23; below that the permission is granted at install time,
     * so setup runs directly. When a request is needed, the chain continues in
     * onRequestPermissionsResult under request code 1.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                Log.d("garsano", "提示用户去授权");
            } else {
                createfile();
            }
        } else {
            createfile();
        }
    }

    private void getAdInfo() {
        mModel.getAd();
    }

    /**
     * Fetches the main module's service by route path and asks it to check installed games; this
     * runs right after the protocol is accepted, alongside the update check.
     */
    private void preGetLocalGame() {
        ((IMainRouterService) ARouter.getInstance().build("/main/MainService").navigation()).checkInstallGames();
    }

    /**
     * A missing PREF_INSTALLATION_DIR marks first setup or a setup that failed earlier. Both
     * failure paths here and in copyFiles remove the key, so the next launch retries. Every branch
     * ends in checkPromotionInfo.
     */
    private void createfile() {
        Log.d("garsano", "路径默认值" + SPStaticUtils.getString("PREF_INSTALLATION_DIR"));
        if (PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this).getString("PREF_INSTALLATION_DIR", null) == null) {
            // getInstallationDIR writes the key before the directory is checked, so if the check
            // fails the key is removed again in the else branch.
            if (ensureInstallationDIR(getInstallationDIR())) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this).edit();
                // commit writes synchronously, so the reset value is stored before the files are
                // copied.
                editor.putString("PREF_ROMsDIR_2", "");
                editor.commit();
                copyFiles();
                // The asset folder "game" is copied into the roms subfolder of the installation
                // directory, after copyFiles has unpacked the raw archive.
                FileUtils.getInstance(WelcomeActivity.this).copyAssetsToSD("game", getInstallationDIR() + "/roms");
                checkPromotionInfo();
                overridePendingTransition(0, 0);
            } else {
                PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this).edit().remove("PREF_INSTALLATION_DIR").commit();
                checkPromotionInfo();
            }
        } else {
            checkPromotionInfo();
        }
    }

    private void checkPromotionInfo() {
        // The request is made only while PROMOTION_INTO is false and islogin is true (islogin
        // counts as true when unset). Otherwise, or on a request error, the flow goes straight to
        // the ad.
        if (!SPStaticUtils.getBoolean("PROMOTION_INTO", false) && SPStaticUtils.getBoolean("islogin", true)) {
            // On success the promotion page receives the info, and finish() ends this screen, so
            // no ad or main page is opened from here. The empty braces create an anonymous
            // subclass, which keeps the generic type arguments readable through reflection.
            EasyHttp.get("/mobile/game/getGamePackageAndImgInfo")
                    .params("appName", AppUtils.getAppName())
                    .execute(new CallBackProxy<CustomApiResult<PromotionInfo>, PromotionInfo>(new SimpleCallBack<PromotionInfo>() {
                        @Override
                        public void onError(ApiException e) {
                            getAdInfo();
                        }

                        @Override
                        public void onSuccess(PromotionInfo info) {
                            ARouter.getInstance().build("/promotion/PromotionPage").withSerializable("TuiGuanGameInfos", info).navigation();
                            finish();
                        }
                    }) {
                    });

        } else {
            getAdInfo();
        }
    }

    /**
     * Has a side effect: each call overwrites PREF_INSTALLATION_DIR with the path from the main
     * service. A first setup calls it up to three times.
     */
    private String getInstallationDIR() {
        IMainRouterService navigation = (IMainRouterService) ARouter.getInstance().build("/main/MainService").navigation();
        String path = navigation.getInstallationDIRPath();
        Log.d("garsano", "路径：" + path);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("PREF_INSTALLATION_DIR", path);
        editor.commit();
        return path;
    }

    /**
     * Expects a non-null path. The path is normalised to end in "/", so "/data/x" becomes
     * "/data/x/" and the saves folder becomes "/data/x/saves/". Both folders are created if
     * absent; on the first failure a toast is shown and false is returned. Only after both exist
     * is the slash-terminated path saved as PREF_OLD_INSTALLATION_DIR.
     */
    public boolean ensureInstallationDIR(String INSTALLATION_DIR) {

        if (!INSTALLATION_DIR.endsWith("/"))
            INSTALLATION_DIR = INSTALLATION_DIR + "/";

        File f = new File(INSTALLATION_DIR);

        if (!f.exists()) {
            if (!f.mkdirs()) {
                ToastUtils.showShort("存储路径异常");
                return false;
            }
        }

        String savesDir = INSTALLATION_DIR + "saves/";

        f = new File(savesDir);

        if (!f.exists()) {
            if (!f.mkdirs()) {
                ToastUtils.showShort("读写权限异常");
                return false;
            }
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("PREF_OLD_INSTALLATION_DIR", INSTALLATION_DIR);
        editor.commit();

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made in checkPermission; only the storage permission entry is
        // acted on.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Log.d("mame4m", "WRITE_EXTERNAL_STORAGE : " + grantResults[i]);
                    // On a grant, setup runs; on a denial, with or without the rationale toast,
                    // setup is skipped and the flow continues to the promotion check.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // Permission been granted. copy files to storage
                        createfile();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        // Show an explanation to the user

                        Toast.makeText(this, "请允许存储权限", Toast.LENGTH_SHORT).show();
                        checkPromotionInfo();
                    } else {
                        checkPromotionInfo();
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Unpacks the raw archive R.raw.files into the installation directory once per OS version. The
     * marker file under saves/ records that this version was unpacked, and its presence skips the
     * work. Any exception deletes the marker and removes PREF_INSTALLATION_DIR, so the next
     * launch's createfile runs the whole setup again.
     */
    public void copyFiles() {
        File fileEmu = null;
        try {
            String parentDirPath = getInstallationDIR();

            // The marker name includes OSUtils.getVersion(), so a different value from that call
            // makes the archive unpack again.
            fileEmu = new File(parentDirPath + File.separator + "saves/dont-delete-" + OSUtils.getVersion() + ".bin");

            if (fileEmu.exists())
                return;

            // The marker is created before unpacking starts, which is why the catch block deletes
            // it when unpacking fails.
            fileEmu.mkdirs();
            fileEmu.createNewFile();

            final InputStream in = this.getResources().openRawResource(R.raw.files);

            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(in));

            int size;
            // The 0xC000-byte (49152) buffer is shared by the read loop and the output stream's
            // buffer size.
            byte[] buffer = new byte[0xC000];

            try {
            while (true) {
                ZipEntry ze = null;
                // Ends the outer loop when getNextEntry returns null, after the last entry.
                if ((ze = zis.getNextEntry()) != null) {
                    if (!ze.isDirectory()) {
                        // Entry names are appended directly to the installation directory, so
                        // entries keep the archive's folder layout.
                        String fileName = parentDirPath + File.separator + ze.getName();

                        FileOutputStream out = new FileOutputStream(fileName);
                        BufferedOutputStream bufout = new BufferedOutputStream(out, buffer.length);

                        try {
                            // read returns -1 at the end of the current entry, not the whole
                            // archive, so the outer loop then moves to the next entry.
                            while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
                                bufout.write(buffer, 0, size);
                            }

                            bufout.flush();
                        } finally {
                            // Closing in finally releases the file handle even if a write fails;
                            // the exception still reaches the outer catch.
                            bufout.close();
                        }
                    } else {
                        new File(parentDirPath + File.separator + ze.getName()).mkdirs();
                    }
                } else {
                    break;
                }
            }
            } finally {
                // The archive stream is closed whether unpacking finishes or fails.
                zis.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (fileEmu != null) {
                fileEmu.delete();
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("PREF_INSTALLATION_DIR").commit();
        }
    }

    public void upadteapk() {
        // Asks the server for the update version with type "1". A request error skips updating and
        // continues to checkPermission. On success, a server version code above the installed one
        // opens the update dialog, and anything else continues directly.
        EasyHttp.get("mobile/lmVersion/getUpdateVersionRegisterChannelCode")
                .params("type", "1")
                .execute(new CallBackProxy<AppCustomApiResult<appinfo>, appinfo>(new SimpleCallBack<appinfo>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.d("garsano", "更新请求失败" + e.getMessage());
                        checkPermission();
                    }

                    @Override
                    public void onSuccess(appinfo appInfo) {
                        Log.d("garsano", "请求成功");
                        VersionModel data = new VersionModel();
                        data.setDate("2021-05-07 09:10:15");
                        // parseInt throws on a non-numeric update code; the exception escapes this
                        // callback.
                        data.setVersionCode(Integer.parseInt(appInfo.getUpdateCode()));
                        data.setChannelCode(appInfo.getChannelCode());
                        data.setContent(appInfo.getUpdateContent());
                        data.setMinSupport(1);
                        data.setUpdateTitle("发现新版本");
                        // Any isUpdate value other than 0 makes the update mandatory.
                        data.setMustUpdate(appInfo.getIsUpdate() == 0 ? false : true);
                        data.setUrl(appInfo.getUpdatePath());
                        Log.d("garsano", "版本号============-" + data.getVersionCode());
                        // buildChannel is used only in the log line below.
                        String buildChannel = (String) BaseApp.Companion.getBuildConfigValue();

                        if (data.getVersionCode() > AppUtils.getAppVersionCode()) {
                            Log.d("garsano", "渠道吗名字：-++++++--" + buildChannel + "----------------是否强制更新" + data.isMustUpdate());

                            new UpdateWrapper.Builder(WelcomeActivity.this, null) // 第一个参数，activity对象; 第二个参数; 可传null
                                    .model(data)  // 传数据到更新框架
                                    .checkEveryday(false)
                                    .isMustUpdate(data.isMustUpdate())
                                    .downloadCallback(new DownlaodCallback() {
                                        @Override
                                        public void callback(int code, String msg) {
                                            // In a mandatory update, only code 3 continues the
                                            // startup chain; code 4 shows a failure toast and the
                                            // chain stops there.
                                            if (data.isMustUpdate()) {
                                                if (code == 3) {
                                                    checkPermission();
                                                } else if (code == 4) {
                                                    ToastUtils.showShort("下载失败");
                                                }
                                            } else {
                                                // In an optional update, codes 1 to 4 all continue
                                                // to the permission check; any other code leaves the
                                                // screen waiting.
                                                if (code == 1 || code == 2 || code == 3 || code == 4) {
                                                    Log.d("garsano", "为什么进不去");
                                                    checkPermission();

                                                }
                                            }

                                        }
                                    })  // 下载进度监听
                                    .build()
                                    .start();
                        } else {
                            checkPermission();
                        }

                    }
                }) {
                });

    }

}
