/*
 * Lets a text helper read its owner's state and request a redraw.
 */
package app.ui.text;

public interface DrawableStateListener {
  int[] getState();

  boolean onStateChange(int[] state);

  void invalidateSelf();
}
