/*
 * Shows MessageItem entries as layout_mesg_item cards with a background colour, the message text
 * and a dashed author line. The homeRow flag, fixed at construction, decides in onCreateViewHolder
 * whether an inflated card keeps its layout width or stretches to its parent's width.
 * onBindViewHolder fills a card and sends taps to callback with the bound index.
 */
package app.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;

import java.util.ArrayList;

import listener.ItemClickListener2;
import model.MessageItem;

/**
 * Message cards on their background colour, for a home row (fixed-width cards) or the message grid
 * (cards fill their column). Taps go to callback with the item index.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    public final Context context;
    public final boolean homeRow;
    /**
     * Raw list; every element must be a MessageItem, since binding casts it.
     */
    public final ArrayList items;
    public final ItemClickListener2 callback;

    public MessageAdapter(Context context, boolean homeRow, ArrayList items, ItemClickListener2 callback) {
        this.context = context;
        this.homeRow = homeRow;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mesg_item, parent, false);
        if (!homeRow) {
            // Layout params are present because inflating with a parent and attachToRoot false
            // sets them from the parent.
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        MessageItem item = (MessageItem) items.get(position);
        holder.background.setBackgroundColor(item.backgroundColor);
        holder.message.setText(item.message);
        // Same author rule as the details pages.
        holder.author.setText(item.author.equals("null") || item.author.equals("") ? "— Anonymous" : "— " + item.author);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value from bind time; moving items without rebinding would
                // report the old index.
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout background;
        public final TextView message;
        public final TextView author;

        public Holder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.ll_mesgbg);
            message = itemView.findViewById(R.id.tv_mesg);
            author = itemView.findViewById(R.id.tv_author);
        }
    }
}
