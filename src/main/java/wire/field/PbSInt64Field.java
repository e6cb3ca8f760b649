/*
 * Holds a signed 64-bit value sent as a zigzag varint (wire type 0), with a presence flag. Zigzag
 * maps small magnitudes of either sign to small unsigned numbers, so -1 costs as little as 1. The
 * size, write and read paths all apply the same mapping and must stay in step. Setters and
 * readFrom raise the flag, and clear drops it.
 */
package wire.field;

/**
 * SInt64 : Signed and variable-length
 */
public final class PbSInt64Field extends PbScalarField {
    public long value = 0L;

    static {
        new PbSInt64Field(0L, false);
    }

    public PbSInt64Field(long value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValueAndFlag(long value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {
        if (obj instanceof Long) {
            this.value = (long) obj;
        } else {
            this.value = 0L;
        }
        setHasFlag(false);
    }

    public int computeSize(int fieldNumber) {
        if(!this.has()) {
            return 0;
        }

        long number = this.value;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        // In the zigzag step, number>>63 is all ones for a negative number and zero otherwise. So
        // -1 gives -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2.
        return tagSize + PbOutputWriter.computeRawVarint64Size(number >> 63 ^ number << 1);
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        long number = (long) obj;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        return tagSize + PbOutputWriter.computeRawVarint64Size(number >> 63 ^ number << 1);
    }

    public void copyFrom(PbField pbField) {
        PbSInt64Field pbSInt64Field = (PbSInt64Field)pbField;
        long otherValue = pbSInt64Field.value;
        boolean otherHas = pbSInt64Field.has();
        this.value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        long raw = pbInputReader.readUInt64();
        // This reverses the zigzag mapping: raw 1 gives -1 ^ 0 = -1, and raw 2 gives 0 ^ 1 = 1.
        this.value = -(raw & 1L) ^ raw >>> 1;
        setHasFlag(true);
    }

    public Object readFromDirectly(PbInputReader pbInputReader) throws PbParseException {
        long raw = pbInputReader.readUInt64();
        return -(raw & 1L) ^ raw >>> 1;
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException {
        if(!this.has()) {
            return;
        }

        long number = this.value;
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeUInt64NoTag(number >> 63 ^ number << 1);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        long longValue = (long) obj;
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        // Uses the same mapping as writeTo with the XOR operands swapped, which gives the same
        // result.
        pbOutputWriter.writeUInt64NoTag(longValue << 1 ^ longValue >> 63);
    }
}
