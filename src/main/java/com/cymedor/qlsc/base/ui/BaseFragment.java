/*
 * Base fragment that inflates the layout id a subclass returns from setContent and tracks its Rx
 * subscriptions in one composite, which onDestroy unsubscribes.
 */
package com.cymedor.qlsc.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cymedor.qlsc.core.bean.user.UserManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    /**
     * Set only in onStart, so it is null in onCreateView and in any earlier callback.
     */
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onStart() {
        super.onStart();
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setContent(),container,false);
    }

    public abstract int setContent();
    protected void toActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
    public boolean toLogin() {
        if (!isLogin()) {
            return false;
        }
        return isLogin();
    }
    /**
     * The composite is created on first use, and null subscriptions are ignored.
     */
    public void addSubscription(Subscription s) {
        if (s == null) return;
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    public void removeSubscription() {
        // clear keeps the composite usable, so subscriptions added later still run.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.clear();// 取消订阅
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe closes the composite, so anything added after this point is unsubscribed at
        // once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();// 取消订阅
    }

}
