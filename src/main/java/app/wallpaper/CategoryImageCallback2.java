package app.wallpaper;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.CategoryItem2;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

/**
 * On both success and failure, reloads the same URL, with spaces escaped, using the category
 * placeholder. No callback is passed, so the reload never re-enters this class.
 */
public final class CategoryImageCallback2 implements Callback {

    public final CategoryItem2 item;

    public final CategoryViewHolder2 holder;

    public CategoryImageCallback2(final CategoryItem2 item, final CategoryViewHolder2 holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        RequestCreator request = Picasso.get().load(item.imageUrl.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }

    @Override
    public void onError(Exception e) {
        RequestCreator request = Picasso.get().load(item.imageUrl.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }

}
