// Stand-in for the QQ mini-game SDK's app info protobuf message (not served): the schema is not here, so a
// message only keeps the bytes it was given.
package protocol;

import wire.field.PbParseException;

public class AppInfoMessage {
    private byte[] bytes = new byte[0];

    public AppInfoMessage mergeFrom(byte[] data) throws PbParseException {
        if (data == null) {
            throw new PbParseException("no data");
        }
        bytes = data;
        return this;
    }

    public byte[] toByteArray() {
        return bytes;
    }

    /** The message held by a field; a message stands for its own field here. */
    public AppInfoMessage get() {
        return this;
    }
}
