package binding;

/**
 * Stand-in: com.google.android.gms.common.internal.ClientSettings (play-services-base, not on the
 * class path). Only a parameter type of app.alarm.ResultKt's copy of Api.AbstractClientBuilder.
 */
public class ContentBinding {
}
