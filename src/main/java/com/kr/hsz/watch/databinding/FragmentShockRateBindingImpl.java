/*
 * Connects the shock-rate screen layout to twenty typed view references without binding any data:
 * three number pickers, three ImageViews, a scroll view, a top bar, nine TextViews and three plain
 * views. A static table gives each view id a slot in an array that mapBindings fills from the
 * inflated tree. The private constructor casts each slot to the type that the
 * FragmentShockRateBinding superclass expects. The only state is one dirty flag under the instance
 * lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentShockRateBindingImpl extends FragmentShockRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 match the order of the superclass constructor's view parameters, so the
        // casts below read the array straight through. Slot 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lengthSwitchOn, 1);
        sViewsWithIds.put(R.id.mLengthLevelNumberPicker, 2);
        sViewsWithIds.put(R.id.mRateLevelNumberPicker, 3);
        sViewsWithIds.put(R.id.mShockLevelNumberPicker, 4);
        sViewsWithIds.put(R.id.rateSwitchOn, 5);
        sViewsWithIds.put(R.id.scrollViewBottom, 6);
        sViewsWithIds.put(R.id.shockSwitchOn, 7);
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.tvLengthDesc, 9);
        sViewsWithIds.put(R.id.tvLengthLevel, 10);
        sViewsWithIds.put(R.id.tvLengthTitle, 11);
        sViewsWithIds.put(R.id.tvRateDesc, 12);
        sViewsWithIds.put(R.id.tvRateLevel, 13);
        sViewsWithIds.put(R.id.tvRateTitle, 14);
        sViewsWithIds.put(R.id.tvShockDesc, 15);
        sViewsWithIds.put(R.id.tvShockLevel, 16);
        sViewsWithIds.put(R.id.tvShockTitle, 17);
        sViewsWithIds.put(R.id.viewElectricLength, 18);
        sViewsWithIds.put(R.id.viewElectricRate, 19);
        sViewsWithIds.put(R.id.viewElectricShock, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShockRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 is the twenty mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentShockRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Each cast must match the real view class in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.kr.hsz.watch.view.ShockLengthNumberPicker) bindings[2]
            , (com.kr.hsz.watch.view.ShockRateNumberPicker) bindings[3]
            , (com.kr.hsz.watch.view.ShockStrengthNumberPicker) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.kr.hsz.krui.KrNestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.kr.hsz.watch.view.CommonTop) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // The root comes from slot 0. Its tag is cleared, and setRootTag records this binding on
        // the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Writing it under the lock keeps it consistent with
                // hasPendingBindings and executeBindings, which take the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, since no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind: the views are only referenced and are never
        // updated from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
