/*
 * Builds the fragment_scan_bluetooth binding. A static table assigns each view id a slot,
 * mapBindings fills a 10-slot array by walking the inflated tree, and the private constructor
 * casts each slot into the matching parent field. With no variables or observed fields, the only
 * state is a dirty flag. The constructor sets it through invalidateAll and executeBindings clears
 * it.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentScanBluetoothBindingImpl extends FragmentScanBluetoothBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are resolved for this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 hold the views, and slot 0 is kept for the root. For example,
        // R.id.recyclerViewBluetooth maps to slot 9, which the constructor passes third, as
        // recyclerViewBluetooth.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.tvScanAdd, 2);
        sViewsWithIds.put(R.id.tvScanDesc, 3);
        sViewsWithIds.put(R.id.constAnimation, 4);
        sViewsWithIds.put(R.id.ivScan4, 5);
        sViewsWithIds.put(R.id.tvScanStatus, 6);
        sViewsWithIds.put(R.id.tvScanStatusDesc, 7);
        sViewsWithIds.put(R.id.tvScanTitle, 8);
        sViewsWithIds.put(R.id.recyclerViewBluetooth, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScanBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one slot for the root plus nine mapped ids. It must exceed the highest slot
        // number, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentScanBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must match the id table above. A mismatch would either fail a cast or fill a
        // field with the wrong view.
        super(bindingComponent, root, 0
            , (com.kr.hsz.watch.view.ConstScanAnimation) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.kr.hsz.watch.view.CommonTop) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root of the layout always sits in slot 0 and is a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout's tag on the root before setRootTag stores this binding on root for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass is scheduled on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, the single full-rebind flag, is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock shared with invalidateAll. There are no bound
            // expressions, so no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
