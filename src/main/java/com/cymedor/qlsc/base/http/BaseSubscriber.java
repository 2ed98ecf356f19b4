/*
 * Base RxJava subscriber that ties a request's lifetime to UI cleanup, where the constructor picks
 * which helper it drives: a loading dialog, a quick adapter or a refresh layout. onStart checks
 * connectivity and shows the dialog. onCompleted dismisses the dialog, refreshes the adapter and
 * ends both refresh and load-more. onError runs that same cleanup and then passes a fixed message
 * to handleFail, while subclasses supply onNext.
 */
package com.cymedor.qlsc.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.customeview.zqdialog.loading.LoadingDialog;
import com.cymedor.qlsc.http.utils.LogUtils;
import com.cymedor.qlsc.utils.ToastUtils;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTool;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private boolean showLoading = false;
    private LoadingDialog loadingDialog = null;
    protected BaseQuickAdapter baseQuickAdapter;
    protected SmartRefreshLayout smartRefreshLayout;

    public BaseSubscriber() {
        super();
    }

    /**
     * Only this constructor turns the loading dialog on, so loadingDialog is non-null whenever
     * showLoading is true.
     */
    public BaseSubscriber(Context context) {
        super();
        this.showLoading = true;
        loadingDialog = new LoadingDialog(context);
    }

    public BaseSubscriber(BaseQuickAdapter adapter) {
        super();
        this.baseQuickAdapter = adapter;
    }

    public BaseSubscriber(SmartRefreshLayout smartRefreshLayout) {
        super();
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When offline, the completion cleanup runs at once and the user sees a toast; execution
        // then falls through to the dialog check below.
        if (!RxNetTool.isConnected(RxTool.getContext())) {
            onCompleted();
            ToastUtils.showShortSafe("请检查网络连接");
        }
        if (showLoading) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            loadingDialog.dismiss();
        }
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Cleanup runs here because RxJava does not call onCompleted after onError, so the dialog
        // and refresh indicators would otherwise stay up.
        onCompleted();
        LogUtils.d("网络请求异常" + e);
        handleFail("网络请求异常");
    }

    /**
     * Overridable hook for failure text; TextUtils.isEmpty makes it ignore null and empty
     * messages.
     */
    public void handleFail(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortSafe(msg);
        }
    }
}
