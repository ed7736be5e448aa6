package com.ibm.pdp.pac.explorer.model;

import java.util.TreeMap;

/**
 * Match line inside a file. The identifier is the line number, and the offsets record where
 * matches sit in the context line.
 */
public class PacSearchInDetail extends PacSearchInItem {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** Line number */
	private String _lineNumber;

	/** Pac function */
	private String _pacFunction;

	/** Line context */
	private String _lineContext;

	/** Origin */
	private String _origin;

	/** offset against line where to contextual a match */
	private int _lineOffset;

	/** Offsets against contextual line at which matches occur */
	private TreeMap<Integer, Integer> _offsets;

	/**
	 * Constructor
	 * 
	 * @param parent     the parent file
	 * @param identifier the identifier
	 */
	public PacSearchInDetail(PacSearchInFile parent, String identifier) {
		// The superclass registers this detail under the given identifier in the parent's
		// children, so a detail with the same line number replaces the earlier one. A null
		// identifier fails there, because the parent keeps a TreeMap.
		super(parent, identifier);
		_lineNumber = identifier;
	}

	/**
	 * Get line number
	 * 
	 * @return line number
	 */
	public String getLineNumber() {
		// A null line number reads as "0".
		if (_lineNumber == null)
			_lineNumber = "0"; //$NON-NLS-1$
		return _lineNumber;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.pac.explorer.model.PacSearchInItem#getIdentifier()
	 */
	public String getIdentifier() {
		return getLineNumber();
	}

	/**
	 * Get Pac Function name
	 * 
	 * @return pac function name
	 */
	public String getPacFunction() {
		// The text getters return an empty string instead of null.
		if (_pacFunction == null)
			_pacFunction = ""; //$NON-NLS-1$
		return _pacFunction;
	}

	/**
	 * Set Pac Function name
	 * 
	 * @param pacFunction pac function name
	 */
	public void setPacFunction(String pacFunction) {
		_pacFunction = pacFunction;
	}

	/**
	 * Get line context
	 * 
	 * @return line context
	 */
	public String getLineContext() {
		if (_lineContext == null)
			_lineContext = ""; //$NON-NLS-1$
		return _lineContext;
	}

	/**
	 * Set line context
	 * 
	 * @param lineContext line context
	 */
	public void setLineContext(String lineContext) {
		_lineContext = lineContext;
	}

	/**
	 * Get origin
	 * 
	 * @return origin
	 */
	public String getOrigin() {
		if (_origin == null)
			_origin = ""; //$NON-NLS-1$
		return _origin;
	}

	/**
	 * Set origin
	 * 
	 * @param origin origin
	 */
	public void setOrigin(String origin) {
		_origin = origin;
	}

	/**
	 * Get offset against line where to contextual a match
	 * 
	 * @return offset against line where to contextual a match
	 */
	public int getLineOffset() {
		return _lineOffset;
	}
	
	/**
	 * Set offset against line where to contextual a match
	 * 
	 * @param lineOffset offset against line where to contextual a match
	 */
	public void setLineOffset(int lineOffset) {
		_lineOffset = lineOffset;
	}

	/**
	 * Get offsets against contextual line at which matches occur
	 * 
	 * @return offsets against contextual line at which matches occur
	 */
	public TreeMap<Integer, Integer> getOffsets() {
		// Sorted by offset, so matches come out in line order. Its size is the match count that
		// PacSearchInFile.getMatches adds up.
		if (_offsets == null)
			_offsets = new TreeMap<Integer, Integer>();
		return _offsets;
	}
}
