// Stands in for me.imid.swipebacklayout.lib.Utils (SwipeBackLayout library, not served).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {
    private Utils() {
    }

    //让activity窗口透明，滑动时可看到下层的activity
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
