package com.ibm.pdp.mdl.compare.change;

import java.util.List;

/**
 * Represents a Change Element, common to {@link ChangeGroup} and the various {@link FeatureChange}.
 */
public interface ChangeElement
 {

    /**
     * isConflicting has no setter in this interface, so the implementing type decides it rather
     * than callers. getParent is null only for the root, and the remote flag marks changes known
     * from the Right side in the merge.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * Checks whether this change element is a conflict with another change element.
     * 
     * @return <code>true</code> if this change element is a conflict, <code>false</code> otherwise
     */
    boolean isConflicting();
    
    /**
     * Checks whether this change element comes from the remote model (the <em>Right</em> one in merge).
     * 
     * @return <code>true</code> if this change element comes from the remote model, <code>false</code> otherwise
     */
    boolean isRemote();

    /**
     * Sets whether this change element comes from the remote model (the <em>Right</em> one in merge).
     * 
     * @param value <code>true</code> if this change element comes from the remote model, <code>false</code> otherwise
     */
    void setRemote(boolean value);

    /**
     * Gets the parent of this change element.
     * 
     * @return the parent of this change element, <code>null</code> for the root
     */
    ChangeElement getParent();

    /**
     * Sets the parent of this change element.
     * 
     * @param value the parent of this change element
     */
    void setParent(ChangeElement value);
    
    /**
     * Gets the children change elements.
     * 
     * @return the children change elements
     */
    List<ChangeElement> getChangeElements();
    
}
