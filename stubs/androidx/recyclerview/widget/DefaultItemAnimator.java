// Stand-in for AndroidX's DefaultItemAnimator: RecyclerView does not animate rows.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
