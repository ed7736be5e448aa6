package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;

import java.util.List;

/**
 * This notifies the PDP Engine if a reconcile action is needed
 * 
 *
 */
public interface IReconcileItem {
	
	/**
	 * @return Synthesis information from available generated content
	 */
	IGeneratedInfo getOldGeneratedInfo();

	/**
	 * @return Synthesis information from available svg content
	 */
	IGeneratedInfo getNewGeneratedInfo();
	
	/**
	 * @return the tag information from svg content
	 */
	IGeneratedTag getNewGeneratedTag();
	
	/**
	 * @return the problems related to this item
	 */
	List<IProblem> getProblems();
	
	/**
	 * Perform a reconcile on the object 
	 * 
	 * the file is updates on disk
	 */
	void perform();
	
	/**
	 * Fix problems 
	 * @param quickFixAction
	 * @return true if values have changed in hashContent
	 */
	boolean doIt(IProblem.IQuickFixAction quickFixAction);
	
}
