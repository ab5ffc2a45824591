/*
 * Holds the views of one category card, looked up once per inflated view: the rounded image, the
 * title text and the container layout that CategoryAdapter2 makes clickable.
 */
package app.wallpaper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {

    public final RoundedImageView image;
    public final TextView title;
    public final LinearLayout container;

    public CategoryViewHolder2(View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.iv_cat);
        title = itemView.findViewById(R.id.tv_cat_title);
        container = itemView.findViewById(R.id.ll_cat);
    }
}
