/*
 * Wraps another JSON adapter so nulls never reach it: a JSON null reads as null and a null value
 * writes a JSON null, while all other tokens and values go to the delegate unchanged.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends JsonTypeAdapter<Object> {
    public final JsonTypeAdapter delegate;

    public NullSafeAdapter(JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            // Consuming the null token leaves the reader positioned at the next value.
            reader.nextNull();
            return null;
        }

        return this.delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
            return;
        }

        this.delegate.write(writer, value);
    }
}
