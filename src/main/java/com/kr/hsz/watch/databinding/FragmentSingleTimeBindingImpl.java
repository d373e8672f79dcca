/*
 * Fills the view references of FragmentSingleTimeBinding for the single-time layout and binds no
 * data. A static table gives each of ten view ids a slot, and mapBindings collects the views into
 * an 11-entry array. The private constructor then reorders the slots into the superclass parameter
 * order. One dirty flag, read and written under the instance lock, is the only state a rebind
 * touches.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentSingleTimeBindingImpl extends FragmentSingleTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the superclass order. For example, viewProgress is slot 1
        // but the seventh constructor argument. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.viewProgress, 1);
        sViewsWithIds.put(R.id.tvTimeSingle, 2);
        sViewsWithIds.put(R.id.viewSetTime, 3);
        sViewsWithIds.put(R.id.tvSetTimeLevel, 4);
        sViewsWithIds.put(R.id.viewShock, 5);
        sViewsWithIds.put(R.id.tvShockLevel, 6);
        sViewsWithIds.put(R.id.viewTimes, 7);
        sViewsWithIds.put(R.id.tvTimesLevel, 8);
        sViewsWithIds.put(R.id.viewEnable, 9);
        sViewsWithIds.put(R.id.ivEnableRightArrow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSingleTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSingleTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots 10, 4, 6, 2, 8, 9, 1, 3, 5 and 7 to line up with the parameters
        // ivEnableRightArrow through viewTimes. Reordering either list without the other would
        // hand views to the wrong fields or make a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.kr.hsz.krui.DashboardViewSingle) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets this binding be recorded on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 on its own stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and then ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
