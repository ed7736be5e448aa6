package com.ibm.pdp.engine;

/**
 * PDP text generation: micro pattern fragment. 
 */
public interface IMicroPatternFragment {
    /**
     * This string is a compile-time constant inherited by every implementing class. Code that uses
     * it gets the text copied in at compile time, so any change here reaches that code only once
     * it is recompiled.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Return  the id of this micro pattern fragment
     *
     * @return the id of this micro pattern fragment
     */
    public String getId();

    /**
     * Return the location in the text where this fragment is located within the
     * micro pattern
     *
     * @return the location in the text where this fragment is located
     */
    public ITextArtefactLocation getLocation();

    /**
     * Set the location in the text where this fragment is located within the
     * micro pattern
     *
     * @param location
     */
    public void setLocation(ITextArtefactLocation location);

    /**
     * The name of the source contribution that contributed this fragment
     * 
     * @return the name of the source contribution that contributed this fragment
     */
    public String getSourceContribution();
}
