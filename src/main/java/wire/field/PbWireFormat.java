/*
 * Packs a field number and wire type into a tag, so field 2 with type 5 gives 21.
 */
package wire.field;

public final class PbWireFormat {
    public static int makeTag(int fieldNumber, int wt) {
        return fieldNumber << 3 | wt;
    }
}
