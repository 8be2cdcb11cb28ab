package app.util4;

public abstract class WorkerFactoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        // Loading this class registers "WorkerFactory" with Registry once.
        DEFAULT_VALUE = 0;
        Registry.register("WorkerFactory");
    }
}
