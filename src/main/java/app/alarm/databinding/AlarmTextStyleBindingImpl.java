/*
 * Binds the text-style views to a TextShadowObservable and uses a bitmask of pending changes to
 * decide what executeBindings refreshes. setModel sets bit 1 and onFieldChange sets bit 1 or 2,
 * while the constructor sets bit 4 once. Any of these bits makes executeBindings read the shadow
 * preference, show or hide the shadow label and input, and pass the value to the switch. Bit 4
 * also attaches checkListener to the switch, which happens only on the first pass after
 * construction.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.callback.BindingCallback;
import app.fenmetor.prompt.TextShadowObservable;
import app.resources.ResourceIds;
import app.util.AppUtils;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

public final class AlarmTextStyleBindingImpl extends AlarmTextStyleBinding {

	public final BindingCallback checkListener;
	/**
	 * Starts with every bit set; the constructor replaces it with 4 before the first binding pass.
	 */
	public long dirtyFlags = -1L;

	public AlarmTextStyleBindingImpl(View root) {
        // Twelve slots are filled: VIEW_IDS places its views at indexes 4 to 11, and indexes 0 to
        // 3 (the scroll view root and the three shadow views) come from binding tags, which the
        // constructor then clears.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, VIEW_IDS));
	}

	private AlarmTextStyleBindingImpl(View root, Object[] bindings) {
        super(
        	root, (RelativeLayout)bindings[5], (AutoCompleteTextView)bindings[9], (AutoCompleteTextView)bindings[8], (AutoCompleteTextView)bindings[11], (AutoCompleteTextView)bindings[10], (MaterialTextView)bindings[7], (ImageView)bindings[6], (TextInputLayout)bindings[3], (MaterialTextView)bindings[2], (SwitchMaterial)bindings[1]
        );
        LinearLayout recurringOptionsLayout = (LinearLayout)bindings[4];
        shadowSwitch.setTag(null);
        shadowLayout.setTag(null);
        shadowLabel.setTag(null);
        ((ScrollView)bindings[0]).setTag(null);
        setRootTag(root);
        checkListener = new BindingCallback(
        	this, 8
        );
        // Only bit 4 is pending at first; because 4 & 7 is nonzero, the first pass both applies
        // visibility and attaches the switch listener.
        synchronized(this) {
        	dirtyFlags = 4;
        }
        requestRebind();
	}

    @Override
    public final boolean hasPendingBindings() {

    	synchronized(this) {
            if (dirtyFlags != 0) {
            	return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object owner,
    	int fieldId) {

        TextShadowObservable changed = (TextShadowObservable) owner;
        switch(fieldId) {
	    	// Id 0 is data binding's whole-object notification; 18 is the only single property
	    	// handled here, and any other id returns false without scheduling work.
	    	case 0:
	    	synchronized(this) {
        		dirtyFlags |= 1;
        	} return true;
	    	case 18:
	    	synchronized(this) {
        		dirtyFlags |= 2;
        	} return true;
        	default:
        	return false;
        }
    }

    @Override
    protected final void executeBindings() {
    	long dirtyFlags;
    	// Copying and clearing under the lock means a change that arrives while views are updated
    	// sets fresh bits and schedules another pass instead of being wiped.
    	synchronized(this) {
    	 dirtyFlags= this.dirtyFlags;
    	this.dirtyFlags=0;
    	}
    	TextShadowObservable model=this.model;
    	int modelVisibilityListenersContextGetVisibilityInt8=0;
    	long dirtyFlagsOr3=dirtyFlags&7;
    	boolean modelShadowEnabled;

    	if(dirtyFlagsOr3!=0){
    		if(model!=null){
    			DailyPositiveFocusApplication application=DailyPositiveFocusApplication.instance;
    			// The value comes from the shared preference, not from the model; the model only
    			// decides whether it is read, so with a null model the switch gets false and both
    			// shadow views are hidden.
    			modelShadowEnabled=AppUtils.getPreferences(com.bumptech.glide.MiscUtils.getAppContext()).getBoolean("PREFERENCES_USE_TEXT_SHADOW",false);
    		}else{
    			modelShadowEnabled=false;
    		}
    		if(dirtyFlagsOr3!=0){
    			dirtyFlags|=modelShadowEnabled?16:8;
    		}
    		// 8 hides the shadow options (View.GONE)
    		if(!modelShadowEnabled){
    			modelVisibilityListenersContextGetVisibilityInt8=8;
    		}
    	}else{
    		modelShadowEnabled=false;
    	}
    	// Example: with the preference true, visibility stays 0 (VISIBLE) and the switch gets
    	// true; with it false, both shadow views get 8 and the switch gets false.
    	if((dirtyFlags&7)!=0){
    		this.shadowLayout.setVisibility(modelVisibilityListenersContextGetVisibilityInt8);
    		this.shadowLabel.setVisibility(modelVisibilityListenersContextGetVisibilityInt8);
    		AppUtils.setCheckedIfChanged(this.shadowSwitch,modelShadowEnabled);
    	}
    	if((dirtyFlags&4)!=0){
    		AppUtils.setCheckedChangeListener(this.shadowSwitch,this.checkListener);
    	}
    }

    @Override
    public final void setModel(TextShadowObservable model) {

        // Observes the new model in local slot 0, replacing whatever was registered there, so its
        // notifications reach onFieldChange.
        updateRegistration(0, model);

    	this.model=model;
    	synchronized(this) {
   		 dirtyFlags |= 0x1;
    	}
        notifyPropertyChanged(70);

        requestRebind();
    }
    public static final SparseIntArray VIEW_IDS;
	static {

		VIEW_IDS=new SparseIntArray();
		 VIEW_IDS.put(ResourceIds.fragment_createalarm_recurring_options,4);
		 VIEW_IDS.put(ResourceIds.backgroundLayout,5);
		 VIEW_IDS.put(ResourceIds.reviewImage,6);
		 VIEW_IDS.put(ResourceIds.previewTextView,7);
		 VIEW_IDS.put(ResourceIds.fontFamilyDropdown,8);
		 VIEW_IDS.put(ResourceIds.fontColorDropdown,9);
		 VIEW_IDS.put(ResourceIds.fontSizeDropdown,10);
		 VIEW_IDS.put(ResourceIds.fontShadowColorDropdown,11);
	}
}
