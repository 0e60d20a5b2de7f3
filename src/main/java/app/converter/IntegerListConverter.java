/*
 * Lets greenDAO store a list of integers in one text column as comma-separated values and read it
 * back into a new ArrayList.
 */
package app.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {
    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {

        // Example: [3, 15, 7] becomes "3,15,7". The separator is skipped after the last element,
        // so there is no trailing comma.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entityProperty.size(); i++) {
            builder.append(entityProperty.get(i));
            if (i < entityProperty.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        List<Integer> list = new ArrayList<>();
        // 空列表存储为空字符串
        if (databaseValue.isEmpty()) {
            return list;
        }
        // Every piece must parse as an int, or Integer.valueOf throws NumberFormatException;
        // "3,15,7" gives back [3, 15, 7].
        for (String s : databaseValue.split(",")) {
            list.add(Integer.valueOf(s));
        }
        return list;
    }
}
