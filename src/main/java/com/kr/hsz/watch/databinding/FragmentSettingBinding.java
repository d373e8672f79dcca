/*
 * Exposes the views of the fragment_setting layout as final, non-null fields and creates the
 * binding from that layout. The fields cover the alarm, random, language switch and restore
 * factory rows, a version text, a bottom view and a CommonTop header. The inflate and bind
 * factories without a component add DataBindingUtil's default component. They then delegate to
 * overloads that hand R.layout.fragment_setting to ViewDataBinding. Since the class is abstract,
 * the only way in is through these factories. The views are read directly by the code that uses
 * the binding.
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

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

/**
 * Each field marked NonNull is a view that the layout is expected to contain, so callers use it
 * without null checks.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView alarmSwitchOn;

    @NonNull
    public final ImageView ivAlarm;

    @NonNull
    public final ImageView ivAutoShock;

    @NonNull
    public final ImageView ivLanguageSwitchSwitchOn;

    @NonNull
    public final ImageView ivRestoreFactory;

    @NonNull
    public final ImageView languageSwitchSwitchOn;

    @NonNull
    public final ImageView randomSwitchOn;

    @NonNull
    public final CommonTop top;

    @NonNull
    public final View tvAlarmBottom;

    @NonNull
    public final TextView tvAlarmTitle;

    @NonNull
    public final View tvLanguageSwitchBottom;

    @NonNull
    public final TextView tvLanguageSwitchTitle;

    @NonNull
    public final View tvRandomBottom;

    @NonNull
    public final TextView tvRandomTitle;

    @NonNull
    public final TextView tvRestoreFactorySettingsTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View viewAlarmMode;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewLanguageSwitch;

    @NonNull
    public final View viewRandomMode;

    @NonNull
    public final View viewRestoreFactoryBottom;

    @NonNull
    public final View viewRestoreFactorySettings;

    /**
     * Parameters follow the alphabetical order of the fields. Many share a type: seven are
     * ImageView and six are plain View. Passing two of them in swapped order still compiles, but
     * it wires the wrong view to a field. The order must therefore match the field list exactly.
     * Every field is final and assigned once, so a binding cannot be re-pointed later.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView alarmSwitchOn, ImageView ivAlarm, ImageView ivAutoShock, ImageView ivLanguageSwitchSwitchOn,
            ImageView ivRestoreFactory, ImageView languageSwitchSwitchOn, ImageView randomSwitchOn, CommonTop top,
            View tvAlarmBottom, TextView tvAlarmTitle, View tvLanguageSwitchBottom, TextView tvLanguageSwitchTitle,
            View tvRandomBottom, TextView tvRandomTitle, TextView tvRestoreFactorySettingsTitle, TextView tvVersion,
            View viewAlarmMode, View viewBottom, View viewLanguageSwitch, View viewRandomMode,
            View viewRestoreFactoryBottom, View viewRestoreFactorySettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmSwitchOn = alarmSwitchOn;
        this.ivAlarm = ivAlarm;
        this.ivAutoShock = ivAutoShock;
        this.ivLanguageSwitchSwitchOn = ivLanguageSwitchSwitchOn;
        this.ivRestoreFactory = ivRestoreFactory;
        this.languageSwitchSwitchOn = languageSwitchSwitchOn;
        this.randomSwitchOn = randomSwitchOn;
        this.top = top;
        this.tvAlarmBottom = tvAlarmBottom;
        this.tvAlarmTitle = tvAlarmTitle;
        this.tvLanguageSwitchBottom = tvLanguageSwitchBottom;
        this.tvLanguageSwitchTitle = tvLanguageSwitchTitle;
        this.tvRandomBottom = tvRandomBottom;
        this.tvRandomTitle = tvRandomTitle;
        this.tvRestoreFactorySettingsTitle = tvRestoreFactorySettingsTitle;
        this.tvVersion = tvVersion;
        this.viewAlarmMode = viewAlarmMode;
        this.viewBottom = viewBottom;
        this.viewLanguageSwitch = viewLanguageSwitch;
        this.viewRandomMode = viewRandomMode;
        this.viewRestoreFactoryBottom = viewRestoreFactoryBottom;
        this.viewRestoreFactorySettings = viewRestoreFactorySettings;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, with the component taken from
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends LayoutParams to the inflated root. attachToRoot decides whether
        // the tree is also added to it. The binding refers to the same views either way.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot is false. The inflated view stays detached until the
        // caller places it.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, for example one a fragment has created, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The library result is typed as ViewDataBinding. The cast holds only when view is the
        // root of fragment_setting.
        return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
    }
}
