/*
 * Does the same list-to-column conversion for greenDAO, but stores the list as a JSON array
 * written and parsed by Gson, for example [3,15,7].
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonIntegerListConverter implements PropertyConverter<List<Integer>, String> {

    private final Gson serializer = new Gson();

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return serializer.toJson(entityProperty);
    }

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        // The TypeToken carries the generic ArrayList<Integer> type, so Gson builds Integer
        // elements instead of the Double values it would give for an untyped list.
        final Type ArrayListType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return serializer.fromJson(databaseValue, ArrayListType);
    }
}
