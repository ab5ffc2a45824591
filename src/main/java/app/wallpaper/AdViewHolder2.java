/*
 * Holds one ad row of WallpaperAdapter2 and keeps the FrameLayout that a banner or a native ad is
 * placed into.
 */
package app.wallpaper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

public final class AdViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Emptied by WallpaperAdapter2.onViewRecycled when the row is recycled.
     */
    public final FrameLayout adContainer;
    public AdViewHolder2(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.adView);

    }
}
