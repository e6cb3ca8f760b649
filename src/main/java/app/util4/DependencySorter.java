package app.util4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import tree.TreeNode;

/**
 * <p>Sorts tree nodes so that every node comes after its parent.
 */
public class DependencySorter {

    /**
     * Sorts a list of needs topologically.
     * If the need's list is empty or null, it will return an empty list.
     * The root needs are removed from the given list.
     *
     * @param needs the groups of needs
     * @return a new sorted list from the correct iteration of needs
     */
    public static List<TreeNode> sortTopologically(List<TreeNode> needs) {
        // Null and empty input both give an immutable empty list, so the caller's list is never
        // touched in that case.
        if (needs == null || needs.isEmpty())
            return Collections.emptyList();

        final List<TreeNode> sortedNeeds = new ArrayList<>();
        // A stack makes the order depth-first: a node's whole subtree is emitted before the next
        // sibling that was queued earlier.
        final Stack<TreeNode> queuedNeeds = new Stack<>();

        // Find all the needs with no dependencies and remove them from the cluster
        Iterator<TreeNode> iter = needs.iterator();
        while (iter.hasNext()) {
            TreeNode need = iter.next();
            // Parent id 0 marks a root. Roots are removed from the caller's list, so afterwards it
            // holds only the non-root nodes.
            if (need.getParentId() == 0) {
                queuedNeeds.push(need);
                iter.remove();
            }
        }

        // Continue as long as there are remaining items in the queue
        while (!queuedNeeds.isEmpty()) {
            TreeNode need = queuedNeeds.pop();
            sortedNeeds.add(need);
            // Queue the needs that depend on this one
            for (TreeNode remainingNeed : needs) {
                if (remainingNeed.getParentId() == need.getId())
                    queuedNeeds.push(remainingNeed);
            }
        }

        return sortedNeeds;
    }

}
