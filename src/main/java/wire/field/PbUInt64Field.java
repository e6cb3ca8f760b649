/*
 * Holds a 64-bit value treated as unsigned and sent as a varint (wire type 0), with a presence
 * flag. The long's bits go to the varint size and write calls unchanged, so values above
 * Long.MAX_VALUE are held as negative longs. setValueAndFlag and readFrom set presence and clear
 * drops it. An absent field adds no size and writes nothing.
 */
package wire.field;

/**
 * UInt64 : Unsigned and variable-length
 */
public final class PbUInt64Field extends PbScalarField {

    public long value = 0L;
    /**
     * A shared instance holding 0 and marked absent. Its value and flag can be changed through
     * public members, so any change made through it is seen by every user.
     */
    public static final PbUInt64Field DEFAULT_INSTANCE = new PbUInt64Field(0L, false);

    public PbUInt64Field(long value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValueAndFlag(long value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {

        if(obj instanceof Long) {
            this.value = ((Long) obj).longValue();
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

        // Only reached when the value is present; otherwise the size is zero, matching the early
        // return in writeTo.
        return tagSize + PbOutputWriter.computeRawVarint64Size(number);
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        long number = (long) obj;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        return tagSize + PbOutputWriter.computeRawVarint64Size(number);
    }


    public void copyFrom(PbField pbField) {
        PbUInt64Field pbUInt64Field = (PbUInt64Field)pbField;
        long otherValue = pbUInt64Field.value;
        boolean otherHas = pbUInt64Field.has();
        value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        value = pbInputReader.readUInt64();
        setHasFlag(true);
    }

    public Object readFromDirectly(PbInputReader pbInputReader) throws PbParseException {
        return pbInputReader.readUInt64();
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException {
        if(!this.has()) {
            return;
        }

        long number = this.value;
        // Field 1 with wire type 0 gives tag 8.
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeUInt64NoTag(number);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        long number = (long) obj;
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeUInt64NoTag(number);
    }
}
