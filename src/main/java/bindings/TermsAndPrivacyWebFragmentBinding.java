/*
 * Holds the page's two views in final fields fixed at construction, so a new instance is needed
 * for each inflated layout.
 */
package bindings;

import android.view.View;

/**
 * Views of the in-app privacy and terms page (terms_and_privacy_web_fragment): the root and the web
 * view. Callers cast each view to its widget type.
 */
public final class TermsAndPrivacyWebFragmentBinding {
    public final View root;
    public final View webView;

    /** kind is the merged binding's layout number (8 for this layout). */
    public TermsAndPrivacyWebFragmentBinding(View root, View webView, int kind) {
        this.root = root;
        this.webView = webView;
    }
}
