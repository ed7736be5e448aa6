/*
 * Adapts a StringBuilder to the MutableCharSequence interface by forwarding each edit and read to
 * the wrapped builder. Edits return this so calls can be chained. The builder is held by
 * reference, so changes made through the wrapper show in the builder and the reverse also holds;
 * clone is the one method that copies its content.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Util;

/**
 * A wrapper implementation for StringBuilder.
 */
public class StringBuilderWrapper implements MutableCharSequence {
	protected StringBuilder builder;
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

	/**
	 * The builder stays null here, so setStringBuffer must be called before any other method, or
	 * the forwarding calls throw NullPointerException.
	 */
	public StringBuilderWrapper() {
		super();
	}

	public StringBuilderWrapper(StringBuilder stringBuilder) {
		super();
		this.builder = stringBuilder;
	}

	public StringBuilder getStringBuffer() {
		return builder;
	}

	public void setStringBuffer(StringBuilder newBuffer) {
		builder = newBuffer;
	}

	public MutableCharSequence append(char c) {
		builder.append(c);
		return this;
	}

	public MutableCharSequence append(CharSequence cs) {
		builder.append(cs);
		return this;
	}

	public MutableCharSequence delete(int idx) {
		builder.deleteCharAt(idx);
		return this;
	}

	public MutableCharSequence delete(int start, int end) {
		builder.delete(start, end);
		return this;
	}

	public MutableCharSequence insert(int idx, char c) {
		builder.insert(idx, c);
		return this;
	}

	public MutableCharSequence insert(int idx, CharSequence cs) {
		builder.insert(idx, cs);
		return this;
	}

	/**
	 * Overwrites one character in place through setCharAt, so the length is unchanged and idx must
	 * be below the current length.
	 */
	public MutableCharSequence replace(int idx, char c) {
		builder.setCharAt(idx, c);
		return this;
	}

	/**
	 * The argument is turned into a String because StringBuilder.replace takes a String, not a
	 * CharSequence.
	 */
	public MutableCharSequence replace(int start, int end, CharSequence cs) {
		builder.replace(start, end, cs.toString());
		return this;
	}

	public char charAt(int index) {
		return builder.charAt(index);
	}

	public int length() {
		return builder.length();
	}

	public CharSequence subSequence(int start, int end) {
		return builder.subSequence(start, end);
	}

	@Override
	public Object clone() {
		try {
			StringBuilderWrapper newOne = (StringBuilderWrapper) super.clone();
			// super.clone copies only the field reference, so a fresh StringBuilder is built here;
			// without it, the clone and the original would edit the same buffer.
			newOne.builder = new StringBuilder(builder);
			return newOne;
		} catch (CloneNotSupportedException cnse) {
			throw Util.rethrow(cnse);
		}
	}
}
