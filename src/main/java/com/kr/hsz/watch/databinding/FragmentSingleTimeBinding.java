/*
 * Declares the typed view references for the single-time layout and the static ways to obtain
 * them. The inflate overloads inflate R.layout.fragment_single_time through inflateInternal, and
 * the bind overloads wrap a view that is already inflated. The overloads without a component fall
 * back to DataBindingUtil's default component. A concrete subclass supplies the views through the
 * protected constructor.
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

import com.kr.hsz.krui.DashboardViewSingle;
import com.kr.hsz.watch.R;

/**
 * Every field is final and set once in the constructor, so each reference stays tied to the view
 * tree it was built from.
 */
public abstract class FragmentSingleTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnableRightArrow;

  @NonNull
  public final TextView tvSetTimeLevel;

  @NonNull
  public final TextView tvShockLevel;

  @NonNull
  public final TextView tvTimeSingle;

  @NonNull
  public final TextView tvTimesLevel;

  @NonNull
  public final View viewEnable;

  @NonNull
  public final DashboardViewSingle viewProgress;

  @NonNull
  public final View viewSetTime;

  @NonNull
  public final View viewShock;

  @NonNull
  public final View viewTimes;

  /**
   * The views arrive in whatever order the subclass chooses and are stored as given. None of them
   * is checked for null here.
   */
  protected FragmentSingleTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEnableRightArrow, TextView tvSetTimeLevel, TextView tvShockLevel, TextView tvTimeSingle, TextView tvTimesLevel, View viewEnable, DashboardViewSingle viewProgress, View viewSetTime, View viewShock, View viewTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnableRightArrow = ivEnableRightArrow;
    this.tvSetTimeLevel = tvSetTimeLevel;
    this.tvShockLevel = tvShockLevel;
    this.tvTimeSingle = tvTimeSingle;
    this.tvTimesLevel = tvTimesLevel;
    this.viewEnable = viewEnable;
    this.viewProgress = viewProgress;
    this.viewSetTime = viewSetTime;
    this.viewShock = viewShock;
    this.viewTimes = viewTimes;
  }

  @NonNull
  public static FragmentSingleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is only present if one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentSingleTimeBinding>inflateInternal(inflater, R.layout.fragment_single_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<FragmentSingleTimeBinding>inflateInternal(inflater, R.layout.fragment_single_time, null, false, component);
  }

  public static FragmentSingleTimeBinding bind(@NonNull View view) {
    // Used for a view that was already inflated from fragment_single_time, such as one inside an
    // existing fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_single_time.
    return (FragmentSingleTimeBinding)bind(component, view, R.layout.fragment_single_time);
  }
}
