// Backend stand-in: the in-memory database of the real backend, seeded from backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping()
            .create();

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextId = 100000;

    /** Loads the seed; the placeholder "{base}" in its strings becomes the server's base URL. */
    static Store load(String baseUrl) {
        String text;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Seed seed = GSON.fromJson(text, Seed.class);
        Store store = new Store();
        store.tables.putAll(seed.tables);
        return store;
    }

    private static final class Seed {
        LinkedHashMap<String, List<Map<String, Object>>> tables;
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First row whose column `key` equals `value` (compared as text); null for an empty value. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        String v = str(value);
        if (v.isEmpty()) return null;
        for (Map<String, Object> row : table(table)) {
            if (v.equals(str(row.get(key)))) return row;
        }
        return null;
    }

    public synchronized List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    /** Adds a row, giving it a new id under `idKey` when it has none; returns the stored row. */
    public synchronized Map<String, Object> insert(String table, String idKey, Map<String, Object> row) {
        Map<String, Object> stored = new LinkedHashMap<>(row);
        if (str(stored.get(idKey)).isEmpty()) stored.put(idKey, newId());
        table(table).add(stored);
        return stored;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public synchronized String putFile(String ext, String contentType, byte[] bytes) {
        String name = newId() + ext;
        files.put(name, new StoredFile(contentType, bytes));
        return name;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /** One page of `rows`; pageNo counts from 1, bad or missing values fall back to 1 and 10. */
    public static <T> List<T> page(List<T> rows, String pageNo, String pageSize) {
        int no = parse(pageNo, 1);
        int size = parse(pageSize, 10);
        int from = Math.min(rows.size(), (Math.max(no, 1) - 1) * Math.max(size, 1));
        int to = Math.min(rows.size(), from + Math.max(size, 1));
        return new ArrayList<>(rows.subList(from, to));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A stored value as text: "" for null, whole numbers without ".0". */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof String) return (String) v;
        if (v instanceof Number) return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
        if (v instanceof Boolean) return v.toString();
        return GSON.toJson(v);
    }

    public static double num(Object v) {
        try {
            return Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Map<String, Object> copy(Map<String, Object> row) {
        return new LinkedHashMap<>(row);
    }

    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
