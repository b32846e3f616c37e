package util;

/**
 * Stand-in: Glide's Util.HEX_CHAR_ARRAY (private), read by the R8-merged com.bumptech.glide.g.
 */
public final class CharTables {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
