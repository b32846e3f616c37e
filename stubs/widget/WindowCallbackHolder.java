package widget;

/**
 * Stand-in: appcompat's Toolbar menu-callback holder type (restricted), only cast by
 * com.bumptech.glide.g.
 */
public interface WindowCallbackHolder {
}
