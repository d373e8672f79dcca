/*
 * Binding for fragment_add_call_reminder that holds thirteen views: a Button, two EditTexts, an
 * ImageView, a CommonTop header, four TextViews and four plain Views. The protected constructor,
 * which a subclass calls, stores them once in final fields. The static inflate and bind overloads
 * reach ViewDataBinding with R.layout.fragment_add_call_reminder, and the short forms add
 * DataBindingUtil's default component.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentAddCallReminderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddWhitelist;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPhoneName;

  @NonNull
  public final ImageView phoneSwitchOn;

  @NonNull
  public final CommonTop top;

  @NonNull
  public final TextView tvPhoneNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShockLevel;

  @NonNull
  public final TextView tvShockTime;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewPhoneName;

  @NonNull
  public final View viewShockLevel;

  @NonNull
  public final View viewShockTime;

  /**
   * editPhone and editPhoneName share the EditText type, as do the four TextViews and the four
   * Views, so the subclass must keep the argument order exact; otherwise fields get the wrong
   * widget without any compile error.
   */
  protected FragmentAddCallReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddWhitelist, EditText editPhone, EditText editPhoneName, ImageView phoneSwitchOn, CommonTop top, TextView tvPhoneNameTitle, TextView tvPhoneTitle, TextView tvShockLevel, TextView tvShockTime, View viewPhone, View viewPhoneName, View viewShockLevel, View viewShockTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddWhitelist = btnAddWhitelist;
    this.editPhone = editPhone;
    this.editPhoneName = editPhoneName;
    this.phoneSwitchOn = phoneSwitchOn;
    this.top = top;
    this.tvPhoneNameTitle = tvPhoneNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShockLevel = tvShockLevel;
    this.tvShockTime = tvShockTime;
    this.viewPhone = viewPhone;
    this.viewPhoneName = viewPhoneName;
    this.viewShockLevel = viewShockLevel;
    this.viewShockTime = viewShockTime;
  }

  @NonNull
  public static FragmentAddCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form, equivalent to calling the four-argument overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_call_reminder and returns the binding already
    // typed as this class.
    return ViewDataBinding.<FragmentAddCallReminderBinding>inflateInternal(inflater, R.layout.fragment_add_call_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated tree stays detached until the
    // caller adds getRoot() to a parent.
    return ViewDataBinding.<FragmentAddCallReminderBinding>inflateInternal(inflater, R.layout.fragment_add_call_reminder, null, false, component);
  }

  public static FragmentAddCallReminderBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCallReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view already inflated from fragment_add_call_reminder, using the
    // given component.
    return (FragmentAddCallReminderBinding)bind(component, view, R.layout.fragment_add_call_reminder);
  }
}
