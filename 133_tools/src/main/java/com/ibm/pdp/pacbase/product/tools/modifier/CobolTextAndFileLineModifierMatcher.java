package com.ibm.pdp.pacbase.product.tools.modifier;

import com.ibm.pdp.pacbase.migration.modeltrans.ModelTransformation2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * This class is used to mach the character offset of the cobol text to 
 * the index of corresponding line in the file original file.
 *
 */
class CobolTextAndFileLineModifierMatcher {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** This field is used to record the map between the index of lines in the original file 
	 *  and the corresponding position in the text
	 */
	private ArrayList<OffsetAndLineNumber> matchingIndexes;
	
	private static OffSetComparator offsetComp;
	
	public static final String NEW_LINE = "\r\n"; 

	/**
	 * Orders entries by line start offset. The subtraction cannot overflow because offsets are
	 * never negative.
	 */
	static class OffSetComparator implements Comparator<OffsetAndLineNumber> {

		@Override
		public int compare(OffsetAndLineNumber o1, OffsetAndLineNumber o2) {
			return o1.beginingLineNumberOffsetInText - o2.beginingLineNumberOffsetInText;
		}
		
	}
	
	/**
	 * @return the list stored the index information (lineIndexInList and beginingLineNumberOffsetInText)
	 */
	public ArrayList<OffsetAndLineNumber> getMatchingIndexes() {
		if (matchingIndexes == null) {
			matchingIndexes = new ArrayList<OffsetAndLineNumber>();
		}
		return matchingIndexes;
	}
	
	public static OffSetComparator getOffsetComp() {
		if (offsetComp == null) {
			offsetComp = new OffSetComparator();
		}
		return offsetComp;
	}

	/**
	 * Concat all lines content in a text.
	 * Comment lines are ignored, except those following a comment line marked with ô.
	 * @param cobolTextLines
	 * @return
	 */
	String buildCobolText(List<FileLineModifier> cobolTextLines) {
		StringBuilder sb = new StringBuilder();
		int currentOffset = 0;
		boolean isAfterMpDeclaration = false;
		for (int i = 0; i < cobolTextLines.size(); i++) {
			FileLineModifier flm = cobolTextLines.get(i);
			String cobolContent = flm.getCobolContent();
			if (cobolContent.length() >= 7 && cobolContent.charAt(6) == '*') {
				// Comment line
				if (cobolContent.length() >= 8 && cobolContent.charAt(7) == '\u00f4') {
					// mp declaration marked by *ô
					isAfterMpDeclaration = true;
				}
				if (!isAfterMpDeclaration) {
					continue;
				}
			} else {
				isAfterMpDeclaration = false;
			}

			// Need to keep track of the beginning of the line in char offset of the text
			OffsetAndLineNumber matchingIndex = new OffsetAndLineNumber(i,
					currentOffset);
			// Entries are added only for kept lines, in increasing offset order, which
			// binarySearch relies on.
			getMatchingIndexes().add(matchingIndex);

			// pls note that the cobol for Pac has its content ending
			// at position 72. For us this is senseless trailing blanks.
			// If we do not remove these blanks, we cannot leverage
			// regular expressions fully
			String trimCobolContent = ModelTransformation2.trimRight(cobolContent);
			sb.append(trimCobolContent);
			sb.append(NEW_LINE);
			// Example: lines "AB   " and "CD" give "AB\r\nCD\r\n", with line starts 0 and 4.
			currentOffset += trimCobolContent.length() + NEW_LINE.length();
		}
		return sb.toString();
	}
	
	/**
	 * Search the index in the list of the line that contains the offset
	 * @param offset
	 * @return
	 */
	int searchIndexInListfromOffsetInText(int offset) {
		// An offset inside a line has no exact entry; the insertion point minus one is the line
		// starting before it. The offset must not precede the first kept line.
		int indexInMatchingIndexes = binarySearch(offset, 0, matchingIndexes.size());
		if (indexInMatchingIndexes >= 0) {
			return matchingIndexes.get(indexInMatchingIndexes).lineIndexInList;
		}
		
		// usually indexInMatchingIndexes < 0
		int insertionPosition = -indexInMatchingIndexes -1;
		return matchingIndexes.get(insertionPosition -1).lineIndexInList;
	}
	
	/*
	  Binary search of the offset among the line start offsets.
	  Returns the index when found, -(insertion point + 1) otherwise.
	 */
	private int binarySearch(int offset, int fromIndex, int toIndex) {
		OffsetAndLineNumber key = new OffsetAndLineNumber(0, offset);
	        int low = fromIndex;
	        int high = toIndex - 1;

	        while (low <= high) {
	            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
	            int mid = (low + high) >>> 1;
	            OffsetAndLineNumber midVal = matchingIndexes.get(mid);
	            int cmp = getOffsetComp().compare(midVal, key);

	            if (cmp < 0)
	                low = mid + 1;
	            else if (cmp > 0)
	                high = mid - 1;
	            else
	                return mid; // key found
	        }
	        return -(low + 1);  // key not found.
	    }

	static class OffsetAndLineNumber {
		/** Index of the matching line in the list of lines before transform text into one string */
		private int lineIndexInList;

		/** Offset of the beginning of the matching line number in cobol txt */
		private int beginingLineNumberOffsetInText;

		OffsetAndLineNumber(int lineIndexInList,
				int beginingLineNumberOffsetInText) {
			this.lineIndexInList = lineIndexInList;
			this.beginingLineNumberOffsetInText = beginingLineNumberOffsetInText;
		}
	}
}
