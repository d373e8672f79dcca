/*
 * Binding for fragment_electric_shock that holds three views: a Button, a ShockLevelNumberPicker
 * and a CommonTop header. A subclass provides them to the protected constructor. The inflate
 * overloads inflate either into an optional parent or detached, and bind wraps a tree that already
 * exists; all of them use R.layout.fragment_electric_shock.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;
import com.kr.hsz.watch.view.ShockLevelNumberPicker;

public abstract class FragmentElectricShockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnElectricShockTest;

  @NonNull
  public final ShockLevelNumberPicker mShockLevelNumberPicker;

  @NonNull
  public final CommonTop top;

  /**
   * The fields are final, so each view is stored once here and never reassigned, and the
   * superclass receives the root and the observable field count first.
   */
  protected FragmentElectricShockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnElectricShockTest, ShockLevelNumberPicker mShockLevelNumberPicker, CommonTop top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnElectricShockTest = btnElectricShockTest;
    this.mShockLevelNumberPicker = mShockLevelNumberPicker;
    this.top = top;
  }

  @NonNull
  public static FragmentElectricShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElectricShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElectricShockBinding>inflateInternal(inflater, R.layout.fragment_electric_shock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElectricShockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentElectricShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the layout_ attributes on the XML root are not
    // applied, since no parent creates LayoutParams for it.
    return ViewDataBinding.<FragmentElectricShockBinding>inflateInternal(inflater, R.layout.fragment_electric_shock, null, false, component);
  }

  public static FragmentElectricShockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElectricShockBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout; the component may be null.
    return (FragmentElectricShockBinding)bind(component, view, R.layout.fragment_electric_shock);
  }
}
