/*
 * Converts JSON strings to and from Date, java.sql.Timestamp or java.sql.Date values. Reading
 * tries each stored DateFormat in order, then DateParser, and copies the parsed Date into the
 * configured type. Writing always uses the first format, which both constructors make a Locale.US
 * format. Both paths lock the shared list, because DateFormat instances keep mutable parse state.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DefaultDateAdapter extends JsonTypeAdapter {
    /**
     * Candidates in the order they are tried: index 0 is always the US-locale format and is also
     * the only one used for writing.
     */
    public final ArrayList<DateFormat> formats;
    public final Class<? extends Date> dateType;

    public DefaultDateAdapter(Class<? extends Date> dateType, String dateFormatPattern) {
        this.formats = new ArrayList<>();
        // Only these three types are admitted, so the AssertionError at the end of read is never
        // reached.
        if(dateType != Date.class && dateType != Timestamp.class && dateType != java.sql.Date.class) {
            throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
        }

        this.dateType = dateType;
        Locale locale = Locale.US;
        this.formats.add(new SimpleDateFormat(dateFormatPattern, locale));
        // The default-locale copy lets text with month or day names in the device language parse
        // when the US format rejects it; on a US-default device the list holds one format.
        if(!Locale.getDefault().equals(locale)) {
            this.formats.add(new SimpleDateFormat(dateFormatPattern));
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Date date;
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        String s = jsonReader.nextString();
        ArrayList arrayList = this.formats;
        // The labeled block lets a successful parse skip the DateParser fallback while still
        // holding the lock; each ParseException just moves on to the next format.
        parsed:
        synchronized(arrayList) {
            for(Object object: this.formats) {
                DateFormat dateFormat = (DateFormat)object;
                try {
                    date = dateFormat.parse(s);
                    break parsed;
                }
                catch(ParseException ignored) {
                }
            }

            try {
                // Reached only when every format failed; a failure here becomes a
                // JsonSyntaxException whose message is the raw input string.
                date = DateParser.parse(s, new ParsePosition(0));
            }
            catch(ParseException parseException) {
                throw new JsonSyntaxException(s, parseException);
            }
        }

        Class<? extends Date> targetType = this.dateType;
        if(targetType == Date.class) {
            return date;
        }

        // Timestamp and java.sql.Date are rebuilt from the parsed epoch milliseconds, so the
        // result is a new object of exactly the configured class.
        if(targetType == Timestamp.class) {
            return new Timestamp(date.getTime());
        }

        if(targetType == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }

        throw new AssertionError();
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        Date date = (Date)value;
        if(date == null) {
            jsonWriter.nullValue();
            return;
        }

        synchronized(this.formats) {
            jsonWriter.value(((DateFormat)this.formats.get(0)).format(date));
        }
    }

    @Override
    public final String toString() {
        DateFormat dateFormat = (DateFormat)this.formats.get(0);
        if(dateFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat)dateFormat).toPattern() + ")";
        }

        return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
    }

    /**
     * Builds formats from DateFormat style constants instead of a pattern; from
     * BuildInfo.majorVersion 9 on, a third candidate from DateFormats.createDateTimeFormat is
     * tried after the locale ones.
     */
    public DefaultDateAdapter(int dateStyle, int timeStyle, Class dateType) {
        this.formats = new ArrayList();
        DefaultDateAdapter.checkDateType(dateType);
        this.dateType = dateType;
        Locale locale = Locale.US;
        this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale));
        if(!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }

        if(BuildInfo.majorVersion >= 9) {
            this.formats.add(DateFormats.createDateTimeFormat(dateStyle, timeStyle));
        }
    }

    /**
     * Shared check for the style constructor; the pattern constructor makes the same test inline.
     */
    public static void checkDateType(Class type) {
        if(type == Date.class || type == java.sql.Date.class || type == Timestamp.class) {
            return;
        }

        throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + type);
    }
}
