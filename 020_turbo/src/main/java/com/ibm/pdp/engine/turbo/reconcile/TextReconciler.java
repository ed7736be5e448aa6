package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.turbo.core.ITextPartition;

import java.util.ArrayList;
import java.util.List;

/**
 * Text reconciler that walks the three compared texts with a cursor
 * and collects reconcile problems
 */
public class TextReconciler {

  /**
   * Cursor used to iterate over the three compared texts
   */
  private TextReconcilerCursor cursor;

  /**
   * Reconcile problems produced between the three texts.
   */
	protected List<IProblem> problems;

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

  /**
   * Initializing constructor.
   * 
   * @param oldGeneratedText the old generated text
   * @param modifiedText the coupled generated and modified user text
   * @param newGeneratedText the new generated text
   */
  public TextReconciler(ITextPartition oldGeneratedText, ITextPartition modifiedText, ITextPartition newGeneratedText) {
  	// The cursor receives this reconciler, so code in the package can report problems through
  	// addProblem.
  	cursor = new TextReconcilerCursor(oldGeneratedText, modifiedText, newGeneratedText, this);
  }

  public TextReconcilerCursor getCursor() {
    return cursor;
  }

	public List<IProblem> getProblems() {
		// This stays null until the first problem is added, so a null result means no problems.
		return problems;
	}

	void addProblem(IProblem trp) {
		if (problems==null) {
			problems=new ArrayList<IProblem>();
		}
		problems.add(trp);
	}
}
