// Stand-in for the Lebo screen-casting SDK (com.hpplay.sdk.source.api.LelinkSourceSDK): a device stand-in.
// Browsing reports the devices added with addDevice (none by default); connecting to one and playing a
// LelinkPlayerInfo on it tell the listeners. Listeners are told on the main thread.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    public static final int MEDIA_TYPE_VIDEO = 102;
    private static final int BROWSE_SUCCESS = 1;
    private static final int CONNECT_TYPE = 1;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LelinkServiceInfo> devices = new ArrayList<>();
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playerListener;
    private LelinkServiceInfo connected;
    private LelinkPlayerInfo playing;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** Makes a device visible to browsing (stand-in only). */
    public void addDevice(LelinkServiceInfo device) {
        devices.add(device);
    }

    /**
     * The app id and secret are ignored and binding always reports true, whereas the Lebo SDK
     * authenticates them and can report false.
     */
    public void bindSdk(Context context, String appId, String appSecret, final IBindSdkListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onBindCallback(true);
            }
        });
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playerListener = listener;
    }

    public void startBrowse() {
        final List<LelinkServiceInfo> found = new ArrayList<>(devices);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (browseListener != null) browseListener.onBrowse(BROWSE_SUCCESS, found);
            }
        });
    }

    /**
     * Does nothing in this stub: each startBrowse gives one report of the added devices, so there
     * is no ongoing search to stop.
     */
    public void stopBrowse() {
    }

    public void connect(final LelinkServiceInfo info) {
        connected = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connectListener != null) connectListener.onConnect(info, CONNECT_TYPE);
            }
        });
    }

    /**
     * The argument is ignored: whatever device is connected is dropped, and onStop is told only if
     * something was playing.
     */
    public void disConnect(LelinkServiceInfo info) {
        if (connected == null) return;
        connected = null;
        if (playing != null) {
            playing = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerListener != null) playerListener.onStop();
                }
            });
        }
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        playing = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playerListener == null) return;
                playerListener.onLoading();
                playerListener.onStart();
            }
        });
    }
}
