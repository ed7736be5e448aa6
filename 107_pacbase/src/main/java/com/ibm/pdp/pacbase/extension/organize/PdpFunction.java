package com.ibm.pdp.pacbase.extension.organize;

/**
 * Pac function extension
 * 
 */
public class PdpFunction extends DefaultFunction implements IVirtualFunction, IFunctionIndexes {

	/**
	 * Fields start at 0, null, false and "" until set by their setters.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	protected int bodyStatementBeginIdx;

	protected int bodyStatementEndIdx;

	protected int lastStatementBeginIdx;

	protected int lastStatementEndIdx;

	protected int levelIndex;

	protected String condition;
	
	protected boolean isGeneratedFunction = false;
	
	protected String line900 = "";

	/**
	 * Empty constructor
	 */
	public PdpFunction() {
	}

	/**
	 * Constructor
	 * 
	 * @param tagName
	 * @param cobolName
	 * @param level
	 * @param nbOfDependents
	 * @param location
	 * @param reference
	 */
	public PdpFunction(String tagName, String cobolName, float level,
			int nbOfDependents, Location location, String reference) {
		super(tagName, cobolName, level, nbOfDependents, location, reference);
	}

	/**
	 * get bodyStatementBeginIdx
	 */
	public int getBodyStatementBeginIdx() {
		return bodyStatementBeginIdx;
	}

	/**
	 * @param bodyStatementBeginIdx
	 *            the bodyStatementBeginIdx
	 */
	public void setBodyStatementBeginIdx(int bodyStatementBeginIdx) {
		this.bodyStatementBeginIdx = bodyStatementBeginIdx;
	}

	/**
	 * get the bodyStatementEndIdx
	 */
	public int getBodyStatementEndIdx() {
		return bodyStatementEndIdx;
	}

	/**
	 * @param bodyStatementEndIdx
	 *            the bodyStatementEndIdx
	 */
	public void setBodyStatementEndIdx(int bodyStatementEndIdx) {
		this.bodyStatementEndIdx = bodyStatementEndIdx;
	}

	/**
	 * get the condition
	 */
	public String getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 *            to set
	 */
	public void setCondition(String condition) {
		this.condition = condition;
	}

	/**
	 * get the lastStatementBeginIdx
	 */
	public int getLastStatementBeginIdx() {
		return lastStatementBeginIdx;
	}

	/**
	 * @param lastStatementBeginIdx
	 *            the lastStatementBeginIdx to set
	 */
	public void setLastStatementBeginIdx(int lastStatementBeginIdx) {
		this.lastStatementBeginIdx = lastStatementBeginIdx;
	}

	/**
	 * get the lastStatementEndIdx
	 */
	public int getLastStatementEndIdx() {
		return lastStatementEndIdx;
	}

	/**
	 * @param lastStatementEndIdx
	 *            the lastStatementEndIdx to set
	 */
	public void setLastStatementEndIdx(int lastStatementEndIdx) {
		this.lastStatementEndIdx = lastStatementEndIdx;
	}

	/**
	 * get levelIndex
	 */
	public int getLevelIndex() {
		return levelIndex;
	}

	/**
	 * @param levelIndex
	 *            the levelIndex to set
	 */
	public void setLevelIndex(int levelIndex) {
		this.levelIndex = levelIndex;
	}

	/**
	 * @return true if the function isGeneratedFunction; false otherwise
	 */
	public boolean isGeneratedFunction() {
		return this.isGeneratedFunction;
	}

	/**
	 * Update the value of the isGeneratedFunction property
	 * @param isGeneratedFunction the new value of the isGeneratedFunction property
	 */
	public void setGeneratedFunction(boolean isGeneratedFunction){
		this.isGeneratedFunction = isGeneratedFunction;
	}

	public String getLine900() {
		return line900;
	}

	/**
	 * Stores the whole line rather than a label; the two checks below read it.
	 */
	public void setLabel900(String line900) {
		this.line900 = line900;
	}
	
	/**
	 * Calls trim on the stored line, so it expects a non-null value. Only the exact endings "COA"
	 * and "coa" match, not mixed case.
	 */
	public boolean isLabel900InCoa() {
		if ( getLine900().trim().endsWith("COA") || 
		     getLine900().trim().endsWith("coa") ) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * A line holding only whitespace counts as absent.
	 */
	public boolean isLabel900Exist() {
		if ( getLine900() != null &&
			 getLine900().trim().length() > 0 ) {
			return true;
		} else {
			return false;
		}
	}
}
