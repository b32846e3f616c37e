/*
 * Builds a floating action button's background as a ripple over a shape drawable and an optional
 * four-color border, and drives its elevation. createBackground must run before setRippleColor can
 * recolor the ripple, because only then does rippleDrawable hold a RippleDrawable. On API 21,
 * onStateChanged sets elevation and translationZ directly. On other levels, onElevationsChanged
 * installs a StateListAnimator that the framework plays on state changes. Padding is applied only
 * when the host flag is set or compat padding is on and the button is smaller than minSize.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.e0_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ShapeAppearance;
import compat.ColorResources;
import designres.ColorIds;
import ripple.RippleColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RippleFabImpl extends FabImpl {

    public StateListAnimator stateListAnimator;

    @Override
    public final void createBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
        Drawable rippleContent;
        // requireNonNull throws if shapeAppearance has not been assigned, so it must be set before
        // the background is created.
        shapeDrawable = new StatefulShapeDrawable((ShapeAppearance) Objects.requireNonNull(shapeAppearance));
        shapeDrawable.setTintList(backgroundTint);
        // A null mode leaves the drawable's default tint mode in place.
        if (backgroundTintMode != null) {
            shapeDrawable.setTintMode(backgroundTintMode);
        }
        shapeDrawable.initialize(fab.getContext());

        // The border layer is added only for a positive width, so zero or a negative width gives a
        // plain shape.
        if (borderWidth > 0) {
            FabStrokeDrawable border = new FabStrokeDrawable((ShapeAppearance) Objects.requireNonNull(shapeAppearance));
            int topOuter = ColorResources.getColor(fab.getContext(), ColorIds.design_fab_stroke_top_outer_color);
            int topInner = ColorResources.getColor(fab.getContext(), ColorIds.design_fab_stroke_top_inner_color);
            int endInner = ColorResources.getColor(fab.getContext(), ColorIds.design_fab_stroke_end_inner_color);
            int endOuter = ColorResources.getColor(fab.getContext(), ColorIds.design_fab_stroke_end_outer_color);
            border.topOuterColor = topOuter;
            border.topInnerColor = topInner;
            border.endInnerColor = endInner;
            border.endOuterColor = endOuter;

            float width = borderWidth;
            // The paint width is scaled by 1.3333, so a width of 3 gives a 4.0 stroke. The shader
            // is marked dirty only when the width actually changes.
            if (border.strokeWidth != width) {
                border.strokeWidth = width;
                border.paint.setStrokeWidth(width * 1.3333F);
                border.shaderDirty = true;
                border.invalidateSelf();
            }
            // The tint color is resolved for the border's current state, falling back to the
            // previous color. A null tint keeps the old tintColor but stores null in tint.
            if (backgroundTint != null) {
                border.tintColor = backgroundTint.getColorForState(border.getState(), border.tintColor);
            }
            border.tint = backgroundTint;
            border.shaderDirty = true;
            border.invalidateSelf();
            strokeDrawable = border;
            // LayerDrawable draws layers in array order, so the shape is painted on top of the
            // border.
            rippleContent = new LayerDrawable(new Drawable[]{(Drawable) Objects.requireNonNull(strokeDrawable), shapeDrawable});
        } else {
            // Clearing the field stops a border from an earlier call from surviving a rebuild
            // without one.
            strokeDrawable = null;
            rippleContent = shapeDrawable;
        }

        ColorStateList rippleColorResolved = RippleColors.sanitize(rippleColor);
        // With a null mask, RippleDrawable masks the ripple against its content layers, so the
        // ripple follows the shape.
        rippleDrawable = new RippleDrawable(rippleColorResolved, rippleContent, null);
        backgroundDrawable = rippleDrawable;
    }

    @Override
    public final void setRippleColor(ColorStateList rippleColor) {
        // A null or non-ripple background, as before createBackground runs, fails instanceof and
        // defers to the superclass.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleColors.sanitize(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final boolean isPaddingRequired() {
        return ((FloatingActionButton) host.p).y || (compatPadding && fab.getSizeDimension() < minSize);
    }

    @Override
    public final void getPadding(Rect rect) {
        if (((FloatingActionButton) host.p).y) {
            super.getPadding(rect);
        } else if (compatPadding && fab.getSizeDimension() < minSize) {
            // The shortfall is split evenly per side: minSize 48 with size 40 gives 4. Integer
            // division drops an odd pixel, so size 41 gives 3.
            int minOffset = (minSize - fab.getSizeDimension()) / 2;
            rect.set(minOffset, minOffset, minOffset, minOffset);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // API 21 builds no animator here; refreshing drawable state lets onStateChanged apply the
        // values.
        if (Build.VERSION.SDK_INT == 21) {
            fab.refreshDrawableState();
        } else {
            StateListAnimator createAnimation;
            // The animator is rebuilt only while the button still carries the one this class last
            // installed, so an animator set elsewhere is left alone. At first the field is null,
            // so this matches only a button with no animator.
            if (fab.getStateListAnimator() == stateListAnimator) {
                createAnimation = new StateListAnimator();
                // StateListAnimator runs the first entry whose state set matches, so pressed must
                // come before the hovered and focused entries.
                createAnimation.addState(PRESSED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
                createAnimation.addState(HOVERED_FOCUSED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                createAnimation.addState(FOCUSED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                createAnimation.addState(HOVERED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
                // In the default state, elevation is set with zero duration, then translationZ
                // eases back to 0 over 100 ms.
                AnimatorSet set = new AnimatorSet();
                List<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0L));
                // On API 22 to 24 an extra 100 ms step holds the current translationZ before the
                // drop to zero.
                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                    animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, fab.getTranslationZ()).setDuration(100L));
                }
                animators.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0.0f).setDuration(100L));
                set.playSequentially(animators.toArray(new Animator[0]));
                set.setInterpolator(MOTION_INTERPOLATOR);
                createAnimation.addState(DEFAULT_STATE_SET, set);
                // An empty state set matches any state, so this last entry catches whatever no
                // earlier entry matched, with both values at 0.
                createAnimation.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
                stateListAnimator = createAnimation;
                fab.setStateListAnimator(stateListAnimator);
            }
        }

        if (isPaddingRequired()) {
            updatePadding();
        }
    }

    @Override
    public final void onCompatShadowDisabled() {
    }

    @Override
    public final void onCompatShadowCreated() {
    }

    @Override
    public final void onStateChanged(int[] stateSet) {
        if (Build.VERSION.SDK_INT == 21) {
            // A disabled button gets zero elevation and translation whatever its pressed or
            // focused state.
            if (fab.isEnabled()) {
                fab.setElevation(restElevation);
                if (fab.isPressed()) {
                    fab.setTranslationZ(pressedTranslationZ);
                } else if (fab.isFocused() || fab.isHovered()) {
                    fab.setTranslationZ(focusedTranslationZ);
                } else {
                    fab.setTranslationZ(0.0f);
                }
            } else {
                fab.setElevation(0.0f);
                fab.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final float getElevation() {
        return fab.getElevation();
    }

    @Override
    public final void onPaddingRefresh() {
        updatePadding();
    }

    /**
     * Elevation jumps instantly while translationZ animates over 100 ms; both animators start
     * together and share the interpolator.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0L))
                .with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZ).setDuration(100L));
        set.setInterpolator(MOTION_INTERPOLATOR);
        return set;
    }

    public RippleFabImpl(FloatingActionButton button, e0_2 host) {
        super(button, host);
    }
}
