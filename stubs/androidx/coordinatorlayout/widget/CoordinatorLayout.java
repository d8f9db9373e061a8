// Stand-in for AndroidX's CoordinatorLayout: a FrameLayout whose children may carry a Behavior
// (named by the layout attribute layout_behavior) that follows other children and nested scrolls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        dependencyChanged(child);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        dependencyChanged(child);
    }

    /**
     * Every layout pass reports each child to its dependents as changed, even when nothing moved.
     * AndroidX calls onDependentViewChanged only when a dependency's position or size changed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            dependencyChanged(getChildAt(i));
        }
    }

    /**
     * GONE children are asked too, and which children accepted is not recorded, unlike AndroidX.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean accepted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior<View> behavior = behaviorOf(view);
            if (behavior != null && behavior.onStartNestedScroll(this, view, child, target, axes)) {
                accepted = true;
            }
        }
        return accepted;
    }

    /**
     * Every child with a behavior gets the scroll, not only those that accepted it, as AndroidX
     * does.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior<View> behavior = behaviorOf(view);
            if (behavior != null) {
                behavior.onNestedScroll(this, view, target, dxConsumed, dyConsumed, dxUnconsumed,
                        dyUnconsumed);
            }
        }
    }

    /** Tells each child whose behaviour depends on other that other changed. */
    private void dependencyChanged(View other) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior<View> behavior = behaviorOf(view);
            if (view != other && behavior != null && behavior.a(this, view, other)) {
                behavior.b(this, view, other);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Behavior<View> behaviorOf(View view) {
        Object params = view.getLayoutParams();
        return params instanceof LayoutParams
                ? (Behavior<View>) ((LayoutParams) params).behavior : null;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior<?> behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    behavior = createBehavior(context, attrs, attrs.getAttributeValue(i));
                }
            }
        }

        private static Behavior<?> createBehavior(Context context, AttributeSet attrs,
                String name) {
            // Only a leading dot is expanded; AndroidX also prefixes a bare class name with its
            // own widget package.
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            try {
                ClassLoader loader = CoordinatorLayout.class.getClassLoader();
                return (Behavior<?>) Class.forName(name, true, loader)
                        .getConstructor(Context.class, AttributeSet.class)
                        .newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create Behavior " + name, e);
            }
        }
    }

    public abstract static class Behavior<V extends View> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** Whether child depends on dependency. */
        public boolean a(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** dependency changed (moved, resized, added or removed); true when child changed. */
        public boolean b(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                View directTargetChild, View target, int axes) {
            return false;
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }
    }
}
