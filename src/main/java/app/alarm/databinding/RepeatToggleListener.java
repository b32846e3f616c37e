/*
 * Writes the other three weekday boxes back into ObservableDateState: index 0 copies wedCheckBox
 * into isReset, index 1 copies friCheckBox into hasSelection, and any other index copies
 * sunCheckBox into hasLoggedShown. As in RepeatDayListener, checking a box sets its flag, clears
 * the remaining six and passes their ids to e. Unchecking only clears the one flag. The index is
 * fixed when RepeatDaysBindingImpl creates the instance.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.ObservableDateState;

public final class RepeatToggleListener implements InverseBindingListener {
	public final int index;
	public final RepeatDaysBindingImpl binding;
	public RepeatToggleListener(RepeatDaysBindingImpl binding, int index) {
		this.index = index;
		this.binding = binding;
	}

	@Override
	public final void onChange(){
		ObservableDateState model;
		boolean checked;
		RepeatDaysBindingImpl current;
		switch(index){
		case 0:
			current = binding;
			checked = current.wedCheckBox.isChecked();
			model = current.model;
			// Missing or matching values are skipped, so a rebind that sets the box from the model
			// does not re-enter this path.
			if(model != null && model.isReset != checked) {
				model.isReset = checked;
				if(checked) {
					model.isVisible = false;
					model.hasLoggedShown = false;
					model.hasSelection = false;
					model.isChanged = false;
					model.isPending = false;
					model.isDirty = false;
					model.e(8);
					model.e(12);
					model.e(13);
					model.e(11);
					model.e(7);
					model.e(9);
				}
				// Id 24 and the flag's own id (10 here) go to e on both checking and unchecking.
				model.e(24);
				model.e(10);
			}
			return;
		case 1:
			current = binding;
			checked = current.friCheckBox.isChecked();
			model = current.model;
			if(model != null && model.hasSelection != checked) {
				model.hasSelection = checked;
				if(checked) {
					model.isVisible = false;
					model.hasLoggedShown = false;
					model.isChanged = false;
					model.isPending = false;
					model.isDirty = false;
					model.isReset = false;
					model.e(8);
					model.e(12);
					model.e(11);
					model.e(7);
					model.e(9);
					model.e(10);
				}
				model.e(24);
				model.e(13);
			}
			return;
		// Reached for index 2, which RepeatDaysBindingImpl passes, and for any other value.
		default:
			current = binding;
			checked = current.sunCheckBox.isChecked();
			model = current.model;
			if(model != null && model.hasLoggedShown != checked) {
				model.hasLoggedShown = checked;
				if(checked) {
					model.isVisible = false;
					model.hasSelection = false;
					model.isChanged = false;
					model.isPending = false;
					model.isDirty = false;
					model.isReset = false;
					model.e(8);
					model.e(13);
					model.e(11);
					model.e(7);
					model.e(9);
					model.e(10);
				}
				model.e(24);
				model.e(12);
			}
			return;
		}
	}
}
