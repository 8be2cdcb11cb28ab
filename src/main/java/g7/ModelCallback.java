/*
 * Reduces Glide's decode callbacks to two methods: onObtainBounds forwards to onPrepare, and
 * onDecodeComplete forwards to onBitmapDecoded with its arguments swapped, so implementers write
 * only those two.
 */
package g7;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** Glide's Downsampler.DecodeCallbacks under this tree's names. */
public interface ModelCallback extends Downsampler.DecodeCallbacks {
    void onBitmapDecoded(Bitmap bitmap, BitmapPool pool);

    void onPrepare();

    @Override
    default void onObtainBounds() {
        onPrepare();
    }

    @Override
    default void onDecodeComplete(BitmapPool pool, Bitmap downsampled) {
        onBitmapDecoded(downsampled, pool);
    }
}
