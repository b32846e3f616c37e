/*
 * Cuts text into consecutive pieces of at most CHUNK_LENGTH chars, moving a cut one char back when
 * it would split a surrogate pair.
 */
package text;

import java.util.ArrayList;

/**
 * Splits a long someday-task note into pieces that fit the VARCHAR(255) note column. The pieces
 * joined in order give the note back unchanged.
 */
public final class TextSplitter {
    public static final int CHUNK_LENGTH = 255;

    private TextSplitter() {
    }

    /**
     * Empty text gives an empty list, and null text throws NullPointerException. Example: 300
     * chars with an emoji at indexes 254 and 255 give end 255. Because charAt(254) is a high
     * surrogate, end drops to 254, and the pieces are 254 and 46 chars long.
     */
    public static ArrayList<String> splitChunks(String text) {
        ArrayList<String> chunks = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int end = Math.min(text.length(), start + CHUNK_LENGTH);
            // A surrogate pair (an emoji, for example) is kept whole in one piece.
            if (end < text.length() && Character.isHighSurrogate(text.charAt(end - 1))) {
                end--;
            }
            chunks.add(text.substring(start, end));
            start = end;
        }
        return chunks;
    }
}
