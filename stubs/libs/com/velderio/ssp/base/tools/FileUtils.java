// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.base.tools.FileUtils): lists and deletes files.
package com.velderio.ssp.base.tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {
    public static List<File> listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) return null;
        return new ArrayList<>(Arrays.asList(files));
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
