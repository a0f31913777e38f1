/*
 * Orders child views by their pager layout params. Views whose decor value differs are split so
 * that decor views sort last. Views with the same decor value sort by ascending position.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public class ViewOrderComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareViews((View)o1, (View)o2);
    }
    
    public int compareViews(View lhs, View rhs)
    {
        // Both views must carry PagerLayoutParams, or the cast throws.
        final PagerLayoutParams llp = (PagerLayoutParams) lhs.getLayoutParams();
        final PagerLayoutParams rlp = (PagerLayoutParams) rhs.getLayoutParams();
        
        // Example: two views that are both non-decor, at positions 2 and 5, give -3, so position 2
        // comes first.
        return llp.decor != rlp.decor ?
            (llp.decor ? 1 : -1) :
            llp.position - rlp.position;
    }
}
