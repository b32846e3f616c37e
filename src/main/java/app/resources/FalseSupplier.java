package app.resources;

/**
 * Shared singleton supplier that always yields Boolean.FALSE.
 */
public final class FalseSupplier extends N5.h_2 implements M5.a_2 {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override // M5.a_2
    public final Object b() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
