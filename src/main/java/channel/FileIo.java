/*
 * Finds an id-keyed table of blocks inside a file and returns one block as bytes or UTF-8 text.
 * readString calls readBlock, which calls readEntries. readEntries opens the file read-only, has
 * Companion.findBlock locate the table and parseBlockEntries split it by id, and closes both
 * handles before returning. An IOException, a ChannelException or an absent id all come back as
 * null instead of a thrown exception.
 */
package channel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class FileIo {

    public static byte[] readBlock(File file, int targetId) {
        Map<Integer, ByteBuffer> allBlocks = readEntries(file);
        if (allBlocks == null) {
            return null;
        }
        ByteBuffer block = allBlocks.get(targetId);
        if (block == null) {
            return null;
        }
        return toByteArray(block);
    }

    public static Map<Integer, ByteBuffer> readEntries(File file) {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        Map<Integer, ByteBuffer> result = null;

        try {
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                fileChannel = randomAccessFile.getChannel();
                ByteBuffer centralDir = (ByteBuffer) Companion.findBlock(fileChannel).first;
                result = Companion.parseBlockEntries(centralDir);
            } finally {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException ignore) {
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        } catch (IOException | ChannelException ignore) {
            // Ignored; the result stays null.
        }
        return result;
    }

    public static byte[] toByteArray(ByteBuffer buffer) {
        // Works only on an array-backed buffer, since array() throws otherwise; the buffer's own
        // position is left unchanged.
        byte[] array = buffer.array();
        int arrayOffset = buffer.arrayOffset();
        // The bounds add arrayOffset so slices copy the right bytes: offset 4, position 2 and
        // limit 10 copy backing indices 6 to 13, which is 8 bytes.
        return Arrays.copyOfRange(
                array,
                arrayOffset + buffer.position(),
                arrayOffset + buffer.limit());
    }

    public static String readString(File file, int targetId) {
        byte[] bytes = readBlock(file, targetId);
        if (bytes == null) {
            return null;
        }
        String str = null;
        try {
            // Java guarantees UTF-8 support, so this catch is not reached in practice and the
            // decoded string is returned.
            str = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

}
