/*
 * Writes a checkbox change back into the shared ObservableDateState: index 0 copies
 * enabledCheckBox into isEnabled, and any other index copies vibrateCheckBox into isFirstOpen.
 * Checking either box clears the other flag and isLoaded, resets today to the current time and
 * passes the changed ids to e. As a result, these two paths never leave both flags set.
 */
package app.alarm.databinding;

import androidx.databinding.InverseBindingListener;

import app.fenmetor.prompt.ObservableDateState;

public final class AlarmTimeListener implements InverseBindingListener {
	public final int index;
	public final AlarmTimeBindingImpl binding;
	public AlarmTimeListener(AlarmTimeBindingImpl binding, int index) {
		this.index = index;
		this.binding = binding;
	}

	@Override
	public final void onChange(){
		ObservableDateState settings;
		boolean checked;
		AlarmTimeBindingImpl current;
		switch(index){
		case 0:
			current = binding;
			checked = current.enabledCheckBox.isChecked();
			settings = current.settings;
			// Skipping equal values stops a binding that writes the same state back from calling e
			// again.
			if(settings != null && settings.isEnabled != checked) {
				settings.isEnabled = checked;
				if(checked) {
					settings.today.setTimeInMillis(System.currentTimeMillis());
					settings.isFirstOpen = false;
					settings.isLoaded = false;
					settings.e(25);
					settings.e(23);
				}
				settings.e(5);
			}
			return;
		default:
			current = binding;
			checked = current.vibrateCheckBox.isChecked();
			settings = current.settings;
			if(settings != null && settings.isFirstOpen != checked) {
				settings.isFirstOpen = checked;
				if(checked) {
					settings.today.setTimeInMillis(System.currentTimeMillis());
					settings.isEnabled = false;
					settings.isLoaded = false;
					settings.e(22);
					settings.e(23);
				}
				settings.e(25);
			}
			return;
		}
	}
}
