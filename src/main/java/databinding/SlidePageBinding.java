/*
 * Every field is a plain mutable View, null until it is set from outside, so a reader must know it
 * was assigned first.
 */
package databinding;

import android.view.View;

/**
 * View binding of one prompt slide (layout notification_slide_page_fragment), filled by
 * NotificationSlidePageFragment; callers cast each view to its widget type.
 */
public final class SlidePageBinding {
    public View root;
    public View appIcon;
    public View appName;
    public View challengeButton;
    public View likeButton;
    public View shareButton;
    public View text_slideshow;
    public View writeButton;
}
