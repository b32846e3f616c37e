/*
 * Holds two views of the backup screen in final fields fixed at construction, so a new instance is
 * needed for each inflated layout.
 */
package binding;

import android.view.View;

/**
 * Views of the backup screen (backup_and_restore_fragment) that BackupAndRestoreFragment keeps: the
 * root and the backup card. Callers cast each view to its widget type.
 */
public final class BackupRestoreBinding {
    public final View root;
    public final View backupCard;

    /** kind is the merged binding's layout number (6 for this layout). */
    public BackupRestoreBinding(View root, View backupCard, int kind) {
        this.root = root;
        this.backupCard = backupCard;
    }
}
