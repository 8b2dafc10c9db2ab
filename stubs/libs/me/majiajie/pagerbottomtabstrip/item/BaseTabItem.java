// Stands in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip.item.BaseTabItem), which no registry
// serves: a tab of the bottom bar, told whether it is the checked one.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setChecked(boolean checked);
}
