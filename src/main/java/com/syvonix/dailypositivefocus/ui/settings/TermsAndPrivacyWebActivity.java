/*
 * Shows either the privacy policy or the terms and conditions page in a WebView, inside a themed
 * screen whose toolbar acts as the action bar with an up arrow. onCreate picks one of three themes
 * from the stored theme index and inflates the layout. It then checks that the app bar, toolbar
 * and web view all exist before wiring the toolbar in as the action bar. One boolean intent extra
 * decides both the title and the page loaded, so the two always match. The main menu is inflated
 * for the toolbar, and the home item closes the screen.
 */
package com.syvonix.dailypositivefocus.ui.settings;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;

import app.ui.base.ViewFinder;

import app.util.AppUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import checks.Intrinsics;
import N5.g;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.Jj;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class TermsAndPrivacyWebActivity extends AppCompatActivity {
    /**
     * Assigned only once onCreate has found all three required views; it is built from the root
     * layout, the toolbar and the web view.
     */
    public Jj binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int themeId;
        super.onCreate(savedInstanceState);
        // Index 0, 1 or 2 selects the default, blue or yellow no-action-bar theme; any other value
        // falls back to the default, so an unexpected stored value still gives a valid theme.
        switch (AppUtils.getThemeName(this)) {
            case 0:
                themeId = StyleIds.Theme_DailyPositiveFocus_NoActionBar;
                break;
            case 1:
                themeId = StyleIds.Theme_DailyPositiveFocusBlue_NoActionBar;
                break;
            case 2:
                themeId = StyleIds.Theme_DailyPositiveFocusYellow_NoActionBar;
                break;
            default:
                themeId = StyleIds.Theme_DailyPositiveFocus_NoActionBar;
                break;
        }
        // The theme is set before inflation so that the inflated views resolve the chosen theme's
        // attributes.
        setTheme(themeId);
        View view = getLayoutInflater().inflate(LayoutIds.terms_and_conditions_activity, null, false);
        // viewId always holds the id being checked, so the exception at the end names the first
        // view that was missing.
        int viewId = ResourceIds.appBarLayout;
        // The app bar is only checked for presence and is not kept.
        if (((AppBarLayout) ViewFinder.findViewInHierarchy(view, viewId)) != null) {
            viewId = ResourceIds.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findViewInHierarchy(view, viewId);
            if (materialToolbar != null) {
                viewId = ResourceIds.webView;
                WebView webView = (WebView) ViewFinder.findViewInHierarchy(view, viewId);
                if (webView != null) {
                    // The layout root must be a LinearLayout; any other root type would throw a
                    // ClassCastException here.
                    LinearLayout layout = (LinearLayout) view;
                    this.binding = new Jj(layout, materialToolbar, webView, 5);
                    setContentView(layout);
                    // The toolbar has to be installed as the support action bar before
                    // getSupportActionBar can return it below.
                    setSupportActionBar((MaterialToolbar) this.binding.p);
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    // A missing extra and a false value both lead to the terms page; only an
                    // explicit true selects the privacy policy.
                    boolean isPrivacyPolicy = getIntent().hasExtra("EXTRA_PRIVACY_POLICY") && getIntent().getBooleanExtra("EXTRA_PRIVACY_POLICY", false);
                    if (isPrivacyPolicy) {
                        ActionBar actionBar2 = getSupportActionBar();
                        if (actionBar2 != null) {
                            actionBar2.setTitle(StringResources.label_privacy_policy);
                        }
                    } else {
                        ActionBar actionBar3 = getSupportActionBar();
                        if (actionBar3 != null) {
                            actionBar3.setTitle(StringResources.label_terms_and_conditions);
                        }
                    }
                    ((WebView) this.binding.q).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    // The same flag that chose the title also chooses the page, so the title and
                    // the content stay in step.
                    if (isPrivacyPolicy) {
                        ((WebView) this.binding.q).loadUrl("https://www.site.example/index.php/privacy-policy/");
                    } else {
                        ((WebView) this.binding.q).loadUrl("https://www.site.example/index.php/terms-and-conditions/");
                    }
                    return;
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        g.f("menu", menu);
        getMenuInflater().inflate(MenuIds.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        g.f("item", menuItem);
        // android.R.id.home
        if (menuItem.getItemId() == 16908332) {
            // The toolbar's up arrow closes this screen, returning to whatever started it; all
            // other items fall through to the default handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
