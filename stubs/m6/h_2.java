package m6;

import android.view.View;

/**
 * Stand-in: an R8-renamed library class whose click lambda R8 merged into
 * app.affirmations.ViewClickHandler (kind 23). The library builds that listener itself, so the
 * app never runs the kind; only the members the kind reads: the options view u.c it clicks and
 * t.d() it calls.
 */
public class h_2 {
    public Options u = new Options();
    public Target t = new Target();

    public static class Options {
        public View c;
    }

    public static class Target {
        public void d() {
        }
    }
}
