package random;

import java.util.Random;

public abstract class AbstractBitsRandom extends AbstractRandom {

    public abstract Random getRandom( );

    /**
     * For bit_count 0 this returns 32, which Java shifts as 0.
     */
    private int getBit_count ( int bit_count ) { return 32 - bit_count; }

    // Keeps the top bit_count bits of a random int; the mask makes the result 0 when bit_count is 0
    @Override public final
    int nextBits ( int bit_count ) {
        // -bit_count >> 31 gives all ones for 1..32 and zero for 0.
        int t1_ = ~bit_count + 1 >> Integer.SIZE - 1;
        int nextIntRandom = getRandom( ).nextInt( );
        return nextIntRandom >>> getBit_count( bit_count ) & t1_;
    }

    @Override public final
    int nextInt ( ) {
        int nextIntRandom = getRandom( ).nextInt( );
        return nextIntRandom;
    }

}
