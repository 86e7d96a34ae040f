/*
 * Converter that serializes a value to JSON through the mapper's writer into an in-memory buffer.
 * It returns the bytes as a request body with an application/json, UTF-8 media type.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.ByteString;

public final class GsonRequestBody<T> implements Converter {
    public static final HttpMediaType JSON_MEDIA_TYPE;
    public static final Charset UTF_8;
    public final JsonAdapter<T> adapter;
    public final JsonMapper gson;

    static {
        Charset defaultCharset;
        HttpMediaType.Companion.getClass();
        JSON_MEDIA_TYPE = ((HttpMediaType.Companion) null).parse("application/json; charset=UTF-8");
        defaultCharset = Charset.forName("UTF-8");
        UTF_8 = defaultCharset;
    }

    public GsonRequestBody(JsonMapper gson, JsonAdapter<T> jsonAdapter) {
        this.gson = gson;
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        DataBuffer buffer = new DataBuffer();
        // The writer encodes as UTF-8, matching the charset named in the media type.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new DataBufferOutputStream(buffer), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, (T) obj);
        // Closing the JsonWriter also flushes the OutputStreamWriter into the buffer. Reading
        // before the close could miss characters still held in the writer.
        jsonWriter.close();
        // Takes the whole buffer contents as one immutable byte string.
        ByteString content = buffer.readByteString();
        HttpRequestBody.Companion.getClass();

        Intrinsics.checkNotNullParameter(content, "content");
        return new ByteStringRequestBody(JSON_MEDIA_TYPE, content);
    }
}
