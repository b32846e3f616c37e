/*
 * Builds and keeps the drawables behind a MaterialCardView and the padding around them. The
 * constructor reads an optional corner radius, then setShapeAppearance pushes one shape model into
 * the card shape, the background shape and, once it exists, the ripple-mask shape, so their
 * corners stay in step. createCardLayer builds and caches a three-layer foreground of ripple,
 * background shape and checked icon, whose top layer setCheckedIcon and updateLayerInsets later
 * edit. Corner insets from getMaxCornerInset feed createInsetDrawable, updateLayerInsets and
 * updateContentPadding when compat padding or corner-overlap prevention is on.
 */
package app.ui.card;

import res.Ids;
import res.Styleables;
import res.Styles;

import cardbase.BaseCardView;
import cardbase.RoundRectBackground;
import cardbase.ShadowPaddingCalculator;
import compat.ViewLayoutHelper;
import compat.ViewSupport;
import app.alarm.databinding.ChallengeLoadingBinding;
import ripple.RippleStates;
import tint.TintHelper;
import app.util.AppUtils;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.ads.qE;
import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

import shape.CardShapeDrawable;
import shape.CutCorner;
import shape.FixedCornerSize;
import shape.RoundedCorner;
import shape.ShapeModel;

public final class CardViewHelper {
    /**
     * Used as 1 − cos45 ≈ 1 − 0.7071 = 0.2929, the share of a rounded corner's radius that
     * getCornerInset and updateContentPadding turn into inset.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0));

    /**
     * An empty ColorDrawable on API 28 (P) and lower, null above; setCheckedIcon puts it in the
     * checked-icon layer when given no icon.
     */
    public static final ColorDrawable compatBackground;
    public final MaterialCardView cardView;
    public final Rect contentPadding = new Rect();
    public final CardShapeDrawable cardDrawable;
    public Drawable checkedDrawable;
    public CardShapeDrawable checkedShape;
    public boolean checkable;
    public RippleDrawable rippleForeground;
    public final CardShapeDrawable backgroundShape;
    public Drawable foregroundDrawable;
    public ColorStateList rippleColor;
    public LayerDrawable checkedLayer;
    public boolean backgroundSet = false;
    public ShapeModel shapeAppearance;
    public ColorStateList strokeColor;
    public int gravity;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ColorStateList checkedIconTint;

    static {
        int apiLevel = Build.VERSION.SDK_INT;
        compatBackground = apiLevel <= Build.VERSION_CODES.P ? new ColorDrawable() : null;
    }

    public CardViewHelper(MaterialCardView cardView, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.cardView = cardView;
        this.cardDrawable = new CardShapeDrawable(cardView.getContext(), attrs, defStyleAttr, defStyleRes);
        this.cardDrawable.initializeElevationOverlay(cardView.getContext());
        this.cardDrawable.applyDefaults();
        ChallengeLoadingBinding shapeAppearanceModelBuilder = this.cardDrawable.drawableState.shapeModel.toBuilder();
        TypedArray attributes = cardView.getContext().obtainStyledAttributes(attrs, Styleables.CardView, defStyleAttr, Styles.CardView);
        // Only a declared cardCornerRadius overrides the corners, giving all four the same fixed
        // size in pixels; otherwise the corners copied from the card drawable's model stay.
        if (attributes.hasValue(Styleables.CardView_cardCornerRadius)) {
            float cornerRadius = attributes.getDimension(Styleables.CardView_cardCornerRadius, 0.0f);
            shapeAppearanceModelBuilder.topLeftCornerSize = new FixedCornerSize(cornerRadius);
            shapeAppearanceModelBuilder.topRightCornerSize = new FixedCornerSize(cornerRadius);
            shapeAppearanceModelBuilder.bottomRightCornerSize = new FixedCornerSize(cornerRadius);
            shapeAppearanceModelBuilder.bottomLeftCornerSize = new FixedCornerSize(cornerRadius);
        }
        // Assigned before setShapeAppearance so the background shape gets the same model;
        // checkedShape is still null here and is skipped.
        this.backgroundShape = new CardShapeDrawable();
        this.setShapeAppearance(shapeAppearanceModelBuilder.build());
        attributes.recycle();
    }

