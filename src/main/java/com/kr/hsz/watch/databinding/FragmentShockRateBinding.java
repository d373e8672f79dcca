/*
 * Exposes the views of the fragment_shock_rate layout and creates the binding from it. The layout
 * holds three groups named length, rate and shock. Each group has a switch ImageView, a level
 * picker, and title, desc and level TextViews, with a container View for each group. There is also
 * a KrNestedScrollView and a CommonTop. All factories end in ViewDataBinding with
 * R.layout.fragment_shock_rate. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.krui.KrNestedScrollView;
import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;
import com.kr.hsz.watch.view.ShockLengthNumberPicker;
import com.kr.hsz.watch.view.ShockRateNumberPicker;
import com.kr.hsz.watch.view.ShockStrengthNumberPicker;

/**
 * The three pickers are typed as the project's own ShockLengthNumberPicker, ShockRateNumberPicker
 * and ShockStrengthNumberPicker classes. The layout must use those exact classes for the fields to
 * be filled.
 */
public abstract class FragmentShockRateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView lengthSwitchOn;

    @NonNull
    public final ShockLengthNumberPicker mLengthLevelNumberPicker;

    @NonNull
    public final ShockRateNumberPicker mRateLevelNumberPicker;

    @NonNull
    public final ShockStrengthNumberPicker mShockLevelNumberPicker;

    @NonNull
    public final ImageView rateSwitchOn;

    @NonNull
    public final KrNestedScrollView scrollViewBottom;

    @NonNull
    public final ImageView shockSwitchOn;

    @NonNull
    public final CommonTop top;

    @NonNull
    public final TextView tvLengthDesc;

    @NonNull
    public final TextView tvLengthLevel;

    @NonNull
    public final TextView tvLengthTitle;

    @NonNull
    public final TextView tvRateDesc;

    @NonNull
    public final TextView tvRateLevel;

    @NonNull
    public final TextView tvRateTitle;

    @NonNull
    public final TextView tvShockDesc;

    @NonNull
    public final TextView tvShockLevel;

    @NonNull
    public final TextView tvShockTitle;

    @NonNull
    public final View viewElectricLength;

    @NonNull
    public final View viewElectricRate;

    @NonNull
    public final View viewElectricShock;

    /**
     * The data binding library supplies the views in alphabetical field order. Several arguments
     * share a type: nine TextViews, three ImageViews and three Views. Swapping two of them
     * compiles silently but binds the wrong widget, so the order must follow the field list. The
     * first three arguments are passed to ViewDataBinding unchanged.
     */
    protected FragmentShockRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView lengthSwitchOn, ShockLengthNumberPicker mLengthLevelNumberPicker,
            ShockRateNumberPicker mRateLevelNumberPicker, ShockStrengthNumberPicker mShockLevelNumberPicker,
            ImageView rateSwitchOn, KrNestedScrollView scrollViewBottom, ImageView shockSwitchOn, CommonTop top,
            TextView tvLengthDesc, TextView tvLengthLevel, TextView tvLengthTitle, TextView tvRateDesc,
            TextView tvRateLevel, TextView tvRateTitle, TextView tvShockDesc, TextView tvShockLevel,
            TextView tvShockTitle, View viewElectricLength, View viewElectricRate, View viewElectricShock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lengthSwitchOn = lengthSwitchOn;
        this.mLengthLevelNumberPicker = mLengthLevelNumberPicker;
        this.mRateLevelNumberPicker = mRateLevelNumberPicker;
        this.mShockLevelNumberPicker = mShockLevelNumberPicker;
        this.rateSwitchOn = rateSwitchOn;
        this.scrollViewBottom = scrollViewBottom;
        this.shockSwitchOn = shockSwitchOn;
        this.top = top;
        this.tvLengthDesc = tvLengthDesc;
        this.tvLengthLevel = tvLengthLevel;
        this.tvLengthTitle = tvLengthTitle;
        this.tvRateDesc = tvRateDesc;
        this.tvRateLevel = tvRateLevel;
        this.tvRateTitle = tvRateTitle;
        this.tvShockDesc = tvShockDesc;
        this.tvShockLevel = tvShockLevel;
        this.tvShockTitle = tvShockTitle;
        this.viewElectricLength = viewElectricLength;
        this.viewElectricRate = viewElectricRate;
        this.viewElectricShock = viewElectricShock;
    }

    @NonNull
    public static FragmentShockRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Routes to the component-taking overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShockRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies LayoutParams for the root of the inflated layout. attachToRoot
        // true also adds the tree to root.
        return ViewDataBinding.<FragmentShockRateBinding>inflateInternal(inflater, R.layout.fragment_shock_rate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShockRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShockRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root with attachToRoot false leaves the view detached. Its layout_ attributes wait
        // for the container that later adds it.
        return ViewDataBinding.<FragmentShockRateBinding>inflateInternal(inflater, R.layout.fragment_shock_rate, null, false, component);
    }

    public static FragmentShockRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShockRateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only when view is the root of a fragment_shock_rate inflation, because
        // the layout id selects the binding type.
        return (FragmentShockRateBinding)bind(component, view, R.layout.fragment_shock_rate);
    }
}
