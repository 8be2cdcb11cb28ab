package app.network;

/**
 * WorkManager's NetworkRequestCompat (the required_network_request column), kept as its stored
 * bytes: work-runtime 2.9.1 on the class path has no such type.
 */
public final class RequiredNetwork {
    public final byte[] bytes;

    public RequiredNetwork(byte[] bytes) {
        this.bytes = bytes;
    }
}
