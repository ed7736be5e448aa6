package com.ibm.pdp.mdl.link.design;

/**
 * Structure of information found by a MicroPattern Marks scanner
 * <br>
 *
 */
public class MicroPatternMark {
	
	/** begin offset of the MicroPattern Mark into a text */
	private int _beginOffset;
	
	/** end offset of the MicroPattern Mark into a text */
	private int _endOffset;
	
	/** flag to tell if it is the declaration or the use section of the MicroPattern Mark */
	private boolean _isBeginDeclaration;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
		
	/**
	 * <br>Constructor
	 *
	 * @param isBeginDeclaration
	 * @param beginOffset
	 * @param endOffset
	 */
	public MicroPatternMark(boolean isBeginDeclaration, int beginOffset, int endOffset) {
		// This is a plain mutable holder with no validation. Marks created by
		// MicroPatternExtractor always have isBeginDeclaration true and an end offset of -1.
		_isBeginDeclaration = isBeginDeclaration;
		_beginOffset = beginOffset;
		_endOffset = endOffset;
	}

	/**
	 * 
	 * <br>Returns the _beginOffset attribute 
	 *
	 * @return the _beginOffset attribute  
	 */
	public int getBeginOffset() {
		return _beginOffset;
	}

	/**
	 * 
	 * <br>Sets the _beginOffset attribute
	 *
	 * @param _beginOffset the _beginOffset to set
	 */
	public void setBeginOffset(int _beginOffset) {
		// No range check is made, and the offset is not reconciled with the end offset.
		this._beginOffset = _beginOffset;
	}

	/**
	 * 
	 * <br>Returns the _endOffset attribute 
	 *
	 * @return the _endOffset attribute  
	 */
	public int getEndOffset() {
		// Returns -1 for marks built by MicroPatternExtractor. MPReferencesFinder does not read
		// this value; it computes the declaration's extent from line ends.
		return _endOffset;
	}

	/**
	 * 
	 * <br>Sets the endOffset attribute
	 *
	 * @param _endOffset the _endOffset to set
	 */
	public void setEndOffset(int _endOffset) {
		this._endOffset = _endOffset;
	}

	/**
	 * 
	 * <br>Returns the isBeginDeclaration attribute 
	 * <br>True if this mark is the first one of a MicroPattern declaration (MP/xyz - End Declaration)
	 *
	 * @return the isBeginDeclaration attribute  
	 */
	public boolean isBeginDeclaration() {
		return _isBeginDeclaration;
	}

	/**
	 * 
	 * <br>sets the _isBeginDeclaration attribute
	 * <br>True if this mark is the first one of a microPattern declaration (MP/xyz - End Declaration)
	 *
	 * @param _isBeginDeclaration the _isBeginDeclaration to set
	 */
	public void setIsBeginDeclaration(boolean _isBeginDeclaration) {
		this._isBeginDeclaration = _isBeginDeclaration;
	}
}
