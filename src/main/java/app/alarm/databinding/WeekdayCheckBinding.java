/*
 * An abstract binding that holds eight checkboxes and the QuestionSelectionViewModel field that
 * the RepeatWeekday listeners read; each subclass supplies setViewModel. The constructor only
 * stores the boxes it is given and passes the root to ViewDataBinding.
 */
package app.alarm.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.fenmetor.prompt.QuestionSelectionViewModel;

public abstract class WeekdayCheckBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final MaterialCheckBox everydayBox;
    public final MaterialCheckBox fridayBox;
    /**
     * The RepeatWeekday listeners read this and ignore box changes while it is null.
     */
    public QuestionSelectionViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WeekdayCheckBinding(View view, MaterialCheckBox mondayCheckBox,
                               MaterialCheckBox tuesdayCheckBox, MaterialCheckBox wednesdayCheckBox,
                               MaterialCheckBox thursdayCheckBox, MaterialCheckBox fridayCheckBox,
                               MaterialCheckBox saturdayCheckBox, MaterialCheckBox sundayCheckBox,
                               MaterialCheckBox everydayCheckBox) {
        // Passes no DataBindingComponent and a local field count of 1 to ViewDataBinding.
        super(null, view, 1);
        this.mondayBox = mondayCheckBox;
        this.tuesdayBox = tuesdayCheckBox;
        this.wednesdayBox = wednesdayCheckBox;
        this.thursdayBox = thursdayCheckBox;
        this.fridayBox = fridayCheckBox;
        this.saturdayBox = saturdayCheckBox;
        this.sundayBox = sundayCheckBox;
        this.everydayBox = everydayCheckBox;
    }

    public abstract void setViewModel(QuestionSelectionViewModel viewModel);

    /**
     * These finals are declared after the constructor, which still assigns each exactly once; Java
     * does not depend on field order for that.
     */
    public final MaterialCheckBox sundayBox;
    public final MaterialCheckBox saturdayBox;
    public final MaterialCheckBox thursdayBox;
    public final MaterialCheckBox wednesdayBox;
    public final MaterialCheckBox mondayBox;
    public final MaterialCheckBox tuesdayBox;
}
