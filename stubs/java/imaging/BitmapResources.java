// Stand-in for an internal class of Glide (invented name); only SDK code that no job reaches uses it.
package imaging;

import android.graphics.Bitmap;

import engine.ResourceHandle;

import pools.BitmapStore;

public class BitmapResources {
    public static ResourceHandle wrap(Bitmap bitmap, BitmapStore store) {
        return null;
    }
}
