// Stand-in for an internal class of PhotoView (invented name); only SDK code that no job reaches uses it.
package app.photo;

import android.view.View;

public class ImageController {
    public View.OnLongClickListener onLongClickListener;
    public View imageView;
}
