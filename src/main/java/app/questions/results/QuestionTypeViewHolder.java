/*
 * Holds the views of one question-type row, looked up once when the holder is created so that
 * QuestionTypeItem's bind can set them without searching again.
 */
package app.questions.results;

import app.resources.ResourceIds;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class QuestionTypeViewHolder extends FlexibleViewHolder {
    public final TextView questionTypeText, infoText;
    public final ImageButton infoButton;
    public final ImageView imageView, continueImageView, lockedImageView;

    public QuestionTypeViewHolder(View view, FlexibleAdapter callback) {
        // true is passed as the library's sticky-header flag, unlike the false passed by the
        // permission and selectable rows.
        super(view, callback, true);
        questionTypeText = (TextView) view.findViewById(ResourceIds.questionType);
        infoText = (TextView) view.findViewById(ResourceIds.infoText);
        // The layout's infoButton must be an ImageButton, or this cast throws.
        infoButton = (ImageButton) view.findViewById(ResourceIds.infoButton);
        imageView = (ImageView) view.findViewById(ResourceIds.imageView);
        continueImageView = (ImageView) view.findViewById(ResourceIds.continueImageView);
        lockedImageView = (ImageView) view.findViewById(ResourceIds.lockedImage);
    }
}
