/*
 * Holds the one log tag that MainActivityTest counts the app's own messages under.
 */
package ixtaRa;

public class ExConsts {
	public static final String TAG = "ixtaRa";
}
