/*
 * Shows category cards in a RecyclerView, each with a title and an image, and reports taps to an
 * ItemClickListener2 by adapter position. Each cell is inflated from layout_gifs_categories into a
 * CategoryViewHolder2. Binding reads the CategoryItem2 at the same position, sets its title, and
 * loads its image with Glide or Picasso depending on AppConfig.useGlideLoader. It then attaches a
 * CategoryClickListener. On the Picasso path, a CategoryImageCallback2 loads the same URL again
 * once the first load ends.
 */
package app.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gesture.AppConfig;
import app.gesture.AppUtils;
import listener.ItemClickListener2;
import model.CategoryItem2;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are cast to CategoryItem2 on bind. The list passed in is stored by reference, so
     * later changes to it show here after a notify call.
     */
    public final ArrayList items;
    public final ItemClickListener2 itemListener;
    public final AppUtils utils;

    /**
     * The activity is needed only to build AppUtils, and a null one throws
     * IllegalArgumentException. The list and listener are stored without checks.
     */
    public CategoryAdapter2(FragmentActivity activity, ArrayList items, ItemClickListener2 itemListener) {
        super();
        if (activity == null)
            throw new IllegalArgumentException("Context cannot be null");
        this.items = items;

        this.itemListener = itemListener;
        this.utils = new AppUtils(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_gifs_categories, parent, false);
        holder = new CategoryViewHolder2(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder2 itemHolder = (CategoryViewHolder2) holder;

        // A null or empty list only logs and leaves the cell as it was inflated, with no title,
        // image or click listener.
        if (items == null || items.isEmpty()) {
            utils.logError("AdapterGifsCategories", "onBindViewHolder", "ARRAY_ITEM IS NULL");
            return;
        }
        // The cast fails with ClassCastException if the list holds anything other than a
        // CategoryItem2 at this position.
        final CategoryItem2 item = (CategoryItem2) items.get(position);

        itemHolder.title.setText(item.title);


        // In dark mode, Glide loads a tenth-size thumbnail first. Otherwise the Picasso
        // request skips its fade, is given the launcher placeholder and handed a callback that
        // reloads on success and on failure.
        if (AppConfig.useGlideLoader) {
            // Only spaces are escaped, so "good morning.gif" becomes "good%20morning.gif", and
            // other characters pass through unchanged.
            final String imageUrl = item.imageUrl.replace(" ", "%20");
            // DiskCacheStrategy.DATA caches the fetched source bytes rather than the decoded,
            // resized result.
            Glide.with(itemHolder.image.getContext())
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(itemHolder.image);

        } else {
            final RequestCreator request = Picasso.get().load(item.imageUrl.replace(" ", "%20"));

            request.noFade();
            request.placeholder(R.mipmap.ic_launcher);
            request.into(itemHolder.image, new CategoryImageCallback2(item, itemHolder));
        }

        // The listener captures the position at bind time, so a tap reports that position even if
        // the list has shifted since without a rebind.
        final View.OnClickListener detailsListener = new CategoryClickListener(this, position);
        itemHolder.container.setOnClickListener(detailsListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not follow an item when the list is reordered.
        return position;
    }
}
