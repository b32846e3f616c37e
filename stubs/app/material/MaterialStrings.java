package app.material;

/** Stand-in: Material's date-picker error strings, under the names the copied watcher uses. */
public final class MaterialStrings {
    public static final int mtrl_picker_invalid_format = com.google.android.material.R.string.mtrl_picker_invalid_format;
    public static final int mtrl_picker_invalid_format_use = com.google.android.material.R.string.mtrl_picker_invalid_format_use;
    public static final int mtrl_picker_invalid_format_example = com.google.android.material.R.string.mtrl_picker_invalid_format_example;

    private MaterialStrings() {
    }
}
