package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IProblem;

import java.util.Iterator;
import java.util.List;

/**
 * This interface is responsible for producing a new text if invoked by the
 * editor.
 * 
 *
 */
public interface IReconcileExtension {
	/**
	 * Editor reconcile hooks. dispatchReconcileTextIntervals relates location intervals to text
	 * intervals, given the problems and analyzer. validateReconcileProblems returns the list
	 * without unusable problems. actions yields quick fixes for one problem.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This inteface is an integrator interface between teem specific reconciler and 
	 * this specific reconciler.
	 *
	 * @param locationIntervals the location intervals
	 * @param textIntervals the text intervals
	 * @param problems the problems
	 * @param textAnalyzer the text analyzer
	 * @return the list
	 */
	List<IReconcileTextInterval> dispatchReconcileTextIntervals(List<IReconcileLocationInterval> locationIntervals, List<IReconcileTextInterval> textIntervals,List<IProblem> problems, ITextAnalyzer textAnalyzer);

	/**
	 * This inteface update the list of problems filtered from the unusable problems.
	 *
	 * @param problems the problems
	 * @return the list
	 */
	List<IProblem> validateReconcileProblems(List<IProblem>problems);
	 
	/**
	 * This interface is responsible of the Quick fix action.
	 *
	 * @param problem the problems
	 * @return the iterator
	 */
	Iterator<IProblem.IQuickFixAction> actions(IProblem problem);
}
