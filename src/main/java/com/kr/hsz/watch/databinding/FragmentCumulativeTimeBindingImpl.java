/*
 * Fills the cumulative-time binding from its inflated layout. Twenty-eight view ids are mapped to
 * slots 1–28, and mapBindings returns a 29-entry array whose slot 0 holds the root
 * ConstraintLayout. The private constructor reorders the slots into the superclass's parameter
 * order. After that, the only state is a dirty flag shared by invalidateAll, hasPendingBindings
 * and executeBindings under the object's lock. A rebind merely clears the flag because no
 * variables or observed fields exist.
 */
package com.kr.hsz.watch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kr.hsz.watch.R;

public class FragmentCumulativeTimeBindingImpl extends FragmentCumulativeTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a distinct slot from 1 to 28. Slot 0 is reserved for the root, which
        // is why 29 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewProgress, 1);
        sViewsWithIds.put(R.id.tvTimeCumulative, 2);
        sViewsWithIds.put(R.id.viewSetTimeTopEmpty, 3);
        sViewsWithIds.put(R.id.tvSetTimeTitle, 4);
        sViewsWithIds.put(R.id.viewSetTimeBottomEmpty, 5);
        sViewsWithIds.put(R.id.ivSetTimeRightArrow, 6);
        sViewsWithIds.put(R.id.tvSetTimeLevel, 7);
        sViewsWithIds.put(R.id.viewSetTime, 8);
        sViewsWithIds.put(R.id.viewLineShock, 9);
        sViewsWithIds.put(R.id.viewShockTopEmpty, 10);
        sViewsWithIds.put(R.id.tvShockTitle, 11);
        sViewsWithIds.put(R.id.viewShockBottomEmpty, 12);
        sViewsWithIds.put(R.id.ivShockRightArrow, 13);
        sViewsWithIds.put(R.id.tvShockLevel, 14);
        sViewsWithIds.put(R.id.viewShock, 15);
        sViewsWithIds.put(R.id.viewLineTimes, 16);
        sViewsWithIds.put(R.id.viewTimesTopEmpty, 17);
        sViewsWithIds.put(R.id.tvTimesTitle, 18);
        sViewsWithIds.put(R.id.viewTimesBottomEmpty, 19);
        sViewsWithIds.put(R.id.ivTimesRightArrow, 20);
        sViewsWithIds.put(R.id.tvTimesLevel, 21);
        sViewsWithIds.put(R.id.viewTimes, 22);
        sViewsWithIds.put(R.id.viewLineEnable, 23);
        sViewsWithIds.put(R.id.viewEnableTopEmpty, 24);
        sViewsWithIds.put(R.id.tvEnableTitle, 25);
        sViewsWithIds.put(R.id.viewEnableBottomEmpty, 26);
        sViewsWithIds.put(R.id.ivEnableRightArrow, 27);
        sViewsWithIds.put(R.id.viewEnable, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCumulativeTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 equals the 28 table entries plus the root. Adding a view id here requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCumulativeTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not slot order. For example, the
        // first argument, bindings[27], is the view registered under R.id.ivEnableRightArrow, and
        // bindings[1] goes to viewProgress as a DashboardViewCumulative. The 0 means no observable
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (com.kr.hsz.krui.DashboardViewCumulative) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the first pass is scheduled during
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under this object's lock, matching the reads in
                // hasPendingBindings and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run after the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so nothing ever reports a change here and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
