/*
 * Builds the fragment_screen_use_time binding. A static table gives each of 24 view ids a slot,
 * mapBindings walks the inflated tree into a 25-slot array, and the private constructor passes the
 * slots in parent field order. Nothing is observed and no variables are kept, so the dirty flag
 * only tracks whether a pass is owed. invalidateAll sets it, executeBindings resets it, and
 * hasPendingBindings reads it.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentScreenUseTimeBindingImpl extends FragmentScreenUseTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 24 follow the order of the views in the table, and slot 0 is kept for the
        // root. For example, R.id.chart1 maps to slot 4, which the constructor passes first and so
        // fills chart1. R.id.viewEnable maps to slot 24 and fills the thirteenth view parameter,
        // viewEnable.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.tvTodayUseTime, 2);
        sViewsWithIds.put(R.id.tvTodayYesterdayUseTime, 3);
        sViewsWithIds.put(R.id.chart1, 4);
        sViewsWithIds.put(R.id.viewLineBottomChart1, 5);
        sViewsWithIds.put(R.id.viewShockTopEmpty, 6);
        sViewsWithIds.put(R.id.tvShockLevelTitle, 7);
        sViewsWithIds.put(R.id.viewShockBottomEmpty, 8);
        sViewsWithIds.put(R.id.ivShockRightArrow, 9);
        sViewsWithIds.put(R.id.tvShockLevel, 10);
        sViewsWithIds.put(R.id.viewShock, 11);
        sViewsWithIds.put(R.id.viewLineTimes, 12);
        sViewsWithIds.put(R.id.viewTimesTopEmpty, 13);
        sViewsWithIds.put(R.id.tvTimesTitle, 14);
        sViewsWithIds.put(R.id.viewTimesBottomEmpty, 15);
        sViewsWithIds.put(R.id.ivTimesRightArrow, 16);
        sViewsWithIds.put(R.id.tvTimesLevel, 17);
        sViewsWithIds.put(R.id.viewTimes, 18);
        sViewsWithIds.put(R.id.viewLineEnable, 19);
        sViewsWithIds.put(R.id.viewEnableTopEmpty, 20);
        sViewsWithIds.put(R.id.tvEnableTitle, 21);
        sViewsWithIds.put(R.id.viewEnableBottomEmpty, 22);
        sViewsWithIds.put(R.id.ivEnableRightArrow, 23);
        sViewsWithIds.put(R.id.viewEnable, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScreenUseTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root's slot plus the 24 mapped ids. It must be greater than the top slot
        // number, 24, or the constructor's reads would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentScreenUseTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes appear in field order, so they jump around: 4, 23, 9, 16 and so on. Each one
        // must match its id in the table, or a cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.kr.hsz.watch.view.CommonTop) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout's tag from the root. setRootTag then marks root with this binding so
        // a later bind on it can find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after all assignments, so the pass it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the all-ones start value counts until it is
            // replaced.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is discarded, and the method reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the result is always false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, under the same lock invalidateAll takes. No view is
            // touched, as nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
