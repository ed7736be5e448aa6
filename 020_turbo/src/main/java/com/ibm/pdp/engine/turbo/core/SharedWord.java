package com.ibm.pdp.engine.turbo.core;

/**
 * Word whose characters are held in a char array,
 * linked to the next word of a pool list.
 */

public class SharedWord extends Word {

	/**
	 * The characters of the word.
	 */
	protected char[] chars ;

	/**
	 * The next word of the list implemented in the pool.
	 */
	protected SharedWord next ;
	
	// Copyright.

	public final static String copyright =
		"Licensed Materials - Property of Sample Vendor\n5724-T07\n" +
		"(C) Copyright Sample Vendor 2010, 2014.   " +
		"All rights reserved.\nUS Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Sample Vendor." ;

	/**
	 * Void constructor.
	 */
	public SharedWord() {
		
		super() ;

	}

	/**
	 * Regular constructor.
	 * 
	 * @param id pooling ID
	 * @param category word category
	 * @param ignoreCase case insensitive word identification
	 * @param hash hash code
	 * @param chars word content
	 */
	public SharedWord(int id, int category, boolean ignoreCase, int hash, char[] chars) {
		
		super(id, category, ignoreCase, hash) ;
		
		// The array is stored as given, so later changes to the caller's array change the word.
		this.chars = chars ;

	}

	@Override
	public char charAt(int index) {
		
		return chars[index] ;
		
	}

	@Override
	public int length() {
		
		// A word without characters has length 0.
		
		return chars != null ? chars.length : 0 ;
		
	}

	@Override
	public CharSequence subSequence(int start, int end) {

		// The result is a new String of end - start characters. Out-of-range bounds throw from
		// String.valueOf.
		return String.valueOf(chars, start, end - start) ;

	}

	@Override
	public String toString() {
		
		return String.valueOf(chars) ;
		
	}

}
