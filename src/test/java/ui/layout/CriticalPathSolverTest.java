package ui.layout;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CriticalPathSolverTest {
    @Test
    public void longestAndShortestPathsOverChainedContainers() {
        // a (size 30) ends where b (size 20) starts, 7 further on; a terminal (size 1000, not
        // followed) hangs 5 after a's start.
        LayoutContainer a = new LayoutContainer();
        LayoutContainer b = new LayoutContainer();
        LayoutTerminal end = new LayoutTerminal();
        a.duration = 30;
        b.duration = 20;
        b.first.duration = 7;
        end.first.duration = 5;
        end.duration = 1000;
        a.last.children.add(b.first);
        a.first.children.add(end.first);
        assertEquals(67, CriticalPathSolver.computeEarliest(a.first, 10));
        // From b's end at 100 back to its start at 80, less its 7 margin.
        assertEquals(73, CriticalPathSolver.computeLatest(b.last, 100));
    }
}
