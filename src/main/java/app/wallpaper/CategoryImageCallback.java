package app.wallpaper;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import model.CategoryItem;

/**
 * Callback passed with the category image request. Both methods reissue the same request with
 * placeholder_cat.
 */
public final class CategoryImageCallback implements i3.e_2 {
    public final CategoryViewHolder categoryHolder;
    public final CategoryItem categoryItem;

    @Override
    public final void d() {
        // Spaces become %20; other characters are passed unchanged.
        String urlName = categoryItem.imageUrl.replace(" ","%20");

        i3.d0_2 request = i3.x_2.d().e(urlName);
        request.c(R.drawable.placeholder_cat);
        // Passing null instead of this means the reissued request carries no callback, so it is
        // not repeated again.
        request.a(categoryHolder.image,null);
    }

    @Override
    public final void h() {
        String urlName = categoryItem.imageUrl.replace(" ","%20");

        i3.d0_2 request = i3.x_2.d().e(urlName);
        request.c(R.drawable.placeholder_cat);
        request.a(categoryHolder.image,null);
    }

    public CategoryImageCallback(CategoryItem categoryItem, CategoryViewHolder categoryHolder) {
        this.categoryItem = categoryItem;
        this.categoryHolder = categoryHolder;
    }

}
