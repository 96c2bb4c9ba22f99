/*
 * Lazily created singleton holding the application context, used to copy asset folders into files.
 * copyAssetsToSD walks the asset tree by recursion. A path that lists children is treated as a
 * folder, created, and recursed into; a path that lists none is opened and streamed to a file.
 * Each call catches and prints its own IOException, so nothing is thrown to the caller, and a
 * failed child does not stop its siblings.
 */
package com.dranonor.mame4droid;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a folder of the app's assets to storage.
 */
public class FileUtils {
    private static FileUtils instance;
    private final Context context;

    private FileUtils(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public static FileUtils getInstance(Context context) {
        // Only the first context passed is used; later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /**
     * Copies assetDir (recursively) into targetDir; files already there are overwritten.
     */
    public void copyAssetsToSD(String assetDir, String targetDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            // An empty or null listing is taken to mean a file, which assets.open then reads.
            if (names == null || names.length == 0) {
                try (InputStream in = assets.open(assetDir)) {
                    File out = new File(targetDir);
                    // Missing parent folders are created, which matters when a single file is
                    // copied at the top level.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1 at end of stream. Only n
                        // bytes are written each time, since the last chunk is usually short.
                        while ((n = in.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
                return;
            }
            // The folder is created before its children are copied into it.
            new File(targetDir).mkdirs();
            for (String name : names) {
                // Each child path appends /name to both sides; for example, assetDir roms and
                // targetDir /sd/roms with child x.zip copy roms/x.zip to /sd/roms/x.zip.
                copyAssetsToSD(assetDir + "/" + name, targetDir + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