    /**
     * Turns a corner treatment and size into how far content must move in to clear it: a rounded
     * corner of 8 gives (1 − 0.7071) × 8 ≈ 2.34, a cut corner of 8 gives 4, and any other
     * treatment, null included, gives 0.
     */
    public static float getCornerInset(AppUtils cornerSize, float rectCornerSize) {
        if (cornerSize instanceof RoundedCorner) {
            return (float) ((1.0 - cos45) * (double) rectCornerSize);
        } else if (cornerSize instanceof CutCorner) {
            return rectCornerSize / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Takes the largest inset of the four corners, pairing each treatment from shapeAppearance
     * with the card drawable's size for that corner; all but top-left are resolved against the
     * drawable's current bounds.
     */
    public final float getMaxCornerInset() {
        AppUtils topLeftCornerSize = this.shapeAppearance.topLeftCorner;
        CardShapeDrawable shapeDrawable = this.cardDrawable;
        return Math.max(
                Math.max(getCornerInset(topLeftCornerSize, shapeDrawable.getTopLeftCornerSize()), getCornerInset(this.shapeAppearance.topRightCorner, shapeDrawable.drawableState.shapeModel.topRightCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF()))),
                Math.max(getCornerInset(this.shapeAppearance.bottomRightCorner, shapeDrawable.drawableState.shapeModel.bottomRightCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF())), getCornerInset(this.shapeAppearance.bottomLeftCorner, shapeDrawable.drawableState.shapeModel.bottomLeftCornerSize.getCornerSize(shapeDrawable.getBoundsAsRectF()))
                ));
    }

    /**
     * Builds the ripple and the layer only on the first call and returns the cached layer
     * afterwards, so rippleColor and checkedDrawable are read only at that first build.
     */
    public final LayerDrawable createCardLayer() {
        if (this.rippleForeground == null) {
            int[] rippleColors = RippleStates.pressedStates;
            // checkedShape gets the current shape model and serves as the ripple's mask, so the
            // ripple is clipped to the card's corners.
            this.checkedShape = new CardShapeDrawable(this.shapeAppearance);
            this.rippleForeground = new RippleDrawable(this.rippleColor, null, this.checkedShape);
        }
        if (this.checkedLayer == null) {
            // Index 2 is the checked icon, drawn on top; updateLayerInsets addresses it by that
            // index and setCheckedIcon by the id set below.
            Drawable[] layers = new Drawable[]{this.rippleForeground, this.backgroundShape, this.checkedDrawable};
            this.checkedLayer = new LayerDrawable(layers);
            this.checkedLayer.setId(2, Ids.mtrl_card_checked_layer_id);
        }
        return this.checkedLayer;
    }

