/*
 * An immutable holder of the three texts; the fields are set once in the constructor and never
 * change.
 */
package push;

/**
 * The texts of one engagement push: its title, its message and an extra text (empty for every push
 * the app builds).
 */
public final class PushContent {
    public final String title;
    public final String message;
    public final String extra;

    public PushContent(String title, String message, String extra) {
        this.title = title;
        this.message = message;
        this.extra = extra;
    }
}
