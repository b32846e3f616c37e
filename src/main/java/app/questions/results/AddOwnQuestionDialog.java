/*
 * Dialog for adding or editing one of the user's own questions. onCreate reads the question type
 * and any existing text from the fragment arguments, so onCreateDialog can label the category,
 * pick the hint and decide whether to prefill the text. onCreateDialog inflates the layout and
 * keeps its views in binding. It then wires Save, optional Delete and Cancel to
 * EditQuestionDialogListener actions 0, 1 and 2, which read binding and the two argument fields.
 * Every dismissal is forwarded to the parent fragment when the parent implements
 * OnDismissListener.
 */
package app.questions.results;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import binding.GenericBinding;
import checks.Intrinsics;
import runtime.NullChecks;
import app.util.AppUtils;
import app.ui.base.ViewFinder;

public final class AddOwnQuestionDialog extends DialogFragment {

    /**
     * Question type id from the "type" argument; it stays 0 when the fragment has no arguments.
     */
    public int type;

    /**
     * Existing question text when editing. Null or empty means a new question: Delete is not
     * offered, and the save path skips removing an old entry.
     */
    public String question;

    /**
     * Assigned in onCreateDialog and read later by the button listeners to get the typed text, so
     * it is null until the dialog has been built.
     */
    public GenericBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.type = arguments.getInt("type");
            this.question = arguments.getString("question");
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NullChecks.checkParameter("dialog", dialogInterface);
        super.onDismiss(dialogInterface);
        Fragment parent = getParentFragment();
        // The parent is told however the dialog closed, whether by a button, back or an outside
        // touch, because this runs on every dismissal.
        if (parent instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) parent).onDismiss(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = requireActivity().getLayoutInflater().inflate(LayoutIds.add_own_question_dialog_view, null, false);
        // i always holds the id currently being looked up, so the exception at the end can name
        // the first view that was missing.
        int i = ResourceIds.category;
        TextView categoryView = (MaterialTextView) ViewFinder.findView(inflate, i);
        if (categoryView != null) {
            i = ResourceIds.filledTitleTextField;
            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findView(inflate, i);
            if (textInputLayout != null) {
                i = ResourceIds.ownQuestionEdit;
                TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findView(inflate, i);
                if (textInputEditText != null) {
                    LinearLayout root = (LinearLayout) inflate;
                    GenericBinding newBinding = new GenericBinding();
                    newBinding.root = root;
                    newBinding.textLayout = textInputLayout;
                    newBinding.editText = textInputEditText;
                    this.binding = newBinding;
                    categoryView.setText(AppUtils.getTypeLabel(requireContext(), this.type));
                    // These question types are edited as affirmations
                    boolean z = true;
                    // A type counts as an affirmation if isAffirmationId accepts it or it is one
                    // of 3008–3013 or 3016–3022. For example, 3015 reaches default and sets z to
                    // false unless isAffirmationId already accepted it. EditQuestionDialogListener
                    // repeats this same list twice, so keep all three in step.
                    if (!AppUtils.isAffirmationId(this.type)) {
                        switch (this.type) {
                            case 3008:
                            case 3009:
                            case 3010:
                            case 3011:
                            case 3012:
                            case 3013:
                            case 3016:
                            case 3017:
                            case 3018:
                            case 3019:
                            case 3020:
                            case 3021:
                            case 3022:
                                break;
                            default:
                                z = false;
                                break;
                        }
                    }
                    if (z) {
                        GenericBinding binding2 = this.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextInputLayout) binding2.textLayout).setHint(requireContext().getString(StringResources.label_hint_enter_affirmation));
                    }
                    Context context = requireContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    GenericBinding binding3 = this.binding;
                    if (binding3 != null) {
                        builder.setView((LinearLayout) binding3.root);
                        // Each listener's action number selects its branch in
                        // EditQuestionDialogListener: 0 saves, 1 deletes, 2 only dismisses.
                        builder.setPositiveButton(getString(StringResources.action_save), new EditQuestionDialogListener(this, 0));
                        String str = this.question;
                        // Only an existing, non-empty question is prefilled and gets a Delete
                        // button, which guarantees that the delete action always finds a non-null
                        // question.
                        if (!(str == null || str.length() == 0)) {
                            GenericBinding binding4 = this.binding;
                            if (binding4 != null) {
                                ((TextInputEditText) binding4.editText).setText(this.question);
                                builder.setNeutralButton(getString(StringResources.action_delete), new EditQuestionDialogListener(this, 1));
                            } else {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        }
                        builder.setNegativeButton(getString(StringResources.label_cancel), new EditQuestionDialogListener(this, 2));
                        AlertDialog create = builder.create();
                        NullChecks.checkExpression("create(...)", create);
                        return create;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
        // Reached when any of the three views is missing. getResourceName turns the failing id
        // still held in i into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
