/*
 * Base for objects that map instants and int values to instants, ints and text. Three concrete
 * defaults delegate to abstract methods, so subclasses need only implement the core set.
 */
package f6;

import java.util.Locale;

public abstract class c_2 {
    // By default the value for an instant does not depend on the instant.
    public int k(long instant) {
        return j();
    }

    /**
     * Ignores the value argument and returns k(instant), which by default is j().
     */
    public int l(long instant, int value) {
        return k(instant);
    }

    /**
     * Unless a subclass overrides it, w behaves exactly like u called with the same arguments.
     */
    public long w(long instant, int value) {
        return u(instant, value);
    }

    public abstract long a(long instant, int value);

    public abstract int b(long instant);

    public abstract String c(int value, Locale locale);

    public abstract String d(long instant, Locale locale);

    public abstract String e(int value, Locale locale);

    public abstract String f(long instant, Locale locale);

    public abstract j_2 g();

    public abstract j_2 h();

    public abstract int i(Locale locale);

    public abstract int j();

    public abstract int m();

    public abstract j_2 n();

    public abstract d o();

    public abstract boolean p(long instant);

    public abstract boolean q();

    public abstract boolean r();

    public abstract long s(long instant);

    public abstract long t(long instant);

    public abstract long u(long instant, int value);

    public abstract long v(long instant, String text, Locale locale);
}
