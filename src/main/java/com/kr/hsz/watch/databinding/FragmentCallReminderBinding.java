/*
 * Declares non-null references to the views of the call-reminder layout, together with static
 * entry points that create a binding or attach one to an existing view. The inflate overloads
 * inflate R.layout.fragment_call_reminder through inflateInternal, while bind wraps views that
 * were already inflated from that layout. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants. A subclass hands the views
 * to the constructor once, and the constructor keeps them in final fields.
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

import com.kr.hsz.krui.SlideRecyclerView;
import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentCallReminderBinding extends ViewDataBinding {
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivAddCallReminder;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final Guideline line5;

  @NonNull
  public final SlideRecyclerView recyclerViewCall;

  @NonNull
  public final CommonTop top;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomEdit;

  @NonNull
  public final View viewDelete;

  @NonNull
  public final View viewEdit;

  /**
   * Each view parameter after _localFieldCount is assigned to the field of the same name, so a
   * subclass must pass the views in exactly this order. The super call receives only the
   * component, the root and the count of observed fields.
   */
  protected FragmentCallReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupBottom, ImageView ivAddCallReminder, ImageView ivDelete, ImageView ivEdit,
      Guideline line5, SlideRecyclerView recyclerViewCall, CommonTop top, TextView tvDelete,
      TextView tvEdit, TextView tvEmptyTip, View viewBottom, View viewBottomEdit, View viewDelete,
      View viewEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBottom = groupBottom;
    this.ivAddCallReminder = ivAddCallReminder;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.line5 = line5;
    this.recyclerViewCall = recyclerViewCall;
    this.top = top;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEmptyTip = tvEmptyTip;
    this.viewBottom = viewBottom;
    this.viewBottomEdit = viewBottomEdit;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
  }

  @NonNull
  public static FragmentCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, the parent only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root view, cast to this
    // type.
    return ViewDataBinding.<FragmentCallReminderBinding>inflateInternal(inflater, R.layout.fragment_call_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so layout parameters from the XML root are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentCallReminderBinding>inflateInternal(inflater, R.layout.fragment_call_reminder, null, false, component);
  }

  public static FragmentCallReminderBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout, such as a fragment's view,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // R.layout.fragment_call_reminder.
    return (FragmentCallReminderBinding)bind(component, view, R.layout.fragment_call_reminder);
  }
}
