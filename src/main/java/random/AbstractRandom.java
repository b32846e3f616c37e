/*
 * Base for int generators built on two primitives, nextBits and nextInt. nextInt(starting, max)
 * turns them into a uniform value in the half-open range [starting, max). The static initializer
 * chooses a single process-wide source. JavaRandom is used when SdkVersion.sdkInt is known and
 * below UPSIDE_DOWN_CAKE; otherwise DefaultPlatformRandom is used. defaultRandom forwards its
 * calls to that chosen source.
 */
package random;

import android.os.Build;

import platform.DefaultPlatformRandom;
import sdk.SdkVersion;

public abstract class AbstractRandom {

    public static final DefaultRandom defaultRandom;
    public static final AbstractBitsRandom platformRandom;

    public int nextInt(int starting, int max) {
        if ( max > starting ) {

            int alpha = max - starting;

            // A span of MIN_VALUE means the span is exactly 2^31 and wrapped around. For example,
            // starting = Integer.MIN_VALUE with max = 0 gives alpha = MIN_VALUE. It passes the
            // power-of-two test and draws nextBits(31).
            if ( alpha > 0 || alpha == Integer.MIN_VALUE ) {

                int pontuation;
                // x & -x isolates the lowest set bit, so the test holds only for powers of two.
                // For alpha = 8: 8 & -8 = 8, and numberOfLeadingZeros(8) = 28, so 31 - 28 = 3 bits
                // give 0..7.
                if ( ( -alpha & alpha ) == alpha ) {

                    // Span is a power of two: take exactly that many random bits
                    pontuation = nextBits( 31 - Integer.numberOfLeadingZeros( alpha ) );

                } else {
                    // Retry while the draw falls into the incomplete last bucket, keeping the result uniform
                    int theRandomNumber;
                    int bringClose;
                    do {
                        // The unsigned shift keeps 31 bits, so the draw is never negative before
                        // the remainder is taken.
                        theRandomNumber = nextInt() >>> 1;
                        bringClose = theRandomNumber % alpha;
                        pontuation = bringClose;
                    } while ( alpha - 1 + ( theRandomNumber - bringClose ) < 0 );
                }

                return starting + pontuation;
            }
            // The span overflowed an int: draw until the value lands inside the range
            int theRandomNumber;
            // Reached when the span exceeds Integer.MAX_VALUE. For example, starting = -10 and max
            // = Integer.MAX_VALUE. Any full-range int outside [starting, max) is discarded and
            // drawn again.
            do {
                theRandomNumber = nextInt();
            } while( ! ( starting <= theRandomNumber && theRandomNumber < max ) );

            return theRandomNumber;
        } else {
            Integer IntegerObjectStarting = starting;
            Integer IntegerObjectMax = max;

            // The message gives both bounds. For example, nextInt(5, 5) throws with "Random range
            // is empty: [5, 5).".
            String beforeContra = "Random range is empty: [" + IntegerObjectStarting + ", " + IntegerObjectMax + ")",
                    contra = ".";

            String messageWhenComparingInts = beforeContra + contra;

            throw new IllegalArgumentException( messageWhenComparingInts.toString( ) );
        }
    }

    public abstract int nextBits( int bit_count );

    public abstract int nextInt( );

    static {

        DefaultRandom DefaultRandom_ = new DefaultRandom( );
        defaultRandom = DefaultRandom_;

        Integer sdkIntObj = SdkVersion.sdkInt;
        AbstractBitsRandom abstractRandom;
        // A null sdkInt falls to the platform implementation, as do API levels from
        // UPSIDE_DOWN_CAKE upward.
        if ( sdkIntObj != null && sdkIntObj < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ) {

            JavaRandom JavaRandom_ = new JavaRandom( );
            abstractRandom = JavaRandom_;

        } else {

            DefaultPlatformRandom platformImpl = new DefaultPlatformRandom( );
            abstractRandom = platformImpl;
        }

        platformRandom = abstractRandom;
    }
}
