/*
 * Keeps a TextPaint set up from the current TextAppearance and caches the measured text width
 * until a new appearance is applied. The owner is held only through a weak reference to a
 * DrawableStateListener. That listener supplies the drawable state for the paint and is asked to
 * redraw after each change.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import callbacks.TextAppearanceCallback;

import appearance.TextAppearance;

import java.lang.ref.WeakReference;

/** Computes text widths and applies text appearances to its paint. */
public final class TextWidthHelper {
  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public final TextAppearanceCallback fontCallback =
      new TextAppearanceCallback(TextWidthHelper.this, 1);
  public TextAppearance textAppearance;
  public float textWidth;
  /**
   * True until the first measurement and again after each change to a non-null appearance.
   */
  public boolean widthDirty = true;
  public WeakReference<DrawableStateListener> viewRef = new WeakReference<>(null);

  public TextWidthHelper(DrawableStateListener listener) {
    viewRef = new WeakReference<>(listener);
  }

  /** Returns the width of the text, measured again only after the text appearance changed. */
  public final float measureTextWidth(String text) {
    // While the width is clean, the cached value is returned even if a different string is passed;
    // a null text measures as 0.
    if (!widthDirty) {
      return textWidth;
    }
    textWidth = (text == null) ? 0 : paint.measureText(text, 0, text.length());
    widthDirty = false;
    return textWidth;
  }

  public final void updateTextAppearance(TextAppearance textAppearance, Context context) {
    // Passing the same appearance instance again, including a repeated null, does nothing and
    // requests no redraw.
    if (this.textAppearance == textAppearance) {
      return;
    }
    this.textAppearance = textAppearance;
    if (textAppearance != null) {
      // Measure state is applied first, then the owner's drawable state is copied into the paint,
      // then draw state is applied.
      textAppearance.updateMeasureState(context, paint, fontCallback);

      DrawableStateListener listener = viewRef.get();
      if (listener != null) {
        paint.drawableState = listener.getState();
      }

      textAppearance.updateDrawState(context, paint, fontCallback);
      widthDirty = true;
    }

    // The owner is told to redraw even when the appearance was set to null, though in that case
    // the paint and the cached width stay as they were.
    DrawableStateListener listener = viewRef.get();
    if (listener != null) {
      listener.invalidateSelf();
      listener.onStateChange(listener.getState());
    }
  }
}
