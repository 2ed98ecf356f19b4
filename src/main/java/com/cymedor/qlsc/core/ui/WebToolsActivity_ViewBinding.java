/*
 * Finds the view with id web_view in the activity's window and assigns it to
 * WebToolsActivity.webView; unbind clears that field.
 */
package com.cymedor.qlsc.core.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class WebToolsActivity_ViewBinding implements Unbinder {
	private WebToolsActivity target;

	public WebToolsActivity_ViewBinding(WebToolsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public WebToolsActivity_ViewBinding(WebToolsActivity target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		WebToolsActivity target = this.target;
		// A second unbind throws, since the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
	}
}
