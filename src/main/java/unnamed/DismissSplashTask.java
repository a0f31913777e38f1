/*
 * Runnable that hides the splash screen on its host by calling dismissSplash when it runs.
 */
package unnamed;

import com.cytera.Sudokui;

public class DismissSplashTask implements Runnable {

	final Sudokui host;


	public DismissSplashTask(Sudokui host) {
		this.host = host;
	}
	@Override
	public void run() {
		host.dismissSplash();

	}

}
