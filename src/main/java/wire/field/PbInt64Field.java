/*
 * Holds a signed 64-bit value sent as a plain varint (wire type 0), with a presence flag. No
 * zigzag mapping is applied, so a negative number is sized and written from its full 64-bit two's
 * complement pattern. setValue and readFrom raise the flag and clear drops it. An absent field is
 * skipped by both computeSize and writeTo.
 */
package wire.field;

/**
 * INT64: Signed and variable-length
 */
public final class PbInt64Field extends PbScalarField {

    public long value = 0L;

    static {
        new PbInt64Field(0L, false);
    }

    public PbInt64Field(long value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValue(long value) {
        this.value = value;
        setHasFlag(true);
    }

    public void setValueAndFlag(long value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {

        if(obj instanceof Long) {
            // A Long argument becomes the retained default, and anything else, including null,
            // resets the value to 0. Presence is cleared either way.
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

        // Same computation as computeSizeDirectly, but only reached when the flag is set.
        return tagSize + PbOutputWriter.computeRawVarint64Size(number);
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        long number = (long) obj;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        return tagSize + PbOutputWriter.computeRawVarint64Size(number);
    }


    public void copyFrom(PbField pbField) {
        PbInt64Field pbInt64Field = (PbInt64Field)pbField;
        long otherValue = pbInt64Field.value;
        boolean otherHas = pbInt64Field.has();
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
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        // The payload goes to the same varint width that computeSize measures with
        // computeRawVarint64Size on the same value.
        pbOutputWriter.writeUInt64NoTag(number);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        long longValue = (long) obj;
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeUInt64NoTag(longValue);
    }
}
