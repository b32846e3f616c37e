/*
 * Unlike the other bindings, its fields are mutable and stay null until a caller assigns them.
 */
package binding;

import android.view.View;

/**
 * Views of the own-question dialog (add_own_question_dialog_view): the root, the text field's
 * layout and its edit text. Callers cast each view to its widget type.
 */
public final class GenericBinding {
    public View root;
    public View textLayout;
    public View editText;
}
