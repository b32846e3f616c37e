package o3;

import android.widget.EditText;

/**
 * Stand-in: Material's PasswordToggleEndIconDelegate, whose end-icon click R8 merged into
 * app.affirmations.ViewClickHandler (the default kind); only what that kind uses: the field's
 * EditText f and the refresh q().
 */
public class q_2 {
    public EditText f;

    public void q() {
    }
}
