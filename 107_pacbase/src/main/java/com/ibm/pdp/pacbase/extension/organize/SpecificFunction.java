/*
 * Marks a function tree item as specific: it is built exactly like DefaultFunction and only
 * changes its text form, which puts a plus sign before the COBOL name.
 */
package com.ibm.pdp.pacbase.extension.organize;

/**
 * A specific function tree item
 * 
 *
 */
public class SpecificFunction extends DefaultFunction {

    final static public String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp.2014, 2015.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure"
        + "restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Constructor
     */
    public SpecificFunction(){
        super();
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
    public SpecificFunction(String tagName, String cobolName, float level, int nbOfDependents, Location location, String reference){
        super(tagName, cobolName, level, nbOfDependents, location, reference);
    }

	@Override
	public String toString() {
		// Gives a plus sign, the COBOL name, then LV and the level, so a function named F20 prints
		// as +F20 LV followed by its level.
		return "+" + cobolName + " LV" + level;
	}

}
