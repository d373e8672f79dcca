/*
 * Binding for fragment_add_alarm that exposes eight views: an AlarmClockNumberPicker, a CommonTop
 * header, two TextViews, an ImageView and three plain Views. A subclass passes them to the
 * protected constructor, where each is kept in a final field. The static factories inflate or bind
 * the layout by its resource id and fill in the default binding component when the caller passes
 * none.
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
import com.kr.hsz.watch.view.AlarmClockNumberPicker;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentAddAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnableRightArrow;

  @NonNull
  public final AlarmClockNumberPicker numberPickerHourMinute;

  @NonNull
  public final CommonTop top;

  @NonNull
  public final TextView tvShockLevel;

  @NonNull
  public final TextView tvTimesLevel;

  @NonNull
  public final View viewEnable;

  @NonNull
  public final View viewShock;

  @NonNull
  public final View viewTimes;

  /**
   * Views are passed by position, and viewEnable, viewShock and viewTimes share the View type, as
   * do the two TextViews, so a swapped argument in the subclass's super call would compile and
   * bind the wrong widget.
   */
  protected FragmentAddAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEnableRightArrow, AlarmClockNumberPicker numberPickerHourMinute, CommonTop top, TextView tvShockLevel, TextView tvTimesLevel, View viewEnable, View viewShock, View viewTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnableRightArrow = ivEnableRightArrow;
    this.numberPickerHourMinute = numberPickerHourMinute;
    this.top = top;
    this.tvShockLevel = tvShockLevel;
    this.tvTimesLevel = tvTimesLevel;
    this.viewEnable = viewEnable;
    this.viewShock = viewShock;
    this.viewTimes = viewTimes;
  }

  @NonNull
  public static FragmentAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which stays null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddAlarmBinding>inflateInternal(inflater, R.layout.fragment_add_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout_ attributes on the XML root are not applied, because no parent
    // creates LayoutParams for it; attachToRoot is false for the same reason.
    return ViewDataBinding.<FragmentAddAlarmBinding>inflateInternal(inflater, R.layout.fragment_add_alarm, null, false, component);
  }

  public static FragmentAddAlarmBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated, instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, the view and R.layout.fragment_add_alarm to ViewDataBinding's static
    // bind, then casts the result to this class.
    return (FragmentAddAlarmBinding)bind(component, view, R.layout.fragment_add_alarm);
  }
}
