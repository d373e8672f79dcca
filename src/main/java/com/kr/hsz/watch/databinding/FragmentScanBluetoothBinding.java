/*
 * Gives typed access to the nine views of the fragment_scan_bluetooth layout: the scan animation,
 * an image, a RecyclerView, the CommonTop header and five TextViews. Every inflate and bind
 * overload ends in inflateInternal or the base class's bind with R.layout.fragment_scan_bluetooth.
 * Callers that give no binding component get DataBindingUtil's default. The fields are final and
 * set once, by a subclass calling the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;
import com.kr.hsz.watch.view.ConstScanAnimation;

public abstract class FragmentScanBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final ConstScanAnimation constAnimation;

  @NonNull
  public final ImageView ivScan4;

  /**
   * Only the RecyclerView itself is held, so the caller must supply its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewBluetooth;

  @NonNull
  public final CommonTop top;

  @NonNull
  public final TextView tvScanAdd;

  @NonNull
  public final TextView tvScanDesc;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvScanStatusDesc;

  @NonNull
  public final TextView tvScanTitle;

  /**
   * Parameters follow the field order. _localFieldCount, the count of observed fields, is passed
   * to the base class unchanged.
   */
  protected FragmentScanBluetoothBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstScanAnimation constAnimation, ImageView ivScan4,
      RecyclerView recyclerViewBluetooth, CommonTop top, TextView tvScanAdd, TextView tvScanDesc,
      TextView tvScanStatus, TextView tvScanStatusDesc, TextView tvScanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constAnimation = constAnimation;
    this.ivScan4 = ivScan4;
    this.recyclerViewBluetooth = recyclerViewBluetooth;
    this.top = top;
    this.tvScanAdd = tvScanAdd;
    this.tvScanDesc = tvScanDesc;
    this.tvScanStatus = tvScanStatus;
    this.tvScanStatusDesc = tvScanStatusDesc;
    this.tvScanTitle = tvScanTitle;
  }

  @NonNull
  public static FragmentScanBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so this method always yields a binding over
    // fragment_scan_bluetooth.
    return ViewDataBinding.<FragmentScanBluetoothBinding>inflateInternal(inflater, R.layout.fragment_scan_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBluetoothBinding>inflateInternal(inflater, R.layout.fragment_scan_bluetooth, null, false, component);
  }

  /**
   * Intended for a view that was inflated from fragment_scan_bluetooth, because the lookup is
   * keyed by that layout id.
   */
  public static FragmentScanBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's general binding to this type.
    return (FragmentScanBluetoothBinding)bind(component, view, R.layout.fragment_scan_bluetooth);
  }
}
