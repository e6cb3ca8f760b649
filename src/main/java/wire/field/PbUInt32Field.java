/*
 * Holds a 32-bit value treated as unsigned and sent as a varint (wire type 0), with a presence
 * flag. Unlike the int32 field it has no negative branch: the int goes to the 32-bit varint size
 * and write calls unchanged. setValue and readFrom raise the flag and clear drops it. An absent
 * field is skipped by both computeSize and writeTo.
 */
package wire.field;

/**
 * UInt32 : Unsigned and variable-length
 */
public final class PbUInt32Field extends PbScalarField {

    public int value = 0;

    static {
        new PbUInt32Field(0, false);
    }

    public PbUInt32Field(int value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValue(int value) {
        this.value = value;
        setHasFlag(true);
    }

    public void setValueAndFlag(int value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {
        if (obj instanceof Integer) {
            // Only an Integer argument becomes the default; null or any other type resets the
            // value to 0. Presence is cleared in both cases.
            this.value = (int) obj;
        } else {
            this.value = 0;
        }
        setHasFlag(false);
    }

    public int computeSize(int fieldNumber) {
        if(!this.has()) {
            return 0;
        }

        int number = this.value;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        // Mirrors computeSizeDirectly; only the flag check differs.
        return tagSize + PbOutputWriter.computeRawVarint32Size(number);
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        int number = (int) obj;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        return tagSize + PbOutputWriter.computeRawVarint32Size(number);
    }


    public void copyFrom(PbField pbField) {
        PbUInt32Field pbUInt32Field = (PbUInt32Field)pbField;
        int otherValue = pbUInt32Field.value;
        boolean otherHas = pbUInt32Field.has();
        this.value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        // The flag is raised even when the decoded value is 0, so an explicit zero read from input
        // is written back out.
        value = pbInputReader.readUInt32();
        setHasFlag(true);
    }

    public Object readFromDirectly(PbInputReader pbInputReader) throws PbParseException {
        return pbInputReader.readUInt32();
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException {
        if(!this.has()) {
            return;
        }

        int number = this.value;
        // With wire type 0 the tag is just the shifted field number, so field 7 gives 56.
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeUInt32NoTag(number);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        int intValue = (int) obj;
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeUInt32NoTag(intValue);
    }
}
