/*
 * Works like the V2 episode picker but binds an EpisodesItemV3Adapter, inflates
 * choose_episodesv3_dialog and adds a download entry. The caller supplies the adapter and player
 * name. onCreate sizes the window to fill the screen without dimming, then initView wires the
 * grid, title, close icon and download link.
 */
package com.mobile.ftfx_xatrjych.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.mobile.ftfx_xatrjych.ui.activity.DownLoadingManageActivity;
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter;
import com.wy.ftfx_xatrjych.R;

import java.util.List;

/**
 * 剧集多剧集选择弹窗
 */
public class EpisodesChooseV3Dialog extends Dialog {
    private RecyclerView episodes_list;
    private TextView playerName;
    private TextView tv_download;
    private EpisodesItemV3Adapter episodesItemAdapter;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<VideoData> mList;
    private String sPlayerName;
    private  ImageView iv_close ;

    /**
     * The adapter and title are only stored here; nothing is bound until onCreate inflates the
     * layout.
     */
    public EpisodesChooseV3Dialog(Context context, EpisodesItemV3Adapter episodesItemAdapter, String sPlayerName) {
        super(context, R.style.choosedialog);
        this.episodesItemAdapter = episodesItemAdapter;
        this.sPlayerName = sPlayerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_episodesv3_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setAttributes(params);
        // Must follow setContentView, since initView looks up views in the inflated layout.
        initView();
    }

    private void initView() {
        playerName = findViewById(com.wy.jglh_izvvlist.R.id.playerName);
        tv_download = findViewById(com.wy.jglh_izvvlist.R.id.tv_download);
        iv_close = findViewById(com.wy.jglh_izvvlist.R.id.iv_close);
        episodes_list = findViewById(R.id.episodes_list);
        // Four episodes per grid row, matching the V2 picker.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        episodes_list.setLayoutManager(manager);
        episodes_list.setAdapter(episodesItemAdapter);
        playerName.setText(sPlayerName);
        // Besides back presses and outside taps, which onCreate enables, this icon is the way to
        // close the picker.
        iv_close.setOnClickListener(view -> {
            dismiss();
        });
        // Starts DownLoadingManageActivity from the dialog's context; the dialog itself is not
        // dismissed here.
        tv_download.setOnClickListener(view -> {
            getContext().startActivity(new Intent(getContext(), DownLoadingManageActivity.class));
        });
    }
}
