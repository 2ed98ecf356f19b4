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

    /** One page of rows as {total, per_page, current_page, last_page, data}. */
    static <T> Map<String, Object> page(List<T> all, Req r, java.util.function.Function<T, Object> row) {
        int size = r.pageSize();
        int page = r.page();
        int total = all.size();
        int from = Math.min(total, (page - 1) * size);
        int to = Math.min(total, from + size);
        List<Object> data = new ArrayList<>();
        for (T t : all.subList(from, to)) {
            data.add(row.apply(t));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", String.valueOf(total));
        m.put("per_page", String.valueOf(size));
        m.put("current_page", String.valueOf(page));
        m.put("last_page", String.valueOf(Math.max(1, (total + size - 1) / size)));
        m.put("data", data);
        return m;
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
