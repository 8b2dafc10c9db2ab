/*
 * Opens a full-screen, right-aligned, undimmed episode picker titled with the given player name.
 * It lays out a caller-supplied EpisodesItemAdapter in a four-column grid. The dialog only
 * attaches the adapter, so whoever built it manages the episode data and item clicks, and the
 * close icon dismisses the dialog.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobile.ftfx_xatrjych.data.bean.VideoData;
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter;
import com.wy.ftfx_xatrjych.R;

import java.util.List;

/**
 * 剧集多剧集选择弹窗
 */
public class EpisodesChooseV2Dialog extends Dialog {
    private RecyclerView episodes_list;
    private TextView playerName;
    private EpisodesItemAdapter episodesItemAdapter;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<VideoData> mList;
    private String sPlayerName;
    private  ImageView iv_close ;

    /**
     * The adapter reference is held, not created here, so changes the caller makes to it show up
     * in the open grid.
     */
    public EpisodesChooseV2Dialog(Context context, EpisodesItemAdapter episodesItemAdapter, String sPlayerName) {
        super(context, R.style.choosedialog);
        this.episodesItemAdapter = episodesItemAdapter;
        this.sPlayerName = sPlayerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodesv2_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width matches the parent, unlike the speed dialog, so the picker covers the whole
        // screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        // Runs after setContentView because each findViewById in initView needs the inflated
        // layout.
        initView();
    }

    private void initView() {
        playerName = findViewById(com.wy.jglh_izvvlist.R.id.playerName);
        iv_close = findViewById(com.wy.jglh_izvvlist.R.id.iv_close);
        episodes_list = findViewById(R.id.episodes_list);
        // Four episodes per row; longer lists scroll vertically, the GridLayoutManager default
        // orientation.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        episodes_list.setLayoutManager(manager);
        episodes_list.setAdapter(episodesItemAdapter);
        playerName.setText(sPlayerName);
        iv_close.setOnClickListener(view -> {
            dismiss();
        });
    }
}
