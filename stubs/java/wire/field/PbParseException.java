// Stand-in for the QQ mini-game SDK's protobuf parse error (not served).
package wire.field;

public class PbParseException extends Exception {
    public PbParseException(String message) {
        super(message);
    }
}
