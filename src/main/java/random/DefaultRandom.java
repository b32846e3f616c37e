/*
 * Carries no state of its own and forwards every call, including the ranged nextInt, to
 * AbstractRandom.platformRandom. That source is chosen once, during AbstractRandom's static
 * initialization.
 */
package random;

import java.io.Serializable;

public final class DefaultRandom extends AbstractRandom implements Serializable {

    @Override public final
    int nextBits( int bit_count ) {
        return AbstractRandom.platformRandom.nextBits( bit_count );
    }

    @Override public final
    int nextInt( ) {
        return AbstractRandom.platformRandom.nextInt( );
    }

    @Override public final
    int nextInt ( int starting, int max ) {
        // Forwarding the ranged call applies AbstractRandom's range logic to the platform source's
        // own bits.
        return AbstractRandom.platformRandom.nextInt( starting, max );
    }

    public
    DefaultRandom( ) {
        super( );
    }
}
