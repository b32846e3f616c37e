/*
 * Connects seven weekday checkboxes to seven boolean fields of ObservableDateState in both
 * directions. From model to view, onFieldChange turns each property id into its own dirty bit, and
 * executeBindings re-reads only the boxes whose bits are set. From view to model, the six
 * RepeatDayListener and RepeatToggleListener instances write box changes back. changeListener sits
 * on tueCheckBox, and setRecurringEnabled handles isDirty, the flag tueCheckBox shows. Bit 256 is
 * set only by the constructor and makes the first pass attach every listener.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.fenmetor.prompt.ObservableDateState;
import app.callback.AllDaysListener;
import app.callback.RepeatCheckChangeListener;
import app.resources.ResourceIds;
import app.util.AppUtils;

public final class RepeatDaysBindingImpl extends RepeatDaysBinding implements AllDaysListener {

	/**
	 * Each day listener is paired with a toggle listener of the same index; the box each one
	 * serves is fixed in executeBindings, not by its name.
	 */
	public final RepeatDayListener mondayListener;
	public final RepeatToggleListener mondayToggleListener;
	public final RepeatDayListener tuesdayListener;
	public final RepeatToggleListener tuesdayToggleListener;
	public final RepeatDayListener wednesdayListener;
	public final RepeatToggleListener wednesdayToggleListener;
	public final RepeatCheckChangeListener changeListener;
	/**
	 * Starts with every bit set; the constructor replaces it with 256.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Follows the listener classes' pattern for isDirty: setting it clears the other six flags and
	 * passes their ids to e, and ids 24 and 9 go to e whenever the value changes.
	 */
	@Override
	public final void setRecurringEnabled(boolean value) {

    	ObservableDateState model = this.model;
    	// Missing or equal values are ignored, so writing back the state just bound causes no
    	// further calls.
    	if(model != null && model.isDirty != value) {
    		model.isDirty = value;
    		if(value) {
    			model.isVisible = false;
				model.hasLoggedShown = false;
				model.hasSelection = false;
				model.isChanged = false;
				model.isPending = false;
				model.isReset = false;
    			model.e(8);
				model.e(12);
				model.e(13);
    			model.e(11);
				model.e(7);
				model.e(10);
    		}
    		model.e(24);
    		model.e(9);
    	}

	}

	public RepeatDaysBindingImpl(View root) {
		// Sixteen slots: VIEW_IDS places the layouts at 8 to 15, and slots 0 to 7 (the root and
		// the seven boxes) come from binding tags that are cleared below.
		this(root, mapBindings(null, root, 16, null, VIEW_IDS));
	}

	private RepeatDaysBindingImpl(View root, Object[] bindings) {
		// Slot to box: mon 5, tue 6, wed 7, thu 4, fri 3, sat 1, sun 2.
		super(root, (MaterialCheckBox) bindings[5], (MaterialCheckBox) bindings[6], (MaterialCheckBox) bindings[7], (MaterialCheckBox) bindings[4],
				(MaterialCheckBox) bindings[3], (MaterialCheckBox) bindings[1], (MaterialCheckBox) bindings[2]);
		MaterialCheckBox monBox = (MaterialCheckBox)bindings[5];
		LinearLayout checkEveryFriLayout = (LinearLayout)bindings[13];
		MaterialCheckBox tueBox = (MaterialCheckBox)bindings[6];
		MaterialCheckBox wedBox = (MaterialCheckBox)bindings[7];
		LinearLayout checkEverySunLayout = (LinearLayout)bindings[15];
		MaterialCheckBox thuBox = (MaterialCheckBox)bindings[4];
		MaterialCheckBox friBox = (MaterialCheckBox)bindings[3];
		LinearLayout checkEveryWedLayout = (LinearLayout)bindings[11];
		MaterialCheckBox satBox = (MaterialCheckBox)bindings[1];
		LinearLayout checkMonLayout = (LinearLayout)bindings[9];
		LinearLayout checkSatLayout = (LinearLayout)bindings[14];
		MaterialCheckBox sunBox = (MaterialCheckBox)bindings[2];
		LinearLayout checkThuLayout = (LinearLayout)bindings[12];
		LinearLayout checkTueLayout = (LinearLayout)bindings[10];
		MaterialCardView repeatMonthlyLayout = (MaterialCardView)bindings[8];
        monCheckBox.setTag(null);
        tueCheckBox.setTag(null);
        wedCheckBox.setTag(null);
        thuCheckBox.setTag(null);
        friCheckBox.setTag(null);
        satCheckBox.setTag(null);
        sunCheckBox.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(root);
		mondayListener = new RepeatDayListener(
			this, 0
		);
		mondayToggleListener = new RepeatToggleListener(
			this, 0
		);
		tuesdayListener = new RepeatDayListener(
			this, 1
		);

		tuesdayToggleListener = new RepeatToggleListener(
			this, 1
		);

		wednesdayListener = new RepeatDayListener(
			this, 2
		);
		wednesdayToggleListener = new RepeatToggleListener(
			this, 2
		);
		changeListener = new RepeatCheckChangeListener(
			this
		);
		synchronized(this) {
			// Only bit 256 is pending at first; every refresh mask includes it, so the first pass
			// sets all seven boxes and attaches the listeners.
			dirtyFlags = 256;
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
    public final boolean onFieldChange(int localFieldId, Object owner,
    	int fieldId) {

        ObservableDateState changed = (ObservableDateState) owner;
        switch(fieldId) {
	    	// The whole-object id 0 sets bit 1, which every mask includes, so it refreshes all
	    	// seven boxes; each other handled id maps to one bit, for example 13 (hasSelection) to
	    	// 8.
	    	case 0:
	    	synchronized(this) {
        		dirtyFlags |= 1;
        	} return true;
	    	case 8:
	    	synchronized(this) {
        		dirtyFlags |= 2;
        	} return true;
	    	case 12:
	    	synchronized(this) {
        		dirtyFlags |= 4;
        	} return true;
	    	case 13:
	    	synchronized(this) {
        		dirtyFlags |= 8;
        	} return true;
	    	case 11:
	    	synchronized(this) {
        		dirtyFlags |= 16;
        	} return true;
	    	case 7:
	    	synchronized(this) {
        		dirtyFlags |= 32;
        	} return true;
	    	case 9:
	    	synchronized(this) {
        		dirtyFlags |= 64;
        	} return true;
	    	case 10:
	    	synchronized(this) {
        		dirtyFlags |= 128;
        	} return true;
        	// Any other id, including 24, returns false and dirties nothing.
        	default:
        	return false;
        }
    }

    @Override
    public final void executeBindings() {
    	long dirtyFlags;
    	// Copying and clearing under the lock lets changes that arrive mid-pass schedule another
    	// pass.
    	synchronized(this) {
    	 dirtyFlags= this.dirtyFlags;
    	this.dirtyFlags=0;
    	}
    	ObservableDateState model=this.model;
    	boolean modelEveryFri;
    	boolean modelEverySun;
    	boolean modelEveryMon;
    	boolean modelEverySat;
    	boolean modelEveryThu;
    	boolean modelEveryTue;
    	boolean modelEveryWed;

    	// 0x1ff is the union of all nine bits; a pass with none of them set touches no view.
    	if((dirtyFlags&0x1ff)!=0){
    		// Each mask is bit 1, bit 256 and the field's own bit. For example, with only bit 8
    		// pending, only 0x109 matches, so only friCheckBox is re-read.
    		modelEveryFri=(dirtyFlags&0x109)!=0&&model!=null?model.hasSelection:false;
    		modelEverySun=(dirtyFlags&0x105)!=0&&model!=null?model.hasLoggedShown:false;
    		modelEveryMon=(dirtyFlags&0x121)!=0&&model!=null?model.isPending:false;
    		modelEverySat=(dirtyFlags&0x103)!=0&&model!=null?model.isVisible:false;
    		modelEveryThu=(dirtyFlags&0x111)!=0&&model!=null?model.isChanged:false;
    		modelEveryTue=(dirtyFlags&0x141)!=0&&model!=null?model.isDirty:false;
    		modelEveryWed=(dirtyFlags&0x181)!=0&&model!=null?model.isReset:false;
    	}else{
    		modelEveryWed=false;
    		modelEveryFri=false;
    		modelEverySun=false;
    		modelEveryMon=false;
    		modelEverySat=false;
    		modelEveryThu=false;
    		modelEveryTue=false;
    	}
    	// The ids RepeatDayListener passes to e when monCheckBox is checked (8, 12, 13, 11, 9, 10
    	// and 7) map to bits 2 through 128, so every branch below runs for them.
    	if((dirtyFlags&0x121)!=0){
    		AppUtils.setCheckedIfChanged(this.monCheckBox,modelEveryMon);
    	}
    	// Listeners are attached only on the constructor's pass; tueCheckBox gets a plain
    	// checked-change listener instead of an inverse-binding one.
    	if((dirtyFlags&0x100)!=0){
    		AppUtils.setCheckedChangeListener(this.monCheckBox,this.mondayListener);
    		this.tueCheckBox.setOnCheckedChangeListener(this.changeListener);
    		AppUtils.setCheckedChangeListener(this.wedCheckBox,this.mondayToggleListener);
    		AppUtils.setCheckedChangeListener(this.thuCheckBox,this.tuesdayListener);
    		AppUtils.setCheckedChangeListener(this.friCheckBox,this.tuesdayToggleListener);
    		AppUtils.setCheckedChangeListener(this.satCheckBox,this.wednesdayListener);
    		AppUtils.setCheckedChangeListener(this.sunCheckBox,this.wednesdayToggleListener);
    	}
    	if((dirtyFlags&0x141)!=0){
    		AppUtils.setCheckedIfChanged(this.tueCheckBox,modelEveryTue);
    	}
    	if((dirtyFlags&0x181)!=0){
    		AppUtils.setCheckedIfChanged(this.wedCheckBox,modelEveryWed);
    	}
    	if((dirtyFlags&0x111)!=0){
    		AppUtils.setCheckedIfChanged(this.thuCheckBox,modelEveryThu);
    	}
    	if((dirtyFlags&0x109)!=0){
    		AppUtils.setCheckedIfChanged(this.friCheckBox,modelEveryFri);
    	}
    	if((dirtyFlags&0x103)!=0){
    		AppUtils.setCheckedIfChanged(this.satCheckBox,modelEverySat);
    	}
    	if((dirtyFlags&0x105)!=0){
    		AppUtils.setCheckedIfChanged(this.sunCheckBox,modelEverySun);
    	}
    }
    /**
     * Maps the layout ids that have no binding tag to slots 8 to 15.
     */
    public static final SparseIntArray VIEW_IDS;
	static {

		VIEW_IDS=new SparseIntArray();
		 VIEW_IDS.put(ResourceIds.repeatMonthlyLayout,8);
		 VIEW_IDS.put(ResourceIds.checkMonLayout,9);
		 VIEW_IDS.put(ResourceIds.checkTueLayout,10);
		 VIEW_IDS.put(ResourceIds.checkEveryWedLayout,11);
		 VIEW_IDS.put(ResourceIds.checkThuLayout,12);
		 VIEW_IDS.put(ResourceIds.checkEveryFriLayout,13);
		 VIEW_IDS.put(ResourceIds.checkSatLayout,14);
		 VIEW_IDS.put(ResourceIds.checkEverySunLayout,15);
	}

	/** Binds the weekday boxes to model and observes it. */
	public final void setModel(ObservableDateState model) {
		// Observes the new model in local slot 0, replacing any earlier one, so its notifications
		// reach onFieldChange.
		updateRegistration(0, model);
		this.model = model;
		synchronized (this) {
			// Bit 1 is in every refresh mask, so a new model re-reads all seven boxes.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(70);
		requestRebind();
	}
}
