package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The in-memory store of the back end's stand-in. Each data file "&lt;name&gt;.json" on the class
 * path folder "server/" seeds one collection: a JSON array is a list of items (each with an "id"),
 * a JSON object is a single record (e.g. configs). Ids of new items are given here.
 */
class Store {

    final Map<String, JsonArray> lists = new HashMap<>();
    final Map<String, JsonObject> singles = new HashMap<>();
    /** Codes sent by the SMS call, by phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Issued tokens, to the user id they name. */
    final Map<String, String> tokens = new HashMap<>();
    /** The next id of each collection: one past its largest. */
    private final Map<String, Long> nextIds = new HashMap<>();

    synchronized void seed() {
        lists.clear();
        singles.clear();
        smsCodes.clear();
        tokens.clear();
        nextIds.clear();
        for (String name : dataFiles()) {
            JsonElement e = read("/server/" + name + ".json");
            if (e == null) {
                continue;
            }
            if (e.isJsonArray()) {
                lists.put(name, e.getAsJsonArray());
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject() && item.getAsJsonObject().has("id")) {
                        try {
                            long next = item.getAsJsonObject().get("id").getAsLong() + 1;
                            if (!nextIds.containsKey(name) || nextIds.get(name) < next) {
                                nextIds.put(name, next);
                            }
                        } catch (RuntimeException ignored) {
                            // a non-numeric id (a slug) does not move the counter
                        }
                    }
                }
            } else if (e.isJsonObject()) {
                singles.put(name, e.getAsJsonObject());
            }
        }
    }

    /** The names of the data files: the folder's listing, else the lines of its index.txt. */
    private static List<String> dataFiles() {
        List<String> names = new ArrayList<>();
        URL url = Store.class.getResource("/server/");
        if (url != null && "file".equals(url.getProtocol())) {
            try {
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().endsWith(".json")) {
                            names.add(f.getName().substring(0, f.getName().length() - 5));
                        }
                    }
                }
            } catch (Exception ignored) {
                // fall back to the index
            }
        }
        if (names.isEmpty()) {
            InputStream in = Store.class.getResourceAsStream("/server/index.txt");
            if (in != null) {
                try (java.util.Scanner s = new java.util.Scanner(in, "UTF-8")) {
                    while (s.hasNextLine()) {
                        String line = s.nextLine().trim();
                        if (!line.isEmpty()) {
                            names.add(line);
                        }
                    }
                }
            }
        }
        return names;
    }

    private static JsonElement read(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        } catch (Exception e) {
            throw new IllegalStateException("bad data file " + resource + ": " + e.getMessage(), e);
        }
    }

    synchronized String newId(String coll) {
        long id = nextIds.containsKey(coll) ? nextIds.get(coll) : 1;
        nextIds.put(coll, id + 1);
        return String.valueOf(id);
    }

    boolean has(String name) {
        return lists.containsKey(name) || singles.containsKey(name);
    }

    JsonArray list(String name) {
        JsonArray a = lists.get(name);
        if (a == null) {
            a = new JsonArray();
            lists.put(name, a);
        }
        return a;
    }

    JsonObject find(String name, String id) {
        JsonArray a = lists.get(name);
        if (a == null || id == null) {
            return null;
        }
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (id.equals(str(o, "id")) || id.equals(str(o, "slug")) || id.equals(str(o, "key"))) {
                    return o;
                }
            }
        }
        return null;
    }

    List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject insert(String name, JsonObject item) {
        if (!item.has("id") || item.get("id").isJsonNull()) {
            item.addProperty("id", Long.parseLong(newId(name)));
        }
        String now = Util.now();
        if (!item.has("created_at")) {
            item.addProperty("created_at", now);
        }
        item.addProperty("updated_at", now);
        list(name).add(item);
        return item;
    }

    boolean remove(String name, String id) {
        JsonArray a = lists.get(name);
        if (a == null) {
            return false;
        }
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), "id"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        String s = str(o, field);
        if (s == null || s.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
