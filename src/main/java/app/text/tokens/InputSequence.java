/*
 * A sequence that holds an input string, a start index, a limit and a MatchFinder, and leaves the
 * iteration itself to InputIterator. Each call to iterator builds a new InputIterator over this
 * object. Only input is checked non-null.
 */
package app.text.tokens;

import app.sequence.Sequence;

import java.util.Iterator;

import checks.Intrinsics;
import runtime.NullChecks;

public final class InputSequence implements Sequence {
    public final String input;
    public final int startIndex;
    public final int limit;
    public final MatchFinder nextMatch;

    public InputSequence(String input, int startIndex, int limit, MatchFinder nextMatch) {
        NullChecks.checkParameter("input", input);
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextMatch = nextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new InputIterator(this);
    }
}
