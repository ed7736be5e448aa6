package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;

/**
 * MicroPattern text analyzer.
 */
public class MicroPatternAnalyzer implements ITextAnalyzer {
	
	/** The generated information. */
	private IGeneratedInfo _generatedInfo;

	/** The text processor. */
	private ITextProcessor _textProcessor;
	
	/** The edit tree. */
	private IEditTree _editTree;
	
	/** The text. */
	private CharSequence _text;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IEditTree getEditTree() {
		// Null until setEditTree is called.
		return _editTree;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharSequence getText() {
		return _text;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITextScanner newScanner(int beginIdx, int endIdx) {
		// Each call builds a fresh scanner over beginIdx to endIdx. The scanner reads getText()
		// when built, so setText must come first.
		return new MicroPatternScanner(this, beginIdx, endIdx);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEditTree(IEditTree newEditTree) {
		_editTree = newEditTree;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setText(CharSequence newText) {
		// Only the reference is stored and nothing derived from it is cached, which is why
		// textChanged has nothing to do.
		_text = newText;
	}

	/** 
	 * Not implemented.
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded) {			
		// Not implemented
	}		

	
	/**
	 * Main method, does nothing.
	 * @param args program arguments
	 */
	public static void main(String[] args) {
	}
}
