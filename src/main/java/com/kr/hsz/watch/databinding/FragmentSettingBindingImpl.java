/*
 * Concrete binding for the settings layout. A static table maps 22 view ids to slots 1 to 22, and
 * mapBindings fills a 23-slot array whose slot 0 is the root ConstraintLayout. The private
 * constructor casts each slot into the typed fields of FragmentSettingBinding. The layout has no
 * variables or observed fields, so setVariable ignores its value, onFieldChange never reacts and
 * executeBindings only clears the dirty flags. invalidateAll marks work as pending and requests a
 * rebind, and hasPendingBindings reports true until executeBindings clears the flags.
 */
package com.kr.hsz.watch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array index where mapBindings stores the view found with that id; the
        // constructor reads back the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.viewBottom, 2);
        sViewsWithIds.put(R.id.viewLanguageSwitch, 3);
        sViewsWithIds.put(R.id.ivLanguageSwitchSwitchOn, 4);
        sViewsWithIds.put(R.id.tvLanguageSwitchTitle, 5);
        sViewsWithIds.put(R.id.tvLanguageSwitchBottom, 6);
        sViewsWithIds.put(R.id.languageSwitchSwitchOn, 7);
        sViewsWithIds.put(R.id.viewAlarmMode, 8);
        sViewsWithIds.put(R.id.ivAlarm, 9);
        sViewsWithIds.put(R.id.tvAlarmTitle, 10);
        sViewsWithIds.put(R.id.tvAlarmBottom, 11);
        sViewsWithIds.put(R.id.alarmSwitchOn, 12);
        sViewsWithIds.put(R.id.viewRandomMode, 13);
        sViewsWithIds.put(R.id.ivAutoShock, 14);
        sViewsWithIds.put(R.id.tvRandomTitle, 15);
        sViewsWithIds.put(R.id.tvRandomBottom, 16);
        sViewsWithIds.put(R.id.randomSwitchOn, 17);
        sViewsWithIds.put(R.id.viewRestoreFactorySettings, 18);
        sViewsWithIds.put(R.id.ivRestoreFactory, 19);
        sViewsWithIds.put(R.id.tvRestoreFactorySettingsTitle, 20);
        sViewsWithIds.put(R.id.viewRestoreFactoryBottom, 21);
        sViewsWithIds.put(R.id.tvVersion, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: index 0 for the root plus indices 1 to 22 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields. The casts follow the superclass
        // constructor's parameter order, not index order, e.g. bindings[12] (alarmSwitchOn) is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.kr.hsz.watch.view.CommonTop) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is the layout root, which has no entry in the id table; clearing its tag and
        // calling setRootTag records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing smaller than the whole layout can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only after executeBindings has run; both the initial all-ones value
            // and invalidateAll's 0x1 count as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, known or not, and discards the value since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes a count of 0), so a change never
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the same lock as invalidateAll is the only work, because
            // there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
