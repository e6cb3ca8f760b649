/*
 * Holds one float sent as its four raw IEEE bits, plus the inherited presence flag, which controls
 * both sizing and output. Reading turns the 32-bit word back into a float with
 * Float.intBitsToFloat, and writing does the reverse with Float.floatToIntBits. The Directly
 * variants take or return a boxed Float and leave this field's state alone.
 */
package wire.field;

/**
 * Fixed 32-bit value (wire type 5)
 */
public final class PbFloatField extends PbScalarField {
    public float value = 0.0f;

    static {
        new PbFloatField(0.0f, false);
    }

    public PbFloatField(float value, boolean hasFlag) {
        setValueAndFlag(value, hasFlag);
    }

    public void setValueAndFlag(float value, boolean hasFlag) {
        this.value = value;
        setHasFlag(hasFlag);
    }

    public void clear(Object obj) {
        if (obj instanceof Float) {
            // A Float argument becomes the retained default, and anything else resets the value to
            // 0.0f. Presence is always dropped, so the default is kept but never written.
            this.value = (float)obj;
        } else {
            this.value = 0.0f;
        }
        setHasFlag(false);
    }

    public int computeSize(int fieldNumber) {
        return !has() ? 0 : PbOutputWriter.computeTagSize(fieldNumber) + 4;
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        ((Float) obj).floatValue();
        return PbOutputWriter.computeTagSize(fieldNumber) + 4;
    }


    public void copyFrom(PbField pbField) {
        PbFloatField pbFloatField = (PbFloatField)pbField;
        float otherValue = pbFloatField.value;
        boolean otherHas = pbFloatField.has();
        value = otherValue;
        setHasFlag(otherHas);
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException {
        value = Float.intBitsToFloat(pbInputReader.readFixed32());
        setHasFlag(true);
    }

    public Object readFromDirectly(PbInputReader pbInputReader) throws PbParseException {

        return Float.intBitsToFloat(pbInputReader.readFixed32());
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException {
        if(!this.has()) {
            return;
        }

        float number = this.value;
        int tag = fieldNumber << 3 | 5;
        pbOutputWriter.writeUInt32NoTag(tag);
        // floatToIntBits maps every NaN to one canonical bit pattern, so a NaN payload does not
        // survive a round trip.
        pbOutputWriter.writeFixed32NoTag(Float.floatToIntBits(number));
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException {
        float floatValue = (Float) obj;
        int tag = fieldNumber << 3 | 5;
        pbOutputWriter.writeUInt32NoTag(tag);
        pbOutputWriter.writeFixed32NoTag(Float.floatToIntBits(floatValue));
    }
}
