package callbacks;

/**
 * Stand-in: com.google.android.gms.common.api.internal.ConnectionCallbacks /
 * OnConnectionFailedListener (play-services-base, not on the class path). Only a cast target in
 * app.alarm.ResultKt.
 */
public interface ClientCallbacks {
}
