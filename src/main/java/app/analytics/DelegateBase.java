/*
 * Abstract base type that implements C0_2 and declares no members of its own.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.C0_2;

public abstract class DelegateBase implements C0_2 {}
