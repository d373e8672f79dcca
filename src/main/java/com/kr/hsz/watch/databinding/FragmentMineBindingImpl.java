/*
 * Builds the fragment_mine binding in three steps. A static table maps each view id to a slot, the
 * base class's mapBindings walks the inflated tree to fill a 19-slot array from it, and the
 * constructor passes those slots to the parent's fields. The binding keeps no variables and
 * observes no fields, so its dirty flag only records whether a binding pass is owed. invalidateAll
 * sets the flag, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 18, and slot 0 is kept for the root. Each slot must be unique and
        // below the 19 passed to mapBindings, or the lookups in the constructor would go out of
        // range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mineTop, 1);
        sViewsWithIds.put(R.id.viewTop, 2);
        sViewsWithIds.put(R.id.viewTopEmpty, 3);
        sViewsWithIds.put(R.id.ivDeviceIcon, 4);
        sViewsWithIds.put(R.id.viewBottomEmpty, 5);
        sViewsWithIds.put(R.id.ivDeviceIconLine, 6);
        sViewsWithIds.put(R.id.tvDeviceTitle, 7);
        sViewsWithIds.put(R.id.tvDevice, 8);
        sViewsWithIds.put(R.id.viewLine1, 9);
        sViewsWithIds.put(R.id.viewLine2, 10);
        sViewsWithIds.put(R.id.viewLine3, 11);
        sViewsWithIds.put(R.id.viewLine4, 12);
        sViewsWithIds.put(R.id.viewCommonProblem, 13);
        sViewsWithIds.put(R.id.viewPrivacyStatement, 14);
        sViewsWithIds.put(R.id.viewUseAgreement, 15);
        // For example, the view with id ivCommonProblem lands in slot 16, and the constructor
        // passes that slot as its first view argument, which fills the field ivCommonProblem.
        sViewsWithIds.put(R.id.ivCommonProblem, 16);
        sViewsWithIds.put(R.id.ivPrivacyStatement, 17);
        sViewsWithIds.put(R.id.ivUseAgreement, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root in slot 0 plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed. Each index must agree with the id table,
        // because swapping two indexes would put the wrong view in a field or make a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (com.kr.hsz.krui.CircleImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.kr.hsz.watch.view.CommonTop) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            );
        // Slot 0 always holds the layout's root, a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on its root. setRootTag then records this binding on
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned. It marks the binding dirty and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed. That includes the all-ones starting
            // value, which holds until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not stored, and the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here, under the same lock invalidateAll uses. No view is
            // updated, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
