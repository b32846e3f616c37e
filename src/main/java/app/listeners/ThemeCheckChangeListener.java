package app.listeners;

import android.widget.CompoundButton;

import app.questions.results.SelectableItem;

/**
 * Checked-change listener shared by several check boxes; kind says whose box it is. Kind 1: the
 * box of a SelectableItem row, whose selected flag follows the box.
 */
public final class ThemeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ThemeCheckChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 1:
                ((SelectableItem) this.target).selected = isChecked;
                break;
            default:
                break;
        }
    }
}
