package o3;

import android.widget.EditText;

/**
 * Stand-in: Material's ClearTextEndIconDelegate, whose end-icon click R8 merged into
 * app.affirmations.ViewClickHandler (kind 24); only what that kind uses: the field's EditText e and
 * the refresh q().
 */
public class c_2 {
    public EditText e;

    public void q() {
    }
}
