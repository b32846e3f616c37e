/*
 * Creates a main-looper Handler whose messages are asynchronous and keeps it wrapped in a
 * singleton. The way it is built depends on the API level, and if building it throws, the stored
 * handler is null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Manually associate it with main looper
 */
object MainThreadHandler {
    /**
     * runCatching turns any reflection failure into null, so the object's initialisation does not
     * fail.
     */
    private val mainHandler = kotlin.runCatching {
        HandlerWrapper(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createMainHandler(mainLooper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, mainLooper) as Handler
            }
            else -> {
                try {
                    // Boolean::class.java resolves to the primitive boolean type, which matches
                    // this constructor's third parameter; that parameter is passed as true.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    ).newInstance(mainLooper, null, true)
                } catch (e: NoSuchMethodException) {
                    //没有上面的构造函数时，只能用普通的构造函数
                    Handler(mainLooper)
                }
            }
        }
    }
}
