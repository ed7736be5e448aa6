package com.ibm.pdp.maf.rpp.pac.text;

/**
 * A PacT line
 * referring to a text-based Element of Assignment section
 *
 */
public interface AssignmentTextLine extends AbstractTextLine {
    public static final String copyright =
            "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011. "
                    + "  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure "
                    + "restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Gets the text
     *
     * @return the text
     */
    Text getText();

    /**
     * Gets the section code
     *
     * @return the section code
     */
    String getSectionCode();

    /**
     * Gets the unkwown text
     *
     * @return the unkwown text
     */
    String getUnkwownText();

}
