/*
 * Passes a clicked view's tag, as a string, to AppList.shareTo, so each view using this listener
 * needs a non-null tag.
 */
package unnamed;

import android.view.View;

import com.cytera.AppList;

public class AppListClickListener implements View.OnClickListener
{        

	final AppList list;

    public AppListClickListener(AppList list)
    {
        this.list = list;
    }

        @Override
        public void onClick(View v) 
        {
            String target = v.getTag().toString();

            // the view's tag names the share target
            this.list.shareTo(target);
        }

    }
