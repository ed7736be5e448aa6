package com.ibm.pdp.compare.ui.internal;

import com.ibm.pdp.compare.differencer.PTDifferencer;
import com.ibm.pdp.compare.matcher.PTMatcher;
import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.change.ConflictChange;
import com.ibm.pdp.mdl.compare.change.FeatureChange;
import com.ibm.pdp.mdl.compare.change.LeftPending;
import com.ibm.pdp.mdl.compare.change.PendingReference;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;
import com.ibm.pdp.mdl.compare.change.RightPending;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * Utility methods to merge models content (MatchModel and ChangeModel).
 * 
 */
public final class PTContentMerger {

	/**
	 * Duplicate an input EObject.
	 * The duplicate is not contained.
	 * 
	 * @param eSource the source
	 * @return the source duplication
	 */
	private static EObject duplicate(EObject eSource) {
		// Null and RadicalEntity instances are returned as they are, so references to radical
		// entities stay shared rather than copied.
		if (eSource == null || eSource instanceof RadicalEntity)
			return eSource;
		EObject eTarget = null;
		EClass eClass = eSource.eClass();
		EFactory eFactory = eClass.getEPackage().getEFactoryInstance();
		// The object is created through its own package factory, so the copy has the same
		// generated class as the source.
		eTarget = eFactory.create(eClass); 

		// duplication of features values
		for (EAttribute eAttribute : eClass.getEAllAttributes()) {
			Object sourceValue = eSource.eGet(eAttribute);
			eTarget.eSet(eAttribute, sourceValue);
		}
		for (EReference eReference : eClass.getEAllReferences()) {
			// Non-changeable references cannot be set, so they are skipped.
			if (eReference.isChangeable()) {
				Object sourceObject = eSource.eGet(eReference);
				Object targetObject = eTarget.eGet(eReference);
				// In a many-valued reference, each item is appended in order. Non-radical EObjects
				// are deep-copied recursively, and every other item is shared.
				if (sourceObject instanceof List<?> && targetObject instanceof List<?>) {
					List<Object> sourceList = (List<Object>) sourceObject;
					List<Object> targetList = (List<Object>) targetObject;
					for (Object sourceItem : sourceList) {
						// recursive call of duplication
						Object targetItem = sourceItem;
						// The recursion follows every changeable reference. The objects reached
						// without passing a RadicalEntity must not form a cycle, or the recursion
						// never ends.
						if (sourceItem instanceof EObject && !(sourceItem instanceof RadicalEntity)) {
							targetItem = duplicate((EObject) sourceItem);
						}
						targetList.add(targetItem);
					}						
				} else {
					// recursive call of duplication
					targetObject = sourceObject;
					if (sourceObject instanceof EObject && !(sourceObject instanceof RadicalEntity)) {
						targetObject = duplicate((EObject) sourceObject);
					}
					eTarget.eSet(eReference, targetObject);
				}				
			}
		}
		return eTarget;
	}
	
	
	// models to merge
	private PTComparisonSnapshot _snapshot;
	
