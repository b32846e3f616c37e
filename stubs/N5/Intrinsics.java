package N5;

/** Stand-in: another name the decompiled code gives checks.Intrinsics (kotlin's null checks). */
public final class Intrinsics extends checks.Intrinsics {
    private Intrinsics() {
    }
}
