/*
 * Builds a shared table from face keys to a drawable resource id, filled once by the static
 * initializer when the class is first used. Lookups go through the public faces field. Every entry
 * maps to the same broken-image drawable, so any listed key renders that placeholder. The keys run
 * from face1 to face50 and from face62 to face100, 89 entries in all.
 */
package app.common2;

import androidx.collection.ArrayMap;

import com.torvenix.pellanix.basecommons.R;

public class FaceMap {

    /**
     * Public and mutable, so callers can add or replace entries after loading. ArrayMap keeps keys
     * in sorted hash arrays and finds them by binary search. Its get returns null for an absent
     * key, and unboxing that null into an int throws NullPointerException, so callers should check
     * the result or use getOrDefault.
     */
    public static ArrayMap<String, Integer> faces = new ArrayMap<>();

    static {
        // Keys match as exact strings: face1 hits, while face01 or Face1 miss and return null.
        // Every value here is the same resource id from the library's R class, so drawn faces
        // cannot be told apart by this map alone.
        faces.put("face1", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face2", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face3", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face4", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face5", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face6", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face7", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face8", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face9", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face10", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face11", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face12", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face13", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face14", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face15", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face16", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face17", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face18", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face19", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face20", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face21", R.drawable.__picker_ic_broken_image_black_48dp);
        // The order of these puts does not affect lookup, since ArrayMap places each key by its
        // hash, not by insertion order.
        faces.put("face22", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face23", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face24", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face25", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face26", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face27", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face28", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face29", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face30", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face31", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face32", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face33", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face34", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face35", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face36", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face37", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face38", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face39", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face40", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face41", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face42", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face43", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face44", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face45", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face46", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face47", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face48", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face49", R.drawable.__picker_ic_broken_image_black_48dp);
        // This is the last entry of the first run. No put follows for face51 through face61, so
        // get("face55") returns null even though the keys on both sides resolve.
        faces.put("face50", R.drawable.__picker_ic_broken_image_black_48dp);
        // The second run starts here and continues without gaps through face100. Putting an
        // existing key again replaces its value rather than adding an entry, so the count stays
        // 89.
        faces.put("face62", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face63", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face64", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face65", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face66", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face67", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face68", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face69", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face70", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face71", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face72", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face73", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face74", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face75", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face76", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face77", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face78", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face79", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face80", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face81", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face82", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face83", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face84", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face85", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face86", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face87", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face88", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face89", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face90", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face91", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face92", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face93", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face94", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face95", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face96", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face97", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face98", R.drawable.__picker_ic_broken_image_black_48dp);
        faces.put("face99", R.drawable.__picker_ic_broken_image_black_48dp);
        // This is the final entry: once the static block finishes, the map holds 89 keys. The
        // block runs only once per class loader, before any access to faces completes.
        faces.put("face100", R.drawable.__picker_ic_broken_image_black_48dp);

    }
}
