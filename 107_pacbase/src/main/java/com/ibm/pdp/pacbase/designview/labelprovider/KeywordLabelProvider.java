package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.Keyword;

/**
 * A LabelProvider class for Keywords
 * 
 */
public class KeywordLabelProvider extends CommonLabelProvider {

	/**
	 * Returns the text for a Keyword: its name.
	 * 
	 * @param aKeyword
	 * @return the text
	 */
	public String getText(Keyword aKeyword) {
		return aKeyword.getName();
	}

}
