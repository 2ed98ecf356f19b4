// Replacement backend (stand-in for the app's server): small builders for reply objects and paged lists.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small builders for reply objects and paged lists. */
final class J {

    private J() {
    }

    /** An object from name/value pairs; values other than maps and lists become strings. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], v(kv[i + 1]));
        }
        return m;
    }

    static Object v(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Map || value instanceof List) {
            return value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof java.math.BigDecimal) {
            return State.fmt((java.math.BigDecimal) value);
        }
        return String.valueOf(value);
    }

    /** The rows of the requested page as {data}. */
    static <T> Map<String, Object> page(List<T> all, Req r, java.util.function.Function<T, Object> row) {
        int size = r.pageSize();
        int from = Math.min(all.size(), (r.page() - 1) * size);
        return o("data", list(all.subList(from, Math.min(all.size(), from + size)), row));
    }

    static <T> List<Object> list(List<T> all, java.util.function.Function<T, Object> row) {
        List<Object> data = new ArrayList<>();
        for (T t : all) {
            data.add(row.apply(t));
        }
        return data;
    }

    /** Sorts in place by the key, descending when sort is "desc". */
    static <T, K extends Comparable<K>> List<T> sort(List<T> list, String sort, java.util.function.Function<T, K> key) {
        Comparator<T> c = Comparator.comparing(key);
        list.sort("desc".equalsIgnoreCase(sort) ? c.reversed() : c);
        return list;
    }
}
