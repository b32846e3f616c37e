/*
 * Writes objects as JSON through an Android JsonWriter that wraps the given Writer. It serves both
 * as the field sink for object encoders and as the value sink for value encoders. Field methods
 * write the field's name and then its value, while encodeValue picks the JSON shape from the
 * runtime type and recurses into arrays, collections and maps. Custom types are looked up by exact
 * class, first among object encoders, whose output is wrapped in braces, then among value
 * encoders, which write a bare value. Enums fall back to their name, and anything else goes to the
 * fallback encoder.
 */
package app.json;

import V3.b_2;
import V3.c_2;
import V3.d;
import V3.e_2;
import V3.f_2;
import V3.g;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements e_2, g {
    public final boolean active = true;
    /**
     * When true, fields whose value is null are left out entirely, name included; when false they
     * are written with a JSON null value.
     */
    public final boolean ignoreNulls;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * Both maps are keyed by exact Class, so a subclass does not match an encoder registered for
     * its parent.
     */
    public final HashMap valueEncoders;
    public final HashMap objectEncoders;
    public final JsonWriter writer;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override // V3.e_2
    public final e_2 e(c_2 field, long value) throws IOException {
        String name = field.a;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(value);
        return this;
    }

    @Override // V3.e_2
    public final e_2 b(c_2 field, boolean value) throws IOException {
        String name = field.a;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(value);
        return this;
    }

    @Override // V3.g
    public final g c(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override // V3.g
    public final g d(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override // V3.e_2
    public final e_2 a(c_2 field, Object value) throws IOException {
        return encodeField(field.a, value);
    }

    @Override // V3.e_2
    public final e_2 f(c_2 field, int value) throws IOException {
        String name = field.a;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Example: with ignoreNulls true, encodeField("note", null) writes nothing, and with it false
     * the output gains "note": null. A non-null value goes through encodeValue after the name.
     */
    public final JsonValueWriter encodeField(String name, Object value) throws IOException {
        if (this.ignoreNulls) {
            if (value == null) {
                return this;
            }
            checkActive();
            this.writer.name(name);
            encodeValue(value);
            return this;
        }
        checkActive();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        encodeValue(value);
        return this;
    }

    /**
     * Called before writes; it throws IllegalStateException only when active is false.
     */
    public final void checkActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    public final JsonValueWriter encodeValue(Object data) throws IOException {
        int i = 0;
        if (data == null) {
            this.writer.nullValue();
            return this;
        }
        // Numbers are written directly, before any registered encoder is consulted, so an encoder
        // registered for Integer or Long is not reached.
        if (data instanceof Number) {
            this.writer.value((Number) data);
            return this;
        }
        if (data.getClass().isArray()) {
            int length;
            // A byte array becomes a single Base64 string; flag 2 is NO_WRAP, so no line breaks
            // appear in the output.
            if (data instanceof byte[]) {
                Object bytes = data;
                checkActive();
                this.writer.value(Base64.encodeToString((byte[]) bytes, 2));
                return this;
            }
            this.writer.beginArray();
            if (data instanceof int[]) {
                for (int k : ((int[]) data)) {
                    this.writer.value(k);
                }
            } else if (data instanceof long[]) {
                long[] longs = (long[]) data;
                length = longs.length;
                while (i < length) {
                    long l = longs[i];
                    checkActive();
                    this.writer.value(l);
                    i++;
                }
            } else if (data instanceof double[]) {
                for (double value : (double[]) data) {
                    this.writer.value(value);
                }
            } else if (data instanceof boolean[]) {
                for (boolean value : (boolean[]) data) {
                    this.writer.value(value);
                }
            } else if (data instanceof Number[]) {
                for (Object n : (Number[]) data) {
                    encodeValue(n);
                }
            } else {
                for (Object o : (Object[]) data) {
                    encodeValue(o);
                }
            }

            this.writer.endArray();
            return this;
        } else if (data instanceof Collection) {
            this.writer.beginArray();
            for (Object value : (Collection) data) {
                encodeValue(value);
            }
            this.writer.endArray();
            return this;
        } else if (data instanceof Map) {
            Map map = (Map) data;
            this.writer.beginObject();
            // Each entry becomes a field through encodeField, so ignoreNulls also drops map
            // entries whose value is null.
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object key = entry.getKey();
                // A key that is not a String fails the cast here and is rethrown as b_2 naming the
                // key and its class, with the cast exception as its cause.
                try {
                    encodeField((String) key, entry.getValue());
                } catch (ClassCastException cls) {
                    String message = "Only String keys are currently supported in maps, got %s of type %s instead.";
                    String formatted = String.format(message, key, key.getClass());
                    throw new b_2(formatted, cls);
                }
            }
            this.writer.endObject();
            return this;
        } else {
            Object value = data;
            Class type = value.getClass();
            d objectEncoder = (d) this.objectEncoders.get(type);
            // Object encoders write fields into this writer, so their output is enclosed in an
            // object here.
            if (objectEncoder != null) {
                this.writer.beginObject();
                objectEncoder.a(data, this);
                this.writer.endObject();
                return this;
            } else {
                type = value.getClass();
                f_2 valueEncoder = (f_2) this.valueEncoders.get(type);
                // Value encoders write one bare value, as StringAndBooleanEncoder does through c
                // or d.
                if (valueEncoder != null) {
                    valueEncoder.a(data, this);
                    return this;
                } else if (value instanceof Enum) {
                    String name = ((Enum) value).name();
                    checkActive();
                    this.writer.value(name);
                    return this;
                } else {
                    this.writer.beginObject();
                    this.fallbackEncoder.a(data, this);
                    throw null;
                }
            }
        }
    }
}
