package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;

/**
 * This Analyzer holds a text and its edit tree and provides scanners for ranges of the text.
 */
public class CobolAnalyzer implements ITextAnalyzer
{
	/**
	 * This class only holds the text and the edit tree; all scanning is done by the CobolScanner
	 * that newScanner returns.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	private CharSequence _text;
	private IEditTree _editTree;
	
	/**
	 * Get the edit tree
	 */
    public IEditTree getEditTree()
    {
    	return _editTree;
    }
    
    /**
     * Get the text content
     */
	public CharSequence getText()
	{
		return _text;
	}

	/**
	 * 
     * @return a new scanner dedicated to a given range of text
     * 
     * @param beginIdx
     * @param endIdx
     */
	public ITextScanner newScanner(int beginIdx, int endIdx)
	{
		// Each call builds a new CobolScanner, and its sub-scanners read the text, and in one case
		// the edit tree, while they are being constructed.
		return new CobolScanner(this, beginIdx, endIdx);
	}

	/**
	 * Set the edit tree
	 */
	public void setEditTree(IEditTree newEditTree)
	{
		_editTree = newEditTree;
	}
    
	/**
	 * Set the text content
	 */
	public void setText(CharSequence newText)
	{
		// A scanner created before this call keeps the text it read when it was built.
		_text = newText;
	}
	
	/**
     * Text change notification.
     * 
     * @param index
     * @param nbRemoved
     * @param nbAdded
     */
	public void textChanged(int index, int nbRemoved, int nbAdded)
	{
	}
}
