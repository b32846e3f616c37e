package app.widget.listener;

import app.alarm.databinding.SelectAffirmationsCategoriesBottomSheetBinding;
import app.data.OfflineUploadHelper;
import app.prompt.GlobalLayoutListener;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base.ViewFinder;
import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import N5.Intrinsics;

/**
 * Bottom sheet for picking affirmation categories. The binding exists only between onCreateView
 * and onDestroyView, and W requires it to be non-null.
 */
public final class AffirmationCategoriesFragment extends FetchContinuation {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use re-reads this field rather than
     * keeping a local copy across steps.
     */
    public SelectAffirmationsCategoriesBottomSheetBinding binding;

    /**
     * Builds the binding only when every required view is found. Otherwise it throws, naming the
     * first view that is missing.
     */
    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle bundle ) {
        Intrinsics.f( "inflater" , inflater );
        // Runs only when the fragment is being recreated from saved state.
        if ( bundle != null ) {
            m0();
        }
        // attachToRoot is false, so the returned view is attached by the fragment machinery, not
        // here.
        View view_inflate = inflater.inflate( LayoutIds.select_affirmations_categories_bottom_sheet, container, false );
        // Holds the id of the view currently being looked up. When a lookup returns null, the
        // nesting falls through with this id still set, so the exception below names exactly that
        // view. Keep each id assignment directly before its lookup.
        int idButtonnext = ResourceIds.buttonNext;
        MaterialButton MaterialButtonButtonNext = (MaterialButton) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
        if ( MaterialButtonButtonNext != null ) {
            idButtonnext = ResourceIds.checkAchievingGoals;
            MaterialCheckBox MaterialCheckBoxcheckAchievingGoals = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
            if ( MaterialCheckBoxcheckAchievingGoals != null ) {
                idButtonnext = ResourceIds.checkBeHappy;
                MaterialCheckBox MaterialCheckBoxcheckBeHappy = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                if ( MaterialCheckBoxcheckBeHappy != null ) {
                    idButtonnext = ResourceIds.checkHelth;
                    MaterialCheckBox MaterialCheckBoxcheckHelth = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                    if ( MaterialCheckBoxcheckHelth != null ) {
                        idButtonnext = ResourceIds.checkInnerPeace;
                        MaterialCheckBox MaterialCheckBoxcheckInnerPeace = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                        if ( MaterialCheckBoxcheckInnerPeace != null ) {
                            idButtonnext = ResourceIds.checkMoney;
                            MaterialCheckBox MaterialCheckBoxcheckMoney = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                            if ( MaterialCheckBoxcheckMoney != null ) {
                                idButtonnext = ResourceIds.checkPlanYourFuture;
                                MaterialCheckBox MaterialCheckBoxcheckPlanYourFuture = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                if ( MaterialCheckBoxcheckPlanYourFuture != null ) {
                                    idButtonnext = ResourceIds.checkPositiveThinking;
                                    MaterialCheckBox MaterialCheckBoxcheckPositiveThinking = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                    if ( MaterialCheckBoxcheckPositiveThinking != null ) {
                                        idButtonnext = ResourceIds.checkRelationship;
                                        MaterialCheckBox MaterialCheckBoxcheckRelationship = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                        if ( MaterialCheckBoxcheckRelationship != null ) {
                                            idButtonnext = ResourceIds.checkSelfLove;
                                            MaterialCheckBox MaterialCheckBoxcheckSelfLove = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                            if ( MaterialCheckBoxcheckSelfLove != null ) {
                                                idButtonnext = ResourceIds.checkSmile;
                                                MaterialCheckBox MaterialCheckBoxcheckSmile = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                if ( MaterialCheckBoxcheckSmile != null ) {
                                                    idButtonnext = ResourceIds.checkStopProcrastination;
                                                    MaterialCheckBox MaterialCheckBoxcheckStopProcrastination = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                    if ( MaterialCheckBoxcheckStopProcrastination != null ) {
                                                        idButtonnext = ResourceIds.checkThinkBig;
                                                        MaterialCheckBox MaterialCheckBoxcheckThinkBig = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                        if ( MaterialCheckBoxcheckThinkBig != null ) {
                                                            idButtonnext = ResourceIds.checkWeightLoss;
                                                            MaterialCheckBox MaterialCheckBoxcheckWeightLoss = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                            if ( MaterialCheckBoxcheckWeightLoss != null ) {
                                                                idButtonnext = ResourceIds.checkYouHaveLiked;
                                                                MaterialCheckBox MaterialCheckBoxcheckYouHaveLiked = (MaterialCheckBox) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                if ( MaterialCheckBoxcheckYouHaveLiked != null ) {
                                                                    idButtonnext = ResourceIds.divider;
                                                                    View viewDivider = ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                    if ( viewDivider != null ) {
                                                                        idButtonnext = ResourceIds.goPremiumText;
                                                                        MaterialTextView MaterialTextViewgoPremiumText = (MaterialTextView) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                        if ( MaterialTextViewgoPremiumText != null ) {
                                                                            // The info title and title background must exist,
                                                                            // although the binding receives neither of them.
                                                                            idButtonnext = ResourceIds.infoTitle;
                                                                            TextView TextViewinfoTitle = (TextView) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                            if ( TextViewinfoTitle != null ) {
                                                                                idButtonnext = ResourceIds.sheetClose;
                                                                                ImageButton ImageButtonsheetClose = (ImageButton) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                                if ( ImageButtonsheetClose != null ) {
                                                                                    idButtonnext = ResourceIds.titleBackground;
                                                                                    ConstraintLayout ConstraintLayouttitleBackground = (ConstraintLayout) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                                    if ( ConstraintLayouttitleBackground != null ) {
                                                                                        idButtonnext = ResourceIds.youHaventLike;
                                                                                        MaterialTextView MaterialTextViewyouHaventLike = (MaterialTextView) ViewFinder.findViewInHierarchy( view_inflate, idButtonnext );
                                                                                        if ( MaterialTextViewyouHaventLike != null ) {
                                                                                            // The layout's root must be a LinearLayout. Any
                                                                                            // other root type fails this cast with a
                                                                                            // ClassCastException.
                                                                                            LinearLayout LinearLayoutRoot = (LinearLayout) view_inflate;
                                                                                            // Arguments are positional: root, next button, the
                                                                                            // fourteen checkboxes, divider, premium text, close
                                                                                            // button, then the label.
                                                                                            this.binding = new SelectAffirmationsCategoriesBottomSheetBinding( LinearLayoutRoot, MaterialButtonButtonNext, MaterialCheckBoxcheckAchievingGoals, MaterialCheckBoxcheckBeHappy, MaterialCheckBoxcheckHelth, MaterialCheckBoxcheckInnerPeace, MaterialCheckBoxcheckMoney, MaterialCheckBoxcheckPlanYourFuture, MaterialCheckBoxcheckPositiveThinking, MaterialCheckBoxcheckRelationship, MaterialCheckBoxcheckSelfLove, MaterialCheckBoxcheckSmile, MaterialCheckBoxcheckStopProcrastination, MaterialCheckBoxcheckThinkBig, MaterialCheckBoxcheckWeightLoss, MaterialCheckBoxcheckYouHaveLiked, viewDivider, MaterialTextViewgoPremiumText, ImageButtonsheetClose, MaterialTextViewyouHaventLike );
                                                                                            Intrinsics.e( "getRoot(...)" , LinearLayoutRoot );
                                                                                            return LinearLayoutRoot;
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
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry name of that id for the message.
        String nameResourceNameofThis = view_inflate.getResources().getResourceName( idButtonnext );
        throw new NullPointerException( "Missing required view with ID: "
                .concat( nameResourceNameofThis ) );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed hierarchy. The fragment can outlive its view, and later
        // reads of binding find null.
        this.binding = null;
    }

    /**
     * Sets up the sheet's views. It needs binding, so it must run after onCreateView and before
     * onDestroyView.
     */
    @Override
    public final void W( View view ) {

        Intrinsics.f( "view" , view );
        final ViewTreeObserver ViewTreeObserver_ = view.getViewTreeObserver();

        // A new listener is registered on every call. The visibility changes below lead to a
        // layout pass that this listener sees.
        final GlobalLayoutListener GlobalLayoutListener_ = new GlobalLayoutListener( view, this, 1 );
        ViewTreeObserver_.addOnGlobalLayoutListener( GlobalLayoutListener_ );
        // These three categories start checked for every user, and the non-premium branch never
        // hides them.
        SelectAffirmationsCategoriesBottomSheetBinding binding = this.binding; Intrinsics.c( binding );
        binding.checkPositiveThinking.setChecked( true );

        binding = this.binding; Intrinsics.c( binding );
        binding.checkBeHappy.setChecked( true );

        binding = this.binding; Intrinsics.c( binding );
        binding.checkHelth.setChecked( true );

        // Without premium, only the three preselected categories and the upgrade prompt stay
        // visible. The liked option and its label are hidden too.
        if ( ! AppUtils.isPremium( c0() ) ) {
            binding = this.binding; Intrinsics.c( binding );
            binding.goPremiumText.setVisibility( View.VISIBLE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkYouHaveLiked.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.youHaventLike.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkSelfLove.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkRelationship.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkSmile.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkInnerPeace.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkPlanYourFuture.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkAchievingGoals.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkStopProcrastination.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkThinkBig.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkMoney.setVisibility( View.GONE );

            binding = this.binding; Intrinsics.c( binding );
            binding.checkWeightLoss.setVisibility( View.GONE );
        } else {
            // The helper is created on first use and kept in a static field, so later calls reuse
            // the same instance. The database file name and version 32 are fixed here.
            if ( ( com.bumptech.glide.e_2.a ) == null ) {
                DailyPositiveFocusApplication DailyPositiveFocusApplicationInstance = DailyPositiveFocusApplication.instance;
                Context ContextContext = com.bumptech.glide.MiscUtils.getAppContext( );
                       ( com.bumptech.glide.e_2.a ) = new OfflineUploadHelper( ContextContext, "DailyPositiveDBName8.db", null, 32 ); }
            OfflineUploadHelper database = com.bumptech.glide.e_2.a;
            Intrinsics.c( database );
            // The count both fills the label and decides visibility. With 0, the liked checkbox is
            // hidden, while the label still shows the text for a count of 0.
            int AffirmationCountAffirmationCount = database.getAffirmationCount( );
            binding = this.binding; Intrinsics.c( binding );
            String StringseeAffirmations = ViewFinder.getSeeAffirmationsLabel( c0( ), AffirmationCountAffirmationCount );
            binding.youHaventLike.setText( StringseeAffirmations );

            if ( AffirmationCountAffirmationCount == 0 ) {
                binding = this.binding; Intrinsics.c( binding );
                binding.checkYouHaveLiked.setVisibility( View.GONE );
            }

            binding = this.binding; Intrinsics.c( binding );
            // Premium users never see the upgrade prompt.
            binding.goPremiumText.setVisibility( View.GONE );
        }

        binding = this.binding; Intrinsics.c( binding );
        // The int argument tells the two click handlers apart: 0 for the next button, 1 for the
        // close button.
        final ActivityLifecycleHook ActivityLifecycleHook_ = new ActivityLifecycleHook( this, 0 );
        binding.buttonNext.setOnClickListener( ActivityLifecycleHook_ );

        binding = this.binding; Intrinsics.c( binding );
        final ActivityLifecycleHook ActivityLifecycleHook2 = new ActivityLifecycleHook( this, 1 );
        binding.sheetClose.setOnClickListener( ActivityLifecycleHook2 );
    }
}
