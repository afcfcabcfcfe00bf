/*
 * Prints the fixed version string 2.6 to standard output when run.
 */
package air.dmgothicpunkstylemobile;

public class GetVersionCode {
	public static void main(String[] args)
	{
	    System.out.println("2.6");
	}
}
