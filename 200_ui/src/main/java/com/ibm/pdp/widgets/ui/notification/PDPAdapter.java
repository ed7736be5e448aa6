package com.ibm.pdp.widgets.ui.notification;

/**
 * 
 * Abstract class to allow receiving notification dynamically about control
 * change This will allow saving the data for instance
 * 
 */
public abstract class PDPAdapter {
    /**
     * Set only by the constructor and never changed afterwards.
     */
    boolean isOnFocusLost = false;

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5724-T07\n" //$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * default constructor
     * 
     * @param isOnFocusLost boolean : is done on focus lost or not
     */
    public PDPAdapter(boolean isOnFocusLost) {
        this.isOnFocusLost = isOnFocusLost;
    }

    /**
     * getter for onFocusLost * @return boolean
     */
    public boolean isOnFocusLost() {
        // Reports the choice made at construction between notifying on focus loss or not.
        return isOnFocusLost;
    }

    /**
     * Function that is implemented to see a change on a control
     * 
     * @param notification the change done on the control
     */
    public abstract void notifyChanged(PDPNotification notification);

}
