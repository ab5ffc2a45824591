/*
 * Wraps a five-row adapter of fixed-size views in an animation adapter and lays the list out by
 * hand. lastAnimatedPosition then shows which binds were animated.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list animation that the home and gallery rows wrap their adapters in. */
@RunWith(RobolectricTestRunner.class)
public class AnimationAdapterTest {

    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // 100 px rows in a 1000 px list, so all five rows bind in the first layout.
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    private static RecyclerView show(BaseAnimationAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    private static void relayout(RecyclerView list) {
        // Measures and lays out directly, so the binds happen now without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 1000);
    }

    @Test
    public void firstOnlyAnimatesEachPositionOnce() {
        ScaleInAnimationAdapter adapter = new ScaleInAnimationAdapter(rows(5));
        RecyclerView list = show(adapter);
        // Positions 0 to 4 were bound and animated, which leaves the value at 4.
        assertEquals(4, adapter.lastAnimatedPosition);

        adapter.notifyItemChanged(1);
        relayout(list);
        // Rebinding position 1 leaves the value at 4: with firstOnly, a position at or below it is
        // not animated again.
        assertEquals(4, adapter.lastAnimatedPosition);
    }

    @Test
    public void everyBindAnimatesWhenNotFirstOnly() {
        SlideInRightAnimationAdapter adapter = new SlideInRightAnimationAdapter(rows(5));
        // Cleared before the first layout, so every bind runs the animation, not just the first
        // bind of each position.
        adapter.firstOnly = false;
        RecyclerView list = show(adapter);

        adapter.notifyItemChanged(1);
        relayout(list);
        // The rebind of position 1 was animated and recorded, so the value drops from 4 to 1.
        assertEquals(1, adapter.lastAnimatedPosition);
    }
}
