package com.ibm.pdp.engine.extension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Base implementation of the micro pattern fragment contribution.
 *
 */
public abstract class AbstractMicroPatternFragmentContribution implements IMicroPatternFragmentContribution {
	
	/**
	 * Keys are attribute names. A second setProperties call with the same name replaces the
	 * earlier value.
	 */
	private HashMap<String, String> properties = new HashMap<String, String>(5);
	private ITextArtefactLocation location;
	/**
	 * Lines stay in append order. getLines hands out this list itself, so changes made through it
	 * show up in toString.
	 */
	private ArrayList<String> lines = new ArrayList<String>(10); 
	
    public static final String copyright =  "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Adds a new line at the end of the current contribution content
	 * @param line
	 */
	public void append(String line){
		// No separator is added here.
		lines.add(line);
	};

	/**
	 * Gets the value associated to the provided attribute name
	 * @see com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution#getAttribute(java.lang.String)
	 */
	@Override
	public String getAttribute(String name) {
		return properties.get(name);
	}

	/**
	 * Adds the value for the given attribute name
	 * @param name - an attribute name
	 * @param value - the value to be associated to that attribute name
	 */
	
	public void setProperties(String name, String value) {
		properties.put(name, value); 
	}

	/**
	 * Gets location of the micro pattern contribution in the generated file
	 * @see com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution#getContributionLocation()
	 */
	@Override
	public ITextArtefactLocation getContributionLocation() {
		// This is null until setContributionLocation is called.
		return location;
	}

	
	/**
	 * Sets the location of the micro pattern contribution in the generated file
	 * @param location - the location to be set in the generated artefact
	 */
	public void setContributionLocation(ITextArtefactLocation location) {
		this.location = location;
	}
	
	/**
	 * Gets all the lines of code related to this contribution
	 * @see com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution#getLines()
	 */
	@Override
	public List<String> getLines() {
		// This returns the live list, not a copy.
		return lines;
	}

	/**
	 * Gets all the lines currently contributed by a micro pattern
	 */
    @Override
    public String toString() {
        // The capacity only presizes the buffer at 80 characters per line, so 3 lines reserve 240.
        // An empty list gives capacity 0 and an empty result.
        StringBuilder sb = new StringBuilder(80 * lines.size());
        for (Iterator<String> i = lines.iterator(); i.hasNext();) {
            // Lines are joined with nothing between them, so any line breaks must already be
            // inside each line.
            sb.append(i.next());
        }
        return sb.toString();
    }
}
