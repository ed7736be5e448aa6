/*
 * Serves as the text analyzer for skeleton source code. It holds the text and edit tree the engine
 * gives it and creates generic micro-pattern scanners over ranges of that text. Micro patterns are
 * recognized after the "*!" marker, the same marker the skeleton micro-pattern parser uses.
 */
package com.ibm.pdp.skeleton.framework.pattern;

import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.service.MicroPatternService;
import com.ibm.pdp.skeleton.framework.api.SkeletonConstants;

/**
 * Implementation of {@link ITextAnalyzer} for SkeletonEditor.
 * MicroPatterns are recognized behind the "*!" prefix.
 * 
 */
public class SkeletonTextAnalyzer implements ITextAnalyzer, SkeletonConstants
{
    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * Text and edit tree are only stored and returned. Both are null until the engine calls the
	 * matching setter.
	 */
	private CharSequence _text;
	private IEditTree _editTree;

	/**
	 * {@inheritDoc}
	 */
	public IEditTree getEditTree()
	{
		return _editTree;
	}
	

	/**
	 * {@inheritDoc}
	 */
	public CharSequence getText()
	{
		return _text;
	}

	/**
	 * {@inheritDoc}
	 */
	public void textChanged(int modificationPos, int lengthRemoved, int lengthAdded)
	{
		// Nothing
	}

	/**
	 * {@inheritDoc}
	 */
	public ITextScanner newScanner(int beginIdx, int endIdx)
	{
		// Each call returns a new scanner over the given index range of this analyzer's text, with
		// "*!" as the micro-pattern prefix.
		return MicroPatternService.newGenericMicroPatternTextScanner("*!", this, beginIdx, endIdx); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void setEditTree(IEditTree editTree)
	{
		_editTree = editTree;

	}

	/**
	 * {@inheritDoc}
	 */
	public void setText(CharSequence sequence)
	{
		_text = sequence;

	}

}
