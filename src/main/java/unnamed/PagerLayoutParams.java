package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of a paged child: whether it is decor and its page position, as ViewOrderComparator sorts them.
 */
public class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean decor;
    public int position;

    public PagerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
