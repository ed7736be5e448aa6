package com.ibm.pdp.engine.extension;

/**
 * 
 * This interface handles the location in a Text Artefact of a portion of code<br>
 * 
 *
 */
public interface ITextArtefactLocation {

    /**
     * This interface does not extend IMicroPatternCommon. shift adds one offset to both indexes,
     * which keeps the span length: begin 10 and end 25 shifted by -4 become 6 and 21.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    
    /**
     * Return the begin index 
     * @return position in source file
     */
    public int getBeginIndex();
    
    /**
     * Returns the end index
     * @return position in source file
     */
    public int getEndIndex();

    /**
     * Shifts the location with an offset.
     * @param offset an offset to be added to begin and end indexes of the current location
     */
    public void shift(int offset);

}
