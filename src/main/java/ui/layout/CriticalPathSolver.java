/*
 * Computes time bounds over LayoutNode items that are grouped into LayoutContainer lists, using
 * recursive walks. computeEarliest pushes a time forward through child nodes in other containers
 * and from a container's first node to its last, keeping the maximum. computeLatest walks the
 * mirrored way, from a container's last node to its first, keeping the minimum. A node whose
 * container is a LayoutTerminal ends the walk.
 */
package ui.layout;

import java.util.ArrayList;

public final class CriticalPathSolver {
    public ArrayList nodes;
    public LayoutContainer container;

    /**
     * Returns at least the given earliest value. The links it follows must hold no cycle, since
     * nothing records which nodes were already visited.
     */
    public static long computeEarliest(LayoutNode node, long earliest) {
        LayoutContainer list = node.container;
        ArrayList edges = node.children;
        if (list instanceof LayoutTerminal) return earliest;
        long result = earliest;
        for (int i = 0, n = edges.size(); i < n; i++) {
            LayoutItem edge = (LayoutItem) edges.get(i);
            if ((edge instanceof LayoutNode)) {
                LayoutNode that = (LayoutNode) edge;
                // Children in the same container are skipped, and each cross-container child is
                // visited with its own duration added.
                if (that.container != list) {
                    final long weight = that.duration;
                    result = Math.max(result, computeEarliest(that, earliest + weight));
                }
            }
        }
        LayoutNode head = list.first;
        var tail = list.last;
        // Example: earliest 10, container duration 30 and last node duration 5 give end 40, so the
        // last node is visited from 40 and the result is at least 35.
        if (node == head) {
            final long end = earliest + list.getDuration();
            result = Math.max(result, computeEarliest(tail, end));
            final long weight = tail.duration;
            result = Math.max(result, end - weight);
        }
        return result;
    }

    public static long computeLatest(LayoutNode node, long latest) {
        var list = node.container;
        var edges = node.children;
        var head = list.last;
        var tail = list.first;
        if (list instanceof LayoutTerminal) return latest;
        long result = latest;
        for (int i = 0, n = edges.size(); i < n; i++) {
            final LayoutItem edge = (LayoutItem) edges.get(i);
            if ((edge instanceof LayoutNode)) {
                var that = (LayoutNode) edge;
                if (that.container != list) {
                    final long weight = that.duration;
                    result = Math.min(result, computeLatest(that, latest + weight));
                }
            }
        }
        // Example: latest 100, container duration 30 and first node duration 5 give start 70, so
        // the first node is visited from 70 and the result is at most 65.
        if (node == head) {
            final long start = latest - list.getDuration();
            result = Math.min(result, computeLatest(tail, start));
            final long weight = tail.duration;
            result = Math.min(result, start - weight);
        }
        return result;
    }
}
