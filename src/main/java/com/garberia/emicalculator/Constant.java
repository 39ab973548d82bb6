/*
 * Shared mutable static strings: a preferences name, a base address and a font asset path.
 */
package com.garberia.emicalculator;

public class Constant {

	public static String PREFS_NAME = "doctroo_pref";
	
	public static String URL_PARENT1 = "http://api.example/api/";
	public static String fontPath1 = "fonts/opensans_semibold.TTF";
}
