/*
 * Holds a signed 64-bit value sent as eight bytes whatever its sign, with the inherited presence
 * flag. Its encoding is the same as the fixed 64-bit field's. The setters and readFrom raise the
 * flag and clear drops it, and computeSize and writeTo both return early while the flag is down.
 * The Directly variants work on a boxed Long and leave this field untouched.
 */
package wire.field;

/**
 * SFixed64 : Fixed signed 64-bit value (wire type 1)
 */
public final class PbSFixed64Field extends PbScalarField {
    public long value = 0L;

    static {
        new PbSFixed64Field(0L, false);
    }

    public PbSFixed64Field(long value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValueAndFlag(long value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {
        // A Long argument is kept as the default, and anything else resets the value to 0.
        // Presence is cleared either way, so the value is not written.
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

        return PbOutputWriter.computeTagSize(fieldNumber) + 8;
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        ((Long)obj).doubleValue();
        return PbOutputWriter.computeTagSize(fieldNumber) + 8;
    }


    public void copyFrom(PbField pbField) {
        PbSFixed64Field pbSFixed64Field = (PbSFixed64Field)pbField;
        long otherValue = pbSFixed64Field.value;
        boolean otherHas = pbSFixed64Field.has();
        this.value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        value = pbInputReader.readFixed64();
        setHasFlag(true);
    }

    public Object readFromDirectly(PbInputReader pbInputReader) throws PbParseException {
        return pbInputReader.readFixed64();
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException {
        if(!this.has()) {
            return;
        }

        // Field 4 with wire type 1 gives 4<<3|1 = 33.
        int tag = fieldNumber << 3 | 1;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed64NoTag(this.value);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        long longValue = (long)obj;
        int tag = fieldNumber << 3 | 1;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed64NoTag(longValue);
    }
}
