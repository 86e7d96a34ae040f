/*
 * Builds Gson adapters for Map types. A map is written either as a JSON object with string names
 * or as an array of [key, value] pairs. create resolves the key and value types, gets an adapter
 * for each from Gson plus a constructor for the map class, and passes them to the inner
 * MapAdapter. MapAdapter accepts both JSON shapes on read. On write it uses the pair-array form
 * only when complexMapKeySerialization, read from the enclosing factory, is on and some key
 * serializes to a JSON array or object.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    /**
     * When false, names come from String.valueOf(key) without the key adapter. When true, each key
     * goes through the key adapter first.
     */
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor,
            boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeReference<T> typeToken) {
        Type type = typeToken.type;
        // Returning null tells Gson this factory does not handle the type, so another factory is
        // tried.
        if (!Map.class.isAssignableFrom(typeToken.rawType)) {
            return null;
        }

        Class rawType = $Gson$Types.getRawType(type);
        Type[] types;
        // Properties declares no useful type arguments, so its keys and values are fixed as
        // String.
        if (type == Properties.class) {
            types = new Type[]{String.class, String.class};
        } else {
            // Finds K and V from the Map supertype. For example, a class extending HashMap<String,
            // Integer> gives String and Integer. A raw Map has no type arguments and falls back to
            // Object for both.
            Type arg = $Gson$Types.getSupertype(type, rawType, Map.class);
            if (arg instanceof ParameterizedType) {
                types = ((ParameterizedType) arg).getActualTypeArguments();
            } else {
                types = new Type[]{Object.class, Object.class};
            }
        }

        Type keyType = types[0];
        // Boolean keys use a string-based adapter, because in the object form a key is read from a
        // name string such as "true".
        TypeAdapter keyAdapter = (keyType == boolean.class || keyType == Boolean.class) ?
                TypeAdapters.BOOLEAN_AS_STRING : gson.getAdapter(new TypeReference<>(keyType));

        Type valueType = types[1];
        TypeAdapter valueAdapter = gson.getAdapter(new TypeReference<>(valueType));
        ObjectConstructor constructor = constructorConstructor.get(typeToken);

        MapAdapter result = new MapAdapter(gson, types[0], keyAdapter, types[1], valueAdapter, constructor);
        return result;
    }

    public final class MapAdapter<K, V> extends TypeAdapter<Map<K, V>> {
        public final TypeAdapterRuntimeTypeWrapper keyAdapter;
        public final TypeAdapterRuntimeTypeWrapper valueAdapter;
        public final ObjectConstructor<? extends Map<K, V>> mapConstructor;

        public MapAdapter(Gson context, Type keyType, TypeAdapter<K> keyAdapter,
                Type valueType, TypeAdapter<V> valueAdapter,
                ObjectConstructor<? extends Map<K, V>> mapConstructor) {
            this.keyAdapter = new TypeAdapterRuntimeTypeWrapper<>(context, keyAdapter, keyType);
            this.valueAdapter = new TypeAdapterRuntimeTypeWrapper<>(context, valueAdapter, valueType);
            this.mapConstructor = mapConstructor;
        }

        @Override
        public final Map<K, V> read(JsonReader reader) throws IOException {
            Map<K, V> map = null;
            // JSON null gives a null map, not an empty one. Any other token first builds a fresh
            // map from mapConstructor.
            JsonToken peek = reader.peek();
            if (peek == JsonToken.NULL) {
                reader.nextNull();
            } else {
                map = mapConstructor.construct();
                JsonToken beginArrayToken = JsonToken.BEGIN_ARRAY;
                TypeAdapterRuntimeTypeWrapper valueAdapter = this.valueAdapter;
                TypeAdapterRuntimeTypeWrapper keyAdapter = this.keyAdapter;
                // Array form: each entry is a two-element array, for example [[{"x":1},"a"]],
                // matching the complex-key output of write.
                if (peek == beginArrayToken) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginArray();
                        K key = (K) keyAdapter.read(reader);
                        V value = (V) valueAdapter.read(reader);
                        // A repeated key fails the read only when the earlier value was non-null,
                        // since put returns null both for a new key and for a stored null. So
                        // {"a":null,"a":1} is accepted.
                        V oldValue = map.put(key, value);
                        if (oldValue != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Turns the pending member name into a value token, so the key adapter can
                        // read it like an ordinary string or number.
                        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
                        K key = (K) keyAdapter.read(reader);
                        V value = (V) valueAdapter.read(reader);
                        V oldValue = map.put(key, value);
                        if (oldValue != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }
                    reader.endObject();
                }
            }
            return map;
        }

        @Override
        public final void write(JsonWriter writer, Map<K, V> map) throws IOException {
            if (map == null) {
                writer.nullValue();
                return;
            }

            // Simple mode writes one member per entry. A null key gets the name "null".
            if (!complexMapKeySerialization) {
                writer.beginObject();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    writer.name(String.valueOf(entry.getKey()));
                    valueAdapter.write(writer, entry.getValue());
                }
                writer.endObject();
                return;
            }

            // Every key is first written to a JSON tree, with keys and values kept at matching
            // list positions. The output form can only be chosen after all keys are seen.
            List<JsonElement> keys = new ArrayList<>(map.size());
            List<V> values = new ArrayList<>(map.size());
            boolean hasComplexKeys = false;
            for (Map.Entry<K, V> entry : map.entrySet()) {
                K key = entry.getKey();
                // Serialize the key into a JSON tree
                JsonElement keyElement;
                try {
                    JsonTreeWriter treeWriter = new JsonTreeWriter();
                    keyAdapter.write(treeWriter, key);
                    ArrayList stack = treeWriter.stack;
                    // A non-empty stack means the key adapter left an array or object open, so no
                    // single complete element exists.
                    if (!stack.isEmpty()) {
                        throw new IllegalStateException("Expected one JSON element but was " + stack);
                    }
                    keyElement = treeWriter.product;
                } catch (IOException e) {
                    // Tree-writing IOException is rethrown unchecked as JsonIOException.
                    throw new JsonIOException(e);
                }
                keys.add(keyElement);
                values.add(entry.getValue());
                // One array or object key switches the whole map to pairs. Keys 1 and "b" stay in
                // object form, but adding a key {"x":1} makes every entry a pair.
                hasComplexKeys |= (keyElement instanceof JsonArray) || (keyElement instanceof JsonObject);
            }

            if (hasComplexKeys) {
                writer.beginArray();
                for (int i = 0, size = keys.size(); i < size; i++) {
                    writer.beginArray();
                    JsonElement keyElement = keys.get(i);
                    // Writes the key tree unchanged, giving the shape the array branch of read
                    // expects.
                    TypeAdapters.JSON_ELEMENT.write(writer, keyElement);
                    valueAdapter.write(writer, values.get(i));
                    writer.endArray();
                }
                writer.endArray();
            } else {
                writer.beginObject();
                for (int i = 0, size = keys.size(); i < size; i++) {
                    JsonElement keyElement = keys.get(i);
                    String name;
                    // Only primitive or JSON-null keys reach this branch, since any array or
                    // object key would have set hasComplexKeys.
                    if (keyElement instanceof JsonPrimitive) {
                        JsonPrimitive primitive = (JsonPrimitive) keyElement;
                        Serializable value = primitive.value;
                        if (value instanceof Number) {
                            name = String.valueOf(primitive.getAsNumber());
                        } else if (value instanceof Boolean) {
                            name = Boolean.toString(primitive.getAsBoolean());
                        } else if (value instanceof String) {
                            name = primitive.getAsString();
                        } else {
                            throw new AssertionError();
                        }
                    } else if (keyElement instanceof JsonNull) {
                        // For example, Integer 5 becomes the name "5", true becomes "true", and a
                        // JsonNull key becomes "null".
                        name = "null";
                    } else {
                        throw new AssertionError();
                    }
                    writer.name(name);
                    valueAdapter.write(writer, values.get(i));
                }
                writer.endObject();
            }
        }
    }
}
