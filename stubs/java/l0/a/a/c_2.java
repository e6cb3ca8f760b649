// Stand-in for the Luban image compressor (not served): only the members the forum's post screen calls
// (with(context).load(file).get()). It hands back the file as it is, uncompressed.
package l0.a.a;

import android.content.Context;

import java.io.File;

public class c_2 {
    private File file;

    public static c_2 e(Context context) {
        return new c_2();
    }

    public c_2 a(File file) {
        this.file = file;
        return this;
    }

    public File a() {
        return file;
    }
}
