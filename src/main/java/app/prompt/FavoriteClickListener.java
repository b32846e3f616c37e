/*
 * Toggles one affirmation between liked and not liked: each click reads the slide's text, saves or
 * deletes it according to the shared flag, then flips the flag and the button.
 */
package app.prompt;

import android.view.View;
import android.widget.TextView;

import app.data.OfflineUploadHelper;

import kotlin.jvm.internal.Ref;

/**
 * Like button of an affirmation slide: adds the text to the liked affirmations (table
 * affirmations) or removes it, and shows the new state as the button's selection.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * A shared Ref, so the fragment that created it and this listener see the same flag.
     */
    public final Ref.BooleanRef liked;
    public final NotificationSlidePageFragment fragment;
    public final OfflineUploadHelper database;

    public FavoriteClickListener(Ref.BooleanRef liked, NotificationSlidePageFragment fragment, OfflineUploadHelper database) {
        this.liked = liked;
        this.fragment = fragment;
        this.database = database;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so it is whatever the slide shows now.
        String text = ((TextView) fragment.binding.text_slideshow).getText().toString();
        if (liked.element) {
            database.deleteAffirmation(text);
        } else {
            database.saveAffirmation(text);
        }
        // Flipped after the database call, which used the old value; with liked false the text is
        // saved, then liked becomes true and the button shows selected.
        liked.element = !liked.element;
        view.setSelected(liked.element);
    }
}
