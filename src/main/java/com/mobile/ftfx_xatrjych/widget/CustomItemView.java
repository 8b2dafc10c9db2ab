/*
 * Bottom tab item built in code: a vertical column with a 24dp icon above a centred title fills
 * the tab. The checked state picks which drawable and which text colour are shown. Each colour or
 * drawable setter re-applies the stored checked state, so a change shows at once whatever order
 * the setters are called in. The page fields (type, id and titleV2) are only stored and returned
 * here.
 */
package com.mobile.ftfx_xatrjych.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab of the main screen: icon over title, switching icon and text colour when checked.
 * It also carries the page the tab opens (type, id, title).
 */
public class CustomItemView extends BaseTabItem {

    private final ImageView icon;
    private final TextView titleView;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private int textDefaultColor;
    private int textCheckedColor;
    /**
     * The last state passed to setChecked, replayed by the appearance setters.
     */
    private boolean checked;
    private String pageType;
    private String pageId;
    private String titleV2;

    public CustomItemView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24dp converted to pixels, for example 72px at density 3, and used for both the width and
        // the height of the icon.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // If the drawable for the current state has not been set yet, null is passed and the icon
        // shows nothing until a setter supplies one.
        icon.setImageDrawable(checked ? selectedDrawable : defaultDrawable);
        // Both colour fields start at 0, which is fully transparent. If setChecked runs before the
        // colours are set, the title turns invisible until they are.
        titleView.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public float getTitleSize() {
        // Returns pixels, as TextView.getTextSize does, while setTitleSize takes sp. For example,
        // 14sp at a scaled density of 3 reads back as 42.
        return titleView.getTextSize();
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public int getTextCheckedColor() {
        return textCheckedColor;
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
        // Re-applies the current state so the new colour shows without waiting for the next change
        // of the checked state.
        setChecked(checked);
    }

    public int getTextDefaultColor() {
        return textDefaultColor;
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        setChecked(checked);
    }

    public Drawable getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        setChecked(checked);
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        setChecked(checked);
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getTitleV2() {
        return titleV2;
    }

    public void setTitleV2(String titleV2) {
        this.titleV2 = titleV2;
    }

    /** The page title handed to the tab's fragment: the one set with {@link #setTitleV2}. */
    public String getTitlev1() {
        return titleV2;
    }
}
