/*
 * Builds a g6.c_2 at a given instant, paired with h6.n_2.N().
 */
package f6;

public final class b_2 extends g6.c_2 {
    public b_2(long instant) {
        super(instant, h6.n_2.N());
    }

    public b_2() {
    }
}
