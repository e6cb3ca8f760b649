/*
 * Sorts file items so that folders come before non-folders, then by name, ignoring case, within
 * each group. Only the sign of 1000 and -1000 matters to sorting.
 */
package app.ui2;

import java.util.Comparator;

import mini.core.ui.widget.picker.file.FileItem;

public class FolderFirstComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        FileItem bean1 = (FileItem) obj1;
        FileItem bean2 = (FileItem) obj2;
        if (bean1.isFolder) {
            if (!bean2.isFolder) {
                return -1000;
            }
        } else if (bean2.isFolder) {
            return 1000;
        }
        return bean1.name.compareToIgnoreCase(bean2.name);
    }
}
