package com.ibm.pdp.framework;

import org.eclipse.osgi.util.NLS;

/**
 * Help performing some consistency checks
 */
public class ConsistencyCheck {
    /** error message when the file is used by another design */
    public static final String FILE_USED_BY_ANOTHER_DESIGN  = Messages.ConsistencyCheck_FILE_USED_BY_ANOTHER_DESIGN;
   
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Checks whether the existing design name is the same 
     * @param existingDesignName : the name of the existing design
     * @param candidateDesignName : the name of the candidate design
     * @throws ConsistencyCheckException if design name are different
     */
    public static void checkDesign(String existingDesignName, String candidateDesignName) {
        // A null candidate skips the check. Otherwise the names are compared ignoring case, so
        // "DES1" and "des1" match. The existing name must not be null when a candidate is given.
        if (candidateDesignName != null 
                && !existingDesignName.equalsIgnoreCase(candidateDesignName)) {
            // different design names
            String[] params = new String[2];
            // In the message, {0} receives the candidate design and {1} the existing one.
            params[0] = candidateDesignName;
            params[1] = existingDesignName;
            String mess = NLS.bind(FILE_USED_BY_ANOTHER_DESIGN, params);
            throw new ConsistencyCheckException(mess);
        }
    }

}
