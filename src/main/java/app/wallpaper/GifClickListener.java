/*
 * Click listener that passes the position it was built with to the host's callback when the view
 * is tapped.
 */
package app.wallpaper;

import android.view.View;

public final class GifClickListener implements View.OnClickListener {

    public final HomeGifAdapter host;
    public final int position;

    public GifClickListener(final HomeGifAdapter host, final int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host.callback.onItemClick(position);
    }
}
