/*
 * Computes a 16-bit CRC from a 256-entry table built once from the given polynomial, folding in
 * one input byte per table lookup; reset restores the constructor's initial value.
 */
package checksum;

import java.io.Serializable;
import java.util.zip.Checksum;

public class Crc16Checksum implements Checksum, Serializable {

    public static final long VERSION = 1L;

    public final short[] table = new short[256];
    public final short initialValue;
    public short crc;

    public Crc16Checksum(int polynomial, short initialValue) {
        int i, j, value;
        this.initialValue = initialValue;
        crc = initialValue;

        // Each entry is i shifted right eight times, XORing in the polynomial whenever the low bit
        // is set; table[0] stays 0.
        for (i = 0; i < 256; i++) {
            value = i;
            for (j = 0; j < 8; j++) {
                if ((value & 0x01) != 0) {
                    value = (value >>> 1) ^ polynomial;
                } else {
                    value = value >>> 1;
                }
            }
            table[i] = (short) value;
        }
    }

    @Override
    public long getValue() {
        // The short is sign-extended to long, so the mask turns a crc of (short) 0xFFFF into 65535
        // rather than -1.
        return ((long) crc & 0xFFFF);
    }

    @Override
    public void reset() {
        crc = initialValue;
    }

    @Override
    public void update(int b) {
        byte[] dummy = new byte[1];
        dummy[0] = (byte) b;
        update(dummy, 0, 1);
    }

    @Override
    public void update(byte[] b, int off, int len) {
        int i;

        for (i = 0; i < len; i++) {
            crc = (short) (table[((crc ^ (b[off + i])) & 0xFF)] ^ (crc << 8));
        }
    }

    @Override
    public void update(byte[] b) {
        update(b, 0, b.length);
    }

}
