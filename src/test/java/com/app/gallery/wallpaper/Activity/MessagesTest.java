/*
 * Covers the message screens, which share AppConfig.pendingMessages: the list fills it and the
 * details pager reads it. openList builds the list and waits for its adapter. openDetails lays the
 * list out at a fixed size so view holders exist, taps one item, and builds the details activity
 * from the Intent that tap started. currentPage finds the pager child that shows the current
 * message by its text. sharedText fires the share menu item and unwraps the chooser to get the
 * offered text.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.AppHost;
import app.gesture.AppConfig;
import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import model.MessageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Messages: the list fetched from the server or handed over by a home row, the details pager with
 * colour, text and author, the meaning toggle and the text share.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void fetchedListOpensDetailsThatToggleAndShareTheMeaning() throws Exception {
        AppHost.start();
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        home.findViewById(R.id.button_message).performClick();
        // The message button starts the list, and openList builds it from the Intent that button
        // started.
        MessageCatItemActivity list = openList(shadowOf(home).getNextStartedActivity());
        assertEquals("Message & Quotes", list.toolbar.getTitle().toString());
        // The server fetch gives 10 messages.
        assertEquals(10, list.recyclerView.getAdapter().getItemCount());

        MessageDetailsActivity details = openDetails(list, 4);
        // Index 4 of pendingMessages is the item the details opened on, because openDetails tapped
        // position 4.
        MessageItem item = (MessageItem) AppConfig.pendingMessages.get(4);
        View page = currentPage(details);
        assertEquals("Quotes", details.toolbar.getTitle().toString());
        // The page wraps the message in quote marks, and the author line reads "— Proverb".
        assertEquals("❝ " + item.message + " ❞", ((TextView) page.findViewById(R.id.tv_mesg)).getText().toString());
        assertEquals("— Proverb", ((TextView) page.findViewById(R.id.tv_author)).getText().toString());
        assertEquals(item.backgroundColor, ((ColorDrawable) page.findViewById(R.id.ll_mesgbg).getBackground()).getColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_mean).getVisibility());
        // While the meaning is visible, the share text is the quoted message, the author, a blank
        // line, then the meaning in parentheses.
        assertEquals("❝ " + item.message + " ❞— Proverb\n\n(" + item.meaning + ")", sharedText(details));

        details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sub));
        // The condition never holds, so the call simply runs its full 200 budget and lets the
        // pages refresh after the toggle.
        AppHost.runUntil(() -> false, 200);
        assertEquals(View.GONE, currentPage(details).findViewById(R.id.tv_mean).getVisibility());
        // With the meaning toggled off by menu_sub, the share text drops its meaning part.
        assertEquals("❝ " + item.message + " ❞— Proverb", sharedText(details));
    }

    @Test
    public void homeMoreButtonHandsItsRowOver() throws Exception {
        AppHost.start();
        Activity_TopMain home = Robolectric.buildActivity(Activity_TopMain.class, StartUpTest.splashToNextScreen()).setup().get();
        home.findViewById(R.id.button_more_mesgfest).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra("IS_CATITEM", true));
        MessageCatItemActivity list = Robolectric.buildActivity(MessageCatItemActivity.class, intent).setup().get();
        assertEquals(((TextView) home.findViewById(R.id.tv_mesgfest)).getText().toString(), list.toolbar.getTitle().toString());
        assertEquals(AppConfig.festMessageGifs.size(), list.recyclerView.getAdapter().getItemCount());
        // assertSame shows that the row's item objects themselves reach pendingMessages.
        assertSame(AppConfig.festMessageGifs.get(1), AppConfig.pendingMessages.get(1));
    }

    @Test
    public void shareCarriesTheMeaningOfTheShownPageOnly() throws Exception {
        // The host returned by AppHost.start is stored in AppConfig.primaryHost before the list is
        // built with IS_CATITEM true, which fetches from the server.
        AppConfig.primaryHost = AppHost.start();
        MessageCatItemActivity list = openList(new Intent().putExtra("IS_CATITEM", true));
        // Page 5 has a meaning and its neighbour 6 has none; ViewPager builds both.
        MessageDetailsActivity details = openDetails(list, 5);
        assertTrue(sharedText(details).endsWith("\n\n(" + ((MessageItem) AppConfig.pendingMessages.get(5)).meaning + ")"));
        // Page 6 has no meaning, so a share without "\n\n" shows the text comes from the shown
        // page and not from page 5, which is still built alongside it.
        details.viewPager.setCurrentItem(6);
        AppHost.runUntil(() -> false, 200);
        assertFalse(sharedText(details).contains("\n\n"));
    }

    /** Opens the message list and waits for its adapter. */
    private static MessageCatItemActivity openList(Intent intent) throws Exception {
        MessageCatItemActivity list = Robolectric.buildActivity(MessageCatItemActivity.class, intent).setup().get();
        assertTrue(AppHost.runUntil(() -> list.recyclerView.getAdapter() != null, 30000));
        return list;
    }

    /** Taps the index-th message and opens the details screen it starts. */
    private static MessageDetailsActivity openDetails(MessageCatItemActivity list, int index) throws Exception {
        // A 720 by 4000 layout gives the RecyclerView room to bind the tapped position; a position
        // that is not laid out has no view holder, and the click would throw.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 720, 4000);
        list.recyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Only the position travels in the Intent; the list itself reaches the details through
        // pendingMessages.
        assertEquals(index, intent.getIntExtra("POSITION", -1));
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        // The fixed wait lets the pager build its pages before currentPage inspects them.
        AppHost.runUntil(() -> false, 200);
        return details;
    }

    /** The pager page that shows the current message. */
    private static View currentPage(MessageDetailsActivity details) {
        // The pager keeps the current page and its neighbours as children in no fixed order, so
        // the page is found by its text, formatted the same way the page formats it.
        String shown = "❝ " + ((MessageItem) details.messages.get(details.viewPager.getCurrentItem())).message + " ❞";
        for (int i = 0; i < details.viewPager.getChildCount(); i++) {
            View page = details.viewPager.getChildAt(i);
            if (shown.equals(((TextView) page.findViewById(R.id.tv_mesg)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + shown);
    }

    /** Shares from the menu and returns the text the chooser offers. */
    private static String sharedText(MessageDetailsActivity details) {
        details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share Intent in EXTRA_INTENT.
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", inner.getType());
        return inner.getStringExtra(Intent.EXTRA_TEXT);
    }
}
