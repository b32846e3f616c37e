/*
 * Object encoder whose kind 1 writes a Map.Entry as two fields, its key under f_2.g and its value
 * under f_2.h. Kind 0 and every other kind throw b_2 naming the unsupported type. JsonValueWriter
 * hands it types that match no other encoder.
 */
package app.json;

import V3.b_2;
import V3.d;
import V3.e_2;

import Y3.f_2;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements d {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object item, Object stream) throws IOException {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                String str = "Couldn't find encoder for type " + item.getClass().getCanonicalName();
                throw new b_2(str);
            }
            Map.Entry entry = (Map.Entry) item;
            e_2 obj = (e_2) stream;
            obj.a(f_2.g, entry.getKey());
            obj.a(f_2.h, entry.getValue());
            return;
        }
        String str2 = "Couldn't find encoder for type " + item.getClass().getCanonicalName();
        throw new b_2(str2);
    }
}
