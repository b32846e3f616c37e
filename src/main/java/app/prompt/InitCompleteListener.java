/*
 * Receives the Mobile Ads initialization result and does nothing with it, so completion triggers
 * no follow-up work.
 */
package app.prompt;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
