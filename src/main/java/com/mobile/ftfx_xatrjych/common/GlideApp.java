/*
 * Hands out one GlideRequests per Glide instance, built once and rebuilt only when Glide.get
 * returns a different instance. Its Lifecycle starts each listener as soon as it is added and
 * never stops it, and its tree node reports no child managers, so requests follow no activity or
 * fragment lifecycle. The application context is passed instead of the caller's.
 */
package com.mobile.ftfx_xatrjych.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point that hands out {@link GlideRequests}. There is no generated app module, so the
 * requests are built here, bound to the application's lifecycle (always started).
 */
@SuppressWarnings({"unused", "deprecation"})
public final class GlideApp {
    private static Glide glide;
    private static GlideRequests requests;

    private GlideApp() {
    }

    public static synchronized GlideRequests with(Context context) {
        Glide current = Glide.get(context);
        // Compares identity, not equality, so only a new Glide object causes a rebuild.
        if (requests == null || glide != current) {
            glide = current;
            requests = new GlideRequests(current, new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            }, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            }, context.getApplicationContext());
        }
        return requests;
    }
}
