/*
 * Binding for fragment_home that exposes nine views: six custom views whose type names start with
 * Const, the HomeTop and HomeTopTime headers, and a KrNestedScrollView. Each one is held in a
 * final field that the protected constructor sets once when a subclass calls it. The inflate
 * overloads and bind all reach ViewDataBinding with R.layout.fragment_home, and the forms without
 * a component parameter use DataBindingUtil's default.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.krui.KrNestedScrollView;
import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.ConstAlarmClock;
import com.kr.hsz.watch.view.ConstCallReminder;
import com.kr.hsz.watch.view.ConstDischargeFrequency;
import com.kr.hsz.watch.view.ConstElectricShock;
import com.kr.hsz.watch.view.ConstScreenTime;
import com.kr.hsz.watch.view.ConstSetting;
import com.kr.hsz.watch.view.HomeTop;
import com.kr.hsz.watch.view.HomeTopTime;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstAlarmClock constAlarmClock;

  @NonNull
  public final ConstCallReminder constCallReminder;

  @NonNull
  public final ConstDischargeFrequency constDischargeFrequency;

  @NonNull
  public final ConstElectricShock constElectricShock;

  @NonNull
  public final ConstScreenTime constScreenTime;

  @NonNull
  public final ConstSetting constSetting;

  @NonNull
  public final HomeTop homeTop;

  @NonNull
  public final HomeTopTime homeTopTime;

  @NonNull
  public final KrNestedScrollView nestScrollView;

  /**
   * Each of the nine parameters has its own declared type and is assigned to the field of the same
   * name; the superclass receives the root and the field count first.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstAlarmClock constAlarmClock, ConstCallReminder constCallReminder, ConstDischargeFrequency constDischargeFrequency, ConstElectricShock constElectricShock, ConstScreenTime constScreenTime, ConstSetting constSetting, HomeTop homeTop, HomeTopTime homeTopTime, KrNestedScrollView nestScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constAlarmClock = constAlarmClock;
    this.constCallReminder = constCallReminder;
    this.constDischargeFrequency = constDischargeFrequency;
    this.constElectricShock = constElectricShock;
    this.constScreenTime = constScreenTime;
    this.constSetting = constSetting;
    this.homeTop = homeTop;
    this.homeTopTime = homeTopTime;
    this.nestScrollView = nestScrollView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, it supplies LayoutParams for the inflated root even if attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return a FragmentHomeBinding without a cast at the
    // call site.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null root and attachToRoot false, so the caller must add getRoot()
    // to a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an existing tree rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, the view and the layout id to ViewDataBinding's static bind, then
    // casts the result to this class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
