/*
 * Wraps another RecyclerView adapter and adds an entrance animation to its item views. Every
 * adapter call goes to the wrapped adapter through final overrides, so counts, ids, view types and
 * view holders all come from it. onBindViewHolder also starts the animators a subclass returns
 * from getAnimators. With firstOnly set, lastAnimatedPosition limits animation to positions beyond
 * the last one animated, and any bind that is not animated resets the item view to an
 * untransformed state.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of all data and views; the wrapper only forwards to it and adds animation around
     * binding.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

    public int duration = 300; //in milliseconds
    public Interpolator interpolator = new LinearInterpolator(); //the default

    /**
     * Starts at -1 so that, under firstOnly, position 0 is already past it and animates on its
     * first bind.
     */
    public int lastAnimatedPosition = -1;
    public boolean firstOnly = true; //animate each position only the first time it is bound

    //constructor
    @SuppressWarnings("unchecked")
    public BaseAnimationAdapter(@NonNull final RecyclerView.Adapter adapter) {
        /*
         * The adapter's type parameter will need casting to avoid compilation errors, but we know that we are
         * using it for RecyclerView.ViewHolder, so it's safe.
         */
        innerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;

        //these properties need to be kept in sync
        super.setHasStableIds(innerAdapter.hasStableIds());
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
    @Override
    public final void onAttachedToRecyclerView(@NonNull final androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The superclass is told first and the wrapped adapter second; the detach and window
        // callbacks below keep this order.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        innerAdapter.onBindViewHolder(holder, position);

        final int adapterPosition = holder.getAdapterPosition();

        // With firstOnly, only positions past the last animated one animate. For example,
        // after position 5 has animated, binding 3 shows it without animation, and binding 6
        // animates.
        if (!firstOnly || adapterPosition > lastAnimatedPosition) {
            // getAnimators is called anew for each animated bind, and each returned animator gets
            // the shared duration and interpolator.
            for (Animator anim : getAnimators(holder.itemView)) {
                anim.setDuration(duration).start();
                anim.setInterpolator(interpolator);
            }
            // With firstOnly off, every bind animates and this only records the latest position.
            // With it on, the value only grows, because smaller positions take the else branch.
            lastAnimatedPosition = adapterPosition;
        } else {
            // The holder may be a recycled view left at an animator's start or end values, for
            // example scaled to 0.5 by ScaleInAnimationAdapter, so each transform goes back to
            // identity before the item is shown.
            holder.itemView.setAlpha(1);
            holder.itemView.setScaleY(1);
            holder.itemView.setScaleX(1);
            holder.itemView.setTranslationY(0);
            holder.itemView.setTranslationX(0);
            holder.itemView.setRotation(0);
            holder.itemView.setRotationY(0);
            holder.itemView.setRotationX(0);
            // Pivots return to the view centre, taken from its measured size; a view not yet
            // measured gets a pivot of 0.
            holder.itemView.setPivotY(holder.itemView.getMeasuredHeight() / 2f);
            holder.itemView.setPivotX(holder.itemView.getMeasuredWidth() / 2f);
            holder.itemView.animate().setInterpolator(null).setStartDelay(0);
        }
    }

    /**
     * Returns the animators to play on a bound item's view; the adapter sets their duration and
     * interpolator and starts them.
     */
    public abstract Animator[] getAnimators(View view);

    /**
     * These overrides are final, so subclasses can change only the animation and cannot make the
     * wrapper disagree with the wrapped adapter.
     */
    @Override
    public final int getItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public final long getItemId(final int position) {
        return innerAdapter.getItemId(position);
    }

    @Override
    public final int getItemViewType(final int position) {
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        innerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        innerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(@NonNull final RecyclerView.ViewHolder holder) {
        // Here the wrapped adapter is told before the superclass, the reverse of the other
        // forwarding methods.
        innerAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public final void registerAdapterDataObserver(@NonNull final RecyclerView.AdapterDataObserver observer) {
        // Registering the RecyclerView's observer on the wrapped adapter as well lets that
        // adapter's own change notifications reach the list directly.
        super.registerAdapterDataObserver(observer);
        innerAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public final void setHasStableIds(final boolean hasStableIds) {
        // Both adapters keep the same stable-id flag. RecyclerView throws if this flag changes
        // while observers are registered, so it has to be set before the adapter is attached.
        super.setHasStableIds(hasStableIds);
        innerAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public final void unregisterAdapterDataObserver(@NonNull final RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        innerAdapter.unregisterAdapterDataObserver(observer);
    }
}
