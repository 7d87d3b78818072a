// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document of the in-memory
// FirebaseFirestore stand-in (null fields when it does not exist); toObject fills a POJO's public
// fields and setters by name. Not the real SDK.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    public boolean contains(String field) {
        return fields != null && fields.containsKey(field);
    }

    public Long getLong(String field) {
        Object value = fields == null ? null : fields.get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    public String getString(String field) {
        return fields == null ? null : (String) fields.get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        if (fields == null) {
            return null;
        }
        try {
            T object = valueType.getConstructor().newInstance();
            for (Field field : valueType.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && fields.containsKey(field.getName())) {
                    field.set(object, convert(fields.get(field.getName()), field.getType()));
                }
            }
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1) {
                    String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (fields.containsKey(property)) {
                        method.invoke(object, convert(fields.get(property), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + valueType, e);
        }
    }

    /**
     * Only numbers are converted, narrowed with no range check where the real SDK throws for a
     * value outside the int range; other values pass through unchanged, so a map meant for a
     * nested POJO field fails with IllegalArgumentException, which the real SDK would convert.
     */
    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return value;
    }
}
