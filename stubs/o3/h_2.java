package o3;

/**
 * Stand-in: Material's DropdownMenuEndIconDelegate, whose end-icon click R8 merged into
 * app.affirmations.ViewClickHandler (kind 25); only the dropdown toggle u() that kind calls.
 */
public class h_2 {
    public void u() {
    }
}
