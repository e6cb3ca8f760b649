package photoselect;

/**
 * The photo picker's shared limit: how many photos one pick may hold (MultiPickResultView sets it,
 * PhotoAdapter reads it).
 */
public class PickerSettings {

    public static int maxCount = 9;
}
