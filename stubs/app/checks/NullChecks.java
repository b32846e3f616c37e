package app.checks;

/** Stand-in: another name the decompiled code gives checks.Intrinsics (kotlin's null checks). */
public final class NullChecks extends checks.Intrinsics {
    private NullChecks() {
    }
}
