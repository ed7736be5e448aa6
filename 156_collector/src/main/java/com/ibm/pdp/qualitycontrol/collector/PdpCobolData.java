package com.ibm.pdp.qualitycontrol.collector;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.core.resources.IResource;

/**
 * Per-resource view of a COBOL text. The edit tree, design file name and line start table are each
 * fetched once, on first use, and then kept, so later text changes are not seen.
 */
public class PdpCobolData {
	protected IResource resource;
	protected IController controler;
	protected IEditTree editTree;
	protected int[] lineStartIndexes;
	protected String designFileName;


	public PdpCobolData(IResource resource, IController controler) {
		super();
		this.resource = resource;
		this.controler = controler;
	}

	public IResource getResource() {
		return this.resource;
	}

	public CharSequence getText() {
		return getEditTree().getTextProcessor().getText();
	}

	public String getDesignFileName() {
		if (this.designFileName == null) {
			this.designFileName = this.controler.getDesignLink().getFileId();
		}
		return this.designFileName;
	}

	public IEditTree getEditTree() {
		if (this.editTree == null) {
			this.editTree = this.controler.getTextProcessor().getEditTree();
		}
		return this.editTree;
	}	
	
    /**
     * Returns the index in the character sequence where the line starts
     * 
     * @param lineRank
     *            The line rank, 0-based
     * @return The start index of the line
     */
    public int lineStartIndex(int lineRank) {
    	// No bounds check: a rank outside 0..lineCount-1 throws ArrayIndexOutOfBoundsException,
    	// and so does any rank on empty text, whose table is empty.
    	return getLineStartIndexes()[lineRank];
    }

    /**
     * Returns the index in the character sequence where the line stops,
     * line separator characters excluded
     * 
     * @param lineRank
     *            The line rank, 0-based
     * @return The index right after the last non line separator character of the line
     */
    public int lineStopIndex(int lineRank) {
    	int[] indexes = getLineStartIndexes();
    	int minIndex = indexes[lineRank];
    	CharSequence text = getText();
    	// Start at the next line's start, or at the text end for the last line, and step back over
    	// trailing \r and \n. For "AB\r\nCD" with starts {0,4}, line 0 stops at 2. An empty line
    	// stops at its own start.
    	int index = lineRank == indexes.length - 1 ? text.length() : indexes[lineRank+1];
		while (--index >= minIndex) {
			char c = text.charAt(index);
			if (c != '\n' && c != '\r') {
				break;
			}
		}
    	return index+1;
    }

	public int lineRankFromCharIndex(int charIndex) {
		int[] lineStartIndexes = getLineStartIndexes();
		// Only an exact line start returns a rank. Any other char index gives a negative r, and
		// its line is -r-2; with starts {0,4}, index 2 gives -2, i.e. line 0.
		return PdpCobolData.lineRankFromIndex(charIndex, lineStartIndexes, 0, lineStartIndexes.length);
	}

	/**
	 * Returns the rank of the line holding the char index: its line, or the next one when the
	 * index is at the line's separator
	 */
	public int lineRankOfCharIndex(int charIndex) {
		int lineRank = lineRankFromCharIndex(charIndex);
		if (lineRank < 0) {
			lineRank = -lineRank - 2;
			lineRank += charIndex >= lineStopIndex(lineRank) ? 1 : 0;
		}
		return lineRank;
	}

	/**
	 * Binary search of an index in a sorted table of line start indexes
	 *
	 * @param index the searched index
	 * @param indexes the sorted line start indexes
	 * @param first the first position to search, inclusive
	 * @param last the last position to search, exclusive
	 * @return the position of the index if found, otherwise -(insertion point + 1)
	 */
    protected static int lineRankFromIndex(int index, int[] indexes, int first, int last) {
    	int begin = first;
    	int end = last;
        while (begin < end) {
            // The unsigned shift keeps the midpoint correct even if begin+end overflows int.
            int middle = (begin + end) >>> 1;
            int val = indexes[middle];
            if (index > val) {
                begin = middle + 1;
            } else if (index < val) {
                end = middle;
            } else {
                return middle;
            }
        }
        return -(begin + 1);
    }
	
	public int[] getLineStartIndexes() {
		if (this.lineStartIndexes == null) {
			this.lineStartIndexes = computeLineIndexes(getText());
		}
		return this.lineStartIndexes;
	}
	
    /**
     * Builds the table of char index for each line
     *
     * @return The index of the first char on each line, or an empty table when the text is empty
     */
	protected int[] computeLineIndexes(CharSequence text) {
		if (text.length() == 0) {
			return new int[] {};
		}

		// line number not known: guess it from an average of 80 chars per line
		int[] lines = new int[1 + text.length() / 80];
		int nbLines = 1;
		lines[0] = 0;
		int index = nextLineStartIndex(text, 0);
		while (index != -1) {
			if (nbLines == lines.length) {
				// Grow by about one eighth plus 10, so a full table of 8 becomes 19.
				final int newCapacity = nbLines + (nbLines >> 3) + 10;
				int[] temp = new int[newCapacity];
				System.arraycopy(lines, 0, temp, 0, nbLines);
				lines = temp;
			}
			// A separator that ends the text records a start equal to text.length(), which gives a
			// final empty line.
			lines[nbLines++] = index;
			index = nextLineStartIndex(text, index);
		}
		// trim the data structure
		if (nbLines != lines.length) {
			int[] temp = new int[nbLines];
			System.arraycopy(lines, 0, temp, 0, nbLines);
			lines = temp;
		}
		return lines;
	}
	
    /**
     * Returns the index of the next \r, \r\n, \n, \n\r sequence starting at start,
     * <code>-1</code> if not found. Returned index is the one of next character
     * right after the end of line delimiter.
     *
     * @param text The character sequence on which to work on
     * @param start The start index from where we discover the next line starts.
     * @return the index in character sequence of the next line start
     */
	protected int nextLineStartIndex(CharSequence text, int start) {
		int idx = start;
		final int textSize = text.length();
		while (idx < textSize) {
			final char current = text.charAt(idx);
			if (current == '\r') { // \r or \r\n
				idx++;
				if (idx < textSize && text.charAt(idx) == '\n')
					idx++;
				return idx;
			}
			// Each pair counts as one separator, so "\n\r" ends one line while "\n\n" ends two.
			if (current == '\n') { // \n or \n\r
				idx++;
				if (idx < textSize && text.charAt(idx) == '\r')
					idx++;
				return idx;
			}
			idx++;
		}
		return -1;
	}

}
