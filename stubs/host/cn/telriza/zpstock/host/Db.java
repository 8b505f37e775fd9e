// Stand-in for the app's backend API: its in-memory data. The seed (stubs/host/seed.json) is one JSON object
// whose top-level arrays are the tables ("students", "appEditions", ...); rows are JSON objects with an int "id"
// where they need one. A table that the seed lacks starts empty.
package cn.telriza.zpstock.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;

final class Db {
    private final JsonObject root;

    private Db(JsonObject root) { this.root = root; }

    /** Loads the seed; its pictures (http://127.0.0.1/....png) are handed out under the server's base URL. */
    static Db load(Path seed, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)
                .replaceAll("http://127\\.0\\.0\\.1/([^\"]*\\.png\")", Matcher.quoteReplacement(baseUrl) + "$1");
        return new Db(new JsonParser().parse(text).getAsJsonObject());
    }

    JsonArray table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The first row whose field equals the value (as text), or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && row.has(field) && value.equals(row.get(field).getAsString())) return row;
        }
        return null;
    }

    JsonObject byId(String table, int id) { return find(table, "id", String.valueOf(id)); }

    /** Gives the row the next free id, stores it and returns it. */
    JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("id")) max = Math.max(max, r.get("id").getAsInt());
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }
}
