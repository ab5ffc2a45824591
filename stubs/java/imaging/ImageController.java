// Stand-in for an internal class of PhotoView (invented name); only SDK code that no job reaches uses it.
package imaging;

import android.graphics.Matrix;
import android.view.View;

public class ImageController {
    public Matrix translationMatrix;
    public View imageView;

    public void applyMatrix() {
    }
}
