/*
 * Gives typed access to the 24 views of the fragment_screen_use_time layout. They include an
 * MPAndroidChart BarChart, the CommonTop header, two TextViews with today's figures, and three
 * similar rows. Each row has a title, a value or arrow, and spacer and line views. All inflate and
 * bind overloads end in inflateInternal or the base class's bind with
 * R.layout.fragment_screen_use_time. Overloads without a component pass DataBindingUtil's default.
 * A subclass supplies every view through the constructor, and the final fields keep those views
 * for the life of the binding.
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

import com.github.mikephil.charting.charts.BarChart;
import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentScreenUseTimeBinding extends ViewDataBinding {
  /**
   * The binding only holds the chart, so its data, axes and styling must all be set by the caller.
   */
  @NonNull
  public final BarChart chart1;

  @NonNull
  public final ImageView ivEnableRightArrow;

  @NonNull
  public final ImageView ivShockRightArrow;

  @NonNull
  public final ImageView ivTimesRightArrow;

  @NonNull
  public final CommonTop top;

  /**
   * Unlike the shock and times rows, the enable row has a title but no level TextView among these
   * fields.
   */
  @NonNull
  public final TextView tvEnableTitle;

  @NonNull
  public final TextView tvShockLevel;

  @NonNull
  public final TextView tvShockLevelTitle;

  @NonNull
  public final TextView tvTimesLevel;

  @NonNull
  public final TextView tvTimesTitle;

  @NonNull
  public final TextView tvTodayUseTime;

  @NonNull
  public final TextView tvTodayYesterdayUseTime;

  @NonNull
  public final View viewEnable;

  @NonNull
  public final View viewEnableBottomEmpty;

  @NonNull
  public final View viewEnableTopEmpty;

  /**
   * The line under the chart and the three row lines are separate views, so each one has its own
   * field.
   */
  @NonNull
  public final View viewLineBottomChart1;

  @NonNull
  public final View viewLineEnable;

  @NonNull
  public final View viewLineTimes;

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
   * The 24 views arrive in field order, which is alphabetical by name, not the layout's slot
   * order. _localFieldCount goes to the base class.
   */
  protected FragmentScreenUseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart1, ImageView ivEnableRightArrow, ImageView ivShockRightArrow,
      ImageView ivTimesRightArrow, CommonTop top, TextView tvEnableTitle, TextView tvShockLevel,
      TextView tvShockLevelTitle, TextView tvTimesLevel, TextView tvTimesTitle,
      TextView tvTodayUseTime, TextView tvTodayYesterdayUseTime, View viewEnable,
      View viewEnableBottomEmpty, View viewEnableTopEmpty, View viewLineBottomChart1,
      View viewLineEnable, View viewLineTimes, View viewShock, View viewShockBottomEmpty,
      View viewShockTopEmpty, View viewTimes, View viewTimesBottomEmpty, View viewTimesTopEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.ivEnableRightArrow = ivEnableRightArrow;
    this.ivShockRightArrow = ivShockRightArrow;
    this.ivTimesRightArrow = ivTimesRightArrow;
    this.top = top;
    this.tvEnableTitle = tvEnableTitle;
    this.tvShockLevel = tvShockLevel;
    this.tvShockLevelTitle = tvShockLevelTitle;
    this.tvTimesLevel = tvTimesLevel;
    this.tvTimesTitle = tvTimesTitle;
    this.tvTodayUseTime = tvTodayUseTime;
    this.tvTodayYesterdayUseTime = tvTodayYesterdayUseTime;
    this.viewEnable = viewEnable;
    this.viewEnableBottomEmpty = viewEnableBottomEmpty;
    this.viewEnableTopEmpty = viewEnableTopEmpty;
    this.viewLineBottomChart1 = viewLineBottomChart1;
    this.viewLineEnable = viewLineEnable;
    this.viewLineTimes = viewLineTimes;
    this.viewShock = viewShock;
    this.viewShockBottomEmpty = viewShockBottomEmpty;
    this.viewShockTopEmpty = viewShockTopEmpty;
    this.viewTimes = viewTimes;
    this.viewTimesBottomEmpty = viewTimesBottomEmpty;
    this.viewTimesTopEmpty = viewTimesTopEmpty;
  }

  @NonNull
  public static FragmentScreenUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. The tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding in one step, so every field is filled on return.
    return ViewDataBinding.<FragmentScreenUseTimeBinding>inflateInternal(inflater, R.layout.fragment_screen_use_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenUseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, for callers with no container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied against a container.
    return ViewDataBinding.<FragmentScreenUseTimeBinding>inflateInternal(inflater, R.layout.fragment_screen_use_time, null, false, component);
  }

  public static FragmentScreenUseTimeBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_screen_use_time inflation, because the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenUseTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base class's result into this binding type.
    return (FragmentScreenUseTimeBinding)bind(component, view, R.layout.fragment_screen_use_time);
  }
}
