/*
 * Reports taps on RecyclerView rows to one OnItemClickListener, passing the RecyclerView, the
 * row's adapter position and the tapped view. addTo hooks a shared click listener onto each child
 * view as it attaches, and setOnItemClickListener returns this so the two calls can be chained.
 * Taps made before a listener is set are ignored.
 */
package watchvideo.earn_to_money5.ItemClickSupport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemClickSupport {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    /**
     * One listener instance serves every row; the row is identified from the clicked view when the
     * tap happens.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the data changed
                // and layout has not yet run. That value is passed on unchanged.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This runs after the row was bound, so it replaces any click listener an adapter
                // set on the row's root view while binding.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call registers another attach listener. Calling this twice on one RecyclerView leaves
     * two instances, and the listener of the one registered last ends up on the rows.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
