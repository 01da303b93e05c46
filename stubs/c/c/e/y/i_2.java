// Stands in for Firestore's DocumentSnapshot: one document's data, mapped to and from beans by reflection.
package c.c.e.y;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    private final h_2 reference;
    final Map<String, Object> data;

    i_2(h_2 reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public h_2 b() {
        return reference;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> f() {
        return (Map<String, Object>) toData(data);
    }

    public <T> T c(Class<T> type) {
        return data == null ? null : type.cast(convert(data, type));
    }

    /** A value as the database keeps it: null, Boolean, Long, Double, String, Timestamp, List or Map. */
    static Object toData(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double || v instanceof c.c.e.n) return v;
        if (v instanceof Number) return v instanceof Float ? (Object) ((Number) v).doubleValue() : (Object) ((Number) v).longValue();
        if (v instanceof CharSequence || v instanceof Enum) return v.toString();
        if (v instanceof Date) return new c.c.e.n((Date) v);
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(toData(o));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), toData(e.getValue()));
            return map;
        }
        try {
            // Annotations such as @Exclude and @PropertyName are not read here, while Firestore's
            // mapper honors them when it names or skips properties.
            for (Method g : v.getClass().getMethods()) {
                String name = g.getName();
                boolean bool = g.getReturnType() == boolean.class || g.getReturnType() == Boolean.class;
                int k = name.startsWith("get") ? 3 : name.startsWith("is") && bool ? 2 : 0;
                if (k > 0 && name.length() > k && g.getParameterCount() == 0 && !Modifier.isStatic(g.getModifiers())
                        && g.getDeclaringClass() != Object.class) {
                    map.put(Character.toLowerCase(name.charAt(k)) + name.substring(k + 1), toData(g.invoke(v)));
                }
            }
            for (Field f : v.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) map.put(f.getName(), toData(f.get(v)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not map " + v.getClass().getName(), e);
        }
        return map;
    }

    /** A database value as the given type; beans are filled through setters or public fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object v, Type type) {
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (v == null) return null;
        if (c == Object.class) return toData(v);
        if (v instanceof Number) {
            Number x = (Number) v;
            // An out-of-range long wraps silently here, so 3000000000 becomes -1294967296, while
            // Firestore's mapper throws for a value outside the 32-bit integer range.
            if (c == int.class || c == Integer.class) return x.intValue();
            if (c == long.class || c == Long.class) return x.longValue();
            if (c == double.class || c == Double.class) return x.doubleValue();
            if (c == float.class || c == Float.class) return x.floatValue();
        }
        if (c == boolean.class) c = Boolean.class;
        if (c == Boolean.class || c == String.class || c == c.c.e.n.class) return c.cast(v);
        if (c == Date.class) return ((c.c.e.n) v).b();
        if (c.isEnum()) return Enum.valueOf((Class) c, (String) v);
        if (v instanceof List && c.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(convert(o, argument(type, 0)));
            return list;
        }
        if (v instanceof Map && c.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) map.put(e.getKey(), convert(e.getValue(), argument(type, 1)));
            return map;
        }
        if (!(v instanceof Map)) throw new IllegalArgumentException("Can't convert " + v.getClass().getName() + " to " + c.getName());
        try {
            java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object bean = ctor.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                String key = e.getKey();
                if (key.isEmpty()) continue;
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                Method set = null;
                for (Method m : c.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) set = m;
                }
                Field field = null;
                if (set == null) {
                    try {
                        field = c.getField(key);
                    } catch (NoSuchFieldException ignored) {
                        continue;
                    }
                    if (Modifier.isStatic(field.getModifiers())) continue;
                }
                Type to = set != null ? set.getGenericParameterTypes()[0] : field.getGenericType();
                Object value = convert(e.getValue(), to);
                if (value == null && to instanceof Class && ((Class<?>) to).isPrimitive()) continue;
                if (set != null) set.invoke(bean, value);
                else field.set(bean, value);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not map to " + c.getName(), e);
        }
    }

    private static Type argument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }
}
