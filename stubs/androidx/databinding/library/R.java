package androidx.databinding.library;

/**
 * Stand-in: the R class of the data-binding runtime library. Its one id, dataBinding (the view tag
 * key under which a layout's root keeps its binding), is declared in the app's res/values/ids.xml,
 * as the library's own resources are not served.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = com.syvonix.dailypositivefocus.R.id.dataBinding;

        private id() {
        }
    }
}
