/*
 * Writes three of the seven weekday boxes back into ObservableDateState: index 0 copies
 * monCheckBox into isPending, index 1 copies thuCheckBox into isChanged, and any other index
 * copies satCheckBox into isVisible. Checking a box sets its flag, clears the other six flags and
 * passes each cleared flag's id to e. Those are the same ids RepeatDaysBindingImpl turns into
 * refresh bits. Unchecking only clears the one flag.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.ObservableDateState;

public final class RepeatDayListener implements InverseBindingListener {
	public final int index;
	public final RepeatDaysBindingImpl binding;
	public RepeatDayListener(RepeatDaysBindingImpl binding, int index) {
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
			checked = current.monCheckBox.isChecked();
			model = current.model;
			// Returns without work when the model is missing or already matches, which keeps a
			// rebind from looping back through here.
			if(model != null && model.isPending != checked) {
				model.isPending = checked;
				if(checked) {
					model.isVisible = false;
					model.hasLoggedShown = false;
					model.hasSelection = false;
					model.isChanged = false;
					model.isDirty = false;
					model.isReset = false;
					model.e(8);
					model.e(12);
					model.e(13);
					model.e(11);
					model.e(9);
					model.e(10);
				}
				// Ids 24 and the flag's own id go to e on both checking and unchecking.
				model.e(24);
				model.e(7);
			}
			return;
		case 1:
			current = binding;
			checked = current.thuCheckBox.isChecked();
			model = current.model;
			if(model != null && model.isChanged != checked) {
				model.isChanged = checked;
				if(checked) {
					model.isVisible = false;
					model.hasLoggedShown = false;
					model.hasSelection = false;
					model.isPending = false;
					model.isDirty = false;
					model.isReset = false;
					model.e(8);
					model.e(12);
					model.e(13);
					model.e(7);
					model.e(9);
					model.e(10);
				}
				model.e(24);
				model.e(11);
			}
			return;
		default:
			current = binding;
			checked = current.satCheckBox.isChecked();
			model = current.model;
			if(model != null && model.isVisible != checked) {
				model.isVisible = checked;
				if(checked) {
					model.hasLoggedShown = false;
					model.hasSelection = false;
					model.isChanged = false;
					model.isPending = false;
					model.isDirty = false;
					model.isReset = false;
					model.e(12);
					model.e(13);
					model.e(11);
					model.e(7);
					model.e(9);
					model.e(10);
				}
				model.e(24);
				model.e(8);
			}
			return;
		}
	}
}
