package app.components;

import app.providers.Result;
import app.providers.ResultListener;

/** Stand-in: a Firebase-components deferred provider that hands its result on once. */
public final class NavigateClickListener {
    public static final Result UNSET = () -> null;
    public Result delegate = UNSET;
    public ResultListener handler;
}
