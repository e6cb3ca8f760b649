/*
 * Holds a channel string and the other string key/value extras that ChannelReader.readChannelInfo
 * builds from a file.
 */
package channel;

import java.util.Map;

public class ChannelInfo {

    public final String channel;
    public final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
