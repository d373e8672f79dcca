/*
 * Binding for fragment_alarm that gives typed access to eight views: a RecyclerView, a constraint
 * Group, two ImageViews, two TextViews, a CommonTop header and a plain View. A subclass passes
 * these views to the protected constructor, which keeps each one in a final field. The static
 * methods either inflate R.layout.fragment_alarm or attach to a tree already built from it, and
 * the short forms use the default component.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentAlarmBinding extends ViewDataBinding {
  @NonNull
  public final Group groupNoAlarm;

  @NonNull
  public final ImageView ivAddAlarm;

  @NonNull
  public final ImageView ivNoAlarm;

  @NonNull
  public final RecyclerView recyclerViewAlarm;

  @NonNull
  public final CommonTop top;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBottom;

  /**
   * groupNoAlarm is a ConstraintLayout Group, so setting its visibility also changes every view it
   * references, not just the Group itself.
   */
  protected FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupNoAlarm, ImageView ivAddAlarm, ImageView ivNoAlarm, RecyclerView recyclerViewAlarm, CommonTop top, TextView tvEmptyTip, TextView tvTips, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNoAlarm = groupNoAlarm;
    this.ivAddAlarm = ivAddAlarm;
    this.ivNoAlarm = ivNoAlarm;
    this.recyclerViewAlarm = recyclerViewAlarm;
    this.top = top;
    this.tvEmptyTip = tvEmptyTip;
    this.tvTips = tvTips;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // share a single inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmBinding>inflateInternal(inflater, R.layout.fragment_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation without a parent, with root null and attachToRoot false, so layout params
    // declared on the XML root are ignored because no parent creates them.
    return ViewDataBinding.<FragmentAlarmBinding>inflateInternal(inflater, R.layout.fragment_alarm, null, false, component);
  }

  public static FragmentAlarmBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the result typed to this class; the component argument may be null.
    return (FragmentAlarmBinding)bind(component, view, R.layout.fragment_alarm);
  }
}
