/*
 * Connects the home screen layout to typed view references without binding any data of its own. A
 * static table gives each view id a slot. mapBindings fills an array by those slots, and the
 * private constructor passes the slots to the FragmentHomeBinding superclass. The only state is
 * one dirty-flag field, guarded by synchronizing on the instance: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root LinearLayout, so nine ids need an
        // array of 10 entries, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeTop, 1);
        sViewsWithIds.put(R.id.nestScrollView, 2);
        sViewsWithIds.put(R.id.homeTopTime, 3);
        sViewsWithIds.put(R.id.constAlarmClock, 4);
        sViewsWithIds.put(R.id.constElectricShock, 5);
        sViewsWithIds.put(R.id.constCallReminder, 6);
        sViewsWithIds.put(R.id.constScreenTime, 7);
        sViewsWithIds.put(R.id.constDischargeFrequency, 8);
        sViewsWithIds.put(R.id.constSetting, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree under root and returns an array indexed by the slots in
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, not slot order, so slot 4 is passed first and slot 1 seventh.
        super(bindingComponent, root, 0
            , (com.kr.hsz.watch.view.ConstAlarmClock) bindings[4]
            , (com.kr.hsz.watch.view.ConstCallReminder) bindings[6]
            , (com.kr.hsz.watch.view.ConstDischargeFrequency) bindings[8]
            , (com.kr.hsz.watch.view.ConstElectricShock) bindings[5]
            , (com.kr.hsz.watch.view.ConstScreenTime) bindings[7]
            , (com.kr.hsz.watch.view.ConstSetting) bindings[9]
            , (com.kr.hsz.watch.view.HomeTop) bindings[1]
            , (com.kr.hsz.watch.view.HomeTopTime) bindings[3]
            , (com.kr.hsz.krui.KrNestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale at once, so a rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. requestRebind then schedules executeBindings,
                // which resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports every variable id as accepted while storing nothing, because there are no
        // variables to bind.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
