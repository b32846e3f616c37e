package app.tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Stand-in: profileinstaller's delayed task that writes the app's baseline profile. */
final class ContextRunnable implements Runnable {
    private final Context context;

    ContextRunnable(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
