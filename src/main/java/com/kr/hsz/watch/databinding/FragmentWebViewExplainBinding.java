/*
 * Holds the two view references of the web-view explanation layout, a CommonTop and a WebView, and
 * provides static inflate and bind entry points for that layout. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_web_view_explain. The shorter overloads supply
 * DataBindingUtil's default component, and the single-argument form also supplies no parent.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentWebViewExplainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTop top;

  @NonNull
  public final WebView tvContent;

  /**
   * Stores both views as passed; the subclass decides which views from the tree they are.
   */
  protected FragmentWebViewExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTop top, WebView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentWebViewExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root immediately. With false, adding
    // it is left to the caller.
    return ViewDataBinding.<FragmentWebViewExplainBinding>inflateInternal(inflater, R.layout.fragment_web_view_explain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebViewExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is returned unattached.
    return ViewDataBinding.<FragmentWebViewExplainBinding>inflateInternal(inflater, R.layout.fragment_web_view_explain, null, false, component);
  }

  public static FragmentWebViewExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes it came from
    // fragment_web_view_explain.
    return (FragmentWebViewExplainBinding)bind(component, view, R.layout.fragment_web_view_explain);
  }
}
