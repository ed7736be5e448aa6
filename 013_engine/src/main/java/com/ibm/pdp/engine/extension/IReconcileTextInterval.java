package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextInterval;

import java.util.List;

/**
 * This interface starts an instance that will efficiently compute at most one
 * replacement text.
 * 
 *
 */
public interface IReconcileTextInterval extends ITextInterval  {
	/**
	 * Each interval yields at most one replacement text, and getText is null when the original
	 * text stays as is. Generation uses the interval to replace text only when isApplicable is
	 * true. fromTagName and toTagName give the previous and the new tag name.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This instance will be able to determine at most one single replacement
	 * text.
	 * Null if no new text
	 * @return the computed text
	 */
	CharSequence getText();

	/**
	 * This function allows to set the applicable value. If set to false then the
	 * generation step will not take in account the tag to replace the text.
	 * @param applicable
	 */
	void setApplicable(boolean applicable);
	
	/**
	 *  This function query the applicable activity.
	 * @return the applicable state;
	 */
	boolean isApplicable();
	
	/**
	 * Tells if the related text is a newly generated or
	 * is inlined from input text.
	 * 
	 * @return true if this.text represents a new text. Notice that
	 * the {@link #getText()} method will return a null text if
	 * no modification has to be applied to the original text. 
	 */
	boolean isNewGeneratedText();
	/**
	 * Return the IGeneratedInfo used to analyze the text.
	 * @return the generatedInfo
	 */
	IGeneratedInfo getGeneratedInfo();

	/**
	 * Returns the reconciled interval name (corresponding to previous name) 
	 * @return the fromTagName
	 */
	CharSequence fromTagName();

	/**
	 * Returns the reconciled interval name (corresponding to new name) 
	 * @return the toTagName
	 */
	CharSequence toTagName();

	/**
	 * Returns the reconciled interval enclosing tag name
	 * @return the enclosingTagName
	 */
	CharSequence enclosingTagName();

	/**
	 * Returns the list of problems.
	 * @return the problems
	 */
	List<IProblem> getProblems();
}
