/*
 * Holds an environment code that nothing here changes, so getEnv returns 0.
 */
package com.midarex;

public class Config {
	private static int env = 0;
	
	public static int getEnv(){
		return env;
	}
}
