package worker;

import java.io.IOException;

import app.config.io.LogFile;
import kotlin.Pair;

/**
 * Kind 1: the log writer thread. It takes (package name, message) pairs from LogFile.QUEUE and
 * writes each one to that package's log; a line that can't be written is dropped.
 */
public final class WorkerTask implements Runnable {
    public final int kind;

    public WorkerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            while (true) {
                Pair<?, ?> line = (Pair<?, ?>) LogFile.QUEUE.take();
                try {
                    LogFile.write((String) line.getFirst(), (String) line.getSecond());
                } catch (IOException e) {
                    // dropped
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
