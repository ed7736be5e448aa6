/*
 * Server variant of the Xnn micro-pattern handler. It reports that a service is needed and
 * supplies fixed begin and end sequences that frame the call with F80- paragraph labels.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.XnnMicroPatternHandler;

public class XnnServerMicroPatternHandler extends XnnMicroPatternHandler
{
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n" + //$NON-NLS-1$
	    "(C) Copyright Sample Vendor 2013.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    /**
     * The begin text ends with the hyphen of "F80-", so whatever is appended next becomes the rest
     * of the paragraph name. The end text always exits through F80-FN.
     */
    public static final String PERFORM_SENTENCE_BEGIN = "     PERFORM  F80-"; //$NON-NLS-1$
    public static final String PERFORM_SENTENCE_END = " THRU F80-FN"; //$NON-NLS-1$

    protected boolean isServiceNeeded()
    {
        return true;
    }

    protected String getBeginningSequence()
    {
        return PERFORM_SENTENCE_BEGIN;
    }

    protected String getEndingSequence()
    {
        return PERFORM_SENTENCE_END;
    }
}
