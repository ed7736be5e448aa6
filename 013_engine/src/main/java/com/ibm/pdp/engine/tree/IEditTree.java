package com.ibm.pdp.engine.tree;

import com.ibm.pdp.engine.ITagProperties;

import java.util.Iterator;

/**
 * A tree may have several roots, reached through rootNodes. getTextProcessor returns the public
 * com.ibm.pdp.engine.ITextProcessor, not the internal interface of the same name.
 */
public interface IEditTree {
    /** Contributor Copyright */
    String copyright = 
            "Licensed Materials - Property of Northwind Labs\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Northwind Labs 2010.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /** Get the text processor */
    public com.ibm.pdp.engine.ITextProcessor getTextProcessor();

    /** Get the tag properties */
    public ITagProperties getProperties();

    /** Get the number of roots */
    public int nbOfRoots();

    /** Get the roots */
    public Iterator<ITextNode> rootNodes();

    /** Does the tree include changed text? */
    public boolean includeChangedText();

    /** Does the tree include a user node? */
    public boolean includeUserNode();

    /** Get the including node */
    public ITextNode includingNode(int begin, int end);

    /** Get the node from a tag name */
    public ITextNode nodeFromTagName(String tagName);

}
