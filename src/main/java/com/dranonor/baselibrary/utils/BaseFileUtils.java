package com.dranonor.baselibrary.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseFileUtils {

    /** The files (not folders) in dir, last modified first; empty when dir is missing. */
    public static List<File> listFileSortByModifyTime(String dir) {
        List<File> files = new ArrayList<>();
        File[] all = new File(dir).listFiles(File::isFile);
        if (all != null) {
            files.addAll(Arrays.asList(all));
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        return files;
    }
}
