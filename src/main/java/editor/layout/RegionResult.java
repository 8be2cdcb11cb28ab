package editor.layout;

import java.util.List;

/** The rows one task worked out, with the task's id to order them by. */
public final class RegionResult {
    public int id;
    public List<RowRegion> items;
}
