/*
 * initBanner turns each item into a picture URL, and only addPageMargin applies its setting at
 * once, reading gallery, so it must come after initBanner. The other add methods only store values
 * until finishConfig builds the adapter, the dots and the timer. A page-change listener keeps the
 * dot colours in step with the pager. The auto-advance runnable is posted on this view, cleared on
 * detach and posted again on attach.
 */
package com.mobile.ftfx_xatrjych.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mobile.ftfx_xatrjych.data.bean.Item;
import com.mobile.ftfx_xatrjych.data.bean.ItemTv;
import com.mobile.ftfx_xatrjych.data.bean.VideoBean;
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel of the home and channel pages: a ViewPager of the items' pictures with dot
 * indicators, an optional auto-advance timer and a click listener. Configured fluently:
 * initBanner(list, gallery).addPageMargin(..).addPoint(..).addStartTimer(..).addPointBottom(..)
 * .addRoundCorners(..).finishConfig().addBannerListener(..).
 */
public class BannerViewPager extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    /**
     * One URL per item, in list order; its size is both the page count and the dot count.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Set by initBanner and read only by addPageMargin.
     */
    private boolean gallery;
    /**
     * Dot diameter and dot-row bottom margin, both in dp, defaulting to 6 and 7.
     */
    private int pointSize = 6;
    private int pointBottom = 7;
    /**
     * Corner radius in dp; 0 loads pictures without rounding.
     */
    private int roundCorners;
    /**
     * Seconds between automatic page moves; 0 or less disables auto-advance in restartTimer.
     */
    private int timerSeconds;
    private OnClickBannerListener bannerListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page: with 4 pictures, page 3 goes to (3+1)%4 = 0.
            if (urls.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size(), true);
            }
            // The runnable reposts itself, so it keeps running until restartTimer or
            // onDetachedFromWindow removes it.
            postDelayed(this, timerSeconds * 1000L);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager fills the frame. The dot row, added second, is drawn above it at the bottom
        // centre.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(pointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Keeps the dots in step whether the page changes by swipe or by the timer.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    /**
     * Replaces any earlier URLs without touching the adapter, so finishConfig has to run again
     * before the pager shows a new list.
     */
    public BannerViewPager initBanner(List<?> list, boolean isGallery) {
        urls.clear();
        for (Object item : list) {
            urls.add(pictureOf(item));
        }
        gallery = isGallery;
        return this;
    }

    /**
     * The margin in dp separates pages. In gallery mode, side padding with clipping off lets the
     * neighbouring pages show at both edges.
     */
    public BannerViewPager addPageMargin(int pageMargin, int pagePadding) {
        viewPager.setPageMargin(dp(pageMargin));
        if (gallery) {
            viewPager.setClipToPadding(false);
            viewPager.setPadding(dp(pagePadding), 0, dp(pagePadding), 0);
        }
        return this;
    }

    /**
     * Stored only; like addPointBottom and addStartTimer, it takes effect at the next
     * finishConfig.
     */
    public BannerViewPager addPoint(int size) {
        pointSize = size;
        return this;
    }

    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addPointBottom(int bottom) {
        pointBottom = bottom;
        return this;
    }

    /**
     * Read each time a page is built, so a change after finishConfig affects only pages created
     * later.
     */
    public BannerViewPager addRoundCorners(int radius) {
        roundCorners = radius;
        return this;
    }

    /**
     * Each call installs a fresh adapter and rebuilds the dots, so it can be repeated after a new
     * initBanner.
     */
    public BannerViewPager finishConfig() {
        viewPager.setAdapter(new BannerAdapter());
        pointLayout.removeAllViews();
        // The cast holds because the constructor added pointLayout with FrameLayout layout params.
        LayoutParams params = (LayoutParams) pointLayout.getLayoutParams();
        params.bottomMargin = dp(pointBottom);
        pointLayout.setLayoutParams(params);
        // A single picture gets no dots, and selectPoint then has no children to colour.
        if (urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(dp(pointSize), dp(pointSize));
                // 3 dp on each side leaves 6 dp between neighbouring dots.
                pointParams.leftMargin = dp(3);
                pointParams.rightMargin = dp(3);
                pointLayout.addView(point, pointParams);
            }
        }
        // Colours the current page's dot now, because onPageSelected fires only when the page
        // changes.
        selectPoint(viewPager.getCurrentItem());
        restartTimer();
        return this;
    }

    /**
     * The listener is read at click time, so it may be set before or after finishConfig.
     */
    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts auto-advance that an earlier detach stopped.
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the self-reposting runnable stops page moves while the view is off-screen.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private void restartTimer() {
        // Clearing first means repeated finishConfig or attach calls never stack two loops, which
        // would move pages twice as often.
        removeCallbacks(autoPlay);
        // Posting is skipped until the view is attached; onAttachedToWindow starts the timer then.
        if (timerSeconds > 0 && urls.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, timerSeconds * 1000L);
        }
    }

    /**
     * Builds a new oval for each dot on every call: the selected one solid white, the rest
     * half-transparent white. A position with no matching dot leaves every dot unselected.
     */
    private void selectPoint(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // The result is truncated to whole pixels: 6 dp at density 1.5 gives 9 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Item and ItemTv supply a photo and VideoBean a pic; any other type starts from an empty
     * string and so resolves to the website base itself.
     */
    private static String pictureOf(Object item) {
        String picture = "";
        if (item instanceof Item) {
            picture = ((Item) item).getPhoto();
        } else if (item instanceof ItemTv) {
            picture = ((ItemTv) item).getPhoto();
        } else if (item instanceof VideoBean) {
            picture = ((VideoBean) item).getPic();
        }
        if (picture.startsWith("mac://")) {
            return picture.replace("mac://", "http://");
        }
        if (picture.startsWith("http://") || picture.startsWith("https://")) {
            return picture;
        }
        String website = JsonReaderUtils.getInstance().stringForKey("websiteurl");
        // A path without a leading slash, such as "img/a.jpg", gets one inserted after the
        // websiteurl base; "/img/a.jpg" is appended as it is.
        return picture.startsWith("/") ? website + picture : website + "/" + picture;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Counts the list as it stands now, so urls should only change together with a
            // following finishConfig.
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is its ImageView, which is also the key object that instantiateItem
            // returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (roundCorners > 0) {
                // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
                // image that fills the view.
                Glide.with(container.getContext()).load(urls.get(position))
                        .transform(new CenterCrop(), new RoundedCorners(dp(roundCorners))).into(imageView);
            } else {
                Glide.with(container.getContext()).load(urls.get(position)).centerCrop().into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no listener set is ignored.
                    if (bannerListener != null) {
                        bannerListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Drops the page view that the pager no longer keeps.
            container.removeView((View) object);
        }
    }

    public interface OnClickBannerListener {
        /**
         * position indexes the list passed to initBanner.
         */
        void onBannerClick(int position);
    }
}
