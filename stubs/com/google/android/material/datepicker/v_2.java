package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/** Stand-in: the fields of Material's package-private date text watcher that the copied error task reads. */
public class v_2 {
    public TextInputLayout o;
    public DateFormat p;
    public Callback u;

    /** The watcher's error callback. */
    public interface Callback {
        void a();
    }
}
