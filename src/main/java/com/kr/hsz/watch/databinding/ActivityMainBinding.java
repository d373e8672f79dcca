/*
 * Typed handle onto the views of the activity_main layout. The four public fields hold a
 * constraint Group, a TabBottom bar and two plain Views, and a concrete subclass fills them once
 * through the protected constructor. The inflate overloads all end in inflateInternal with
 * R.layout.activity_main, and the shorter forms supply DataBindingUtil's default component. bind
 * wraps a view tree that was already inflated from the same layout.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.TabBottom;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final TabBottom tabBottom;

  @NonNull
  public final View viewBottomEmpty;

  @NonNull
  public final View viewTabBottomTopEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and
   * each view arrives already cast to its field type.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupBottom, TabBottom tabBottom, View viewBottomEmpty, View viewTabBottomTopEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBottom = groupBottom;
    this.tabBottom = tabBottom;
    this.viewBottomEmpty = viewBottomEmpty;
    this.viewTabBottomTopEmpty = viewTabBottomTopEmpty;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated with a null root and attachToRoot false, so the
    // caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to obtain the matching binding for a view tree inflated from
    // activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