	// editing domains
	private AdapterFactoryEditingDomain _leftEditingDomain;
	private AdapterFactoryEditingDomain _rightEditingDomain;

	
	/**
	 * Creates a new ContentMerger.
	 * 
	 * @param snapshot the models to merge
	 */
	public PTContentMerger(PTComparisonSnapshot snapshot) {
		_snapshot = snapshot;
	}

	
	/**
	 * Returns the left editing domain.
	 * 
	 * @return the left editing domain
	 */
	private AdapterFactoryEditingDomain getLeftEditingDomain() {
		// Resolved once from the left root's path. A null result is not cached, so it is looked up
		// again on the next call.
		if (_leftEditingDomain == null) {
			// The left root must be a RadicalEntity, or this cast fails.
			RadicalEntity radicalObject = (RadicalEntity) _snapshot.getMatchModel().getLeftRoot();
			IPath path = radicalObject.getPath(radicalObject.getProject());
			_leftEditingDomain = PTEditorService.getEditingDomain(path);
		} 
		return _leftEditingDomain;
	}

	
	/**
	 * Returns the right editing domain.
	 * 
	 * @return the right editing domain
	 */
	private AdapterFactoryEditingDomain getRightEditingDomain() {
		if (_rightEditingDomain == null) {
			RadicalEntity radicalObject = (RadicalEntity) _snapshot.getMatchModel().getRightRoot();
			IPath path = radicalObject.getPath(radicalObject.getProject()); 
			_rightEditingDomain = PTEditorService.getEditingDomain(path);
		} 
		return _rightEditingDomain;
	}
	
	
	/**
	 * Copy the direct change from left to right or right to left. 
	 * 
	 * @param change the change to copy
	 * @param leftToRight true if copy from left to right, false if copy from right to left
	 * @return true if catched by the way (not locked)
	 */
	public boolean copyChange(ChangeElement change, boolean leftToRight) {
		// Commands always run on the destination side: the right domain when copying left to
		// right, otherwise the left domain.
		AdapterFactoryEditingDomain editingDomain = getLeftEditingDomain();
		if (leftToRight)
			editingDomain = getRightEditingDomain();
		// Returns false when no editing domain exists, just as it does for a locked feature. In
		// both cases nothing is changed.
		if (editingDomain == null)
			return false;
		if (change instanceof FeatureChange) {
			if (change instanceof ConflictChange) {
				ConflictChange conflictChange = (ConflictChange) change;
				EObject leftObject = conflictChange.getLeftObject();
				// Both objects must sit in list-valued containments. Each index is a position
				// within its own container's list.
				List leftList = (List) leftObject.eContainer().eGet(leftObject.eContainmentFeature());
				int leftIndex = leftList.indexOf(leftObject); 
				EObject rightObject = conflictChange.getRightObject();
				List rightList = (List) rightObject.eContainer().eGet(rightObject.eContainmentFeature());
				int rightIndex = rightList.indexOf(rightObject); 
				// There is nothing to move when either object is missing from its list or both
				// already have the same index. This still counts as handled.
				if ( leftIndex<0 || rightIndex<0 || leftIndex==rightIndex) 
					return true;
				// The left object's containment reference is used on both sides, so both
				// containers must hold their objects in the same feature.
				EReference eReference = conflictChange.getLeftObject().eContainmentFeature();
				EObject eTarget = conflictChange.getLeftObject().eContainer();
				Object value = conflictChange.getLeftObject();
				// The destination object is moved to the source object's index. For example, with
				// left at 2 and right at 5, copying left to right moves the right object to 2.
				int rank = rightIndex;
				if (leftToRight) {
					eTarget = conflictChange.getRightObject().eContainer();
					value = conflictChange.getRightObject();
					rank = leftIndex;
				}
				moveCommand(editingDomain, eTarget, eReference, value, rank);
			} else if (change instanceof AttributeChange) {
				// avoid attribute names modification
				AttributeChange attChange = (AttributeChange) change;
				// A locked feature returns false, so the caller knows the copy was refused and
				// nothing was executed.
				if (PTLabelFactory.isLockedFeature(attChange.getAttribute())) {
					return false;
				}
				EObject eTarget = attChange.getLeftObject();
				// The value is read from the source side and set on the matching destination
				// object.
				Object value = attChange.getRightObject().eGet(attChange.getAttribute());
				if (leftToRight) {
					eTarget = attChange.getRightObject();
					value = attChange.getLeftObject().eGet(attChange.getAttribute());
				}
				setCommand(editingDomain, eTarget, attChange.getAttribute(), value);
			} else if (change instanceof ReferenceChange) {
				// avoid locked reference modification
				ReferenceChange refChange = (ReferenceChange) change;
				if (PTLabelFactory.isLockedFeature(refChange.getReference())) {
					return false;
				}
				EObject eTarget = refChange.getLeftObject();
				Object value = refChange.getRightObject().eGet(refChange.getReference());
				if (leftToRight) {
					eTarget = refChange.getRightObject();
					value = refChange.getLeftObject().eGet(refChange.getReference());
				}
				// A single non-radical EObject is duplicated. Otherwise setting a containment
				// reference would move the source's object out of its model. Lists are passed
				// without duplication.
				if (value instanceof EObject) {
					value = duplicate((EObject) value);
				}
				setCommand(editingDomain, eTarget, refChange.getReference(), value);
			}
		} else if (change instanceof PendingReference) {
			PendingReference pendingReference = (PendingReference) change;
			EReference eReference = PTObjectUtils.getEReference(change);
			if (pendingReference instanceof LeftPending) {
				LeftPending leftPending = (LeftPending) pendingReference;
				if (leftToRight) {
					EObject eTarget = leftPending.getRightContainer();
					EObject eValue = leftPending.getLeftObject();
					List<?> targetList = (List<?>) eTarget.eGet(eReference);
					// The element is inserted just after the anchor. For example, an anchor at 3
					// gives index 4. A missing anchor gives indexOf -1, so the element goes to
					// index 0.
					int index = Math.max(-1, targetList.indexOf(leftPending.getRightAnchor())); 
					// A duplicate is added, so the left side keeps its own object.
					addCommand(editingDomain, eTarget, eReference, duplicate(eValue), index + 1);
				} else {
					EObject eTarget = leftPending.getLeftContainer();
					// Copying right to left an element that exists only on the left means removing
					// it from the left.
					removeCommand(editingDomain, eTarget, eReference, leftPending.getLeftObject());
				}
			} else if (pendingReference instanceof RightPending) {
				RightPending rightPending = (RightPending) pendingReference;
				if (leftToRight) {
					EObject eTarget = rightPending.getRightContainer();
					// Copying left to right an element that exists only on the right means
					// removing it from the right.
					removeCommand(editingDomain, eTarget, eReference, rightPending.getRightObject());
				} else {
					EObject eTarget = rightPending.getLeftContainer();
					EObject eValue = rightPending.getRightObject();
					List<?> targetList = (List<?>) eTarget.eGet(eReference);
					// Same anchor rule as for LeftPending: insert after the left anchor, or at 0
					// when the anchor is absent.
					int index = Math.max(-1, targetList.indexOf(rightPending.getLeftAnchor())); 
					addCommand(editingDomain, eTarget, eReference, duplicate(eValue), index + 1);
				}
			}
		}
		// Also returns true for change kinds not handled above, even though no command was
		// executed.
		return true;
	}
	
	
	/**
	 * Whole update on the MatchModel.
	 */
	public void updateMatchModel() {
		// Progress is not reported and the work cannot be cancelled from here. If the match is
		// interrupted, the snapshot keeps its previous match model.
		IProgressMonitor monitor = new NullProgressMonitor();
		try {
			MatchModel matchModel = _snapshot.getMatchModel();
			PTMatcher matcher = new PTMatcher();
			// Without an ancestor root this is a two-way match; otherwise it is three-way.
			if (matchModel.getAncestorRoot() == null)
				matchModel = matcher.doMatch(matchModel.getLeftRoot(), matchModel.getRightRoot(), monitor);
			else
				matchModel = matcher.doMatch(matchModel.getLeftRoot(), matchModel.getRightRoot(), matchModel.getAncestorRoot(), monitor);
			// Only the match model is replaced here. The change model stays stale until
			// updateChangeModel() runs.
			_snapshot.setMatchModel(matchModel);
		} catch (InterruptedException e1) {} 
	}
	
	
	/**
	 * Whole update on the ChangeModel.
	 */
	public void updateChangeModel() {
		IProgressMonitor monitor = new NullProgressMonitor();
		try {
			MatchModel matchModel = _snapshot.getMatchModel(); 
			if (matchModel != null) {
				PTDifferencer differencer = new PTDifferencer();
				// The diff is three-way exactly when the match model has an ancestor root.
				boolean threeWay = matchModel.getAncestorRoot() != null;
				ChangeModel changeModel = differencer.doDiff(matchModel, threeWay, monitor);
				_snapshot.setChangeModel(changeModel);
			}
		} catch (InterruptedException e) {} 
	}

	
	/**
	 * Partial update on the Matching model.
	 * 
	 * @param eObject a standard eObject
	 * @param eReference the physical eReference
	 * @param threeWay true for a three-way comparison
	 */
	public void updateMatchModel(EObject eObject, EReference eReference, boolean threeWay) {
		PTMatcher matcher = new PTMatcher();
		// Objects without a Matching entry in the snapshot are left unchanged.
		Object object = _snapshot.getMatching(eObject);
		if (object instanceof Matching)
			matcher.mergeMatch(_snapshot.getMatchModel(), (Matching) object, eReference, threeWay);
	}
	
	
	/**
	 * Partial update on the Change model.
	 * 
	 * @param change a ChangeElement (Attribute or Reference change)
	 */
	public void updateChangeModel(ChangeElement change) {
		// The change is removed, then each parent left without children is removed in turn. The
		// walk stops at the first parent that still has children, and the top change itself is
		// never removed.
		if (!(change instanceof PendingReference)) {
			// attribute or reference -> removal by bottom-up
			ChangeElement parent = change.getParent(); 
			while (parent != null) {
				parent.getChangeElements().remove(change);
				if (parent.getChangeElements().size() > 0) {
					// the parent change has not to be removed
					return;
				}
				change = parent;
				parent = change.getParent(); 
			}
		} else {
			// pending reference -> merge diff
			PendingReference pendingChange = (PendingReference) change;
			// The Matching is looked up from the left container, even for a RightPending.
			Object object = _snapshot.getMatching(pendingChange.getLeftContainer());
			if (object instanceof Matching) {
				PTDifferencer differencer = new PTDifferencer();
				Matching matching = (Matching) object;
				differencer.mergeDiff(_snapshot.getMatchModel(), _snapshot.getChangeModel(), matching, (PendingReference) change);
			}
		}
	}

	
	/**
	 * Partial update on the Change model.
	 */
	public void merge(Notification notification) {
	}

	
	/**
	 * Execute a 'SetCommand' with the defined eObject, eFeature and value.
	 * 
	 * @param editingDomain the editing domain
	 * @param eObject the targeted eObject
	 * @param eFeature the targeted feature
	 * @param value the value to set
	 */
	private void setCommand(AdapterFactoryEditingDomain editingDomain, EObject eObject, EStructuralFeature eFeature, Object value) {
		// A null feature means no command is created or executed.
		if (eFeature == null)
			return;
		Command command = SetCommand.create(editingDomain, eObject, eFeature, value);
		// Running the command through the command stack makes the change undoable in that domain.
		editingDomain.getCommandStack().execute(command);
	}
	
	
	/**
	 * Execute a 'AddCommand' with the defined eObject, eFeature, value (and index).
	 * 
	 * @param editingDomain the editing domain
	 * @param eObject the targeted eObject
	 * @param eFeature the targeted feature
	 * @param value the value to add
	 * @param index the index
	 */
	private void addCommand(AdapterFactoryEditingDomain editingDomain, EObject eObject, EStructuralFeature eFeature, Object value, int index) {
		if (eFeature == null)
			return;
		Command command = AddCommand.create(editingDomain, eObject, eFeature, value, index);
		editingDomain.getCommandStack().execute(command);
	}
	
	
	/**
	 * Execute a 'RemoveCommand' with the defined eObject, eFeature and value.
	 * 
	 * @param editingDomain the editing domain
	 * @param eObject the targeted eObject
	 * @param eFeature the targeted feature
	 * @param value the value to remove
	 */
	private void removeCommand(AdapterFactoryEditingDomain editingDomain, EObject eObject, EStructuralFeature eFeature, Object value) {
		if (eFeature == null)
			return;
		Command command = RemoveCommand.create(editingDomain, eObject, eFeature, value);
		editingDomain.getCommandStack().execute(command);
	}

	
	/**
	 * Execute a 'MoveCommand' with the defined eObject, eFeature and value.
	 * 
	 * @param editingDomain the editing domain
	 * @param eObject the targeted eObject
	 * @param eFeature the targeted feature
	 * @param value the value to move
	 * @param rank the rank
	 */
	public void moveCommand(AdapterFactoryEditingDomain editingDomain, EObject eObject, EStructuralFeature eFeature, Object value, int rank) {
		if (eFeature == null)
			return;
		Command command = MoveCommand.create(editingDomain, eObject, eFeature, value, rank);
		editingDomain.getCommandStack().execute(command);
	}
}
