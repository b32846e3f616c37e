/*
 * Transition that animates a TextView from the scale it had before a scene change to the scale it
 * has after. Both capture methods record scaleX under the same key, and createAnimator builds a
 * float animator between the two values, handing each frame to a TextScaleUpdateListener for the
 * end view.
 */
package app.ui.text;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import animation.TextScaleUpdateListener;
import transition.Transition;
import transition.TransitionValues;

/** Animates a TextView between its captured start and end scale. */
public final class TextScaleTransition extends Transition {
  /**
   * Key under which both capture steps store scaleX in TransitionValues.values.
   */
  private static final String PROPNAME_SCALE = "android:textscale:scale";

  @Override
  public final void captureStartValues(TransitionValues transitionValues) {
    if (transitionValues.view instanceof TextView) {
      TextView view = (TextView) transitionValues.view;
      transitionValues.values.put(PROPNAME_SCALE, view.getScaleX());
    }
  }

  @Override
  public final void captureEndValues(TransitionValues transitionValues) {
    if (transitionValues.view instanceof TextView) {
      TextView view = (TextView) transitionValues.view;
      transitionValues.values.put(PROPNAME_SCALE, view.getScaleX());
    }
  }

  @Override
  public final Animator createAnimator(
      ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // No animator is made when either side is missing or is not a TextView; returning null means
    // this transition does nothing for that view.
    if (startValues == null
        || endValues == null
        || !(startValues.view instanceof TextView)
        || !(endValues.view instanceof TextView)) {
      return null;
    }
    final TextView view = (TextView) endValues.view;
    HashMap startVals = startValues.values;
    HashMap endVals = endValues.values;
    // A missing captured value counts as scale 1.0. Equal values give no animator, while 1.0 and
    // 1.5, for example, produce an animator running from 1.0 to 1.5.
    float startScale = startVals.get(PROPNAME_SCALE) != null ? (Float) startVals.get(PROPNAME_SCALE) : 1.0f;
    float endScale = endVals.get(PROPNAME_SCALE) != null ? (Float) endVals.get(PROPNAME_SCALE) : 1.0f;
    if (startScale == endScale) {
      return null;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
    animator.addUpdateListener(new TextScaleUpdateListener(view, 3));
    return animator;
  }
}
