/*
 * Static helpers that each print one value to standard output: one overload per primitive type,
 * plus char arrays, strings and objects, and a no-argument form that prints an empty line.
 */
package net.velvonor.debug;

public class Debug {
	
	public static void log(boolean value) {
		System.out.println(value);
	}
	
	public static void log(char value) {
		System.out.println(value);
	}
	
	public static void log(int value) {
		System.out.println(value);
	}
	
	public static void log(long value) {
		System.out.println(value);
	}
	
	public static void log(float value) {
		System.out.println(value);
	}
	
	public static void log(double value) {
		System.out.println(value);
	}
	
	/**
	 * println(char[]) prints the characters as text rather than the array's identity.
	 */
	public static void log(char[] value) {
		System.out.println(value);
	}
	
	public static void log(String value) {
		System.out.println(value);
	}
	
	public static void log(Object value) {
		System.out.println(value);
	}
	
	public static void log() {
		System.out.println();
	}
	
}
