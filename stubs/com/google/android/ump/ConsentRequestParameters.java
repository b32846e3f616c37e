package com.google.android.ump;

/**
 * Stand-in: UMP's ConsentRequestParameters; the stand-in needs none of its settings.
 */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
