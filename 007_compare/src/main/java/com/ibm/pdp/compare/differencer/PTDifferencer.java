package com.ibm.pdp.compare.differencer;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeFactory;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.change.ConflictAttributeChange;
import com.ibm.pdp.mdl.compare.change.LeftPending;
import com.ibm.pdp.mdl.compare.change.PendingReference;
import com.ibm.pdp.mdl.compare.change.RightPending;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.compare.match.Unmatch;
import com.ibm.pdp.mdl.compare.match.UnmatchSide;
import com.ibm.pdp.util.diff.Difference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Perform a difference analysis between two models according to a given
 * match model. 
 * This differencer handles both a two-way diff and a three-way diff.
 * It is also able to later handle additonnal pending matchings coming from
 * pending unmatches.
 */
public class PTDifferencer {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5724-T07\n"
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/* Cross-references within the match model to easily navigate through objects */
	private Map<EObject, Matching> _matchCrossRefs;

	/* Cross-references within the current change model to easily navigate through objects */
	private Map<EObject, ChangeGroup> _changeCrossRefs;

	/* Analyzer used to discover the changes inside a Metamodel object */
	private PTChangeAnalyzer _changeAnalyzer; 

	/**
	 * Differencer method. Computes a ChangeModel from a MatchModel.
	 * This method handles both a two-way diff and a three-way diff.
	 * @param matchModel : The match model to use as a basis of the comparison 
	 * @param threeWay : whether or not we are performing a 3-way diff
	 * @param monitor : monitor used to report progress
	 * @return The new change model, containing elements representing
	 * changes between the two models to be compared.
	 */
	public ChangeModel doDiff(MatchModel matchModel, boolean threeWay, IProgressMonitor monitor) throws InterruptedException {
		// Both cross-reference maps are rebuilt on every call, so lookups only see objects from
		// this match model.
		monitor.subTask(PTDifferencerLabel.getString(PTDifferencerLabel._DifferencerInProgress));
		_matchCrossRefs = new HashMap<EObject, Matching>();
		_changeCrossRefs = new HashMap<EObject, ChangeGroup>();
		List<Matching> matchings = new ArrayList<Matching>(1);
		matchings.add(matchModel.getMatching());
		initMatchingCrossRefs(matchings);
		_changeAnalyzer = new PTChangeAnalyzer();

		ChangeModel changeModel = ChangeFactory.eINSTANCE.createChangeModel();
		changeModel.setLeftRoot(matchModel.getLeftRoot());
		changeModel.setRightRoot(matchModel.getRightRoot());
		changeModel.setAncestorRoot(matchModel.getAncestorRoot());
		if (!threeWay) {
			doDiff2Way(changeModel, matchModel, monitor);
		} else {
			doDiff3Way(changeModel, matchModel, monitor);
		}
		return changeModel;
	}

