/*
 * Gives typed access to the list and the CommonTop of the fragment_set_cumulative_screen_time
 * layout and creates itself from that layout. Every inflate and bind path ends in a call to
 * ViewDataBinding with R.layout.fragment_set_cumulative_screen_time. The overloads without a
 * component first pick up DataBindingUtil's default component. The class is abstract and has no
 * other state than its two final view fields.
 */
package com.kr.hsz.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hsz.watch.R;
import com.kr.hsz.watch.view.CommonTop;

public abstract class FragmentSetCumulativeScreenTimeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewSetTime;

    @NonNull
    public final CommonTop top;

    /**
     * The data binding library calls this with views already looked up. The first three arguments
     * are handed to ViewDataBinding as they are.
     */
    protected FragmentSetCumulativeScreenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewSetTime, CommonTop top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSetTime = recyclerViewSetTime;
        this.top = top;
    }

    @NonNull
    public static FragmentSetCumulativeScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetCumulativeScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies LayoutParams for the inflated root. When attachToRoot
        // is true, the tree is also added to root.
        return ViewDataBinding.<FragmentSetCumulativeScreenTimeBinding>inflateInternal(inflater, R.layout.fragment_set_cumulative_screen_time, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetCumulativeScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetCumulativeScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so nothing is attached and the root's layout_ attributes have no
        // parent to resolve against until the caller adds the view.
        return ViewDataBinding.<FragmentSetCumulativeScreenTimeBinding>inflateInternal(inflater, R.layout.fragment_set_cumulative_screen_time, null, false, component);
    }

    public static FragmentSetCumulativeScreenTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetCumulativeScreenTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only if view was inflated from this layout id.
        return (FragmentSetCumulativeScreenTimeBinding)bind(component, view, R.layout.fragment_set_cumulative_screen_time);
    }
}
