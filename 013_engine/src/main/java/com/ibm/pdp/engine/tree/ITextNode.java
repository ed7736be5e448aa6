package com.ibm.pdp.engine.tree;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.engine.TextStatus;

import java.util.Iterator;

/**
 * Node of an IEditTree. It has two sets of positions: the ITextInterval ones, and
 * generatedBeginIndex, generatedEndIndex and generatedLength, which the docs below tie to the
 * generated (source) text. Callers must pick the pair that matches the text they index. Tagged,
 * generated-tag and syntactic-tag are three separate queries.
 */
public interface ITextNode extends ITextInterval {
    /** Contributor Copyright */
    String copyright = "Licensed Materials - Property of Northwind Labs\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Northwind Labs 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /** Get the edit tree */
    public IEditTree getEditTree();

    /** Get node text content */
    public CharSequence text();

    /** Get the tag properties */
    public ITagProperties getProperties();

    /** Get the node label */
    public CharSequence getLabel();

    /** Get the parent node */
    public ITextNode parentNode();

    /** Get the number of sub nodes */
    public int nbOfSons();

    /** Get the sons */
    public Iterator<ITextNode> sons();

    /** Does the node include a user sub node? */
    public boolean includeUserSubNode();

    /** Does the node include changed text? */
    public boolean includeChangedText();

    /** Get the text status */
    public TextStatus getTextStatus();

    /** Is the node tagged? */
    public boolean isTagged();

    /** Is the node a generated tag? */
    public boolean isGeneratedTag();

    /** Is the node a Syntactic tag? */
    public boolean isSyntacticTag();

    /** Get enclosing tag name */
    public String enclosingTagName();

    /** Get enclosing tag */
    public IGeneratedTag enclosingGeneratedTag();

    /** Get begin of the text in the generated (source) text */
    public int generatedBeginIndex();

    /** Get end of the text in the generated (source) text */
    public int generatedEndIndex();

    /** Get size of the text in the generated (source) text */
    public int generatedLength();

    /** Get the generated (source) text */
    public CharSequence generatedText();
}
