package app.wallpaper;

import app.image.ImageLoadCallback;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.model.CategoryItem2;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

/**
 * On both start and failure, reloads the same URL, with spaces escaped, using the category
 * placeholder. No callback is passed, so the reload never re-enters this class.
 */
public final class CategoryImageCallback2 implements ImageLoadCallback {

    public final CategoryItem2 item;

    public final CategoryViewHolder2 holder;

    public CategoryImageCallback2(final CategoryItem2 item, final CategoryViewHolder2 holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onLoadStarted() {
        ImageRequest request = ImageLoader.getInstance().load(item.imageUrl.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }

    @Override
    public void onLoadFailed() {
        ImageRequest request = ImageLoader.getInstance().load(item.imageUrl.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }

}