    /**
     * With compat padding the first and third insets are ceil(maxElevation + cornerInset) and the
     * second and fourth ceil(1.5 × maxElevation + cornerInset), e.g. elevation 4 with no corner
     * padding gives 4 and 6; without compat padding all four are 0.
     */
    public final CardInsetDrawable createInsetDrawable(Drawable drawable) {
        MaterialCardView view = this.cardView;
        int paddingTop,paddingBottom;
        if (view.getUseCompatPadding()) {
            int elevationOverlayProviderElevationOverlay = (int) Math.ceil(1.5f * view.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0f));
            int paddingVertical = (int) Math.ceil(view.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0f));
            paddingBottom = elevationOverlayProviderElevationOverlay;
            paddingTop = paddingVertical;
        } else {
            paddingBottom = 0;
            paddingTop = 0;
        }
        return new CardInsetDrawable(drawable, paddingTop, paddingBottom, paddingTop, paddingBottom);
    }


    // Places the checked icon layer in the corner given by gravity, mirrored for RTL layouts.
    public final void updateLayerInsets(int width, int height) {
        if (checkedLayer != null) {
            int left, right, top, bottom;
            int verticalPadding, horizontalPadding;
            MaterialCardView view = this.cardView;
            if (view.getUseCompatPadding()) {
                // Twice the per-side values of createInsetDrawable, since both sides lose space:
                // elevation 4 with no corner padding gives 12 vertically and 8 horizontally.
                verticalPadding = (int) Math.ceil(2.0f * (1.5f * view.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0f)));
                horizontalPadding = (int) Math.ceil(2.0f * (view.getMaxCardElevation() + (this.shouldAddCornerPadding() ? this.getMaxCornerInset() : 0.0f)));
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            // For end gravity the left inset takes up the rest of the width, e.g. width 200,
            // insetLeft 16, insetTop 24 and padding 8 give left 152 and right 16; other gravities
            // swap the two.
            if ((gravity & Gravity.END) == Gravity.END) {
                left = width - insetLeft - insetTop - horizontalPadding;
            } else {
                left = insetLeft;
            }

            // The same split vertically: bottom gravity gives bottom insetLeft and top the
            // remaining height, other gravities the reverse.
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                bottom = insetLeft;
            } else {
                bottom = height - insetLeft - insetTop - verticalPadding;
            }

            if ((gravity & Gravity.END) == Gravity.END) {
                right = insetLeft;
            } else {
                right = width - insetLeft - insetTop - horizontalPadding;
            }
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                top = height - insetLeft - insetTop - verticalPadding;
            } else {
                top = insetLeft;
            }
            WeakHashMap weakHashMap = ViewSupport.weakViewMap;
            int viewLayoutDirection = ViewLayoutHelper.getLayoutDirection(view);
            if (viewLayoutDirection == View.LAYOUT_DIRECTION_RTL) {
                int l = left;
                left = right;
                right = l;
            }
            checkedLayer.setLayerInset(2, left, top, right, bottom);
        }
    }


    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            // mutate() gives the wrapped icon its own state, so the tint and alpha set here don't
            // reach other users of the same drawable.
            checkedDrawable = com.bumptech.glide.MiscUtils.wrapDrawable(checkedIcon).mutate();
            TintHelper.setTintList(checkedDrawable, checkedIconTint);
            boolean isChecked = this.cardView.x;
            if (checkedDrawable != null) {
                // Fully opaque or fully transparent according to the flag read above, so the icon
                // stays in the layer either way.
                checkedDrawable.setAlpha(isChecked ? 255 : 0);
            }
        } else {
            checkedDrawable = compatBackground;
        }

        // Before createCardLayer has run there is no layer yet; the icon is picked up when the
        // layer is first built.
        if (this.checkedLayer != null) {
            this.checkedLayer.setDrawableByLayerId(Ids.mtrl_card_checked_layer_id, this.checkedDrawable);
        }
    }

    public final void setShapeAppearance(ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        CardShapeDrawable shapeDrawable = this.cardDrawable;
        shapeDrawable.setShapeAppearanceModel(shapeModel);
        shapeDrawable.compatShadowEnabled = !shapeDrawable.isRoundRect();
        CardShapeDrawable backgroundDrawable = this.backgroundShape;
        if (backgroundDrawable != null) {
            backgroundDrawable.setShapeAppearanceModel(shapeModel);
        }
        CardShapeDrawable checkedDrawable = this.checkedShape;
        if (checkedDrawable != null) {
            checkedDrawable.setShapeAppearanceModel(shapeModel);
        }
    }

    // Corner padding applies only to round-rect cards that prevent corner overlap and use compat padding.
    public final boolean shouldAddCornerPadding() {
        MaterialCardView view = this.cardView;
        return view.getPreventCornerOverlap() && this.cardDrawable.isRoundRect() && view.getUseCompatPadding();
    }

    /**
     * Adds one corner inset to every side of contentPadding, then sets the shadow padding; e.g. a
     * round-rect card with corners of 8, overlap prevention and compat padding gets 2.34 − 2.34 =
     * 0 extra when getCardViewRadius also returns 8.
     */
    public final void updateContentPadding() {
        int contentPadding;
        MaterialCardView view = this.cardView;
        float cornerInset;
        // Non-round-rect shapes get the inset whenever overlap prevention is on; round rects only
        // when compat padding is on as well.
        if ((view.getPreventCornerOverlap() && !this.cardDrawable.isRoundRect()) || this.shouldAddCornerPadding()) {
            cornerInset = this.getMaxCornerInset();
        } else {
            cornerInset = 0.0f;
        }
        contentPadding = (int) (cornerInset - (view.getPreventCornerOverlap() && view.getUseCompatPadding() ? (float) ((1.0 - cos45) * (double) view.getCardViewRadius()) : 0.0f));

        view.q.set(this.contentPadding.left + contentPadding, this.contentPadding.top + contentPadding, this.contentPadding.right + contentPadding, this.contentPadding.bottom + contentPadding);
        qE cardViewHelper = this.cardView.s;
        // Without compat padding the shadow padding is zeroed; with it, the drawable must be a
        // RoundRectBackground or the cast below throws ClassCastException.
        if (!((BaseCardView) cardViewHelper.q).getUseCompatPadding()) {
            cardViewHelper.w(0, 0, 0, 0);
        } else {
            Drawable drawable = (Drawable) cardViewHelper.p;
            RoundRectBackground cardBg = (RoundRectBackground) drawable;
            float radius = cardBg.radius;
            float maxElevation = cardBg.maxElevation;
            BaseCardView cardView = (BaseCardView) cardViewHelper.q;
            int hPadding = (int)
                    Math.ceil(ShadowPaddingCalculator.horizontalPadding(radius, maxElevation, cardView.getPreventCornerOverlap()));
            int vPadding = (int)
                    Math.ceil(ShadowPaddingCalculator.verticalPadding(radius, maxElevation, cardView.getPreventCornerOverlap()));
            cardViewHelper.w(hPadding, vPadding, hPadding, vPadding);
        }
    }

    public final void updateBackground() {

        if (!this.backgroundSet) {
            this.cardView.setBackgroundInternal(this.createInsetDrawable(this.cardDrawable));
        }

        // The foreground is rebuilt on every call from foregroundDrawable, with the same insets as
        // the background.
        this.cardView.setForeground(this.createInsetDrawable(this.foregroundDrawable));
    }
}
