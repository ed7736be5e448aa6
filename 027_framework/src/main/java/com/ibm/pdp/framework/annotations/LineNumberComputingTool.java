package com.ibm.pdp.framework.annotations;

import java.util.Arrays;

/**
 * Class that computes line number according to file contents and offset 
 * 
 *
 */
public class LineNumberComputingTool {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** Offset of line starts */
	private int[] _linesStartOffsets = null;
	
	/** Text for which we compute line numbers from offset */
	private CharSequence _text;
	
	/**
	 * Line starts are computed lazily on the first lookup, unless init is called first.
	 */
	public LineNumberComputingTool(CharSequence text) {
		if (text == null) throw new RuntimeException("LineNumberComputingTool : text provided is null");
		_text = text;
		_linesStartOffsets = null;		
	}
	
	/**
	 * Init _linesStartOffsets from given text
	 * 
	 * @param text
	 */
	private void init_linesStartOffsets(CharSequence text) {
		
		// Index k holds the offset just after the k-th newline. Index 0 stays 0 because the first
		// line starts at offset 0.
		int[] linesOffset = new int[500000];
		int length = text.length();
		int lineNumber = 0;
		
		for (int i = 0; i < length; i++) {
			
			char c = text.charAt(i);
			
			if (c == '\n') {
				lineNumber += 1;
				if (lineNumber >= linesOffset.length) linesOffset = Arrays.copyOf(linesOffset, linesOffset.length * 2);
				// Example: in "ab\ncd" the newline is at 2, so line 1 starts at offset 3.
				linesOffset[lineNumber] = i + 1;
			}
			
		}
		
		// Keeps the first lineNumber + 1 entries, so a text with n newlines yields n + 1 offsets.
		_linesStartOffsets = Arrays.copyOf(linesOffset, lineNumber + 1);
		
	}
	

	/**
	 * Returns the line number of a given offset
	 * <p>
	 * Calculates line start offsets if <code>_linesStartOffsets</code> is null
	 * 
	 * @param offset the offest from which we compute the line number
	 * @return the line number of the offset
	 */
	public int getLineNumberOfOffset(int offset) {
		
		// Negative offsets are rejected. Offsets past the end of the text are not checked.
		if (offset < 0) throw new RuntimeException("LineNumberComputingTool.getLineNumberOfOffset : searched offset is invalid : " + offset);
		
		if (_linesStartOffsets == null) init_linesStartOffsets(_text);
		
		int inf = 0;
		int sup = _linesStartOffsets.length - 1;
		
		// a single known line start: the offset is on the first line
		if (inf == sup) return 0;

		
		// binary search
		
		int pivot = 0;
		while (inf < sup) {
			pivot = (inf + sup) / 2;
			int valueInArray = _linesStartOffsets[pivot];
			if (offset > valueInArray) inf = pivot + 1;
			else if (offset < valueInArray) sup = pivot - 1;
			else return pivot;
		}
		
		// An empty offset array gives line 0.
		if (_linesStartOffsets.length <= 0) return inf;
		// If the narrowed entry starts after the offset, the offset lies on the line before.
		// Example: starts [0,3,7], offset 5: inf ends at 2, 7 > 5, so the result is 1.
		if (_linesStartOffsets[inf] > offset) return inf - 1;

		return inf;
	}
	
	
	
	/**
	 * Inits the tool using a text.
	 * <p>
	 *  It is here to compute all the offsets of the computing tool and the lines which they appear.
	 *  <p>
     * An offset is the index of each first character of a line.
	 * @param text text on which the computation is performed
	 */
	public void init(CharSequence text){
		
		// Offsets are recomputed from the given text. _text is left unchanged, and later lookups
		// use these offsets.
		init_linesStartOffsets(text);
		
	}
	
}
