/*
 * Turns a JSON array into a List of JiGuangBean, and returns null for any other element.
 */
package tech.elrovik.com.elevatorinspectsz.JsonTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean;

public class JpushListTypeAdapter implements JsonDeserializer<List<JiGuangBean>> {

    @Override
    public List<JiGuangBean> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonArray()) {
            // A plain Gson with no registered adapters parses the array, so this deserializer is
            // not called again for the same list type. JiGuangBean fields get only Gson's default
            // mapping.
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // JiGuangBean items rather than untyped maps.
            Type itemType = new TypeToken<List<JiGuangBean>>() {
            }.getType();
            List<JiGuangBean> jslist = gson.fromJson(json, itemType);
            return jslist;
        } else {
            // A JSON object or primitive gives a null list rather than an exception, so callers
            // must check for null.
            return null;
        }

    }
}
