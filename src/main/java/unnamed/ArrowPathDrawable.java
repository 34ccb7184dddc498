/*
 * Draws a filled downward-pointing arrow into its bounds with the inherited paint, rebuilding the
 * cached path only when the size of the bounds changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 箭头路径绘制图形
 */
public class ArrowPathDrawable extends PlaceholderDrawable {

   private int lastWidth = 0;
   private int lastHeight = 0;
   private Path path = new Path();

   // 重写绘制方法，绘制箭头路径（根据绘制区域尺寸动态重绘路径）
   @Override
   public void draw(@NonNull Canvas canvas) {
      Rect bounds = getBounds();
      int width = bounds.width();
      int height = bounds.height();
      // Caching by width and height lets repeated draws at the same size reuse the path; with the
      // initial size of zero, bounds of 0x0 never build one and nothing is drawn.
      if (lastWidth != width || lastHeight != height) {
         // Shaft width is width * 30 / 225 with integer division, e.g. width 225 gives 30, so the
         // 45-degree edges use expandValue ≈ 21.2 and offsetValue ≈ 42.4.
         int arrowWidth = (width * 30) / 225;
         path.reset();
         float expandValue = (float) (((double) arrowWidth) * Math.sin(0.7853981633974483d));
         float offsetValue = (float) (((double) arrowWidth) / Math.sin(0.7853981633974483d));
         path.moveTo((float) (width / 2), height);
         path.lineTo(0.0f, height / 2);
         path.lineTo(0.0f + expandValue, (height / 2) - expandValue);
         path.lineTo(((float) (width / 2)) - (arrowWidth / 2), (height - offsetValue) - (arrowWidth / 2));
         path.lineTo(((float) (width / 2)) - (arrowWidth / 2), 0.0f);
         path.lineTo(((float) (width / 2)) + (arrowWidth / 2), 0.0f);
         path.lineTo(((float) (width / 2)) + (arrowWidth / 2), (height - offsetValue) - (arrowWidth / 2));
         path.lineTo(((float) width) - expandValue, (height / 2) - expandValue);
         path.lineTo(width, height / 2);
         path.close();
         lastWidth = width;
         lastHeight = height;
      }
      canvas.drawPath(path, paint);
   }
}
