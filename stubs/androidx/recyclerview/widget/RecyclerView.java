// Stand-in for AndroidX RecyclerView: a vertical ScrollView that makes one row per adapter item.
// All rows exist at once (no recycling); they are rebuilt when the adapter is set or changed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    /** The position of a holder whose item was removed. */
    public static final int NO_POSITION = -1;

    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private OnScrollListener scrollListener;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setNestedScrollingEnabled(true);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Ignored, since rows always stack vertically; AndroidX lays out no rows until a layout
     * manager is set.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        this.adapter = adapter;
        rows.removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.host = this;
            rebuild();
        }
    }

    /** The one listener slot; listeners added with addOnScrollListener are kept apart. */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Items added to the data without a notification show from the next layout pass on.
        if (adapter != null && adapter.getItemCount() != holders.size()) {
            rebuild();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l - oldl, t - oldt);
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    /** Binds every item, keeping the holders already made and making the missing ones. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void rebuild() {
        Adapter a = adapter;
        int count = a.getItemCount();
        while (holders.size() > count) {
            rows.removeView(holders.remove(holders.size() - 1).b);
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // viewType is always 0; AndroidX passes getItemViewType(position).
                ViewHolder holder = a.onCreateViewHolder(rows, 0);
                holders.add(holder);
                rows.addView(holder.b);
            }
            bind(i);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        ((Adapter) adapter).onBindViewHolder(holder, position);
    }

    private void removed(int position) {
        ViewHolder gone = holders.remove(position);
        gone.position = NO_POSITION;
        rows.removeView(gone.b);
        for (int i = position; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    private void changed(int start, int count) {
        for (int i = Math.max(start, 0); i < Math.min(start + count, holders.size()); i++) {
            bind(i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** All data changed: every row is bound again. */
        public final void d() {
            if (host != null) {
                host.rebuild();
            }
        }

        /** The item at position was removed: its row goes, the rows below move up. */
        public final void c(int position) {
            if (host != null) {
                host.removed(position);
            }
        }

        /** count items from start changed: their rows are bound again. */
        public final void a(int start, int count) {
            if (host != null) {
                host.changed(start, count);
            }
        }
    }

    public abstract static class ViewHolder {
        /** The row's view. */
        public final View b;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            // No null check; AndroidX throws IllegalArgumentException for a null itemView.
            b = itemView;
        }

        /**
         * The row's adapter position: where it was last bound, moved up by removals above, or
         * NO_POSITION once its item was removed.
         */
        public final int n() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
