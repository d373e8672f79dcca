/*
 * Declares non-null references to the views of the delete-call-reminder layout and the static
 * entry points that inflate or bind it. It has the same bottom Group, Guideline, delete icon and
 * text as the call-reminder binding, but a plain RecyclerView, a CommonTop2 header and an
 * all-check icon, text and view instead of edit views. The inflate variants pass
 * R.layout.fragment_delete_call_reminder to inflateInternal, and the bind variants pass it to
 * ViewDataBinding.bind. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop2;

public abstract class FragmentDeleteCallReminderBinding extends ViewDataBinding {
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final Guideline line5;

  @NonNull
  public final RecyclerView recyclerViewCall;

  @NonNull
  public final CommonTop2 top;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View viewAllCheck;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomEdit;

  @NonNull
  public final View viewDelete;

  /**
   * The views arrive in this fixed parameter order and are kept in final fields of the same name,
   * so a subclass must keep the order. Four of the parameters are plain Views that would accept
   * each other.
   */
  protected FragmentDeleteCallReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupBottom, ImageView ivAllCheck, ImageView ivDelete,
      Guideline line5, RecyclerView recyclerViewCall, CommonTop2 top, TextView tvAllCheck,
      TextView tvDelete, View viewAllCheck, View viewBottom, View viewBottomEdit,
      View viewDelete) {
    // Hands the component, root and observed-field count to ViewDataBinding before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBottom = groupBottom;
    this.ivAllCheck = ivAllCheck;
    this.ivDelete = ivDelete;
    this.line5 = line5;
    this.recyclerViewCall = recyclerViewCall;
    this.top = top;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
    this.viewAllCheck = viewAllCheck;
    this.viewBottom = viewBottom;
    this.viewBottomEdit = viewBottomEdit;
    this.viewDelete = viewDelete;
  }

  @NonNull
  public static FragmentDeleteCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_delete_call_reminder and returns its binding,
    // cast to this type.
    return ViewDataBinding.<FragmentDeleteCallReminderBinding>inflateInternal(inflater, R.layout.fragment_delete_call_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root view is not attached, so the caller must add it.
    return ViewDataBinding.<FragmentDeleteCallReminderBinding>inflateInternal(inflater, R.layout.fragment_delete_call_reminder, null, false, component);
  }

  public static FragmentDeleteCallReminderBinding bind(@NonNull View view) {
    // For an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteCallReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from R.layout.fragment_delete_call_reminder.
    return (FragmentDeleteCallReminderBinding)bind(component, view, R.layout.fragment_delete_call_reminder);
  }
}
