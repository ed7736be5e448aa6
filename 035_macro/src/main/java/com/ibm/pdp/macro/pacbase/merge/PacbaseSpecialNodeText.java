package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.SpecialNodeText;

/**
 * A placeholder node holding no text of its own. Appended text goes to the previous NodeText, and
 * line-feed handling only removes this node and carries on.
 */
public class PacbaseSpecialNodeText extends SpecialNodeText
{
    public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Append text to the end of the previous sibling NodeText
     * 
     * @param text
     *            the text to be added
     */
    @Override
    public void append(String text)
    {
        getPreviousNodeText().append(text);
    }

    /**
     * Linefeed Management: just remove the pseudo-NodeText and continue with the next sibling
     */
    @Override
    public void lineFeedManagement()
    {
        // The next sibling is read before removal, while this node is still linked under its
        // parent.
        Node next = getNextSibling();
        getParentNode().removeNodeTagOnly(this);
        if (next != null)
            next.lineFeedManagement();
    }

    /**
     * Linefeed Management without special node texts: remove the pseudo-NodeText
     * and continue with the next sibling
     */
    @Override
    public void lineFeedManagementWithoutSNT()
    {
        Node next = getNextSibling();
        getParentNode().removeNodeTagOnly(this);
        if (next != null)
            next.lineFeedManagementWithoutSNT();
    }
}
