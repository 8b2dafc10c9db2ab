/*
 * Builds the concrete v2 card binding. It finds the root and eight id-matched views in one pass
 * over the tree, casts them into the abstract parent's fields, and keeps a dirty-flag word that
 * only tracks whether a rebind is pending. The layout declares no variables and no observed
 * fields.
 */
package com.wy.ftfx_xatrjych.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wy.app.R;

public class ItemLongMovieChildV2layoutBindingImpl extends ItemLongMovieChildV2layoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardCover_linear, 1);
        sViewsWithIds.put(com.wy.resources.R.id.cardCover, 2);
        sViewsWithIds.put(com.wy.resources.R.id.ivVideoCover, 3);
        sViewsWithIds.put(com.wy.resources.R.id.tvPlayCount, 4);
        sViewsWithIds.put(com.wy.resources.R.id.saleText, 5);
        sViewsWithIds.put(com.wy.resources.R.id.tvPlayCount_linear, 6);
        sViewsWithIds.put(com.wy.resources.R.id.tvVideoName, 7);
        sViewsWithIds.put(com.wy.resources.R.id.tvVideoNamev1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLongMovieChildV2layoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLongMovieChildV2layoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // cardCover comes first from slot 2 and cardCoverLinear second from slot 1, and saleText
        // from slot 5 comes before tvPlayCount from slot 4. Reordering either list breaks the
        // casts or the field assignments.
        super(bindingComponent, root, 0
            , (com.mobile.ftfx_xatrjych.view.RadioFrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.mobile.ftfx_xatrjych.ui.SaleTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit under the lock and then requests a rebind. The initial
                // all-ones value already marks a pending binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while the flags are nonzero, for example 1 after invalidateAll, and false
        // once executeBindings has set them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock; with no expressions, clearing the pending
        // state is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
