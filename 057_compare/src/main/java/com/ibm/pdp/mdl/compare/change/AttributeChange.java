package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Represents a change of an Attribute. The <em>Right</em> represents the value of the attribute in the right model
 * used in M2MMerge, while the <em>Left</em> represents the value of the attribute in the left model.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createAttributeChange()
 */
public interface AttributeChange extends FeatureChange
 {

    /**
     * Right holds the attribute's value in the right model and Left its value in the left model.
     * getAttribute names the EAttribute being compared, and ConflictAttributeChange adds the
     * Ancestor to this pair.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * Gets the attribute that has been changed. 
     * 
     * @return the attribute that has been changed
     */
    EAttribute getAttribute();

    /**
     * Sets the attribute that has been changed.
     * 
     * @param value the attribute that has been changed
     */
    void setAttribute(EAttribute value);
    
}
