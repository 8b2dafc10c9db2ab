// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): initialize returns MMKV's root directory; nothing else is used.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
