package updater;

import java.security.MessageDigest;

import app.codec.OptionUpdater;

/**
 * Cache-key updaters chosen by kind. Kind 2 is Glide's empty updater, the one memory-only options
 * use: it adds nothing to the key.
 */
public final class Updaters implements OptionUpdater {
    public final int kind;

    public Updaters(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
