/*
 * Inflates the someday task details layout and looks up each of its views by id once, so callers
 * read fields instead of searching. The static inflate method is the only way to get an instance:
 * it inflates without attaching, adds the root to the parent if asked, and then hands the root to
 * the private constructor. The text views come in pairs, an editable field and a read-only twin,
 * and the binding holds both without choosing between them.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.utils.ImageEditText;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * View binding of someday_task_info_view, the details of one someday task: each text (title, note,
 * category) as a read-only text and as a field shown in edit mode, the done and reminder switches,
 * the reminder's date and time, the task's images and the add-image button. oppositeToggle is the
 * switch the done switch turns off (a done task keeps no reminder).
 */
public final class SomedayTaskInfoBinding {
    public final RelativeLayout root;
    public final FloatingActionButton addImageFab;
    public final AutoCompleteTextView categories;
    public final TextView categoriesUneditable;
    public final LinearLayout dateLayout;
    public final MaterialTextView dateView;
    public final SwitchMaterial doneSwitch;
    public final TextInputLayout filledCategoriesTextField;
    public final View filledCategoriesTextFieldUneditable;
    public final TextInputLayout filledTitleTextField;
    public final View filledTitleTextFieldUneditable;
    public final RecyclerView iconList;
    public final ImageEditText noteEdit;
    public final TextInputLayout noteFilledTextField;
    public final View noteFilledTextFieldUneditable;
    public final TextView noteUneditable;
    public final SwitchMaterial reminderSwitch;
    public final SwitchMaterial oppositeToggle;
    public final MaterialTextView timeView;
    public final ImageEditText titleEdit;
    public final TextView titleUneditable;

    /**
     * The constructor is private, so every instance comes from inflate. findViewById returns null
     * for an id the layout lacks, and that null is stored as it is.
     */
    private SomedayTaskInfoBinding(RelativeLayout root) {
        this.root = root;
        this.addImageFab = root.findViewById(ResourceIds.addImageFab);
        this.categories = root.findViewById(ResourceIds.categories);
        this.categoriesUneditable = root.findViewById(ResourceIds.categoriesUneditable);
        this.dateLayout = root.findViewById(ResourceIds.dateLayout);
        this.dateView = root.findViewById(ResourceIds.dateView);
        this.doneSwitch = root.findViewById(ResourceIds.doneSwitch);
        this.filledCategoriesTextField = root.findViewById(ResourceIds.filledCategoriesTextField);
        this.filledCategoriesTextFieldUneditable = root.findViewById(ResourceIds.filledCategoriesTextFieldUneditable);
        this.filledTitleTextField = root.findViewById(ResourceIds.filledTitleTextField);
        this.filledTitleTextFieldUneditable = root.findViewById(ResourceIds.filledTitleTextFieldUneditable);
        this.iconList = root.findViewById(ResourceIds.iconList);
        this.noteEdit = root.findViewById(ResourceIds.noteEdit);
        this.noteFilledTextField = root.findViewById(ResourceIds.noteFilledTextField);
        this.noteFilledTextFieldUneditable = root.findViewById(ResourceIds.noteFilledTextFieldUneditable);
        this.noteUneditable = root.findViewById(ResourceIds.noteUneditable);
        this.reminderSwitch = root.findViewById(ResourceIds.reminderSwitch);
        // This is not a separate view but the same reference as reminderSwitch, so a change made
        // through either field affects the same switch.
        this.oppositeToggle = this.reminderSwitch;
        this.timeView = root.findViewById(ResourceIds.timeView);
        this.titleEdit = root.findViewById(ResourceIds.titleEdit);
        this.titleUneditable = root.findViewById(ResourceIds.titleUneditable);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    public static SomedayTaskInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand when asked.
        // That way the call returns the layout's own root rather than the parent, which the
        // RelativeLayout cast below relies on.
        View root = inflater.inflate(LayoutIds.someday_task_info_view, parent, false);
        // With attachToParent true, parent must be non-null. Otherwise parent only supplies layout
        // params during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the layout's root element is a RelativeLayout; any other root
        // type fails here with a ClassCastException.
        return new SomedayTaskInfoBinding((RelativeLayout) root);
    }
}
