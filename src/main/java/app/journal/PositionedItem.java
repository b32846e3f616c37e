package app.journal;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Positive-button listener of a material date picker: hands the picked selection to item.
 */
public final class PositionedItem implements MaterialPickerOnPositiveButtonClickListener {
    public final int position;
    public final Function1 item;

    public PositionedItem(Function1 item, int position) {
        this.position = position;
        this.item = item;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        this.item.invoke(selection);
    }
}
