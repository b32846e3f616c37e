package app.journal;

/**
 * Pairs an item with its list position.
 */
public final class PositionedItem {
    public final int position;
    public final N5.h_2 item;

    public PositionedItem(N5.h_2 item, int position) {
        this.position = position;
        this.item = item;
    }
}
