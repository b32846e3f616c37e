/*
 * Extends h6.c_2 with an a_2 whose G and H both return this same instance and whose k returns
 * null.
 */
package f6;

public final class f_2 extends h6.c_2 {
    @Override
    public final a_2 G() {
        return this;
    }

    // Any zone change yields this same instance.
    @Override
    public final a_2 H(q_2 zone) {
        return this;
    }

    @Override
    public final h_2 k() {
        return null;
    }

    @Override
    public final String toString() {
        return f_2.class.getName();
    }
}
