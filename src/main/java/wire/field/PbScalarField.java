package wire.field;

/**
 * Supplies the presence flag that scalar fields check before sizing or writing their value.
 */
public abstract class PbScalarField<T> extends PbField<T> {
    private boolean hasFlag = false;

    public final boolean has() {
        return this.hasFlag;
    }

    public final void setHasFlag(boolean hasFlag) {
        this.hasFlag = hasFlag;
    }
}
