package client;

/**
 * Stand-in: com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
 * (play-services-base, not on the class path). Only a parameter type in app.alarm.ResultKt.
 */
public interface ConnectionFailedListener {
}
