/*
 * Names new .mp4 recording files in minigame_screenrecord under the app files directory, creating
 * that directory when absent.
 */
package screenrecord;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RecordFileNamer {
    public final File dir;
    public final SimpleDateFormat dateFormat;

    public RecordFileNamer(Context context) {
        this.dir = new File(context.getFilesDir(), "minigame_screenrecord");
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
    }

    public File newRecordFile() {
        if (!this.dir.exists()) {
            this.dir.mkdirs();
        }
        // The timestamp has one-second resolution, so two calls within the same second return the
        // same file.
        return new File(this.dir, "minigame_" + this.dateFormat.format(Calendar.getInstance().getTime()) + ".mp4");
    }
}
