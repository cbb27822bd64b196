package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request as the handlers read it: method, path segments, the query and form fields (a name
 * may repeat, e.g. qty[]), a JSON body, and the file names of a multipart body.
 */
class Req {

    final String method;
    final List<String> segs = new ArrayList<>();
    final Map<String, List<String>> params = new LinkedHashMap<>();
    JsonObject json;
    final List<String> files = new ArrayList<>();
    final String token;
    String userId;

    Req(HttpExchange ex) throws java.io.IOException {
        method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(decode(s));
            }
        }
        parseForm(ex.getRequestURI().getRawQuery());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            auth = auth.substring(7).trim();
        }
        token = auth == null || auth.isEmpty() ? null : auth;
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(text, type);
            } else if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(text);
            } else {
                try {
                    JsonElement e = new JsonParser().parse(text);
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException notJson) {
                    parseForm(text);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // keep the raw text
            }
            add(k, v);
        }
    }

    private void add(String k, String v) {
        List<String> l = params.get(k);
        if (l == null) {
            l = new ArrayList<>();
            params.put(k, l);
        }
        l.add(v);
    }

    /** Multipart: plain fields become params, file parts are kept by their file names. */
    private void parseMultipart(String text, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                files.add(file.isEmpty() ? "file" : file);
            } else if (name != null) {
                add(name, value);
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** The path after /api (segments), e.g. ["package","mall","take_out","cart"]. */
    List<String> apiSegs() {
        if (!segs.isEmpty() && segs.get(0).equals("api")) {
            return segs.subList(1, segs.size());
        }
        return segs;
    }

    /** A field of the JSON body, else of the form/query. */
    String get(String name) {
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        List<String> l = params.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    String get(String name, String def) {
        String v = get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A list field: a JSON array, or name / name[] / name[0..] of the form or query. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            } else if (e.isJsonPrimitive()) {
                for (String s : e.getAsString().split(",")) {
                    if (!s.isEmpty()) {
                        out.add(s);
                    }
                }
            }
            return out;
        }
        TreeMap<Integer, String> indexed = new TreeMap<>();
        if (json != null) {
            // name[] / name[0..] keys of a JSON body (the app's maps name list elements so)
            for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                String k = en.getKey();
                if (k.startsWith(name + "[") && k.endsWith("]") && en.getValue().isJsonArray()) {
                    // name[key]: [v, …], a list per key (e.g. the coupons picked for each shop)
                    for (JsonElement x : en.getValue().getAsJsonArray()) {
                        out.add(x.getAsString());
                    }
                } else if (k.startsWith(name + "[") && k.endsWith("]") && en.getValue().isJsonPrimitive()) {
                    String index = k.substring(name.length() + 1, k.length() - 1);
                    if (index.isEmpty()) {
                        out.add(en.getValue().getAsString());
                    } else if (index.matches("\\d+")) {
                        indexed.put(Integer.parseInt(index), en.getValue().getAsString());
                    }
                }
            }
        }
        for (Map.Entry<String, List<String>> en : params.entrySet()) {
            String k = en.getKey();
            if (k.equals(name) || k.equals(name + "[]")) {
                out.addAll(en.getValue());
            } else if (k.startsWith(name + "[") && k.endsWith("]")) {
                try {
                    indexed.put(Integer.parseInt(k.substring(name.length() + 1, k.length() - 1)), en.getValue().get(0));
                } catch (NumberFormatException ignored) {
                    // a keyed field, not a list element
                }
            }
        }
        out.addAll(indexed.values());
        return out;
    }

    /** A keyed field: name[key]=v of the form/query, or a JSON object. */
    Map<String, String> map(String name) {
        Map<String, String> out = new LinkedHashMap<>();
        if (json != null && json.has(name) && json.get(name).isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : json.getAsJsonObject(name).entrySet()) {
                out.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
            }
        }
        for (Map.Entry<String, List<String>> en : params.entrySet()) {
            String k = en.getKey();
            if (k.startsWith(name + "[") && k.endsWith("]") && k.length() > name.length() + 2) {
                out.put(k.substring(name.length() + 1, k.length() - 1), en.getValue().get(0));
            }
        }
        return out;
    }

    /** The body as an object to store: the JSON body, else the form fields. */
    JsonObject bodyObject() {
        if (json != null) {
            return json.deepCopy();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<String>> en : params.entrySet()) {
            String k = en.getKey();
            if (isControl(k)) {
                continue;
            }
            if (k.endsWith("[]") || k.matches(".*\\[\\d+]")) {
                String base = k.substring(0, k.indexOf('['));
                JsonArray a = o.has(base) && o.get(base).isJsonArray() ? o.getAsJsonArray(base) : new JsonArray();
                for (String v : en.getValue()) {
                    a.add(v);
                }
                o.add(base, a);
            } else {
                o.addProperty(k, en.getValue().get(0));
            }
        }
        if (!files.isEmpty()) {
            JsonArray a = new JsonArray();
            for (String f : files) {
                a.add(f);
            }
            o.add("files", a);
        }
        return o;
    }

    static boolean isControl(String k) {
        return k.equals("page") || k.equals("per_page") || k.equals("rows") || k.equals("limit")
                || k.equals("include") || k.equals("extra_include") || k.equals("exclude_fields")
                || k.equals("sort") || k.equals("soert") || k.equals("lat") || k.equals("lng")
                || k.equals("is_tree") || k.equals("no_tree") || k.equals("use_shop_object")
                || k.equals("mPage") || k.equals("position_code") || k.equals("get_is_add_group");
    }
}
