/*
 * Wraps an immutable String behind the Str interface, passing each query to the String and turning
 * CharSequence arguments into Strings with toString. Operations that produce text go through
 * wrapString, which returns this when the result has the same text and a new StringWrapper
 * otherwise, so callers may get the same object back. equals and hashCode follow the wrapped text.
 */
package com.ibm.pdp.util.strings;

/**
 * This is a wrapper for the basic String object.
 */
public class StringWrapper implements Str {
	protected String string;
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

	/**
	 * Leaves string null, so the delegating methods throw NullPointerException until setString is
	 * called.
	 */
	public StringWrapper() {
	}

	public StringWrapper(String wrappedString) {
		super();
		string = wrappedString;
	}

	public String getString() {
		return string;
	}

	/**
	 * Because wrapString can return this, calling setString on a derived result may also change
	 * the wrapper it came from.
	 */
	public void setString(String newString) {
		string = newString;
	}

	public int compareToIgnoreCase(CharSequence cs) {
		return string.compareToIgnoreCase(cs.toString());
	}

	/**
	 * An empty argument leaves the text unchanged, so wrapString returns this and no new wrapper
	 * is made.
	 */
	public Str concat(CharSequence cs) {
		return wrapString(string.concat(cs.toString()));
	}

	public boolean endsWith(CharSequence suffix) {
		return string.endsWith(suffix.toString());
	}

	public boolean equalsIgnoreCase(CharSequence cs) {
		return string.equalsIgnoreCase(cs.toString());
	}

	public void getChars(int start, int end, char[] chars, int idx) {
		string.getChars(start, end, chars, idx);
	}

	public int indexOf(int c) {
		return string.indexOf(c);
	}

	public int indexOf(int c, int start) {
		return string.indexOf(c, start);
	}

	public int indexOf(CharSequence cs) {
		return string.indexOf(cs.toString());
	}

	public int indexOf(CharSequence cs, int start) {
		return string.indexOf(cs.toString(), start);
	}

	public int lastIndexOf(int c) {
		return string.lastIndexOf(c);
	}

	public int lastIndexOf(int c, int start) {
		return string.lastIndexOf(c, start);
	}

	public int lastIndexOf(CharSequence cs) {
		return string.lastIndexOf(cs.toString());
	}

	public int lastIndexOf(CharSequence cs, int start) {
		return string.lastIndexOf(cs.toString(), start);
	}

	public boolean matches(String regex) {
		return string.matches(regex);
	}

	public boolean regionMatches(
		boolean ignoreCase,
		int toffset,
		CharSequence other,
		int ooffset,
		int len) {
		return string.regionMatches(
			ignoreCase,
			toffset,
			other.toString(),
			ooffset,
			len);
	}

	public boolean regionMatches(
		int toffset,
		CharSequence other,
		int ooffset,
		int len) {
		return string.regionMatches(toffset, other.toString(), ooffset, len);
	}

	public Str replace(char oldChar, char newChar) {
		return wrapString(string.replace(oldChar, newChar));
	}

	/**
	 * The replacement goes through String.replaceAll, so any $ and backslash in it are read as
	 * group references and escapes, not as literal text.
	 */
	public Str replaceAll(String regex, Str replacement) {
		return wrapString(string.replaceAll(regex, replacement.toString()));
	}

	public Str replaceFirst(String regex, Str replacement) {
		return wrapString(string.replaceFirst(regex, replacement.toString()));
	}

	/**
	 * Each piece is wrapped on its own, and a piece equal to the whole string is this wrapper. For
	 * example, splitting "ab" on "," gives a one-element array holding this.
	 */
	public Str[] split(String regex) {
		String[] temp = string.split(regex);
		Str[] result = new Str[temp.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = wrapString(temp[i]);
		}
		return result;
	}

	/**
	 * limit passes straight to String.split: a positive value caps the number of pieces, zero
	 * drops trailing empty pieces, and a negative value keeps them.
	 */
	public Str[] split(String regex, int limit) {
		String[] temp = string.split(regex, limit);
		Str[] result = new Str[temp.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = wrapString(temp[i]);
		}
		return result;
	}

	public boolean startsWith(CharSequence prefix) {
		return string.startsWith(prefix.toString());
	}

	public boolean startsWith(CharSequence prefx, int start) {
		return string.startsWith(prefx.toString(), start);
	}

	public Str substring(int start) {
		return wrapString(string.substring(start));
	}

	public Str substring(int start, int end) {
		return wrapString(string.substring(start, end));
	}

	public char[] toCharArray() {
		return string.toCharArray();
	}

	/**
	 * Returns the wrapped reference itself; replaceAll and replaceFirst call toString on their Str
	 * argument to get this String.
	 */
	public String toString() {
		return string;
	}

	public Str toLowerCase() {
		return wrapString(string.toLowerCase());
	}

	public Str toUpperCase() {
		return wrapString(string.toUpperCase());
	}

	public Str trim() {
		return wrapString(string.trim());
	}

	public char charAt(int index) {
		return string.charAt(index);
	}

	public int length() {
		return string.length();
	}

	public CharSequence subSequence(int start, int end) {
		return string.subSequence(start, end);
	}

	public int compareTo(CharSequence o) {
		return string.compareTo(o.toString());
	}
	
	/**
	 * Compares the text with any object's toString. For example, new
	 * StringWrapper("ab").equals("ab") is true, and so is a comparison with a StringBuilder
	 * holding "ab".
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		return string.equals(o.toString());
	}
	
	/**
	 * Uses the String's hash so that wrappers with equal text hash alike, as equals requires.
	 */
	public int hashCode() {
		return string.hashCode();
	}

	/**
	 * The first test handles a null result on a null wrapper, and the second catches equal text.
	 * For example, trim on "ab" returns this, while trim on " ab" returns a new wrapper holding
	 * "ab".
	 */
	protected Str wrapString(String s) {
		if (s == null && string == null) {
			return this;
		}
		if (s != null && s.equals(string)) {
			return this;
		}
		return new StringWrapper(s);
	}

}
