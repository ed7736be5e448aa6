package com.ibm.pdp.framework.cobol.micropattern;

/**
 * Micro pattern mark
 */
public class MicroPatternMark {

	/** Offset of the beginning of the micro pattern */
	private int _beginOffset;
	
	/** Offset of the end of the micro pattern */
	private int _endOffset;
	
	/** True if it is the beginning of the micro pattern */
	private boolean _isBeginDeclaration;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
		+ "Contract with IBM Corp.";
	
	/**
	 * Constructor
	 * 
	 * @param isBeginDeclaration true if it is the beginning of the micro pattern
	 * @param beginOffset offset of the beginning of the micro pattern
	 * @param endOffset offset of the end of the micro pattern
	 */
	public MicroPatternMark(boolean isBeginDeclaration, int beginOffset, int endOffset) {
		// Offsets are stored as given, with no range check. MicroPatternExtractor passes -1 as the
		// end offset because it records only where a micro pattern begins.
		_isBeginDeclaration = isBeginDeclaration;
		_beginOffset = beginOffset;
		_endOffset = endOffset;
	}
	
	/**
	 * @return the beginning offset
	 */
	public int getBeginOffset() {
		return _beginOffset;
	}
	
	/**
	 * Sets the beginning offset
	 */
	public void setBeginOffset(int beginOffset) {
		// Nothing ties the begin offset to the end offset. Either can be changed on its own, so a
		// begin offset past the end offset is not rejected.
		_beginOffset = beginOffset;
	}
	
	/**
	 * @return the end offset
	 */
	public int getEndOffset() {
		return _endOffset;
	}
	
	/**
	 * Sets the end offset
	 */
	public void setEndOffset(int endOffset) {
		_endOffset = endOffset;
	}
	
	/**
	 * @return true if it is the beginning of the micro pattern
	 */
	public boolean isBeginDeclaration() {
		return _isBeginDeclaration;
	}
	
	/**
	 * Sets as an begin declaration
	 */
	public void setIsBeginDeclaration(boolean isBeginDeclaration) {
		_isBeginDeclaration = isBeginDeclaration; 
	}
}
