package N5;

/** Stand-in: another name the decompiled code gives checks.Intrinsics (kotlin's null checks). */
public final class g extends checks.Intrinsics {
    private g() {
    }
}
