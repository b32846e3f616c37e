/*
 * Value encoder that writes kind 0 values as strings; for any other kind it casts the value to
 * Boolean and writes a boolean.
 */
package app.json;

import V3.f_2;
import V3.g;

import java.io.IOException;

public final class StringAndBooleanEncoder implements f_2 {
    public final int kind;

    public StringAndBooleanEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        if (this.kind != 0) {
            ((g) context).d((Boolean) value);
        } else {
            ((g) context).c((String) value);
        }
    }
}
