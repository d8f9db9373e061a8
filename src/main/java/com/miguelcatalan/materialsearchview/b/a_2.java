/*
 * Two entry effects that make a view visible. One is a circular reveal centred near the right
 * edge. The other sets the view to alpha 0, then passes 1.0, a duration and a callback object to
 * the y from u.a(view). Both report to a c_2 listener, and the fade's callbacks also switch the
 * view's drawing cache depending on the listener's answers.
 */
package com.miguelcatalan.materialsearchview.b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.i.u;
import androidx.core.i.y;
import androidx.core.i.z;

public class a_2 {
   public static int a = 400;

   public static void a(final View view, final a_2.c_2 listener) {
      // Reveal from 24dp left of the right edge, vertically centred
      Animator animator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, view.getResources().getDisplayMetrics()), view.getHeight() / 2, 0.0F, Math.max(view.getWidth(), view.getHeight()));
      // The view is shown after the animator is built but before it starts. At density 2.0, 24dp
      // is 48 px, so a 1080 by 200 view reveals from (1032, 100) out to radius 1080.
      view.setVisibility(View.VISIBLE);
      // Cancel maps to a, end to b and start to c, and the booleans they return are ignored.
      // Unlike the fade, this method calls the listener without a null check.
      animator.addListener(new AnimatorListenerAdapter() {
         public void onAnimationCancel(Animator animation) {
            listener.a(view);
         }

         public void onAnimationEnd(Animator animation) {
            listener.b(view);
         }

         public void onAnimationRepeat(Animator animation) {
         }

         public void onAnimationStart(Animator animation) {
            listener.c(view);
         }
      });
      animator.start();
   }

   public static void a(final View view, int duration, final a_2.c_2 listener) {
      view.setVisibility(View.VISIBLE);
      // Alpha goes to 0 first, so the fade begins fully transparent even if the view was already
      // showing.
      view.setAlpha(0.0F);
      z animatorListener;
      // With a null listener no callback object is built and null is passed on, so the drawing
      // cache is never touched.
      if (listener != null) {
         animatorListener = new z() {
            public void a(View animatedView) {
            }

            public void b(View animatedView) {
               // The drawing cache is turned off only when the listener's b returns false; true
               // leaves it alone.
               if (!listener.b(animatedView)) {
                  animatedView.setDrawingCacheEnabled(false);
               }
            }

            public void c(View animatedView) {
               if (!listener.c(animatedView)) {
                  animatedView.setDrawingCacheEnabled(true);
               }
            }
         };
      } else {
         animatorListener = null;
      }

      y animator = u.a(view);
      animator.a(1.0F);
      animator.a(duration);
      animator.a(animatorListener);
   }

   public interface c_2 {
      boolean a(View view);

      boolean b(View view);

      boolean c(View view);
   }
}
