/*
 * Reads and writes java.util.Date values as JSON strings, with a factory that hands out a new
 * adapter only for the exact Date type and returns null for every other type. Reading tries each
 * stored DateFormat in order and then a fallback parser; writing always uses the first, US-locale
 * format.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.rawType == Date.class) {
                return (TypeAdapter<T>) new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * Index 0 is always the US medium date-time format; write depends on that, and read tries the
     * entries in list order.
     */
    public final ArrayList<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (BuildInfo.majorJavaVersion >= 9) {
            this.formats.add(DateFormats.getUsDateTimeFormat(2, 2));
        }
    }

    @Override
    public final Date read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // DateFormat instances keep mutable parse state, so reads and writes share this lock on
        // the adapter.
        synchronized (this) {
            Iterator<DateFormat> it = this.formats.iterator();
            while (it.hasNext()) {
                try {
                    return it.next().parse(nextString);
                } catch (ParseException ignored) {
                }
            }
            // Only when every format fails does the fallback parser run, starting at offset 0; its
            // failure surfaces as a JsonSyntaxException carrying the rejected text.
            try {
                return DateParser.parse(nextString, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxException(nextString, e);
            }
        }
    }

    @Override
    public final synchronized void write(JsonWriter jsonWriter, Date date) throws IOException {
        if (date == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(this.formats.get(0).format(date));
        }
    }
}
