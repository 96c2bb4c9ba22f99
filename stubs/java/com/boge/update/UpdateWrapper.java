// Stand-in for the app-update library's UpdateWrapper: asks the user to update when the model's
// versionCode is above the installed one, downloads model.url (OkHttp) into the app's external
// files dir and hands the apk to an ACTION_VIEW install intent.
// DownlaodCallback codes (always on the main thread):
//   1 = the user chose "later" or cancelled the dialog; nothing downloaded
//   2 = nothing asked: no newer version, or (checkEveryday) already asked today
//   3 = downloaded and handed to the installer; msg is the apk path
//   4 = download or install hand-over failed; msg is the reason
package com.boge.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import com.boge.update.common.BaseConfig;
import com.boge.update.entity.VersionModel;
import com.boge.update.widget.AbstractUpdateDialog;
import com.boge.update.widget.DownlaodCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateWrapper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Builder builder;

    private UpdateWrapper(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        Activity activity = builder.activity;
        VersionModel model = builder.model;
        SharedPreferences prefs = activity.getSharedPreferences("update_wrapper", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (model.getVersionCode() <= installedVersionCode(activity)) {
            report(builder.callback, 2, "no newer version");
            return;
        }
        if (builder.checkEveryday && today.equals(prefs.getString("asked_day", null))) {
            report(builder.callback, 2, "already asked today");
            return;
        }
        prefs.edit().putString("asked_day", today).apply();
        BaseConfig.UPDATE_CONTENT = model.getContent();
        BaseConfig.UPDATE_URL = model.getUrl();
        if (builder.dialog != null) {
            builder.dialog.show();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(model.getUpdateTitle())
                .setMessage(model.getContent())
                .setCancelable(!builder.mustUpdate)
                .setPositiveButton("更新", (d, which) -> download(activity, model.getUrl(), builder.callback));
        if (!builder.mustUpdate) {
            dialog.setNegativeButton("稍后", (d, which) -> report(builder.callback, 1, "later"))
                    .setOnCancelListener(d -> report(builder.callback, 1, "cancelled"));
        }
        dialog.show();
    }

    /** Downloads {@code url} and starts the installer on it; the outcome goes to {@code callback}. */
    public static void download(Context context, String url, DownlaodCallback callback) {
        Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        String name = Uri.parse(url).getLastPathSegment();
        File apk = new File(dir, name != null && name.endsWith(".apk") ? name : "update.apk");
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            report(callback, 4, e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(callback, 4, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        report(callback, 4, "HTTP " + r.code());
                        return;
                    }
                    dir.mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) >= 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(() -> install(app, apk, callback));
                } catch (IOException e) {
                    report(callback, 4, e.getMessage());
                }
            }
        });
    }

    private static void install(Context app, File apk, DownlaodCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            app.startActivity(intent);
        } catch (RuntimeException e) {
            report(callback, 4, e.getMessage());
            return;
        }
        report(callback, 3, apk.getAbsolutePath());
    }

    private static long installedVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void report(DownlaodCallback callback, int code, String msg) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(code, msg));
        }
    }

    public static class Builder {
        private final Activity activity;
        private final AbstractUpdateDialog dialog;
        private VersionModel model;
        private boolean checkEveryday;
        private boolean mustUpdate;
        private DownlaodCallback callback;

        /** {@code dialog}: shown instead of the built-in one when not null. */
        public Builder(Activity activity, AbstractUpdateDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        public Builder model(VersionModel model) {
            this.model = model;
            return this;
        }

        public Builder checkEveryday(boolean checkEveryday) {
            this.checkEveryday = checkEveryday;
            return this;
        }

        public Builder isMustUpdate(boolean mustUpdate) {
            this.mustUpdate = mustUpdate;
            return this;
        }

        public Builder downloadCallback(DownlaodCallback callback) {
            this.callback = callback;
            return this;
        }

        public UpdateWrapper build() {
            return new UpdateWrapper(this);
        }
    }
}
