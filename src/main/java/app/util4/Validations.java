package app.util4;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tree.TreeNode;

/**
 * <p>Validation helpers.
 */
public class Validations {

    /**
     * Validates that the provided list of items has unique ids.<br><br>
     * An unique id for an item is a numeric value.<br>
     * This checks that all items of the list have no repeated ids.
     *
     * @param items the items to iterate
     * @return if the items have unique ids
     */
    public static boolean hasUniqueIds(List<TreeNode> items) {
        // A null or empty list counts as having unique ids.
        if (items != null && items.size() != 0) {
            final Set<Integer> ids = new HashSet<>(items.size());
            Integer newId;

            for (int i = 0, size = items.size(); i < size; i++) {
                newId = items.get(i).getId();

                // Returns at the first repeated id without scanning the rest.
                if (ids.contains(newId))
                    return false;

                ids.add(newId);
            }
        }

        return true;
    }

    /**
     * Returns the object unchanged, so the check can wrap an assignment.
     */
    public static <T> T checkArgument(final T object, final boolean isCorrect, final String fieldName) {
        if (!isCorrect)
            throw new IllegalArgumentException(String.format(Locale.US, "Illegal argument for %s.", fieldName));

        return object;
    }

    /**
     * Needs stepCount - 1 entries, each made of two pairs of two floats. For example, stepCount 4
     * needs a 3 x 2 x 2 array. With stepCount 1 or less, a null or empty array is also accepted.
     */
    public static boolean isValidCurveData(float[][][] data, int stepCount) {
        if (stepCount <= 1 && (data == null || data.length == 0))
            return true;

        if ((stepCount - 1) != data.length)
            return false;

        for (int x = 0; x < data.length; x++) {
            if (data[x].length != 2)
                return false;

            for (int y = 0; y < data[x].length; y++) {
                if (data[x][y].length != 2)
                    return false;
            }
        }

        return true;
    }
}
