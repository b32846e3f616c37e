package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in: the fold lambda of kotlin-stdlib's CoroutineContext.plus (compiled into the library,
 * not public). Adds one element to the accumulated context, as plus does.
 */
public final class ContextCombiner implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    private ContextCombiner() {
    }

    @Override
    public CoroutineContext invoke(CoroutineContext accumulated, CoroutineContext.Element element) {
        return accumulated.plus(element);
    }
}
