package app.perf;

import android.content.SharedPreferences;

/** Stand-in: Firebase Performance's lazily opened preferences file. */
public final class PerfPreferences {
    public SharedPreferences sharedPreferences;
}
