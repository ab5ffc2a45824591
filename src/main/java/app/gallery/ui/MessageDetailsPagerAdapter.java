package app.gallery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.app.gallery.wallpaper.Activity.MessageDetailsActivity;

import model.MessageItem;

/**
 * Builds one page per entry in the activity's messages list, each inflated from item_mesg_full and
 * filled with quote-marked text, an author line, an optional meaning and the item's background
 * colour. The page view it returns is itself the key object that isViewFromObject and destroyItem
 * rely on.
 */
public final class MessageDetailsPagerAdapter extends PagerAdapter {

    public final LayoutInflater inflater;
    public final MessageDetailsActivity activity;

    public MessageDetailsPagerAdapter(MessageDetailsActivity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return activity.messages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view, so a page matches only its own view.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.item_mesg_full, container, false);
        final LinearLayout bg = imageLayout.findViewById(R.id.ll_mesgbg);
        final TextView mesg = imageLayout.findViewById(R.id.tv_mesg);
        final TextView mean = imageLayout.findViewById(R.id.tv_mean);
        final TextView auth = imageLayout.findViewById(R.id.tv_author);

        // The list is untyped, so each entry is cast to MessageItem.
        final MessageItem item = (MessageItem) activity.messages.get(position);
        final String message = "❝ " + item.message + " ❞";
        String meaning = item.meaning;
        final String author;
        // "null", "" and "-" all count as no meaning; any other value is bracketed, e.g. kind
        // words becomes (kind words).
        if (meaning.equals("null") || meaning.equals("") || meaning.equals("-")) {
            mean.setVisibility(TextView.GONE);
            // The flag lives on the activity, and ViewPager also builds neighbouring pages, so
            // bindMessage below sets it back to the current page.
            activity.subscribeHidden = true;
        } else {
            meaning = "(" + meaning + ")";
            activity.subscribeHidden = false;
        }

        // In the same way, an author of "null" or "" becomes — Anonymous.
        author = item.author.equals("null") || item.author.equals("") ? "— Anonymous" : "— " + item.author;
        bg.setBackgroundColor(item.backgroundColor);
        mesg.setText(message);
        auth.setText(author);
        mean.setText(meaning);

        // The meaning shows only when the activity's showSource is on and this page has a meaning.
        if (!activity.showSource || activity.subscribeHidden) {
            mean.setVisibility(TextView.GONE);
        } else {
            mean.setVisibility(TextView.VISIBLE);
        }

        MessageDetailsActivity.bindMessage(this.activity, this.activity.viewPager.getCurrentItem());
        // The page is added as the container's first child, and the same view is returned as the
        // page key.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
