/*
 * A hint is set up through public fields, then show builds its views on the spot: an upward
 * triangle above a rounded bubble, both in backgroundColor, wrapped in a PopupWindow. A tap on the
 * bubble sets tapped and closes it; every close, by tap, timeout, outside touch or back key, goes
 * through the popup's dismiss listener, which reports FINISHED or DISMISSED to dismissListener.
 */
package app.tooltip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small first-use hint: a coloured bubble with an optional title and a text, shown under an
 * anchor view (or centred on the screen without one) for a given time. Set the public fields, then
 * call show.
 */
public class Tooltip {
    /** The bubble was tapped. */
    public static final int ACTION_FINISHED = 4;
    /** The bubble closed without a tap. */
    public static final int ACTION_DISMISSED = 6;

    public final Host host;
    public View anchorView;
    public boolean hasAnchor;
    public CharSequence title;
    public CharSequence text;
    public int backgroundColor = 0xFF6200EE;
    /** Extra offset of the bubble from the anchor's bottom-left corner in px; -1 for none. */
    public int offsetX = -1;
    public int offsetY = -1;
    /** Position of the pointer from the bubble's left edge in px; -1 centres it on the anchor. */
    public int arrowOffset = -1;
    /** A touch outside the bubble closes it. */
    public boolean outsideTouchable;
    /** The bubble takes focus, so the back key closes it. */
    public boolean focusable;
    /** The bubble is kept inside the screen. */
    public boolean clippable;
    public TooltipListener dismissListener;

    private PopupWindow popup;
    /**
     * Set only by a tap, and read when the popup closes to pick the reported action.
     */
    private boolean tapped;

    public Tooltip(Activity activity) {
        this.host = new Host(activity);
    }

    public void anchor(View view) {
        this.anchorView = view;
        // A null view turns the hint into a centred one without a pointer.
        this.hasAnchor = view != null;
    }

    public void setTitle(int resId) {
        this.title = host.loadText(resId);
    }

    /** Shows the bubble and closes it after durationMillis (0 or less keeps it open). */
    public void show(long durationMillis) {
        Activity activity = host.activity;
        View parent = hasAnchor ? anchorView : activity.getWindow().getDecorView();
        // A popup needs an attached window: a finishing activity or an anchor not yet attached
        // shows nothing and reports nothing.
        if (activity.isFinishing() || parent.getWindowToken() == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes in dp turned into px; at density 2 the padding is 24 px and the pointer 20 px.
        int padding = (int) (12 * density);
        int arrowSize = (int) (10 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View arrow = new View(activity);
        Path path = new Path();
        // A triangle with its tip at the top middle, so the pointer aims up at the anchor.
        path.moveTo(0, arrowSize);
        path.lineTo(arrowSize / 2f, 0);
        path.lineTo(arrowSize, arrowSize);
        path.close();
        ShapeDrawable arrowShape = new ShapeDrawable(new PathShape(path, arrowSize, arrowSize));
        arrowShape.getPaint().setColor(backgroundColor);
        arrow.setBackground(arrowShape);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        // Example: anchor 200 px wide, pointer 20 px: margin 100 - 10 = 90, centred under the
        // anchor; an anchor narrower than the pointer clamps to 0.
        arrowParams.leftMargin = arrowOffset >= 0 ? arrowOffset
                : Math.max(0, (hasAnchor ? anchorView.getWidth() : 0) / 2 - arrowSize / 2);
        content.addView(arrow, arrowParams);

        LinearLayout bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(padding, padding, padding, padding);
        GradientDrawable bubbleShape = new GradientDrawable();
        bubbleShape.setColor(backgroundColor);
        bubbleShape.setCornerRadius(8 * density);
        bubble.setBackground(bubbleShape);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(title);
            bubble.addView(titleView);
        }
        if (text != null) {
            TextView textView = new TextView(activity);
            textView.setTextColor(Color.WHITE);
            textView.setText(text);
            bubble.addView(textView);
        }
        content.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!hasAnchor) {
            // Without an anchor there is nothing to point at, so the pointer is hidden.
            arrow.setVisibility(View.GONE);
        }

        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        // A background drawable lets the popup close on outside touch and back key on older
        // platforms; transparent so only the bubble shows.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(outsideTouchable);
        popup.setClippingEnabled(clippable);
        // The listener sits on the whole content, so a tap on the pointer counts as a tap too.
        content.setOnClickListener(view -> {
            tapped = true;
            dismiss();
        });
        popup.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onTooltipAction(this, tapped ? ACTION_FINISHED : ACTION_DISMISSED);
            }
        });
        if (hasAnchor) {
            // -1 offsets clamp to 0, so the popup sits right at the anchor's bottom-left corner.
            popup.showAsDropDown(anchorView, Math.max(offsetX, 0), Math.max(offsetY, 0));
        } else {
            popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        if (durationMillis > 0) {
            // The timeout closes through dismiss, so it is reported as DISMISSED unless a tap came
            // first; if the hint closed earlier it does nothing.
            content.postDelayed(this::dismiss, durationMillis);
        }
    }

    public void dismiss() {
        // Does nothing before show or after the popup has closed.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** Looks up the texts and views of the activity the tooltip is shown in. */
    public static final class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }

        public CharSequence loadText(int resId) {
            return activity.getText(resId);
        }

        public View lookupView(int id) {
            return activity.findViewById(id);
        }
    }

    /** Shows the bubble until it is tapped or closed. */
    public void show() {
        show(0L);
    }
}
