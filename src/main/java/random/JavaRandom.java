/*
 * Supplies AbstractBitsRandom's Random by reading holder, a RandomThreadLocal created in the
 * constructor, and casting its value to Random on each call.
 */
package random;

import N5.Intrinsics;

import java.util.Random;

public final class JavaRandom extends AbstractBitsRandom {

    public final RandomThreadLocal holder;

    @Override public final
    Random getRandom ( ) {
        Object get = this.holder.get( );
        Intrinsics.e( "get(...)" , (Random) get );
        return (Random) get;
    }

    public JavaRandom( ) {
        super();
        RandomThreadLocal randomThreadLocal_ = new RandomThreadLocal( 0 );
        this.holder = randomThreadLocal_;
    }
}
