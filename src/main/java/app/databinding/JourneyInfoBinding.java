/*
 * Inflates journey_info_fragment and finds every view it needs in one pass, failing at once if the
 * layout lacks any of them. inflate is the only way to get a binding. The private constructor does
 * the lookups through find, which returns each view typed to its field and turns a missing id into
 * an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Views of journey_info_fragment (JourneyInfoFragment). The question and the text each have an
 * editable field and a read-only twin; the fragment shows one of the two.
 */
public final class JourneyInfoBinding {
    public final CoordinatorLayout root;
    public final MaterialTextView dateText;
    public final MaterialTextView timeText;
    public final View questionField;
    public final TextInputEditText questionEdit;
    public final View questionFieldUneditable;
    public final MaterialTextView questionUneditable;
    public final View noteField;
    public final TextInputEditText noteEdit;
    public final View noteFieldUneditable;
    public final MaterialTextView noteUneditable;
    public final RecyclerView imageList;
    public final FloatingActionButton addImageFab;
    public final ExtendedFloatingActionButton saveButton;

    private JourneyInfoBinding(View root) {
        // Throws ClassCastException if the layout's top view is not a CoordinatorLayout.
        this.root = (CoordinatorLayout) root;
        this.dateText = find(root, ResourceIds.dateView);
        this.timeText = find(root, ResourceIds.timeView);
        this.questionField = find(root, ResourceIds.filledTitleTextField);
        this.questionEdit = find(root, ResourceIds.journalTitleEdit);
        this.questionFieldUneditable = find(root, ResourceIds.categoriesJourneyFieldUneditable);
        this.questionUneditable = find(root, ResourceIds.categoriesJourneyUneditable);
        this.noteField = find(root, ResourceIds.noteFilledTextField);
        this.noteEdit = find(root, ResourceIds.noteEdit);
        this.noteFieldUneditable = find(root, ResourceIds.noteFilledTextFieldUneditable);
        this.noteUneditable = find(root, ResourceIds.noteUneditable);
        this.imageList = find(root, ResourceIds.iconList);
        this.addImageFab = find(root, ResourceIds.addImageFab);
        this.saveButton = find(root, ResourceIds.writeButton);
    }

    public static JourneyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so root is the layout's own top view; inflating
        // with attach set to true would return the parent instead.
        View root = inflater.inflate(LayoutIds.journey_info_fragment, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return new JourneyInfoBinding(root);
    }

    /**
     * Throws a NullPointerException naming the view the layout lacks.
     */
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field being assigned, so a view of another class fails with
        // ClassCastException at that assignment.
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/name of the id, so the message says
            // exactly which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
