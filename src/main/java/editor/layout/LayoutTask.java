package editor.layout;

import oat.Options;

/** Work on part of a layout, run off the main thread; its result goes to the monitor. */
public abstract class LayoutTask implements Runnable {
    public final RegionLayout layout;
    public final Options monitor;

    protected LayoutTask(RegionLayout layout, Options monitor) {
        this.layout = layout;
        this.monitor = monitor;
    }

    public abstract Object compute();

    @Override
    public void run() {
        monitor.reportCompleted(compute());
    }
}
