/*
 * Shows a bottom sheet listing four other apps, where each card opens that app's store listing,
 * plus a close button. onCreateView inflates the layout and looks up every required view in turn.
 * If any view is absent it fails with that view's resource name; otherwise it keeps a subset of
 * the views on a binding object. onViewCreated reads that binding to attach a layout listener, one
 * MoreAppsClickListener per card and one for the close button, and to set the second card's title
 * and image. The binding exists only between onCreateView and onDestroyView, which clears it.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.alarm.databinding.MoreAppsBottomSheetBinding;
import app.prompt.GlobalLayoutListener;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;

import runtime.Intrinsics;

import app.ui.base.ViewFinder;

/**
 * Extends BaseHiltFragment, whose attach path casts the fragment to MoreAppsBottomSheet, so this
 * is the concrete subclass that base expects.
 */
public final class MoreAppsBottomSheet extends BaseHiltFragment {
    /**
     * Holds the found views from onCreateView until onDestroyView sets it back to null, so any
     * read outside that window finds null.
     */
    public MoreAppsBottomSheetBinding _binding;

    /**
     * Inflates the sheet layout without attaching it to the container, because the fragment
     * attaches the returned root itself.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        // When the fragment is recreated from saved state, the sheet asks to be dismissed, but the
        // view is still built and returned below so the lifecycle call completes.
        if (bundle != null) {
            dismiss();
        }
        View inflate = layoutInflater.inflate(LayoutIds.more_apps_bottom_sheet, viewGroup, false);
        // i always holds the id currently being looked up. A null result at any step skips all the
        // remaining nested checks and goes straight to the throw at the end, which reports that
        // id.
        int i = ResourceIds.appClickArea1;
        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.find(inflate, i);
        if (materialCardView != null) {
            i = ResourceIds.appClickArea2;
            MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.find(inflate, i);
            if (materialCardView2 != null) {
                i = ResourceIds.appClickArea3;
                MaterialCardView materialCardView3 = (MaterialCardView) ViewFinder.find(inflate, i);
                if (materialCardView3 != null) {
                    i = ResourceIds.appClickArea4;
                    MaterialCardView materialCardView4 = (MaterialCardView) ViewFinder.find(inflate, i);
                    if (materialCardView4 != null) {
                        i = ResourceIds.divider;
                        View find = ViewFinder.find(inflate, i);
                        if (find != null) {
                            i = ResourceIds.imageViewGetOtherApp;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(inflate, i);
                            if (shapeableImageView != null) {
                                i = ResourceIds.imageViewGetOtherApp2;
                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.find(inflate, i);
                                if (shapeableImageView2 != null) {
                                    i = ResourceIds.imageViewGetOtherApp3;
                                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.find(inflate, i);
                                    if (shapeableImageView3 != null) {
                                        i = ResourceIds.imageViewGetOtherApp4;
                                        ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewFinder.find(inflate, i);
                                        if (shapeableImageView4 != null) {
                                            i = ResourceIds.infoTitle;
                                            TextView textView = (TextView) ViewFinder.find(inflate, i);
                                            if (textView != null) {
                                                i = ResourceIds.sheetClose;
                                                ImageButton imageButton = (ImageButton) ViewFinder.find(inflate, i);
                                                if (imageButton != null) {
                                                    i = ResourceIds.titleApp1;
                                                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(inflate, i);
                                                    if (materialTextView != null) {
                                                        i = ResourceIds.titleApp2;
                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.find(inflate, i);
                                                        if (materialTextView2 != null) {
                                                            i = ResourceIds.titleApp3;
                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.find(inflate, i);
                                                            if (materialTextView3 != null) {
                                                                i = ResourceIds.titleApp4;
                                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.find(inflate, i);
                                                                if (materialTextView4 != null) {
                                                                    i = ResourceIds.titleBackground;
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(inflate, i);
                                                                    if (constraintLayout != null) {
                                                                        // The inflated root itself is cast to
                                                                        // NestedScrollView and returned, so the layout's
                                                                        // root element must be of that type or the cast
                                                                        // fails.
                                                                        NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                                        // Only eight of the found views are stored on the
                                                                        // binding; the other six are looked up only so that
                                                                        // a layout missing any of them is rejected.
                                                                        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding = new MoreAppsBottomSheetBinding();
                                                                        moreAppsBottomSheetBinding.appClickArea1 = materialCardView;
                                                                        moreAppsBottomSheetBinding.appClickArea2 = materialCardView2;
                                                                        moreAppsBottomSheetBinding.appClickArea3 = materialCardView3;
                                                                        moreAppsBottomSheetBinding.appClickArea4 = materialCardView4;
                                                                        moreAppsBottomSheetBinding.divider = find;
                                                                        moreAppsBottomSheetBinding.imageViewGetOtherApp2 = shapeableImageView2;
                                                                        moreAppsBottomSheetBinding.sheetClose = imageButton;
                                                                        moreAppsBottomSheetBinding.titleApp2 = materialTextView2;
                                                                        this._binding = moreAppsBottomSheetBinding;
                                                                        Intrinsics.checkNotNullExpressionValue("getRoot(...)", nestedScrollView);
                                                                        return nestedScrollView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i still holds that view's id, so the message
        // names the missing resource: for example, the resource name of titleApp3 if that text
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public final void onDestroyView() {
        // Clearing the binding after the base teardown drops the references to the destroyed
        // views, so they are not kept alive for as long as the fragment instance.
        super.onDestroyView();
        this._binding = null;
    }


    /**
     * Relies on onCreateView having filled _binding just before; each access below re-reads and
     * checks the field before it is used.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("view", view);
        // Registers a GlobalLayoutListener on the root, built from the view, this sheet and the
        // value 5.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, this, 5));
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding = this._binding;
        // The four cards get listener actions 0 to 3, which match the four store links in
        // MoreAppsClickListener. The close button gets 4, which falls through to that listener's
        // dismiss branch.
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding);
        ((MaterialCardView) moreAppsBottomSheetBinding.appClickArea1).setOnClickListener(new MoreAppsClickListener(this, 0));
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding2 = this._binding;
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding2);
        ((MaterialCardView) moreAppsBottomSheetBinding2.appClickArea2).setOnClickListener(new MoreAppsClickListener(this, 1));
        // Only the second card's title and image are set in code; the other cards keep what the
        // layout defines.
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding3 = this._binding;
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding3);
        ((MaterialTextView) moreAppsBottomSheetBinding3.titleApp2).setText(getString(StringResources.other_app));
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding4 = this._binding;
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding4);
        ((ShapeableImageView) moreAppsBottomSheetBinding4.imageViewGetOtherApp2).setBackgroundResource(DrawableIds.affirmations_logo);
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding5 = this._binding;
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding5);
        ((MaterialCardView) moreAppsBottomSheetBinding5.appClickArea3).setOnClickListener(new MoreAppsClickListener(this, 2));
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding6 = this._binding;
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding6);
        ((MaterialCardView) moreAppsBottomSheetBinding6.appClickArea4).setOnClickListener(new MoreAppsClickListener(this, 3));
        MoreAppsBottomSheetBinding moreAppsBottomSheetBinding7 = this._binding;
        Intrinsics.checkNotNull(moreAppsBottomSheetBinding7);
        ((ImageButton) moreAppsBottomSheetBinding7.sheetClose).setOnClickListener(new MoreAppsClickListener(this, 4));
    }

}
