/*
 * Gives typed access to the views of the fragment_mine layout through eighteen final fields, each
 * holding one view from that layout. Static factories either inflate the layout or attach to a
 * view already inflated from it. The overloads that take no binding component pass
 * DataBindingUtil's default component to the deprecated overloads that take one explicitly, so
 * every path runs through inflateInternal or the base class's bind with R.layout.fragment_mine. A
 * subclass must hand every view to the constructor, and the fields then stay fixed for the life of
 * the binding.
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

import com.kr.hsz.krui.CircleImageView;
import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommonProblem;

  @NonNull
  public final CircleImageView ivDeviceIcon;

  @NonNull
  public final View ivDeviceIconLine;

  @NonNull
  public final ImageView ivPrivacyStatement;

  @NonNull
  public final ImageView ivUseAgreement;

  @NonNull
  public final CommonTop mineTop;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final View viewBottomEmpty;

  @NonNull
  public final View viewCommonProblem;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewPrivacyStatement;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopEmpty;

  @NonNull
  public final View viewUseAgreement;

  /**
   * Views arrive in field order, not in the order of the slots a subclass reads them from.
   * _localFieldCount, the number of observed fields, goes straight to the base class.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommonProblem, CircleImageView ivDeviceIcon, View ivDeviceIconLine,
      ImageView ivPrivacyStatement, ImageView ivUseAgreement, CommonTop mineTop, TextView tvDevice,
      TextView tvDeviceTitle, View viewBottomEmpty, View viewCommonProblem, View viewLine1,
      View viewLine2, View viewLine3, View viewLine4, View viewPrivacyStatement, View viewTop,
      View viewTopEmpty, View viewUseAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommonProblem = ivCommonProblem;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceIconLine = ivDeviceIconLine;
    this.ivPrivacyStatement = ivPrivacyStatement;
    this.ivUseAgreement = ivUseAgreement;
    this.mineTop = mineTop;
    this.tvDevice = tvDevice;
    this.tvDeviceTitle = tvDeviceTitle;
    this.viewBottomEmpty = viewBottomEmpty;
    this.viewCommonProblem = viewCommonProblem;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewPrivacyStatement = viewPrivacyStatement;
    this.viewTop = viewTop;
    this.viewTopEmpty = viewTopEmpty;
    this.viewUseAgreement = viewUseAgreement;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root gives the inflated tree its layout parameters, but the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one call, so the returned object already holds
    // every view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand. The layout is inflated with a null parent and is not
    // attached, so the root's XML layout parameters are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // The view should be the root inflated from fragment_mine, because the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns a general binding, and the cast narrows it to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
