package com.ibm.pdp.pdpeditor.editor;

/**
 * Definition of an element found in a part of text
 */
public class LineElementPartOfText implements Comparable<LineElementPartOfText> {

	private String	lineText;
	private int	matchOffset;
	private int matchLength;
	private int		order;
	private int		begin;
	private int end;
	private int position;
	private String	parent;
	
	public final static String copyright = 
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2019.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param text The string containing the text searched
	 * @param begin The begin of the text
	 * @param end The end of the text
	 * @param pos The position of the line found usable to get information around 
	 * @param order The order of the parent compare to the find
	 * @param parent The parent of the line find
	 */
	public LineElementPartOfText(String text, int begin, int end, int pos, int order, String parent) {
		// Requires 0 <= begin <= end <= text.length(). lineText keeps only that slice.
		this.lineText = text.substring(begin, end);
		// The length of the whole text, not of the slice.
		this.matchLength = text.length();
		this.order = order;
		this.begin = begin;
		this.end = end;
		this.position = pos;
		this.parent = parent;
		// matchOffset always equals pos; the text argument is not used.
		this.matchOffset = getMatchOffset(text);
	}

	/** Getters */
	public int getMatchLength() {
		return matchLength;
	}

	public String getLineText() {
		return lineText;
	}

	public String getParent() {
		return parent;
	}

	public int getMatchOffset() {
		return matchOffset;
	}

	public int getOrder() {
		return order;
	}

	public int getBegin() {
		return begin;
	}
	
	public int getPosition() {
		return position;
	}
	
	public int getEnd() {
		return end;
	}

	/**
	 * Method usable to order the parent of lines found
	 */
	public int compareTo(LineElementPartOfText lineElem) {
		return Integer.compare(getOrder(), lineElem.getOrder());
	}

	/**
	 * The string representation of the element
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder(10);
		// parent must not be empty after trimming, since its first character is read.
		String parent = getParent().trim();
		// A parent starting with F or N is cut to 5 characters. For example "FA10XYZ" becomes
		// "FA10X".
		if ((parent.charAt(0) == 'F' || parent.charAt(0) == 'N') && parent.length() > 5)
			parent = parent.substring(0, 5);
		// FILES and FDCLA, and any parent not starting with F or N, are shown as "DATA".
		if (parent.charAt(0) == 'F' && !parent.equals("FILES") && !parent.equals("FDCLA")) { 
			sb.append(parent);
		} 
		else if (parent.charAt(0) == 'N') {
			// N is replaced by F. For example "N1234" is shown as "F1234".
			sb.append("F");
			sb.append(parent.substring(1));
		} 
		else {
			sb.append("DATA");
		}
		sb.append(" : ");
		// Pads after the separator up to 5 characters. For example parent "FA1" gives "FA1 : "
		// followed by two spaces and the text.
		for (int i = parent.length(); i<5; i++) {
			sb.append(" ");
		}
		sb.append(getLineText());
		return sb.toString();
	}

	/**
	 * Return the matchOffset field.
	 * 
	 * @param string The localString of the effective part visualized
	 * 
	 * @return The position to field the matchOffset. 
	 */
	private int getMatchOffset(String string) {
		return getPosition();
	}

}
