/*
 * Reads a JSON object stored as UTF-8 text in one fixed-id block of a file through FileIo, and
 * flattens it into a string map. readChannelInfo then splits the "channel" entry from the rest. A
 * missing block or malformed JSON yields null rather than an exception.
 */
package channel;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {

    public static final String CHANNEL_KEY = "channel";

    public static ChannelInfo readChannelInfo(File file) {
        Map<String, String> map = readJsonMap(file);
        if (map == null) {
            return null;
        }
        String channel = map.get(CHANNEL_KEY);
        // Removing the key leaves extras with only the other entries; if the key is absent, the
        // channel is null.
        map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static Map<String, String> readJsonMap(File file) {
        try {
            String str = FileIo.readString(file, 1903654775);
            if (str == null) {
                return null;
            }
            JSONObject json = new JSONObject(str);
            Iterator iterator = json.keys();
            Map<String, String> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            // A JSONException, from parsing or reading a value, is printed and turned into null,
            // the same result as a missing block.
            e.printStackTrace();
            return null;
        }
    }

    public static String readText(File file) {
        return FileIo.readString(file, 1903654775);
    }

}
