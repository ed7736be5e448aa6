package com.ibm.pdp.widgets.ui.notification;

import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;

/**
 * Notification of the change in UI control
 * 
 * 
 */
public class PDPNotification {

    /** the source of the notification **/
    private Object source;

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5724-T07\n" //$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * default constructor
     * 
     * @param source Object : the source of the notification
     */
    public PDPNotification(Object source) {
        super();
        // The constructor accepts any object as source, but the setter only takes a
        // PDPAbstractControl; getSource returns Object, so callers must cast.
        this.source = source;
    }

    /**
     * getter for source
     * 
     * @return Object
     */
    public Object getSource() {
        return source;
    }

    /**
     * setter for the source
     * 
     * @param source PDPAbstractControl
     */
    public void setSource(PDPAbstractControl source) {
        this.source = source;
    }

}
