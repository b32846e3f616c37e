package geometry;

/**
 * Stand-in: the library path type named only in AppUtils' abstract applyScale (no member of it is
 * used, and the code does not tell which library class it was).
 */
public final class PathBuilder {
}
