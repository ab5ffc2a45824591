/*
 * Holds one ad row of FavoriteAdapter. adContainer is the FrameLayout that the shared banner or a
 * native ad is attached to, and that recycling empties.
 */
package app.wallpaper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

public final class FavoriteAdViewHolder extends RecyclerView.ViewHolder {
     public final FrameLayout adContainer;

    public FavoriteAdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.adView);

    }
}