	/**
	 * @param matchModel a matchModel currently computed and containing at 
	 * least the given matching
	 * @param changeModel the changeModel currently computed. Only the already
	 * computed sub-diffs will be proposed
	 * @param matching a match being in pending state, but now matched (the match
	 * could be absolutely a new one (a new opposite was found) or a previous
	 * matched opposite but changed to PENDING (e.g. a structure change set the
	 * state to pending)
	 * @param pendingChange the pending reference change whose unmatches are
	 * processed again
	 */
	public void mergeDiff(
			MatchModel matchModel,
			ChangeModel changeModel,
			Matching matching, 
			PendingReference pendingChange) {

		_matchCrossRefs = new HashMap<EObject, Matching>();
		_changeCrossRefs = new HashMap<EObject, ChangeGroup>();
		List<Matching> matchings = new ArrayList<Matching>(1);
		matchings.add(matching);
		initMatchingCrossRefs(matchings);
		// The pending change's parent group is registered under the matching's left object. When
		// processUnmatches attaches the re-processed pendings, it then finds this existing group,
		// directly or through the opposite object, instead of building a new hierarchy.
		_changeCrossRefs.put(matching.getLeftObject(), (ChangeGroup) pendingChange.getParent());


		// in order to not impact the existing diff too much, try not to disturb
		// the diff order by replacing the first reference change set
		EReference eReference = pendingChange.getReference();
		List<ChangeElement> preList = new ArrayList<ChangeElement>();
		List<ChangeElement> postList = new ArrayList<ChangeElement>();
		boolean isPreList = true;
		for (ChangeElement nextChange : pendingChange.getParent().getChangeElements()) {
			// Every PendingReference for this reference is dropped, not only the first one.
			// Entries before the first such reference go to preList and all other entries go to
			// postList, so the new pendings take the place where the first one stood.
			if ((nextChange instanceof PendingReference) && (((PendingReference) nextChange).getReference() == eReference)) {
				isPreList = false;
				continue;
			}
			if (isPreList) {
				preList.add(nextChange);
			} else {
				postList.add(nextChange);
			}
		}

		// clear that reference change set
		pendingChange.getParent().getChangeElements().clear();

		// get unmatches
		List<Unmatch> unmatches = new ArrayList<Unmatch>();
		for (Unmatch unmatch : matchModel.getUnmatches()) {
			if ((unmatch.getParent() == matching) && (unmatch.getReference() == eReference)) {
				unmatches.add(unmatch);
			}
		}

		// and their associated processed changes and place result between pre and post list
		pendingChange.getParent().getChangeElements().addAll(preList);
		// The change model's root group is only used when no existing group can be found for a
		// container and a new hierarchy has to be created.
		processUnmatches(changeModel.getChangeGroup(), unmatches);
		pendingChange.getParent().getChangeElements().addAll(postList);
	}

	/**
	 * Perform a 2 way differencing between two given part structures (on the left
	 * part) according to a given MatchModel.
	 * Stores the changes in the given ChangeModel.
	 * @param changeModel : the obtained changes will be stored in an empty but
	 * correctly initialized ChangeModel, this one.  
	 * @param matchModel : a computed match model, giving matching between the
	 * left and right part structures.
	 */
	private void doDiff2Way(ChangeModel changeModel,
			MatchModel matchModel, IProgressMonitor monitor) throws InterruptedException {
		//We dig inside the left and right root objects to find all the differences
		ChangeGroup changeRoot = ChangeFactory.eINSTANCE.createChangeGroup();
		changeRoot.setObject(matchModel.getMatching().getLeftObject());
		_changeCrossRefs.put(matchModel.getMatching().getLeftObject(), changeRoot);
		doRecursive2WayDiff(changeRoot, matchModel.getMatching(), monitor);
		changeModel.setChangeGroup(changeRoot);
		// Unmatches are processed after the whole recursive diff, so pending entries are added
		// after the attribute changes already placed in each group.
		processUnmatches(changeRoot, matchModel.getUnmatches());
	}

	/**
	 * Recursive method to analyze the difference between two elements
	 * represented in a 2WayMatching
	 * @param changeRoot : the change group you are modifying, to aggregate the
	 * new changes in the right positions.
	 * @param matching : the 2WayMatching describing the match between two elements.
	 */
	private void doRecursive2WayDiff(ChangeGroup changeRoot, Matching matching, IProgressMonitor monitor) throws InterruptedException {
		List<ChangeElement> changes = _changeAnalyzer.getChanges(matching);
		for (ChangeElement change : changes) {
			addInStructureHierarchy(changeRoot, change, matching.getLeftObject());
		}

		// A matching's own changes are added before its children are visited, so groups are
		// created in depth-first order.
		for (Matching subMatching : matching.getMatchings()) {
			// A proxy sub-matching is skipped together with its whole subtree.
			if (!subMatching.isProxy()) {
				doRecursive2WayDiff(changeRoot, subMatching, monitor);
			}
		}
	}

