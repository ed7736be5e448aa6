package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.tree.IEditTree;

/**
 * This interface starts an instance that will efficiently parse an input text
 * folowing some language specific rules, typically for Cobol, all characters
 * result from a call to Character.toUpperCase(char), except the ones between
 * quotations signs which are unchanged.
 * 
 *
 */
public interface ITextAnalyzer {
	/**
	 * One analyzer serves one input text. setText hands it a copy that is not changed afterwards,
	 * and textChanged must be called on each edit so later updates line up with the new text.
	 * newScanner ranges are beginIndex inclusive and endIndex exclusive.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns the text copy reflecting the input text.
	 * @return the text
	 */
	CharSequence getText();

	/**
	 * Set the input text copy to the analyzer. This copy won't be altered afterwards.
	 * @param text the text to set
	 */
	void setText(CharSequence text);

	/**
	 * Returns the edit tree for the input text
	 * @return the tree
	 */
	IEditTree getEditTree();

	/**
	 * Set the edit tree corresponding to the input tree
	 * @param editTree the tree to set
	 */
	void setEditTree(IEditTree editTree);

	/**
	 * This function returns a new scanner responsible to scan the corresponding area of this text, based on a tagexctremity model  
	 * @param beginIndex  inclusive beginning index
	 * @param endIndex  exclusive ending index
	 * @return a text scanner for the given area
	 */
	ITextScanner newScanner(int beginIndex, int endIndex);

	/**
	 * Notifies this instance when the input text is changed in order to allow
	 * it to adjust future updates
	 * @param index start index of the replace text
	 * @param nbRemoved the number of character being removed
	 * @param nbAdded the number of character being inserted
	 */
	void textChanged(int index, int nbRemoved, int nbAdded);

}
