/*
 * Declares non-null references to the views of the cumulative-time layout and the static ways to
 * obtain a binding for it. The views form four similar groups named set time, shock, times and
 * enable. Each group has a title text, a right arrow, top and bottom spacer views and a whole-row
 * View. The set-time, shock and times groups also have a level text, and the shock, times and
 * enable groups each have a line view. A DashboardViewCumulative and a TextView stand apart from
 * the groups. Inflate and bind route to inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_cumulative_time.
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

import com.kr.hsz.krui.DashboardViewCumulative;
import com.kr.hsz.watch.R;

public abstract class FragmentCumulativeTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnableRightArrow;

  @NonNull
  public final ImageView ivSetTimeRightArrow;

  @NonNull
  public final ImageView ivShockRightArrow;

  @NonNull
  public final ImageView ivTimesRightArrow;

  @NonNull
  public final TextView tvEnableTitle;

  @NonNull
  public final TextView tvSetTimeLevel;

  @NonNull
  public final TextView tvSetTimeTitle;

  @NonNull
  public final TextView tvShockLevel;

  @NonNull
  public final TextView tvShockTitle;

  @NonNull
  public final TextView tvTimeCumulative;

  @NonNull
  public final TextView tvTimesLevel;

  @NonNull
  public final TextView tvTimesTitle;

  @NonNull
  public final View viewEnable;

  @NonNull
  public final View viewEnableBottomEmpty;

  @NonNull
  public final View viewEnableTopEmpty;

  @NonNull
  public final View viewLineEnable;

  @NonNull
  public final View viewLineShock;

  @NonNull
  public final View viewLineTimes;

  /**
   * This is the only field of a project view type; the others are plain ImageView, TextView or
   * View.
   */
  @NonNull
  public final DashboardViewCumulative viewProgress;

  @NonNull
  public final View viewSetTime;

  @NonNull
  public final View viewSetTimeBottomEmpty;

  @NonNull
  public final View viewSetTimeTopEmpty;

  @NonNull
  public final View viewShock;

  @NonNull
  public final View viewShockBottomEmpty;

  @NonNull
  public final View viewShockTopEmpty;

  @NonNull
  public final View viewTimes;

  @NonNull
  public final View viewTimesBottomEmpty;

  @NonNull
  public final View viewTimesTopEmpty;

  /**
   * The twenty-eight view parameters are stored one-to-one in the fields of the same name. A
   * caller must keep this exact order, since several neighbours share a type, and a swap would not
   * be caught by the compiler. For example, swapping viewSetTime and viewShock would still
   * compile.
   */
  protected FragmentCumulativeTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEnableRightArrow, ImageView ivSetTimeRightArrow,
      ImageView ivShockRightArrow, ImageView ivTimesRightArrow, TextView tvEnableTitle,
      TextView tvSetTimeLevel, TextView tvSetTimeTitle, TextView tvShockLevel, TextView tvShockTitle,
      TextView tvTimeCumulative, TextView tvTimesLevel, TextView tvTimesTitle, View viewEnable,
      View viewEnableBottomEmpty, View viewEnableTopEmpty, View viewLineEnable, View viewLineShock,
      View viewLineTimes, DashboardViewCumulative viewProgress, View viewSetTime,
      View viewSetTimeBottomEmpty, View viewSetTimeTopEmpty, View viewShock,
      View viewShockBottomEmpty, View viewShockTopEmpty, View viewTimes, View viewTimesBottomEmpty,
      View viewTimesTopEmpty) {
    // Passes the component, root and observed-field count on to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnableRightArrow = ivEnableRightArrow;
    this.ivSetTimeRightArrow = ivSetTimeRightArrow;
    this.ivShockRightArrow = ivShockRightArrow;
    this.ivTimesRightArrow = ivTimesRightArrow;
    this.tvEnableTitle = tvEnableTitle;
    this.tvSetTimeLevel = tvSetTimeLevel;
    this.tvSetTimeTitle = tvSetTimeTitle;
    this.tvShockLevel = tvShockLevel;
    this.tvShockTitle = tvShockTitle;
    this.tvTimeCumulative = tvTimeCumulative;
    this.tvTimesLevel = tvTimesLevel;
    this.tvTimesTitle = tvTimesTitle;
    this.viewEnable = viewEnable;
    this.viewEnableBottomEmpty = viewEnableBottomEmpty;
    this.viewEnableTopEmpty = viewEnableTopEmpty;
    this.viewLineEnable = viewLineEnable;
    this.viewLineShock = viewLineShock;
    this.viewLineTimes = viewLineTimes;
    this.viewProgress = viewProgress;
    this.viewSetTime = viewSetTime;
    this.viewSetTimeBottomEmpty = viewSetTimeBottomEmpty;
    this.viewSetTimeTopEmpty = viewSetTimeTopEmpty;
    this.viewShock = viewShock;
    this.viewShockBottomEmpty = viewShockBottomEmpty;
    this.viewShockTopEmpty = viewShockTopEmpty;
    this.viewTimes = viewTimes;
    this.viewTimesBottomEmpty = viewTimesBottomEmpty;
    this.viewTimesTopEmpty = viewTimesTopEmpty;
  }

  @NonNull
  public static FragmentCumulativeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the inflated view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCumulativeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The returned binding is cast to this type.
    return ViewDataBinding.<FragmentCumulativeTimeBinding>inflateInternal(inflater, R.layout.fragment_cumulative_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCumulativeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCumulativeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller is responsible for adding the root view
    // to a container.
    return ViewDataBinding.<FragmentCumulativeTimeBinding>inflateInternal(inflater, R.layout.fragment_cumulative_time, null, false, component);
  }

  public static FragmentCumulativeTimeBinding bind(@NonNull View view) {
    // For a view already inflated from the cumulative-time layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCumulativeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.fragment_cumulative_time.
    return (FragmentCumulativeTimeBinding)bind(component, view, R.layout.fragment_cumulative_time);
  }
}