	/**
	 * Perform a 3 way differencing according to a given MatchModel and
	 * stores the changes in the given ChangeModel.
	 */
	private void doDiff3Way(ChangeModel changeModel,
			MatchModel matchModel, IProgressMonitor monitor) throws InterruptedException {
		ChangeGroup changeRoot = ChangeFactory.eINSTANCE.createChangeGroup();
		changeRoot.setObject(matchModel.getMatching().getLeftObject());
		_changeCrossRefs.put(matchModel.getMatching().getLeftObject(), changeRoot);
		// A 3-way diff needs the root and every non-proxy sub-matching to be a Matching3Way,
		// otherwise a ClassCastException is thrown.
		doRecursive3WayDiff(changeRoot, (Matching3Way) matchModel.getMatching(), monitor);
		changeModel.setChangeGroup(changeRoot);
		processUnmatches(changeRoot, matchModel.getUnmatches());
	}

	/**
	 * Recursive method to analyze the difference between elements
	 * represented in a 3WayMatching
	 * @param changeRoot : the change group you are modifying, to aggregate the
	 * new changes in the right positions.
	 * @param matching : the 3WayMatching describing the match between elements.
	 */
	private void doRecursive3WayDiff(ChangeGroup changeRoot, Matching3Way matching, IProgressMonitor monitor) throws InterruptedException {
		List<ChangeElement> changes = _changeAnalyzer.getChanges(matching);
		for (ChangeElement change : changes) {
			addInStructureHierarchy(changeRoot, change, matching.getLeftObject());
		}

		for (Matching subMatching : matching.getMatchings()) {
			if (!subMatching.isProxy()) {
				doRecursive3WayDiff(changeRoot, (Matching3Way) subMatching, monitor);
			}
		}
	}

	/**
	 * Add a change in the change hierarchy.
	 * Add all ChangeGroups needed to build the right hierarchy and register
	 * them in the change cross refs.
	 * @param changeRoot : the change group you are modifying, to aggregate the
	 * new changes in the right positions.
	 * @param change : the change to add
	 * @param eObject : the object which is referenced to add the change
	 */
	private void addInStructureHierarchy(ChangeGroup changeRoot, ChangeElement change, EObject eObject) {
		if (eObject == null) {
			// A null object only prints a message, and the change is not added to any group.
			System.out.println("addInStructureHierarchy failed: No matched right object");
			return;
		}
		// Start by trying to get the matching change group
		ChangeGroup changeGroup = _changeCrossRefs.get(eObject);
		// A group may be registered under the object on the other side. For example, a left
		// pending is filed under its right container, which resolves here to the group of the
		// matched left object.
		if (changeGroup == null) {
			changeGroup = _changeCrossRefs.get(getMatchedEObject(eObject));
		}

		// Build the change hierarchy if no change group was found at previous step
		if (changeGroup == null) {
			changeGroup = createStructureHierarchy(changeRoot, eObject);
		}

		// Now that we have a parent change group, we can add this change.
		change.setParent(changeGroup);
		changeGroup.getChangeElements().add(change);
	}

	/**
	 * This function builds the structure hierarchy of the given object in order
	 * to be able to add the corresponding latest change with its parents.
	 * @param changeRoot : the change group you are modifying.
	 * @param eObject : the object you are adding into structure hierarchy
	 * @return the change group created for the given object
	 */
	private ChangeGroup createStructureHierarchy(ChangeGroup changeRoot,
			EObject eObject) {
		ChangeGroup changeGroup = ChangeFactory.eINSTANCE.createChangeGroup();
		changeGroup.setObject(eObject);
		// The group is registered before its parents are built, so later changes on the same
		// object reuse it.
		_changeCrossRefs.put(eObject, changeGroup);

		// This walks up the containment chain until it reaches a container that has a group,
		// either directly or through its matched object. An object with no container is attached
		// to changeRoot.
		EObject eContainer = eObject.eContainer();
		if (eContainer != null) {
			ChangeGroup changeGroupParent = _changeCrossRefs.get(eContainer);
			if (changeGroupParent == null) {
				changeGroupParent = _changeCrossRefs.get(getMatchedEObject(eContainer));
			}
			if (changeGroupParent == null) {
				changeGroupParent = createStructureHierarchy(changeRoot, eContainer);
			}
			changeGroup.setParent(changeGroupParent);
			changeGroupParent.getChangeElements().add(changeGroup);
		} else {
			changeGroup.setParent(changeRoot);
			changeRoot.getChangeElements().add(changeGroup);
		}

		return changeGroup;
	}

