// Stand-in for the app's API server: the images its answers point at (icons, avatars, banners), generated.
package stubserver.api;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import stubserver.ApiArea;
import stubserver.Domains;
import stubserver.Reply;
import stubserver.Router;

/**
 * GET /static/img/{name}: a small PNG whose colours follow from the name, so each icon URL of the seed
 * ("{base}static/img/game-1.png") shows a distinct image. The PNG is written by hand (no AWT needed).
 */
public final class StaticArea implements ApiArea {

    static final int SIZE = 48;

    @Override
    public void register(Router router) {
        router.route("GET", Domains.STATIC, "img/{name}", (req, store) ->
                Reply.bytes("image/png", png(req.param("name"))));
    }

    /** A SIZE x SIZE RGB PNG: a diagonal split of two colours taken from the name's hash. */
    static byte[] png(String name) throws IOException {
        int h = name == null ? 0 : name.hashCode();
        int[] a = {(h >>> 16) & 0xff, (h >>> 8) & 0xff, h & 0xff};
        int[] b = {255 - a[0], 255 - a[1], 255 - a[2]};
        byte[] raw = new byte[SIZE * (1 + SIZE * 3)];
        int p = 0;
        for (int y = 0; y < SIZE; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < SIZE; x++) {
                int[] c = x + y < SIZE ? a : b;
                raw[p++] = (byte) c[0];
                raw[p++] = (byte) c[1];
                raw[p++] = (byte) c[2];
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(SIZE);
        d.writeInt(SIZE);
        d.writeByte(8); // bit depth
        d.writeByte(2); // colour type: RGB
        d.writeByte(0);
        d.writeByte(0);
        d.writeByte(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
