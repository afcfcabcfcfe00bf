/*
 * Holds one private static integer setting, read through getEnv; nothing in this class writes it,
 * so it stays 0.
 */
package com.cyvenor;

public class Config {

		private static int env = 0;

		public static int getEnv() {
				return env;
		}
}