	/**
	 * This function computes all objects cross references in order to quickly
	 * retrieve matches between objects.
	 */
	private void initMatchingCrossRefs(List<Matching> matchings) {
		for (Matching matching : matchings) {
			_matchCrossRefs.put(matching.getLeftObject(), matching);
			_matchCrossRefs.put(matching.getRightObject(), matching);
			if (matching instanceof Matching3Way) {
				_matchCrossRefs.put(((Matching3Way)matching).getAncestorObject(), matching);
			}
			initMatchingCrossRefs(matching.getMatchings());
		}
	}

	/**
	 * Get the matched metamodel object on the opposite side: the right
	 * object for a left start, the left object for a right start.
	 * @param from : the metamodel object you are currently navigating inside.
	 * @return the EObject linked with the from parameter object on the
	 * opposite side, or null if from is neither the left nor the right object.
	 */
	private EObject getMatchedEObject(EObject from) {
		Matching matching = _matchCrossRefs.get(from);
		EObject matchedEObject = null;
		// from must be a key of the match cross refs, because the lookup result is used as is. The
		// result is null when from is only the ancestor object.
		if (matching.getLeftObject() == from) {
			matchedEObject = matching.getRightObject();
		} else if (matching.getRightObject() == from) {
			matchedEObject = matching.getLeftObject();
		}
		return matchedEObject;
	}
	
	/**
	 * Get the matched metamodel object according to what you want to navigate
	 * over (left, right or ancestor)
	 * @param from : the first metamodel object of the same database than the one
	 * you want to access (so the first one's matched object)
	 * @param partSide : to target what you want to reach, specify a side
	 * corresponding with one of the three existing in the matching.
	 * For 2-way matching, it can be left or right (but not ancestor)
	 * If the parameter corresponds with the from parameter database, this 
	 * function returns the from object itself! (this is left to current programmer
	 * responsibility to handle this case correctly).
	 * @return the EObject linked with the from parameter object
	 */
	private EObject getMatchedEObject(EObject from, PTPartSide partSide) {
		Matching matching = _matchCrossRefs.get(from);
		// The result is null when from is not in any matching, or when Ancestor is requested from
		// a 2-way matching.
		if (matching == null) {
			return null;
		}
		EObject matchedEObject = null;
		if (partSide == PTPartSide.Left) {
			matchedEObject = matching.getLeftObject();
		} else if (partSide == PTPartSide.Right) {
			matchedEObject = matching.getRightObject();
		} else if ((partSide == PTPartSide.Ancestor) && (matching instanceof Matching3Way)) {
			matchedEObject = ((Matching3Way)matching).getAncestorObject();
		}
		return matchedEObject;
	}

