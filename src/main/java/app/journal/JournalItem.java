/*
 * Holds the two file paths of a picked image as an immutable value, with equality, hashing and
 * text form derived from both paths so items can be compared and matched in lists.
 */
package app.journal;

/**
 * One picked image as the app stores it: the copy in the app's files and its backup copy (either
 * may be empty). Two items are equal when both paths are equal.
 */
public final class JournalItem {
    public final String path;
    public final String backupPath;

    public JournalItem(String path, String backupPath) {
        this.path = path;
        this.backupPath = backupPath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JournalItem)) {
            return false;
        }
        JournalItem other = (JournalItem) obj;
        // Objects.equals treats two nulls as equal, so items with null paths compare without
        // throwing; both fields must match.
        return java.util.Objects.equals(this.path, other.path) && java.util.Objects.equals(this.backupPath, other.backupPath);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * hash(path) + hash(backupPath), with null hashing to 0,
        // so items with equal paths get equal codes, as equals requires.
        return java.util.Objects.hashCode(this.path) * 31 + java.util.Objects.hashCode(this.backupPath);
    }

    @Override
    public String toString() {
        return "JournalItem(path=" + this.path + ", backupPath=" + this.backupPath + ')';
    }
}
