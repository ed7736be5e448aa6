/*
 * Holds one function's data on top of DefaultFunction: statement index bounds, a level index, a
 * condition, a generated flag, the text of its 900 line and a property set, all exposed through
 * plain getters and setters for the IVirtualFunction and IFunctionIndexes contracts. The two
 * 900-line checks read only the stored line text.
 */
package com.ibm.pdp.pacbase.extension.organize;

import java.util.Properties;

public class PdpFunction extends DefaultFunction implements IVirtualFunction, IFunctionIndexes {

    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Begin and end offsets of the body statements; both stay 0 until set.
     */
    protected int bodyStatementBeginIdx;

    protected int bodyStatementEndIdx;

    /**
     * Same begin and end pair for the last statement.
     */
    protected int lastStatementBeginIdx;

    protected int lastStatementEndIdx;

    protected int levelIndex;

    protected String condition;

    protected boolean isGeneratedFunction = false;
    
    /**
     * Starts empty, so isLabel900Exist and isLabel900InCoa return false until setLabel900 is
     * called.
     */
    protected String line900 = "";

    /**
     * getProperties returns this same instance, so changes made by callers show up here.
     */
    protected Properties properties = new Properties();

    public PdpFunction()    {
        super();
    }

    /**
     * Constructor
     * @param tagName
     * @param cobolName
     * @param level
     * @param nbOfDependents
     * @param location
     * @param reference
     */
    public PdpFunction(String tagName, String cobolName, float level, int nbOfDependents, Location location, String reference) {
        super(tagName, cobolName, level, nbOfDependents, location, reference);
    }

    /**
     * constructor
     * @param cobolName
     * @param level
     * @param location
     * @param reference
     * @param condition
     */
    public PdpFunction(String cobolName, float level, Location location, String reference,  String condition) {
        // Sets only the cobol name, level, location, reference and condition; the tag name and
        // dependent count keep whatever the no-argument constructor leaves.
        this();
        this.cobolName = cobolName;
        this.level = level;
        this.location = location;
        this.reference = reference;
        this.condition = condition;
    }

    @Override
    public int getBodyStatementBeginIdx() {
        return bodyStatementBeginIdx;
    }

    public void setBodyStatementBeginIdx(int bodyStatementBeginIdx) {
        this.bodyStatementBeginIdx = bodyStatementBeginIdx;
    }

    @Override
    public int getBodyStatementEndIdx() {
        return bodyStatementEndIdx;
    }

    public void setBodyStatementEndIdx(int bodyStatementEndIdx) {
        this.bodyStatementEndIdx = bodyStatementEndIdx;
    }

    @Override
    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    public int getLastStatementBeginIdx() {
        return lastStatementBeginIdx;
    }

    public void setLastStatementBeginIdx(int lastStatementBeginIdx) {
        this.lastStatementBeginIdx = lastStatementBeginIdx;
    }

    @Override
    public int getLastStatementEndIdx() {
        return lastStatementEndIdx;
    }

    public void setLastStatementEndIdx(int lastStatementEndIdx) {
        this.lastStatementEndIdx = lastStatementEndIdx;
    }

    @Override
    public int getLevelIndex() {
        return levelIndex;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    @Override
    public boolean isGeneratedFunction() {
        return isGeneratedFunction;
    }

    @Override
    public void setGeneratedFunction(boolean isGeneratedFunction) {
        this.isGeneratedFunction = isGeneratedFunction;
    }

    public String getLine900() {
		return line900;
	}

	/**
	 * Stores the text that getLine900 returns and that the two checks below read.
	 */
	public void setLabel900(String line900) {
		this.line900 = line900;
	}
	
	public boolean isLabel900InCoa(){
		// True when the trimmed line ends in COA, all upper or all lower case; mixed case such as
		// Coa gives false.
		if (getLine900().trim().endsWith("COA") || getLine900().trim().endsWith("coa")) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isLabel900Exist(){
		// A null or blank line counts as absent.
		if (getLine900() == null || getLine900().trim().length() <= 0) {
			return false;
		} else {
			return true;
		}
	}

	@Override
    public Properties getProperties() {
        return properties;
    }

}
