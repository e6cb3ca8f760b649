// Stand-in for the Hermes IPC library (not served): only the members this app calls, in one process.
package joke.library.hermes.util;

import joke.library.hermes.annotation.ClassId;

public final class TypeUtils {
    private TypeUtils() {
    }

    /** The class's @ClassId, or its name when it has none. */
    public static String getClassId(Class<?> clazz) {
        ClassId classId = clazz.getAnnotation(ClassId.class);
        return classId != null ? classId.value() : clazz.getName();
    }
}
