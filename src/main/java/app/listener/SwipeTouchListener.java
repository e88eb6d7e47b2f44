/*
 * Classifies a touch sequence as a tap, a horizontal swipe or a vertical swipe, and reports swipes
 * through the two abstract callbacks. A down event records the start point. Move events compare
 * travel against a 100-pixel threshold to lock in swipeMode, then report progress. The up event
 * either toggles the player controls for a tap or ends the swipe. The up handling casts this to
 * ExoPlayerActivity.GestureListener, so a subclass must be one or the cast throws
 * ClassCastException.
 */
package app.listener;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.abc.allvideodownloader.Activity.ExoPlayerActivity;

public abstract class SwipeTouchListener implements View.OnTouchListener {
   public float downX;
   public float downY;
   public float lastX;
   public float lastY;
   /**
    * 0 while undecided, 1 once a horizontal swipe is locked in, 2 for vertical; reset on down and
    * on up.
    */
   public int swipeMode;

   /**
    * Direction codes are 1 left, 2 right, 3 up and 4 down. The distance passed is never negative.
    */
   public abstract void onSwipeProgress(int i, float f);

   /**
    * Called once per swipe, on the move event that crosses the threshold, using the same direction
    * codes.
    */
   public abstract void onSwipeStarted(int i);

   @Override
   public boolean onTouch(View view, MotionEvent motionEvent) {
      // Masked actions are 0 for ACTION_DOWN, 1 for ACTION_UP and 2 for ACTION_MOVE. Any other
      // action, such as cancel, does nothing and leaves swipeMode unchanged.
      int actionMasked = motionEvent.getActionMasked();
      if (actionMasked == 0) {
         this.downX = motionEvent.getX();
         this.downY = motionEvent.getY();
         this.swipeMode = 0;
      } else if (actionMasked != 1) {
         if (actionMasked == 2) {
            float x;
            float y;
            float startY;
            // Before a swipe locks in, travel is measured from the down point; after that, it is
            // measured from the point where the swipe locked in.
            if (this.swipeMode == 0) {
               x = motionEvent.getX() - this.downX;
               y = motionEvent.getY();
               startY = this.downY;
            } else {
               x = motionEvent.getX() - this.lastX;
               y = motionEvent.getY();
               startY = this.lastY;
            }
            float f = y - startY;
            // Horizontal travel is tested first, so a diagonal move past 100 px on both axes
            // becomes a horizontal swipe.
            if (this.swipeMode == 0 && Math.abs(x) > 100.0f) {
               this.swipeMode = 1;
               this.lastX = motionEvent.getX();
               this.lastY = motionEvent.getY();
               if (x > 0.0f) {
                  onSwipeStarted(2);
               } else {
                  onSwipeStarted(1);
               }
            } else if (this.swipeMode == 0 && Math.abs(f) > 100.0f) {
               this.swipeMode = 2;
               this.lastX = motionEvent.getX();
               this.lastY = motionEvent.getY();
               if (f > 0.0f) {
                  onSwipeStarted(4);
               } else {
                  onSwipeStarted(3);
               }
            }
            // For example, a down at x=50 followed by a move to 180 gives x=130. This locks mode 1
            // and reports started(2) and progress(2, 130). A later move to 200 reports progress(2,
            // 20), because lastX stays at 180.
            int i = this.swipeMode;
            if (i == 1) {
               if (x > 0.0f) {
                  onSwipeProgress(2, x);
               } else {
                  onSwipeProgress(1, -x);
               }
            } else if (i == 2) {
               if (f > 0.0f) {
                  onSwipeProgress(4, f);
               } else {
                  onSwipeProgress(3, -f);
               }
            }
         }
      } else {
         motionEvent.getX();
         motionEvent.getY();
         if (this.swipeMode == 0) {
            // A tap toggles the player controls
            ExoPlayerActivity.GestureListener listener = (ExoPlayerActivity.GestureListener) this;
            if (listener.player.isControlsVisible()) {
               ExoPlayerActivity player = listener.player;
               // Pending progress updates and the delayed hide are removed before hiding, so
               // neither runs afterwards.
               player.removeCallbacks(player.updateProgressAction);
               ExoPlayerActivity player2 = listener.player;
               player2.removeCallbacks(player2.hideControlsAction);
               listener.player.hideControls();
            } else {
               // A hide deadline equal to the constant below skips scheduling. Otherwise the
               // remaining time is posted on controlRoot, or the controls are hidden at once if
               // the deadline has already passed. After that, the controls are shown and
               // refreshed.
               long hideAtMs = listener.player.hideAtMs;
               if (hideAtMs != -9223372036854775807L) {
                  long delay = hideAtMs - SystemClock.uptimeMillis();
                  if (delay <= 0L) {
                     listener.player.hideControls();
                  } else {
                     ExoPlayerActivity player = listener.player;
                     player.controlRoot.postDelayed(player.hideControlsAction, delay);
                  }
               }
               listener.player.showControls();
               listener.player.updateAll();
            }
         } else {
            // End of a swipe: apply the seek and hide the gesture overlays
            ExoPlayerActivity.GestureListener listener = (ExoPlayerActivity.GestureListener) this;
            float f2 = listener.seekPosition;
            // A negative seekPosition skips the seek.
            if (f2 >= 0.0f) {
               listener.player.seekTo((long) f2);
            }
            if (listener.player.indicatorImage.getDrawable() != null) {
               listener.player.indicatorImage.setImageDrawable(null);
            }
            listener.player.indicatorImage.setVisibility(8);
            listener.player.seekOverlayText.setVisibility(8);
            // The side where the touch started picks the overlay. With screenWidth 1080 the split
            // is 540, so downX 300 hides brightnessLayout and downX 700 hides volumeLayout. A null
            // window always hides volumeLayout.
            if (listener.downX >= ((float) (listener.player.screenWidth / 2)) || listener.player.window == null) {
               listener.player.volumeLayout.setVisibility(8);
            } else {
               if (listener.downX < ((float) (listener.player.screenWidth / 2))) {
                  listener.player.brightnessLayout.setVisibility(8);
               }
            }
         }
         this.swipeMode = 0;
      }
      // Always returns true, so the view consumes every event, including those this code ignores.
      return true;
   }
}
