/*
 * Holds one 64-bit value that is always sent as eight bytes, plus a presence flag from
 * PbScalarField. readFrom and the setters raise the flag and clear drops it. While the flag is
 * down, computeSize returns zero and writeTo emits nothing, so those two must stay in agreement.
 * The Directly variants ignore the field's own state and work on a boxed Long passed in by the
 * caller.
 */
package wire.field;

/**
 * Fixed 64-bit value (wire type 1)
 */
public final class PbFixed64Field extends PbScalarField {
    public long value = 0L;

    static {
        new PbFixed64Field(0L, false);
    }

    public PbFixed64Field(long value, boolean hasFlag) {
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
        // The size is the tag plus exactly eight payload bytes, and an absent field counts as
        // zero, which matches the early return in writeTo.
        return !has() ? 0 : PbOutputWriter.computeTagSize(fieldNumber) + 8;
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        ((Long) obj).doubleValue();
        return PbOutputWriter.computeTagSize(fieldNumber) + 8;
    }


    public void copyFrom(PbField pbField) {
        PbFixed64Field pbFixed64Field = (PbFixed64Field)pbField;
        long otherValue = pbFixed64Field.value;
        boolean otherHas = pbFixed64Field.has();
        value = otherValue;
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

        long number = this.value;
        // The tag puts the field number above three low bits that hold wire type 1, so field 3
        // gives 3<<3|1 = 25.
        int tag = fieldNumber << 3 | 1;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed64NoTag(number);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        long longValue = (Long) obj;
        int tag = fieldNumber << 3 | 1;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed64NoTag(longValue);
    }
}
