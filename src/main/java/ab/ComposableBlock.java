package ab;

import java.util.concurrent.ArrayBlockingQueue;

import v8.WorkSpec;

/**
 * A reusable block with a state and a value; pool pairs its factory (key) with the queue of
 * free blocks (payload).
 */
public final class ComposableBlock {
    public static final WorkSpec pool = new WorkSpec((BlockFactory) ComposableBlock::new, new ArrayBlockingQueue<ComposableBlock>(16));

    public int state;
    public long value;

    public ComposableBlock(int state, long value) {
        this.state = state;
        this.value = value;
    }
}
