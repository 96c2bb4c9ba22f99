/*
 * Gives the web-page screen typed access to its title bar and WebView. inflate creates the
 * layout's view tree and passes the root to bind. bind finds both children by id, title bar first,
 * and builds the holder only when both exist; otherwise it throws an exception naming the missing
 * id. getRoot returns the LinearLayout root for use as the content view.
 */
package com.dranonor.mine_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.dranonor.baselibrary.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mine_module.R;

/**
 * Binds activity_webview: title bar and web view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    /**
     * Set from the view passed to bind by casting it to LinearLayout; any other root type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TitleBar titleBar;

    public final WebView webview;

    private ActivityWebviewBinding(LinearLayout rootView, TitleBar titleBar, WebView webview) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, and addView is called here only when asked. parent
     * may be null only when attachToParent is false.
     */
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebviewBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the view that was
        // missing. If both are absent, only title_bar is reported, because it is checked first.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            return new ActivityWebviewBinding((LinearLayout) rootView, titleBar, webview);
        }
        // The exception is a NullPointerException carrying the resource name, not a null
        // dereference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
