/*
 * Builds the concrete banner binding by walking the inflated tree once, using a table that maps
 * view ids to array slots, and then handing the views it found to the abstract parent. The layout
 * declares no variables and observes no fields, so the dirty-flag logic only records whether a
 * rebind is still pending.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wy.resources.R;

public class ItemBannerViewBindingImpl extends ItemBannerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ids come from both
     * the resources and the app R classes, and slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.express_container, 1);
        sViewsWithIds.put(com.wy.app.R.id.banner, 2);
        sViewsWithIds.put(com.wy.app.R.id.bannerPager, 3);
        sViewsWithIds.put(R.id.mBanner, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBannerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at index 0 and the four id-matched views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBannerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never reacting. The casts must agree with
        // the slot table, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.donkingliang.banner.CustomBanner) bindings[2]
            , (com.mobile.ftfx_xatrjych.ui.adapter.BannerViewPager) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag bit under the lock and then requests a rebind. The field starts at
        // all ones, so a binding is pending from construction.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: after invalidateAll the flags equal 1, so this returns true until
        // executeBindings resets them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock. There are no expressions to apply, so the only
        // effect is clearing the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
