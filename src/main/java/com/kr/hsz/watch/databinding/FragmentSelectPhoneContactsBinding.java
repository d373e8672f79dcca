/*
 * Gives typed access to the views of the fragment_select_phone_contacts layout and builds itself
 * from that layout. The non-deprecated inflate and bind calls fill in DataBindingUtil's default
 * component and fall through to the overloads that take a component. Those overloads pass the
 * layout id to ViewDataBinding. The class is abstract, so callers get instances only through these
 * static factories.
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

public abstract class FragmentSelectPhoneContactsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewContacts;

    @NonNull
    public final CommonTop top;

    @NonNull
    public final View viewBottom;

    /**
     * Receives the views the data binding library found in the layout. The first three arguments
     * go to ViewDataBinding unchanged. Each field is final and is set exactly once here.
     */
    protected FragmentSelectPhoneContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewContacts, CommonTop top, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewContacts = recyclerViewContacts;
        this.top = top;
        this.viewBottom = viewBottom;
    }

    @NonNull
    public static FragmentSelectPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which DataBindingUtil holds until one is installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectPhoneContactsBinding>inflateInternal(inflater, R.layout.fragment_select_phone_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, root is null and attachToRoot is false. The returned root view is
        // therefore detached, and its layout_ attributes become LayoutParams only once a container
        // adds it.
        return ViewDataBinding.<FragmentSelectPhoneContactsBinding>inflateInternal(inflater, R.layout.fragment_select_phone_contacts, null, false, component);
    }

    public static FragmentSelectPhoneContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectPhoneContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a plain ViewDataBinding, so the result is cast. The cast relies on
        // view being the root of this same layout id.
        return (FragmentSelectPhoneContactsBinding)bind(component, view, R.layout.fragment_select_phone_contacts);
    }
}
