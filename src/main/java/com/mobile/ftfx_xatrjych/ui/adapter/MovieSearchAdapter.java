package com.mobile.ftfx_xatrjych.ui.adapter;

/**
 * Search results: the video grid of {@link MovieAdapter} on the search row layout, covers sized
 * by the search style's columns and ratio.
 */
public class MovieSearchAdapter extends MovieAdapter {

    public MovieSearchAdapter(int layoutResId, String videoType) {
        super(layoutResId, videoType, true);
    }
}
