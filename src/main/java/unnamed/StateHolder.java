/*
 * Mutable holder for a single boolean flag that starts out false.
 */
package unnamed;

public class StateHolder {
	
	
	public boolean enabled;

}
