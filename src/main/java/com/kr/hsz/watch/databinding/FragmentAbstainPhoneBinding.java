/*
 * Gives typed access to three views of fragment_abstain_phone: a FrameLayout container, an
 * AbstainBottom bar and a CommonTop header. A subclass hands them to the protected constructor,
 * which stores each one in a final field. Every static factory ultimately reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_abstain_phone; the factories
 * differ only in how they handle the parent and which binding component they use.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.AbstainBottom;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentAbstainPhoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout abstainFragmentLayout;

  @NonNull
  public final AbstainBottom tabBottom;

  @NonNull
  public final CommonTop top;

  /**
   * The fields are final, so the bound views cannot be swapped after construction; the superclass
   * receives the root and the observable field count first.
   */
  protected FragmentAbstainPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout abstainFragmentLayout, AbstainBottom tabBottom, CommonTop top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstainFragmentLayout = abstainFragmentLayout;
    this.tabBottom = tabBottom;
    this.top = top;
  }

  @NonNull
  public static FragmentAbstainPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form mirrors LayoutInflater.inflate: root supplies layout params, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAbstainPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAbstainPhoneBinding>inflateInternal(inflater, R.layout.fragment_abstain_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAbstainPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAbstainPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container later.
    return ViewDataBinding.<FragmentAbstainPhoneBinding>inflateInternal(inflater, R.layout.fragment_abstain_phone, null, false, component);
  }

  public static FragmentAbstainPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAbstainPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_abstain_phone, and the component may be null.
    return (FragmentAbstainPhoneBinding)bind(component, view, R.layout.fragment_abstain_phone);
  }
}
