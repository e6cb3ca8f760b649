package app.media;

import android.media.ExifInterface;
import android.os.Build;

import java.io.IOException;

/**
 * <p>Overwrites exif data of images.
 */
public class ExifCleaner {

    /**
     * Overwrites date, device, camera and GPS exif data of an image with "0".
     *
     * @param path the path of the image file
     */
    public static void stripExifData(String path) {
        // The constructor fails with an IOException if the file can't be read.
        try {
            ExifInterface exif = new ExifInterface(path);

            // Values are replaced with "0" rather than removed, so these tags are still present in
            // the file.
            exif.setAttribute(ExifInterface.TAG_DATETIME, "0");
            exif.setAttribute(ExifInterface.TAG_MAKE, "0");
            exif.setAttribute(ExifInterface.TAG_MODEL, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "0");
            exif.setAttribute(ExifInterface.TAG_F_NUMBER, "0");
            exif.setAttribute(ExifInterface.TAG_ISO, "0");
            exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME, "0");
            // Below SDK 23 these two sub-second tags keep their original values.
            if (Build.VERSION.SDK_INT >= 23)
                exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, "0");
            if (Build.VERSION.SDK_INT >= 23)
                exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, "0");
            exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "0");
            exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "0");
            exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, "0");

            // Nothing reaches the file until this call.
            exif.saveAttributes();
        } catch (IOException e) {
            // Errors opening or saving are passed on to the caller, as the file may keep its
            // original data.
            throw new RuntimeException("Could not overwrite exif data of " + path, e);
        }
    }
}
