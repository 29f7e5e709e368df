// Stand-in for Firebase Realtime Database's class mapper: puts a raw map's values into the public
// fields of the same names of a new instance; numbers take the field's number type, other keys
// are skipped.
package d.c.c.i.v.y0.n;

import java.lang.reflect.Field;
import java.util.Map;

public class a {
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) return null;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = type.getField((String) entry.getKey());
                } catch (NoSuchFieldException unknownKey) {
                    continue;
                }
                Object fieldValue = entry.getValue();
                Class<?> fieldType = field.getType();
                if (fieldValue instanceof Number) {
                    Number number = (Number) fieldValue;
                    if (fieldType == int.class || fieldType == Integer.class) fieldValue = number.intValue();
                    else if (fieldType == long.class || fieldType == Long.class) fieldValue = number.longValue();
                    else if (fieldType == double.class || fieldType == Double.class) fieldValue = number.doubleValue();
                }
                field.set(object, fieldValue);
            }
            return object;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("Can't convert " + value + " to " + type.getName(), e);
        }
    }
}