	/**
	 * Processes pending right/left part objects	
	 */
	private void processUnmatches(ChangeGroup changeRoot, List<Unmatch> unmatches) {
		EObject eRightContainer, eLeftContainer;
		for (Unmatch unmatch : unmatches) {
			EObject eObject = unmatch.getObject();
			ConflictAttributeChange conflictChange = null; 
			if (unmatch.isConflicting()) {
				// Conflicting pendings are not handled yet
				System.out.println("Missing statements in PTDifferencer#processUnmatches(...)");
			}
			if (unmatch.getSide() == UnmatchSide.Left) {
				LeftPending leftPending = ChangeFactory.eINSTANCE.createLeftPending();
				leftPending.setLeftObject(eObject);
				leftPending.setRemote(unmatch.isRemote());
				// For a left pending, the anchor is searched in the right container, and the
				// change is filed under that right container.
				leftPending.setLeftContainer(unmatch.getParent().getLeftObject());
				eRightContainer = unmatch.getParent().getRightObject();
				leftPending.setRightContainer(eRightContainer);
				leftPending.setReference(unmatch.getReference());
				leftPending.setRightAnchor(getAnchorObject(unmatch, eRightContainer)); 
				// The ancestor container is resolved from the pending object's own container. It
				// is null in a 2-way diff, and then no ancestor anchor is set.
				EObject eAncestorContainer = getMatchedEObject(eObject.eContainer(), PTPartSide.Ancestor);
				if (eAncestorContainer != null) {
					leftPending.setAncestorAnchor(getAnchorObject(unmatch, eAncestorContainer)); 
				}
				if (conflictChange != null) {
					leftPending.setParent(conflictChange);
					conflictChange.getChangeElements().add(leftPending);
					addInStructureHierarchy(changeRoot, conflictChange, eRightContainer);
				} else {
					addInStructureHierarchy(changeRoot, leftPending, eRightContainer);
				}
			} else if (unmatch.getSide() == UnmatchSide.Right) {
				RightPending rightPending = ChangeFactory.eINSTANCE.createRightPending();
				rightPending.setRightObject(eObject);
				rightPending.setRemote(unmatch.isRemote());
				rightPending.setRightContainer(unmatch.getParent().getRightObject());
				eLeftContainer = unmatch.getParent().getLeftObject();
				rightPending.setLeftContainer(eLeftContainer);
				rightPending.setReference(unmatch.getReference());
				rightPending.setLeftAnchor(getAnchorObject(unmatch, eLeftContainer)); 
				EObject eAncestorContainer = getMatchedEObject(eObject.eContainer(), PTPartSide.Ancestor);
				if (eAncestorContainer != null) {
					rightPending.setAncestorAnchor(getAnchorObject(unmatch, eAncestorContainer)); 
				}
				if (conflictChange != null) {
					rightPending.setParent(conflictChange);
					conflictChange.getChangeElements().add(rightPending);
					addInStructureHierarchy(changeRoot, conflictChange, eLeftContainer);
				} else {
					addInStructureHierarchy(changeRoot, rightPending, eLeftContainer);
				}
			}
		}
	}

	/**
	 * Computes the anchor object in the opposite container depending on the
	 * kind of change (deletion, insertion or replacement).
	 * @param unmatch : the unmatch describing the pending change.
	 * @param eOppositeContainer : the container in which the anchor is searched.
	 * @return the anchor object, or null if none applies
	 */
	private EObject getAnchorObject(Unmatch unmatch, EObject eOppositeContainer) {
		EObject oppositeAnchor = null;
		Difference diff = unmatch.getDifference();
		EReference eReference = unmatch.getReference();
		// The reference is expected to be many-valued, so that eGet returns a list.
		EList<? > eList = (EList<? >) eOppositeContainer.eGet(eReference);
		if (diff.isDeletion()) {
			int oppositeIndex = diff.getModifiedBeginIndex(); // In case of deletion opposite index is actually the index in the original list 
			// The index is 1-based and names the element the anchor comes after. For example,
			// index 3 gives eList.get(2), the third element. Index 0, or an index beyond the list
			// size, gives a null anchor.
			if ((oppositeIndex > 0) && (oppositeIndex <= eList.size())) { // Anchor must be after the given index. Anchors are starting at 1
				oppositeAnchor = (EObject) eList.get(oppositeIndex - 1);
			}
		} else if (diff.isInsertion()) {
			int oppositeIndex = diff.getReferenceBeginIndex(); // In case of insertion opposite index is actually the other list index
			if ((oppositeIndex > 0) && (oppositeIndex <= eList.size())) { // Anchor must be after the given index. Anchors are starting at 1
				oppositeAnchor = (EObject) eList.get(oppositeIndex - 1);
			}
		} else if (diff.isReplacement()) {
			// A left unmatch uses the modified begin index and a right unmatch uses the reference
			// begin index. Any other side keeps 0, which gives a null anchor.
			int oppositeIndex = 0;
			if (unmatch.getSide() == UnmatchSide.Left) {
				oppositeIndex = diff.getModifiedBeginIndex();
			} else if (unmatch.getSide() == UnmatchSide.Right) {
				oppositeIndex = diff.getReferenceBeginIndex();
			}
			if ((oppositeIndex > 0) && (oppositeIndex <= eList.size())) { // Anchor must be after the given index. Anchors are starting at 1
				oppositeAnchor = (EObject) eList.get(oppositeIndex - 1);
			}
		} 
		// A difference that is neither a deletion, an insertion nor a replacement always returns
		// null.
		return oppositeAnchor;
	}

}
