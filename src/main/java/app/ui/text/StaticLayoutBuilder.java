/*
 * Builds a StaticLayout from text, paint and width plus optional settings. On API 23 and later it
 * uses the platform builder; before that it calls a hidden constructor reached through reflection.
 * Settings are plain fields on the instance, read once by build. The reflected constructor and the
 * text direction are cached in static fields on the first pre-23 build and reused by every later
 * instance.
 */
package app.ui.text;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.T8;

import textlayout.StaticLayoutHelper;

import java.lang.reflect.Constructor;
import java.util.Objects;

/** Compatibility shim for {@link StaticLayout.Builder}. */
public final class StaticLayoutBuilder {
  /**
   * Set only after the constructor lookup succeeds, so later builds skip the reflection; a failed
   * lookup leaves it false and is tried again next time.
   */
  public static boolean reflectionReady;
  public static Constructor layoutConstructor;
  public static TextDirectionHeuristic sTextDirection;
  /**
   * Default break strategy: value 1 on API 23 and later, 0 before.
   */
  public static final int defaultHyphenation =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 1 : 0;

  public CharSequence text;
  public final TextPaint paint;
  public final int width;
  public Layout.Alignment alignment;
  public int maxLines;
  public TextUtils.TruncateAt ellipsize;
  public int breakStrategy;
  public boolean isRtl;
  public boolean includePad;
  public float spacingMultiplier;
  public float spacingAdd;
  /**
   * Exclusive end index into text; it starts at the full length and is clamped in build.
   */
  public int end;

  /**
   * Creates a builder for the given text, {@link TextPaint} and {@code width} of the resulting
   * {@link StaticLayout}.
   */
  public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    this.text = text;
    this.paint = paint;
    this.width = width;
    // A null text fails here on length(), although build treats a text set to null later as empty.
    this.end = text.length();
    alignment = Layout.Alignment.ALIGN_NORMAL;

    maxLines = Integer.MAX_VALUE;
    spacingAdd = 0.0f;
    spacingMultiplier = 1.0f;
    breakStrategy = defaultHyphenation;
    includePad = true;
    ellipsize = null;
  }

  public StaticLayout build() throws StaticLayoutException {
    if (text == null) {
      text = "";
    }

    // Negative widths are clamped to 0.
    int paintWidth = Math.max(0, width);
    CharSequence text = this.text;
    // Single-line layouts are ellipsized to the width first. end is then clamped so it never
    // passes the possibly shorter text: for example, a 40-character text cut to 25 characters gets
    // end 25.
    if (maxLines == 1) {
      text = TextUtils.ellipsize(this.text, paint, paintWidth, ellipsize);
    }
    end = Math.min(text.length(), end);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Right-to-left single-line text gets the opposite alignment. The change is written to the
      // field, so it stays for later builds of this instance.
      if (isRtl) {
        if (maxLines == 1) {
          alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
      }
      StaticLayout.Builder builder =
          T8.j(text, end, paint, paintWidth);
      T8.u(builder, alignment);
      T8.w(builder, includePad);
      StaticLayoutHelper.setTextDirection(
          builder, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
      if (ellipsize != null) {
        T8.v(builder, ellipsize);
      }
      T8.t(builder, maxLines);
      // Spacing is passed only when it differs from the defaults 0 and 1.0, and break strategy
      // only for layouts with more than one line.
      if (spacingAdd != 0f || spacingMultiplier != 1.0f) {
        T8.s(builder, spacingAdd, spacingMultiplier);
      }
      if (maxLines > 1) {
        T8.D(builder, breakStrategy);
      }
      return builder.build();
    }

    // Older platforms only offer the hidden StaticLayout constructor, reached through reflection.
    if (!reflectionReady) {
      try {
        // This branch runs only below API 23, so the check is false and the cached direction is
        // LTR.
        boolean shouldEnableRtl = isRtl && Build.VERSION.SDK_INT >= 23;
        sTextDirection = shouldEnableRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

        layoutConstructor =
            StaticLayout.class.getDeclaredConstructor(
                CharSequence.class,
                Integer.TYPE,
                Integer.TYPE,
                TextPaint.class,
                Integer.TYPE,
                Layout.Alignment.class,
                TextDirectionHeuristic.class,
                Float.TYPE,
                Float.TYPE,
                Boolean.TYPE,
                TextUtils.TruncateAt.class,
                Integer.TYPE,
                Integer.TYPE);
        layoutConstructor.setAccessible(true);
        reflectionReady = true;
      } catch (Exception e) {
        throw new StaticLayoutException(e);
      }
    }

    try {
      // The reflected call passes start 0, fixed spacing 1.0 and 0.0, no truncation mode and the
      // width as the ellipsized width, whatever the spacing and ellipsize fields hold. Any failure
      // is wrapped in StaticLayoutException.
      return (StaticLayout) Objects.requireNonNull(layoutConstructor)
          .newInstance(
              text,
              0,
              end,
              paint,
              paintWidth,
              alignment,
              Objects.requireNonNull(sTextDirection),
              1.0F,
              0.0F,
              includePad,
              null,
              paintWidth,
              maxLines);
    } catch (Exception e) {
      throw new StaticLayoutException(e);
    }
  }

}
