/*
 * Holds the views of one category tile inflated from layout_categories: a rounded image and a
 * title. They are looked up once at creation, so CategoryAdapter can rebind them without searching
 * the view tree again.
 */
package app.wallpaper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
     public final RoundedImageView image;
     public final TextView title;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_cat);
        title = itemView.findViewById(R.id.tv_cat_title);

    }
}
