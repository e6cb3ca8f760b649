/*
 * Ordered zone levels from 0 to 10, each flagged odd or even, with helpers that compare two levels
 * and step to a neighbouring level through the VALUES table.
 */
package app.enums;

public class ZoneLevel {

    public final int index;
    public final boolean odd;

    public static final ZoneLevel ZERO = new ZoneLevel(0, false);
    public static final ZoneLevel ONE = new ZoneLevel(1, true);
    public static final ZoneLevel TWO = new ZoneLevel(2, false);
    public static final ZoneLevel THREE = new ZoneLevel(3, true);
    public static final ZoneLevel FOUR = new ZoneLevel(4, false);
    public static final ZoneLevel FIVE = new ZoneLevel(5, true);
    public static final ZoneLevel SIX = new ZoneLevel(6, false);
    public static final ZoneLevel SEVEN = new ZoneLevel(7, true);
    public static final ZoneLevel EIGHT = new ZoneLevel(8, false);
    public static final ZoneLevel NINE = new ZoneLevel(9, true);
    public static final ZoneLevel TEN = new ZoneLevel(10, false);

    /**
     * TEN_ODD shares index 10 with TEN but is flagged odd, so VALUES holds twelve entries and
     * VALUES[i].index equals i only for i up to 10.
     */
    public static final ZoneLevel TEN_ODD = new ZoneLevel(10, true);

    public static final ZoneLevel VALUES[] = new ZoneLevel[]{ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, TEN_ODD};

    public ZoneLevel(int index, boolean odd) {
        this.index = index;
        this.odd = odd;
    }

    /**
     * True when this index is lower, or on an equal index when this level is not odd or is NINE;
     * e.g. TEN.precedes(TEN_ODD) is true, while TEN_ODD.precedes(TEN) is false.
     */
    public boolean precedes(ZoneLevel other) {
        return (index < other.index) ||
                (index == other.index && (!this.odd || NINE == this));
    }

    /**
     * Odd levels return themselves; even levels look up VALUES[index + 1], so TWO.next() is THREE
     * and TEN.next() is TEN_ODD.
     */
    public ZoneLevel next() {
        return odd ? this : VALUES[index + 1];
    }

    /**
     * Even levels return themselves; an odd level takes VALUES[index - 1] and returns ZERO if that
     * entry is also odd, e.g. THREE.previous() is TWO.
     */
    public ZoneLevel previous() {
        if ( odd ) {
            ZoneLevel lvl = VALUES[index - 1];
            return lvl.odd ? ZERO : lvl;
        }
        return this;
    }

}
