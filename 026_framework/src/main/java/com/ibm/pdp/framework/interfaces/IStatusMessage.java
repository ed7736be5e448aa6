package com.ibm.pdp.framework.interfaces;

/**
 * Interface representing the equivalent of IStatus
 */
public interface IStatusMessage {

    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5724-T07\n"
            + "(C) Copyright Northwind Systems 2010.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /** @return the 'IStatus' style message status */
    int getMessageStatus();

    /** @return the 'IStatus' style message text */
    String getText();

}
