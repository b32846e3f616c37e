/*
 * Posted with a delay by a prompt slide; when it runs it checks the fragment is still added and
 * only then asks it to show one of its two hints.
 */
package app.prompt;

/**
 * Delayed first-use hint of a prompt slide: kind 0 the background (theme) hint, any other kind the
 * write-a-journal hint. A slide that is gone by then shows nothing.
 */
public final class TooltipRunnable implements Runnable {
    public final NotificationSlidePageFragment fragment;
    public final int kind;

    public TooltipRunnable(NotificationSlidePageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 0) {
            fragment.showThemeTooltip();
        } else {
            fragment.showWriteTooltip();
        }
    }
}
