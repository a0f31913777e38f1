package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame that hosts one view and keeps its children's state out of save and restore.
 */
class ViewWrapper extends FrameLayout
{
	/**
	 * Moves the view's layout params to the wrapper and makes the view fill it. The view must have
	 * no parent yet, or addView throws IllegalStateException.
	 */
	static ViewGroup wrap(View view)
	{
		ViewWrapper vw= new ViewWrapper(view.getContext());
		ViewGroup.LayoutParams lp=view.getLayoutParams();
		if (lp!=null)
		{
			vw.setLayoutParams(lp);
		}		
		
		view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 
			ViewGroup.LayoutParams.FILL_PARENT));
		vw.addView(view);
		return(vw);
	}
	
	public ViewWrapper(Context context) {
		super(context);
	}   
	
	/** 
     * Saves only this container's own state, not that of its children.
     */
    @Override
	protected void dispatchSaveInstanceState (SparseArray <Parcelable> container)
    {
         // Child state is neither saved nor restored here. Children that share an id across
         // wrappers therefore cannot overwrite each other's entries.
         dispatchFreezeSelfOnly(container);
    }  
    
    /** 
     * Restores only this container's own state, not that of its children.
     */
    @Override
	protected void dispatchRestoreInstanceState (SparseArray <Parcelable> container)
    {
         dispatchThawSelfOnly(container);
    }
}
