/*
 * Binding for fragment_edit_call_reminder that exposes seven views: a Button, an EditText, a
 * CommonTop header, two TextViews and two plain Views. A subclass supplies them through the
 * protected constructor, and each is kept in a final field for the life of the binding. The static
 * factories create or wrap the layout through ViewDataBinding using
 * R.layout.fragment_edit_call_reminder.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentEditCallReminderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditWhitelist;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final CommonTop top;

  @NonNull
  public final TextView tvShockLevel;

  @NonNull
  public final TextView tvShockTime;

  @NonNull
  public final View viewShockLevel;

  @NonNull
  public final View viewShockTime;

  /**
   * tvShockLevel and tvShockTime share a type, and so do the two Views, so only the caller's
   * argument order decides which field receives which widget.
   */
  protected FragmentEditCallReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditWhitelist, EditText editPhone, CommonTop top, TextView tvShockLevel, TextView tvShockTime, View viewShockLevel, View viewShockTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditWhitelist = btnEditWhitelist;
    this.editPhone = editPhone;
    this.top = top;
    this.tvShockLevel = tvShockLevel;
    this.tvShockTime = tvShockTime;
    this.viewShockLevel = viewShockLevel;
    this.viewShockTime = viewShockTime;
  }

  @NonNull
  public static FragmentEditCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; the inflated tree is then added to
    // that parent.
    return ViewDataBinding.<FragmentEditCallReminderBinding>inflateInternal(inflater, R.layout.fragment_edit_call_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentEditCallReminderBinding>inflateInternal(inflater, R.layout.fragment_edit_call_reminder, null, false, component);
  }

  public static FragmentEditCallReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCallReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from fragment_edit_call_reminder; the component parameter may be null.
    return (FragmentEditCallReminderBinding)bind(component, view, R.layout.fragment_edit_call_reminder);
  }
}
