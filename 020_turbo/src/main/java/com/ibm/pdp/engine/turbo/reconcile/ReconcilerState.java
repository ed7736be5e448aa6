package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.iterators.FilterIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class hold the state of the previous model (previous coupled user code / generated code).<br>
 * In particular, it holds the problems found in the previous version
 * 
 */
public class ReconcilerState implements IReconcilerState {

  /**
   * Changes made on generated text to produce the new input
   */
  protected UserChangeSet changeSet = null;
  
  /**
   * List of problems
   */
  protected List<IProblem> problems = new ArrayList<IProblem>();
  
  /**
   * Save old problems to be able to merge them later with the ones detected in {@link #problems}
   */
  protected List<IProblem> oldProblems = null;

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

  /**
   * Initializing constructor.
   *
   * @param changeSet {@link #changeSet}
   */
  public ReconcilerState(UserChangeSet changeSet) {
    this.changeSet = changeSet;
  }

  /**
   * Initializing constructor.
   * 
   * @param changeSet {@link #changeSet}
   * @param oldProblems {@link #oldProblems}
   */
  public ReconcilerState(UserChangeSet changeSet, List<IProblem> oldProblems) {
    this.changeSet = changeSet;
    this.oldProblems = oldProblems;
    this.problems = new ArrayList<IProblem>();
  }

  /** {@inheritDoc}*/
  public UserChangeSet getChangeSet() {
    return changeSet;
  }

  /**
   * Return the number of problems.
   * 
   * @return the problem count
   */
  public int problemCount() {
    if (problems == null) {
      return 0;
    }
    return problems.size();
  }

  /**
   * Add a new problem to the list.
   * 
   * @param problem the detected problem
   * @param checkWithOldProblems true to check if the problem has already been found in the previous
   *          run
   */
  public void addProblem(ReconcileProblem problem, boolean checkWithOldProblems) {
    // The problem is kept only if it is non-null and, when checking is requested, not matched by a
    // reversible problem from the previous run. A matching old problem is consumed from the old list either way.
    if (problem != null && (!checkWithOldProblems || checkWithOldProblems(problem))) {
      // The list is recreated when it has been set to null, so an add never lands on a null list.
      if (problems == null) {
        problems = new ArrayList<IProblem>();
      }
      problems.add(problem);
      // The owning state is attached before refresh is called on the new problem.
      problem.setReconcilerState(this);
      problem.refresh();
    }
  }

  /**
   * Add the given problems, each one checked against the old problems
   * 
   * @param problems the problems to add
   */
  public void addProblems(List<IProblem> problems) {
    for (IProblem problem : problems) {
      // Every element must be a ReconcileProblem; any other IProblem fails here with a
      // ClassCastException.
      ReconcileProblem rp = (ReconcileProblem) problem;
      rp.setReconcilerState(this);
      addProblem(rp, true);
    }
  }

  /** {@inheritDoc}*/
  public Iterator<IProblem> problems() {
    if (problems == null) {
      return Iterators.emptyIterator();
    }
    // Each problem is refreshed before the iterator over the live list is returned.
    refreshAll();
    return problems.iterator();
  }

  /** {@inheritDoc}*/
  public Iterator<IProblem> problems(final int beginIndex, final int endIndex) {
  	// Filtering works on a copy, so problems added later do not affect an iterator already handed
  	// out.
  	List<IProblem> clonedList = new ArrayList<IProblem>();
  	if (problems != null) {
  		clonedList.addAll(problems);
  	}
    return new FilterIterator<IProblem>(clonedList.iterator()) {
      @Override
      protected boolean accept(IProblem candidate) {
      	int candidateIndex = candidate.beginIndex();
        // Both bounds are inclusive and only the begin index is tested. With a range of 10 to 20,
        // a problem spanning 20 to 30 is accepted and one spanning 5 to 15 is not.
        if (candidateIndex >= beginIndex && candidateIndex <= endIndex) {
          return true;
        }
        return false;
      }
    };
  }

  public List<IProblem> getProblems() {
    if (problems == null) {
      return new ArrayList<IProblem>();
    }
    refreshAll();
    // This is the live list, not a copy, so changes made by the caller change this state.
    return problems;
  }

  private void refreshAll() {
    for (IProblem problem : problems) {
      ((ReconcileProblem) problem).refresh();
    }
  }

  /**
   * Check the given problem against the problems found in the previous run.<br>
   * If a matching old problem exists, it is removed from the old problem collection.
   * 
   * @param problem the new problem
   * @return false if a matching reversible problem was found in the previous run, true otherwise
   */
  private boolean checkWithOldProblems(ReconcileProblem problem) {
    boolean result = true;
    if (oldProblems != null) {
      IProblem toBeRemoved = null;
      // Old problems of type REMOVED are skipped. Only the first old problem with the same begin
      // and end index is matched.
      for (IProblem oldProblem : oldProblems) {
        if (((ReconcileProblem) oldProblem).getProblemType() != ReconcileConstants.ProblemType.REMOVED) {
          if (oldProblem.beginIndex() == problem.beginIndex() && oldProblem.endIndex() == problem.endIndex()) {
            if (((ReconcileProblem) oldProblem).isReversible()) {
              result = false;
            }
            // A non-reversible match is also taken off the list, so mergeWithOldProblems does not
            // add it a second time. The result stays true, so the new problem is kept.
            toBeRemoved = oldProblem;
            break;
          }
        }
      }
      if (toBeRemoved != null) {
        // The removal is done after the loop so the list is not changed while it is being
        // iterated.
        oldProblems.remove(toBeRemoved);
      }
    }
    return result;
  }

  /**
   * Merge the old problems not found again: reversible ones are reversed, the others are kept
   */
  public void mergeWithOldProblems() {
    // Old problems still left here were not found again. Reversible ones are reversed and the
    // others are carried into the current problems.
    if (oldProblems != null) {
      for (IProblem problem : oldProblems) {
        ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
        reconcileProblem.setReconcilerState(this);
        if (reconcileProblem.isReversible()) {
        	reconcileProblem.reverse();
        } else {
          problems.add(reconcileProblem);
        }
      }
      // The list passed to the constructor is the same object, so the caller's list is emptied
      // too. Once set to null, later additions are no longer checked against old problems.
      oldProblems.clear();
      oldProblems = null;
    }
  }

  /**
   * Copy all problems from the given state
   *
   * @param state the state to copy problems from
   */
  public void duplicateFrom(ReconcilerState state) {
    // problems() refreshes the source problems before they are copied. Each copy is added without
    // being checked against old problems.
    for (Iterator<IProblem> iterator = state.problems(); iterator.hasNext();) {
      ReconcileProblem problem = (ReconcileProblem) iterator.next();
      ReconcileProblem newProblem = new ReconcileProblem(this);
      newProblem.duplicateFrom(problem);
      if (problems == null) {
        problems = new ArrayList<IProblem>();
      }
      addProblem(newProblem, false); // No need to check
    }
  }
  
  public List<IProblem> getOldProblems() {
    return this.oldProblems;
  }
}
