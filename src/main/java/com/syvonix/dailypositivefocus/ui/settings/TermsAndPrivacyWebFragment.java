/*
 * Fragment form of the terms and privacy page: it inflates a layout holding only a WebView, keeps
 * it in a binding while the view exists, and loads one of two pages. The choice comes from the
 * integer argument "type". Only the value 2 gives the privacy policy; a missing argument bundle, a
 * missing key (read as 0) or any other value gives the terms and conditions.
 */
package com.syvonix.dailypositivefocus.ui.settings;

import bindings.TermsAndPrivacyWebFragmentBinding;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import checks.Intrinsics;
import N5.g;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.base.ViewFinder;

public final class TermsAndPrivacyWebFragment extends Fragment {
    public TermsAndPrivacyWebFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g.f("inflater", layoutInflater);
        // The container is passed for layout parameters only; attachToRoot is false, so the
        // fragment manager attaches the view itself.
        View view = layoutInflater.inflate(LayoutIds.terms_and_privacy_web_fragment, viewGroup, false);
        int viewId = ResourceIds.webView;
        WebView webView = (WebView) ViewFinder.findViewInHierarchy(view, viewId);
        if (webView != null) {
            this.binding = new TermsAndPrivacyWebFragmentBinding((ConstraintLayout) view, webView, 8);
            g.e("getRoot(...)", (ConstraintLayout) view);
            BaseBundle arguments = getArguments();
            // Example: arguments with type 2 load the privacy page, while type 1 or no arguments
            // at all load the terms page.
            boolean isPrivacyPolicy = arguments != null && arguments.getInt("type", 0) == 2;
            ((WebView) this.binding.webView).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            if (isPrivacyPolicy) {
                ((WebView) this.binding.webView).loadUrl("https://www.site.example/index.php/privacy-policy/");
            } else {
                ((WebView) this.binding.webView).loadUrl("https://www.site.example/index.php/terms-and-conditions/");
            }
            return (ConstraintLayout) view;
        }
        // Thrown only when the web view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references once the view is destroyed, while the
        // fragment object itself may live on.
        this.binding = null;
    }
}
