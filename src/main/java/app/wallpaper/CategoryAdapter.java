/*
 * Binds a list of CategoryItem objects to category tiles that show a name and an image. Each bind
 * picks Glide or Picasso by AppConfig.useGlideLoader. On the Picasso path, a CategoryImageCallback
 * loads the image again with a different placeholder once the first attempt ends.
 */
package app.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import java.util.ArrayList;

import app.gesture.AppConfig;
import model.CategoryItem;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to CategoryItem when bound, so any other element type
     * throws ClassCastException.
     */
    public ArrayList categories;

    public CategoryAdapter(ArrayList categories) {
        super();
        this.categories = categories;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

        // An empty list binds nothing, and the holder keeps whatever it showed before.
        if (categories != null && !categories.isEmpty()) {
            CategoryItem category = (CategoryItem) categories.get(position);
            categoryHolder.title.setText(category.name);

            if (AppConfig.useGlideLoader) {
                // Only spaces are encoded, so "a b.jpg" becomes "a%20b.jpg"; every other character
                // is passed through unchanged.
                String url = category.imageUrl.replace(" ", "%20");
                com.bumptech.glide.Glide.with(categoryHolder.image.getContext()).load(url).thumbnail(0.1F).placeholder(R.drawable.placeholder_wall).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(categoryHolder.image);
            } else {
                String url = category.imageUrl.replace(" ", "%20");
                // The light path starts with ic_launcher and hands imageCallback the holder, which
                // then reissues the request with placeholder_cat.
                CategoryImageCallback imageCallback = new CategoryImageCallback(category, categoryHolder);

                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(url);
                request.placeholder(R.mipmap.ic_launcher);
                request.into(categoryHolder.image, imageCallback);
            }


        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list must not be null by the time the RecyclerView
        // asks for a count.
        return this.categories.size();
    }

    @Override
    public long getItemId(int pos) {
        // Ids are the positions themselves, so an item's id changes whenever the list is
        // reordered.
        return pos;
    }
}
