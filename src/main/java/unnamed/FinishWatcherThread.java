/*
 * Thread that finishes the Zanim host activity, checking the shared Game.pendingFlag for -9 on
 * each pass and finishing again when the loop ends.
 */
package unnamed;

import com.cytera.Game;
import com.cytera.Zanim;

public class FinishWatcherThread extends Thread {

	final Zanim host;


	public FinishWatcherThread(Zanim host) {
		this.host = host;
	}

	@Override
	public void run() {

		try {
			synchronized(this) {
				for (int i = 0; i < 5; i++) {
					try {
						if (Game.pendingFlag == -9)
							host.finish();

					} catch (Exception e) { 
						e.printStackTrace();
					}
					// A zero timeout waits until another thread notifies this thread object, and
					// an interrupt jumps straight to the final finish.
					wait(0L);
				}
			}
		}
		catch (InterruptedException e) 
		{
		}
		host.finish();
	}
}
