/*
 * Holds a view and the corner radii to apply to it; the array reference is stored as passed.
 */
package unnamed;

import android.view.View;

public class RoundedViewParams {
   public int[] cornerRadii;
   public View view;

   public RoundedViewParams(View targetView, int[] roundedCorners) {
      super();
      this.view = targetView;
      this.cornerRadii = roundedCorners;
   }
}
