// Stand-in for the recyclerviewfastscroller library's vertical scroller: a thin bar whose handle
// follows a RecyclerView's scroll position, and which scrolls the list when dragged.
package xyz.danoz.recyclerviewfastscroller.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerViewFastScroller extends FrameLayout {
    private final View handle;
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener onScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView list, int dx, int dy) {
                    int scrollable = scrollable(list);
                    float fraction = scrollable > 0
                            ? list.computeVerticalScrollOffset() / (float) scrollable : 0;
                    handle.setTranslationY(fraction * (getHeight() - handle.getHeight()));
                }
            };

    public VerticalRecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public VerticalRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bar and handle colours and the 48dp handle height are fixed here, and attrs only reaches
        // FrameLayout; the library's scroller takes its bar colour and handle background from its
        // own XML attributes, which this stub never reads.
        setBackgroundColor(0x22000000);
        handle = new View(context);
        handle.setBackgroundColor(0xFF9E9E9E);
        int height = Math.round(48 * context.getResources().getDisplayMetrics().density);
        addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /** How far the list can scroll. */
    private static int scrollable(RecyclerView list) {
        return list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Moves the handle as the list scrolls; the list must be given it. */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /** Dragging on the bar scrolls the list to the same fraction of its length. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            int track = getHeight() - handle.getHeight();
            float fraction = track > 0 ? (event.getY() - handle.getHeight() / 2f) / track : 0;
            fraction = Math.max(0, Math.min(1, fraction));
            recyclerView.scrollTo(0, Math.round(fraction * scrollable(recyclerView)));
        }
        return true;
    }
}
