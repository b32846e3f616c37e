/*
 * Wraps a Kotlin lambda so it can be registered as a LiveData Observer, and passes each emitted
 * value straight to that lambda. The wrapper exposes the lambda as its function delegate, and
 * equals and hashCode both defer to it. As a result, two wrappers around the same lambda instance
 * compare equal and hash alike.
 */
package app.prompt;

import androidx.lifecycle.Observer;

import app.challenges.FragmentActionLambda;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
public final class ForwardingObserver implements Observer, FunctionAdapter {
    /**
     * 0 means the target is called as a plain Function1; 1 and any other value cast it to
     * FragmentActionLambda first, and those branches behave identically.
     */
    public final /* synthetic */ int $r8$classId;
    public final Lambda target;

    public ForwardingObserver(Function1 function1) {
        this.$r8$classId = 0;
        this.target = (Lambda) function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.$r8$classId) {
            case 0:
                return this.target;
            case 1:
                return (FragmentActionLambda) this.target;
            default:
                return (FragmentActionLambda) this.target;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            case 1:
                ((FragmentActionLambda) this.target).invoke(obj);
                return;
            default:
                ((FragmentActionLambda) this.target).invoke(obj);
                return;
        }
    }

    /**
     * Only another Observer that is also a FunctionAdapter can match; its delegate is compared
     * with this target, and any other object yields false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z;
        switch (this.$r8$classId) {
            case 0:
                z = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return this.target.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 1:
                z = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((FragmentActionLambda) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            default:
                z = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((FragmentActionLambda) this.target).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.$r8$classId) {
            case 0:
                return this.target.hashCode();
            case 1:
                return ((FragmentActionLambda) this.target).hashCode();
            default:
                return ((FragmentActionLambda) this.target).hashCode();
        }
    }

    /**
     * With a class id other than 0, the lambda must be a FragmentActionLambda, or the casts in the
     * methods above throw ClassCastException on first use.
     */
    public ForwardingObserver(Lambda lambda, int i) {
        this.$r8$classId = i;
        this.target = lambda;
    }
}
