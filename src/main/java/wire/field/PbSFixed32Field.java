/*
 * Holds a signed 32-bit value that is always sent as four bytes, with a presence flag inherited
 * from PbScalarField. The int's bits are stored and written unchanged, so a negative value costs
 * no more than a positive one, unlike the varint int32 field. The setters and readFrom raise the
 * flag, clear drops it, and an absent field adds no size and writes nothing.
 */
package wire.field;

/**
 * SFixed32
 */
public final class PbSFixed32Field extends PbScalarField {
    public int value = 0;

    static {
        new PbSFixed32Field(0, false);
    }

    public PbSFixed32Field(int value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValueAndFlag(int value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {
        if(obj instanceof Integer) {
            value = ((Integer) obj).intValue();
        } else {
            value = 0;
        }
        setHasFlag(false);
    }

    public int computeSize(int fieldNumber) {
        // The size is the tag plus four fixed bytes, or zero when absent, which matches the early
        // return in writeTo.
        return !has() ? 0 : PbOutputWriter.computeTagSize(fieldNumber) + 4;
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        ((Integer)obj).intValue();
        return PbOutputWriter.computeTagSize(fieldNumber) + 4;
    }


    public void copyFrom(PbField pbField) {
        PbSFixed32Field pbSFixed32Field = (PbSFixed32Field)pbField;
        int otherValue = pbSFixed32Field.value;
        boolean otherHas = pbSFixed32Field.has();
        this.value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        value = pbInputReader.readFixed32();
        setHasFlag(true);
    }

    public Object readFromDirectly(PbInputReader pbInputReader) throws PbParseException {
        return pbInputReader.readFixed32();
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException {
        if(!this.has()) {
            return;
        }

        int number = this.value;
        // Field 2 with wire type 5 gives 2<<3|5 = 21.
        int tag = fieldNumber << 3 | 5;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed32NoTag(number);
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        int intValue = (int)obj;
        int tag = fieldNumber << 3 | 5;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed32NoTag(intValue);
    }
}
