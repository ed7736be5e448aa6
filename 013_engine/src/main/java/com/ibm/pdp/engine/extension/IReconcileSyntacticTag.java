/*
 * Gives a syntactic tag's name with its begin and end indexes.
 */
package com.ibm.pdp.engine.extension;

public interface IReconcileSyntacticTag {

	public int getBeginIndex();

	public int getEndIndex();

	public String getSyntacticName();
	
}
