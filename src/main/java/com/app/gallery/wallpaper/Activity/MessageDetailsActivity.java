/*
 * Displays a pager of message items from a shared list and lets the user share the current one or
 * toggle whether its subtitle is included. bindMessage fills the author, subtitle and messageText
 * fields and subscribeHidden from one item, and it sets the toolbar title. The share action and
 * the menu visibility read those fields, so they reflect whichever item was bound last. Toggling
 * the subtitle flips showSource, re-sets the same adapter on the pager and then restores the
 * current page.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.gallery.ui.MessageDetailsPageListener;
import app.gallery.ui.MessageDetailsPagerAdapter;
import app.gesture.AppConfig;
import app.gesture.AppUtils;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.gms.ads.AdSize;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Objects;

import model.MessageItem;

/**
 * Shows the messages in AppConfig.pendingMessages in a pager, opening at the page given by the
 * "POSITION" extra (0 if absent).
 */
public class MessageDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public String author, subtitle, messageText;
    /**
     * True when the bound item has no usable subtitle; it hides the menu_sub item and keeps the
     * subtitle out of shared text.
     */
    public boolean subscribeHidden = false;
    /**
     * Flipped by the menu_sub item; while false, shared text leaves the subtitle out even when one
     * exists.
     */
    public boolean showSource = true;
    public ViewPager viewPager;
    /**
     * Starting page from the intent, overwritten with the current page each time the adapter is
     * re-set.
     */
    public int position;
    public ArrayList messages = new ArrayList();

    public MessageDetailsPagerAdapter pagerAdapter;
    public AppUtils adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);

        adHelper = new AppUtils(this);

        toolbar = findViewById(R.id.toolbar_details);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        position = intent.getIntExtra("POSITION", 0);
        // This is the same list object as AppConfig.pendingMessages, not a copy, so changes made there
        // later also show here.
        messages = AppConfig.pendingMessages;

        pagerAdapter = new MessageDetailsPagerAdapter(this);
        viewPager = findViewById(R.id.vp_wall_details);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the pager has pages to move to; a position past the end is
        // clamped to the last page by ViewPager.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new MessageDetailsPageListener(this));
        LinearLayout bannerContainer  = findViewById(R.id.adViewBottom);
        FrameLayout bannerPlaceholder  = findViewById(R.id.fl_bottom);
        // The bottom banner uses the medium rectangle size here instead of the helper's default.
        adHelper.loadBanner(bannerContainer,bannerPlaceholder, AdSize.MEDIUM_RECTANGLE);
    }

    /**
     * Reads item pos of messages, so pos must be within 0 to size minus 1 or get throws
     * IndexOutOfBoundsException. Precondition: the item's meaning and author are not null, since
     * equals is called on them.
     */
    public static void bindMessage(MessageDetailsActivity messageDetailsActivity, int pos) {
        final MessageItem item = (MessageItem) messageDetailsActivity.messages.get(pos);
        messageDetailsActivity.author = item.author;
        messageDetailsActivity.subtitle = item.meaning;
        messageDetailsActivity.messageText  = "❝ " + item.message + " ❞";

        // The literal text "null", an empty string and "-" all count as no subtitle. For example,
        // meaning "hope" becomes "(hope)", while "-" becomes "".
        if (messageDetailsActivity.subtitle.equals("null") || messageDetailsActivity.subtitle.equals("") || messageDetailsActivity.subtitle.equals("-"))
            messageDetailsActivity.subtitle = "";
        else {
            messageDetailsActivity.subtitle = "(" + messageDetailsActivity.subtitle + ")";
        }
        // Computed after formatting, so it is true only in the blank cases above.
        messageDetailsActivity.subscribeHidden = messageDetailsActivity.subtitle.isEmpty();


        // For example, author "A" becomes "— A", while "null" or an empty author becomes "—
        // Anonymous".
        if (messageDetailsActivity.author.equals("null") || messageDetailsActivity.author.equals("")) {
            messageDetailsActivity.author = "— Anonymous";
        }else{
            messageDetailsActivity.author = "— " + messageDetailsActivity.author;
        }


        messageDetailsActivity.toolbar.setTitle(item.category);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mesg, menu);

        MenuItem item = menu.findItem(R.id.menu_sub);
        // Uses subscribeHidden as it stands at the moment the menu is built.
        item.setVisible(!subscribeHidden);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;


            case R.id.menu_share:

                // The message and author are joined with no separator, e.g. "❝ Hi ❞— Anonymous".
                // The subtitle is added after a blank line only when showSource is on and a
                // subtitle exists.
                String text = messageText + author;

                if(showSource && !subscribeHidden)
                    text += "\n\n" + subtitle;

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_TEXT, text);;
                safeStartActivity(this, Intent.createChooser(intent, "Share Message"));

                return true;

            case R.id.menu_sub:
                showSource = !showSource;
                position = viewPager.getCurrentItem();
                // Re-setting the same adapter makes the pager drop and rebuild its pages, and it
                // also resets the pager to page 0. That is why the saved position is restored
                // next.
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(position);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    // Logs the call for SafeDK and starts the activity when an intent is given.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
