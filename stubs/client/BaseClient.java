package client;

/**
 * Stand-in: com.google.android.gms.common.api.Api.Client (play-services-base, not on the class
 * path). Only the return type of app.alarm.ResultKt's copy of Api.AbstractClientBuilder.
 */
public interface BaseClient {
}
