/*
 * Shows a two-column grid of challenge cards, one for each type code in
 * AppUtils.getChallengeOrderList, below a collapsing toolbar with a navigation icon. onCreateView
 * binds the views, builds a FlexibleAdapter with this fragment as its listener and attaches it to
 * the list. onDestroyView undoes this in order: it removes the listener, clears the items,
 * detaches the layout manager and adapter, and drops the binding. The activity-scoped
 * QuestionSelectionViewModel is fetched in onViewCreated.
 */
package com.syvonix.dailypositivefocus.ui.challenges;

import app.resources.BoolResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.affirmations.ViewClickHandler;

import runtime.Intrinsics;

import challenges.ChallengeGridItem;
import app.challenges.FragmentActionLambda;

import android.content.Context;
import android.os.Bundle;
import app.util.ThemeHelper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ChallengesGridBinding;

import com.bumptech.glide.MiscUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.util.AppUtils;

import java.util.ArrayList;

import app.fenmetor.prompt.QuestionSelectionViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.ui.base.ViewFinder;

import androidx.lifecycle.ViewModelProvider;

import app.logging.ErrorLogger;

public final class ChallengesGridFragment extends Fragment {
   /**
    * Non-null only between onCreateView and onDestroyView; each access checks it for null, so
    * using it after the view is destroyed throws.
    */
   public ChallengesGridBinding binding;
   public QuestionSelectionViewModel viewModel;
   /**
    * Set in onCreateView and read again in onDestroyView; reading it before onCreateView has set
    * it throws UninitializedPropertyAccessException.
    */
   public FlexibleAdapter adapter;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("inflater", inflater);
      View view = this.getLayoutInflater().inflate(LayoutIds.challenges_grid_fragment, null, false);
      // id tracks the last lookup, so the final throw names whichever view was missing.
      // appBarLayout and collapsing_toolbar are only checked for presence and are not stored in
      // the binding.
      int id = ResourceIds.appBarLayout;
      if((AppBarLayout) ViewFinder.findViewInHierarchy(view, id) != null) {
         id = ResourceIds.challengesList;
         RecyclerView list = (RecyclerView)ViewFinder.findViewInHierarchy(view, id);
         if(list!=null) {
            id = ResourceIds.collapsing_toolbar;
            if((CollapsingToolbarLayout)ViewFinder.findViewInHierarchy(view, id) != null) {
               id = ResourceIds.collapsing_toolbar_image;
               ImageView image = (ImageView)ViewFinder.findViewInHierarchy(view, id);
               if(image!=null) {
                  id = ResourceIds.toolbar;
                  MaterialToolbar toolbar = (MaterialToolbar)ViewFinder.findViewInHierarchy(view, id);
                  if(toolbar!=null){
                     CoordinatorLayout layout = (CoordinatorLayout)view;
                     this.binding = new ChallengesGridBinding(layout, list, image, toolbar);
                     DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                     int widthPixels = displayMetrics.widthPixels;
                     // Width in dp is pixels divided by density. For example, 1080 px at density
                     // 3.0 gives 360 dp, which fails the strict greater-than-360 test below even
                     // though the 640 px test passes.
                     float widthDp = widthPixels / displayMetrics.density;
                     ErrorLogger.logValue(widthPixels);
                     if(displayMetrics.widthPixels >= 640 && !(widthDp <= 360.0F)) {
                        this.getResources().getBoolean(BoolResources.isTablet);
                     }

                     this.requireContext();
                     // Lays the cards out two per row.
                     GridLayoutManager manager = new GridLayoutManager(this.requireContext(), 2);
                     ArrayList items = new ArrayList<>();
                     // Cards follow the order of getChallengeOrderList; each gets its own
                     // FragmentActionLambda bound to this fragment with mode 1.
                     for (Number number : (ArrayList<Number>) AppUtils.getChallengeOrderList()) {
                        int type = number.intValue();
                        FragmentActionLambda action = new FragmentActionLambda(this, 1);
                        items.add(new ChallengeGridItem(type, action));
                     }

                     MiscUtils.tag = "chalGridAdapter";
                     // Passing this registers the fragment as an adapter listener, which
                     // onDestroyView removes; true is FlexibleAdapter's stable-ids flag.
                     FlexibleAdapter adapt = new FlexibleAdapter(items, this, true);
                     adapt.setAnimationOnForwardScrolling(true);
                     this.adapter = adapt;
                     // Nested scrolling is turned off for the list, and setHasFixedSize tells
                     // RecyclerView that adapter content changes do not change its own size, so it
                     // can skip full relayouts.
                     ChallengesGridBinding gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     ((RecyclerView) gridBinding.challengesList).setNestedScrollingEnabled(false);

                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     ((RecyclerView) gridBinding.challengesList).setHasFixedSize(true);

                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     ((RecyclerView) gridBinding.challengesList).setLayoutManager(manager);

                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     FlexibleAdapter currentAdapter = this.adapter;
                     if (currentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                     }

                     ((RecyclerView) gridBinding.challengesList).setAdapter(currentAdapter);
                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     ((MaterialToolbar) gridBinding.toolbar).setNavigationIcon(DrawableIds.ic_baseline_arrow_back_24);
                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     // Navigation icon clicks go to ViewClickHandler, built with this fragment and
                     // mode 9.
                     ViewClickHandler clickHandler = new ViewClickHandler(this, 9);
                     ((MaterialToolbar) gridBinding.toolbar).setNavigationOnClickListener(clickHandler);
                     Context context = this.requireContext();
                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     // The header image is set for the current theme by ThemeHelper, with true
                     // passed as given.
                     ThemeHelper.updateThemeIcon(context, true, (ImageView) gridBinding.collapsingToolbarImage);
                     gridBinding = this.binding;
                     Intrinsics.checkNotNull(gridBinding);
                     CoordinatorLayout root = (CoordinatorLayout) gridBinding.root;
                     Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
                     return root;
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroyView() {
      // Teardown reverses setup. The fragment is removed as listener before the items are cleared,
      // then the list drops its layout manager and adapter so they no longer hold views that are
      // about to be discarded.
      FlexibleAdapter adapter = this.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      adapter.removeListener(this);
      adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      adapter.clear();

      ChallengesGridBinding gridBinding = this.binding;
      Intrinsics.checkNotNull(gridBinding);
      ((RecyclerView) gridBinding.challengesList).setLayoutManager(null);

      gridBinding = this.binding;
      Intrinsics.checkNotNull(gridBinding);
      ((RecyclerView) gridBinding.challengesList).setAdapter(null);

      // The binding is nulled before super.onDestroyView, so any later access through the
      // checkNotNull guards fails instead of touching discarded views.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("view", view);
      // viewModel stays null until this runs. The provider is built on the owner returned by requireActivity().
      this.viewModel = (QuestionSelectionViewModel) new ViewModelProvider(this.requireActivity()).get(QuestionSelectionViewModel.class);
   }
}
