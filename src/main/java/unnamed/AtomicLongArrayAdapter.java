/*
 * Converts an AtomicLongArray to and from a JSON array, handing each element to the Number adapter
 * supplied at construction.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends TypeAdapter<AtomicLongArray> {
    public final TypeAdapter<Number> elementAdapter;

    public AtomicLongArrayAdapter(TypeAdapter<Number> typeAdapter) {
        this.elementAdapter = typeAdapter;
    }

    @Override
    public final AtomicLongArray read(JsonReader jsonReader) throws IOException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Each element is read through the Number adapter and narrowed with longValue, so a
            // Number holding 2.7 is stored as 2.
            arrayList.add(Long.valueOf(this.elementAdapter.read(jsonReader).longValue()));
        }
        jsonReader.endArray();
        // Values are buffered in a list first because an AtomicLongArray's length is fixed at
        // creation; an empty JSON array yields a zero-length array.
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }

    @Override
    public final void write(JsonWriter jsonWriter, AtomicLongArray atomicLongArray) throws IOException {
        jsonWriter.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            // Each slot is read once and boxed for the element adapter, so the output keeps the
            // array's length and order.
            this.elementAdapter.write(jsonWriter, Long.valueOf(atomicLongArray.get(i)));
        }
        jsonWriter.endArray();
    }
}
