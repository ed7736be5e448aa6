package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;

import java.util.List;

/**
 * This interface is responsible for detecting reformatable zones 
 * and produce a list of {@link com.ibm.pdp.engine.IProblem}.
 * 
 *
 */
public interface IPatternAnalyzer {
	/**
	 * analyse works only on [beginIndex, endIndex) of text, using the generated info from
	 * getGeneratedInfo. It returns the tag extremities that bound zones to escape, and the
	 * problems it found are read afterwards through getProblems.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return the IGeneratedInfo used to analyze the text.
	 * @return the generatedInfo
	 */
	IGeneratedInfo getGeneratedInfo();

	/**
	 * Set the generated info.
	 * @param generatedInfo the generatedInfo to set
	 */
	void setGeneratedInfo(IGeneratedInfo generatedInfo);

	/**
	 * This function searches in the specified area of the input text.
	 * @param text  the text to analyze
	 * @param beginIndex  inclusive beginning index
	 * @param endIndex  exclusive ending index
	 * @return the sequence of escape 
	 */
	List<ITagExtremity> analyse(CharSequence text, int beginIndex, int endIndex);
	
	/**
	 * Returns the list of problems (after analyze).
	 * @return the list of problems
	 */
	List<IProblem> getProblems();
}
