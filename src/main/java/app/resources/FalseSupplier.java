/*
 * Shared Kotlin Function0 that always returns Boolean.FALSE; FactoryKey compares against and
 * invokes INSTANCE.
 */
package app.resources;

public final class FalseSupplier extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
