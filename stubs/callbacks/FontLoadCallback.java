package callbacks;

import androidx.emoji2.text.MetadataRepo;

/**
 * Stand-in: the two calls app.task.ReminderStep's copy of the emoji2 font loader makes on
 * EmojiCompat.MetadataRepoLoaderCallback (loaded, failed).
 */
public interface FontLoadCallback {
    void onAdLoaded(MetadataRepo repo);

    void onError(Throwable error);
}
