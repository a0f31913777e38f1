/*
 * Declares view operations that each take the target View as an explicit first argument. Callers
 * can then scroll-check, size, lay out, invalidate, post animation work or set layers through one
 * object instead of through the view itself.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

interface ViewHelper
{
    public boolean canScrollVertically(View view, int direction);

    public void setLayerType(View view, int layerType, Paint paint);

    public void setPaint(View view, Paint paint);

    public int getWidth(View view);

    public int getHeight(View view);

    public void postOnAnimation(View view, Runnable action);

    public boolean hasOverlappingRendering(View view);

    public int getBaseline(View view);

    public void layoutView(View view, int left, int top, int right, int bottom);

    public void invalidateView(View view);

}
