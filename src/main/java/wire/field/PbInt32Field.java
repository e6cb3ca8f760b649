/*
 * Holds a signed 32-bit value sent as a varint (wire type 0), with a presence flag. Non-negative
 * values use the short 32-bit varint. Negative values are sign-extended and written as 64-bit
 * varints, which is why the size methods charge a flat ten bytes for them. setValue and readFrom
 * raise the flag, clear drops it, and an absent field is neither sized nor written.
 */
package wire.field;

/**
 * INT32: Signed and variable-length
 */
public final class PbInt32Field extends PbScalarField {

    public int value = 0;

    static {
        new PbInt32Field(0, false);
    }

    public PbInt32Field(int value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public int getValue() {
        return value;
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
            this.value = (int)obj;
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
        // This branch must match writeTo: a non-negative number is sized as a 32-bit varint, and a
        // negative one as the ten-byte 64-bit form.
        if (number >= 0) {
            tagSize += PbOutputWriter.computeRawVarint32Size(number);
        } else {
            tagSize += 10;
        }
        return tagSize;
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        int number = (int) obj;
        int tagSize = PbOutputWriter.computeTagSize(fieldNumber);
        if(number >= 0) {
            tagSize += PbOutputWriter.computeRawVarint32Size(number);
        } else {
            tagSize += 10;
        }
        return tagSize;
    }


    public void copyFrom(PbField pbField) {
        PbInt32Field pbInt32Field = (PbInt32Field)pbField;
        int otherValue = pbInt32Field.value;
        boolean otherHas = pbInt32Field.has();
        value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        // The flag is raised even when the decoded value is 0, so a zero that was read explicitly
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
        // Wire type 0 leaves the low three bits zero, so field 5 yields tag 40.
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        if(number >= 0) {
            pbOutputWriter.writeUInt32NoTag(number);
        } else {
            // Widening the int to a long sign-extends it, so -1 is sent as the 64-bit all-ones
            // pattern rather than the 32-bit one.
            pbOutputWriter.writeUInt64NoTag(number);
        }
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        int intValue = (int) obj;
        int tag = fieldNumber << 3;
        pbOutputWriter.writeUInt32NoTag(tag);
        if(intValue >= 0) {
            pbOutputWriter.writeUInt32NoTag(intValue);
        } else {
            pbOutputWriter.writeUInt64NoTag(intValue);
        }
    }
}
