/*
 * Picasso callback that loads the same category image URL again into the same holder with
 * placeholder_cat, whether the first load succeeded or failed. Both outcomes run identical code.
 * The second request passes a null callback, so it does not start another round.
 */
package app.wallpaper;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import model.CategoryItem;

public final class CategoryImageCallback implements com.squareup.picasso.Callback {
    public final CategoryViewHolder categoryHolder;
    public final CategoryItem categoryItem;

    @Override
    public final void onSuccess() {
        // The URL is rebuilt from the item with spaces turned into %20, matching the encoding
        // CategoryAdapter applies.
        String urlName = categoryItem.imageUrl.replace(" ","%20");

        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(urlName);
        request.placeholder(R.drawable.placeholder_cat);
        request.into(categoryHolder.image,null);
    }

    @Override
    public final void onError(Exception e) {
        String urlName = categoryItem.imageUrl.replace(" ","%20");

        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(urlName);
        request.placeholder(R.drawable.placeholder_cat);
        request.into(categoryHolder.image,null);
    }

    public CategoryImageCallback(CategoryItem categoryItem, CategoryViewHolder categoryHolder) {
        this.categoryItem = categoryItem;
        this.categoryHolder = categoryHolder;
    }

}
