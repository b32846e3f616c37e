/*
 * Declares abstract accessors for subclasses to implement: most return c_2 or j_2 instances, k
 * returns an h_2, and G and H return another a_2.
 */
package f6;

public abstract class a_2 {
    public abstract j_2 A();

    public abstract c_2 B();

    public abstract j_2 C();

    public abstract c_2 D();

    public abstract c_2 E();

    public abstract j_2 F();

    public abstract a_2 G();

    /**
     * H takes a q_2 zone and returns an a_2 for it; f_2 answers with itself whatever zone is
     * passed.
     */
    public abstract a_2 H(q_2 zone);

    public abstract c_2 I();

    public abstract c_2 J();

    public abstract c_2 K();

    public abstract j_2 L();

    public abstract j_2 a();

    public abstract c_2 b();

    public abstract c_2 c();

    public abstract c_2 d();

    public abstract c_2 e();

    public abstract c_2 f();

    public abstract c_2 g();

    public abstract j_2 h();

    public abstract c_2 i();

    public abstract j_2 j();

    public abstract h_2 k();

    public abstract c_2 l();

    public abstract j_2 m();

    public abstract c_2 n();

    public abstract c_2 o();

    public abstract j_2 p();

    public abstract j_2 q();

    public abstract c_2 r();

    public abstract c_2 s();

    public abstract c_2 t();

    public abstract c_2 u();

    public abstract j_2 v();

    public abstract c_2 w();

    public abstract j_2 x();

    public abstract c_2 y();

    public abstract c_2 z();
}
