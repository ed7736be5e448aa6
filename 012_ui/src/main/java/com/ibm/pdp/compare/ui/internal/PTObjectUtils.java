package com.ibm.pdp.compare.ui.internal;

import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ConflictAttributeChange;
import com.ibm.pdp.mdl.compare.change.ConflictChange;
import com.ibm.pdp.mdl.compare.change.ConflictReferenceChange;
import com.ibm.pdp.mdl.compare.change.FeatureChange;
import com.ibm.pdp.mdl.compare.change.LeftPending;
import com.ibm.pdp.mdl.compare.change.PendingReference;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;
import com.ibm.pdp.mdl.compare.change.RightPending;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Utility methods for Compare objects.
 * 
 */
public final class PTObjectUtils {

	private PTObjectUtils() {
	}


	/**
	 * Returns the ancestor object for the specified change.
	 * 
	 * @param snapshot the comparison snapshot
	 * @param change a change in the model
	 * @return the ancestor object
	 */
	public static EObject getAncestorObject(PTComparisonSnapshot snapshot, ChangeElement change) {
		EObject eObject = null;
		if (change instanceof AttributeChange) {
			// Conflict changes carry their own ancestor. Otherwise the ancestor is found through
			// the left object's matching, and it stays null unless that matching is three-way.
			if (change instanceof ConflictAttributeChange)
				eObject = ((ConflictAttributeChange) change).getAncestorObject();
			else {
				EObject eLeftObject = ((AttributeChange) change).getLeftObject();
				Object matching = snapshot.getMatching(eLeftObject);
				if (matching instanceof Matching3Way)
					eObject = ((Matching3Way) matching).getAncestorObject();
			}
		} else if (change instanceof ReferenceChange) {
			if (change instanceof ConflictReferenceChange) {
				EObject eContainer = ((ConflictReferenceChange) change).getAncestorObject();
				// For reference changes, the result is the referenced value in the ancestor, not
				// the owning object. The reference must be single-valued for this cast to hold.
				eObject = (EObject) eContainer.eGet(((ConflictReferenceChange) change).getReference());
			} else {
				EObject eLeftObject = ((ReferenceChange) change).getLeftObject();
				Object matching = snapshot.getMatching(eLeftObject);
				if (matching instanceof Matching3Way) {
					EObject eContainer = ((Matching3Way) matching).getAncestorObject();
					eObject = (EObject) eContainer.eGet(((ReferenceChange) change).getReference());
				}
			}
		} else if (change instanceof ConflictChange) {
			eObject = ((ConflictChange) change).getAncestorObject();
		}
		return eObject;
	}

	
	/**
	 * Returns the ancestor container for the specified change.
	 * 
	 * @param snapshot the comparison snapshot
	 * @param change a change in the model
	 * @return the ancestor container
	 */
	public static EObject getAncestorContainer(PTComparisonSnapshot snapshot, ChangeElement change) {
		EObject eContainer = null;
		Object matching = null;
		if (change instanceof AttributeChange) {
			EObject eLeftObject = ((AttributeChange) change).getLeftObject();
			// Attribute, conflict and pending changes are matched through the container of their
			// object. A reference change is matched through its left object, which owns the
			// reference.
			matching = snapshot.getMatching(eLeftObject.eContainer());
		} else if (change instanceof ReferenceChange) {
			EObject eLeftObject = ((ReferenceChange) change).getLeftObject();
			matching = snapshot.getMatching(eLeftObject);
		} else if (change instanceof ConflictChange) {
			EObject eLeftObject = ((ConflictChange) change).getLeftObject();
			matching = snapshot.getMatching(eLeftObject.eContainer());
		} else if (change instanceof LeftPending) {
			EObject eLeftObject = ((LeftPending) change).getLeftObject();
			matching = snapshot.getMatching(eLeftObject.eContainer());
		} else if (change instanceof RightPending) {
			EObject eRightObject = ((RightPending) change).getRightObject();
			matching = snapshot.getMatching(eRightObject.eContainer());
		}
		// Returns null unless the matching is three-way, as it is in a two-way comparison.
		if (matching instanceof Matching3Way) {
			eContainer = ((Matching3Way) matching).getAncestorObject();
		}
		return eContainer;
	}
	
	
	/**
	 * Returns the left eObject for the specified change.
	 * 
	 * @param change the change element
	 * @return the left eObject
	 */
	public static EObject getLeftObject(ChangeElement change) {
		EObject eObject = null;
		if (change instanceof FeatureChange) {
			eObject = ((FeatureChange) change).getLeftObject();
			if (change instanceof ReferenceChange) {
				// When the referenced value is a RadicalEntity, that value replaces the owning
				// object. The reference must be single-valued for this cast to hold.
				EObject calledObject = (EObject) eObject.eGet(((ReferenceChange) change).getReference());
				if (calledObject instanceof RadicalEntity) {
					eObject = calledObject;
				}
			}
		} else if (change instanceof LeftPending) {
			eObject = ((LeftPending) change).getLeftObject();
		}
		return eObject;
	}

	
	/**
	 * Returns the left container for the specified change.
	 * 
	 * @param change the change element
	 * @return the left container
	 */
	public static EObject getLeftContainer(ChangeElement change) {
		EObject eContainer = null;
		// For a reference change, the left object owns the reference, so it is the container.
		if (change instanceof ReferenceChange) {
			eContainer = ((ReferenceChange) change).getLeftObject();
		} else if (change instanceof PendingReference) {
			eContainer = ((PendingReference) change).getLeftContainer();
		} else {
			EObject eObject = getLeftObject(change); 
			if (eObject != null) {
				eContainer = eObject.eContainer();
			}
		}
		return eContainer;
	}
	
	
	/**
	 * Returns the right eObject for the specified change.
	 * 
	 * @param change the change element
	 * @return the right eObject
	 */
	public static EObject getRightObject(ChangeElement change) {
		EObject eObject = null;
		if (change instanceof FeatureChange) {
			eObject = ((FeatureChange) change).getRightObject();
			if (change instanceof ReferenceChange) {
				EObject calledObject = (EObject) eObject.eGet(((ReferenceChange) change).getReference());
				if (calledObject instanceof RadicalEntity) {
					eObject = calledObject;
				}
			}
		} else if (change instanceof RightPending) {
			eObject = ((RightPending) change).getRightObject();
		}
		return eObject;
	}

	
	/**
	 * Returns the right container for the specified change.
	 * 
	 * @param change the change element
	 * @return the right container
	 */
	public static EObject getRightContainer(ChangeElement change) {
		EObject eContainer = null;
		if (change instanceof ReferenceChange) {
			eContainer = ((ReferenceChange) change).getRightObject();
		} else if (change instanceof PendingReference) {
			eContainer = ((PendingReference) change).getRightContainer();
		} else {
			EObject eObject = getRightObject(change); 
			if (eObject != null) {
				eContainer = eObject.eContainer();
			}
		}
		return eContainer;
	}
	
	
	/**
	 * Returns the physical reference where the change is done.
	 * 
	 * @param change a ChangeElement with a corresponding reference
	 * @return the concerned EReference
	 */
	public static EReference getEReference(ChangeElement change) {
		EReference eReference = null;
		if (change instanceof AttributeChange) {
			EObject eLeftObject = ((AttributeChange) change).getLeftObject();
			// For attribute and conflict changes this is the containment feature of the left
			// object, not the changed feature. It is null for a root object.
			eReference = eLeftObject.eContainmentFeature();
		} else if (change instanceof ReferenceChange) {
			eReference = ((ReferenceChange) change).getReference();
		} else if (change instanceof ConflictChange) {
			EObject eLeftObject = ((ConflictChange) change).getLeftObject();
			eReference = eLeftObject.eContainmentFeature();
		} else if (change instanceof PendingReference) {
			eReference = ((PendingReference) change).getReference();
		}
		return eReference;
	}
	
	
	/**
	 * Returns the anchor corresponding to the physical reference on the left side.
	 * 
	 * @param change a change in the model
	 * @return the anchor corresponding to the physical reference
	 */
	public static EObject getLeftAnchor(ChangeElement change) {
		EObject eAnchor = null;
		if (change instanceof FeatureChange) {
			// For a feature change, the anchor is the changed object itself.
			eAnchor = ((FeatureChange) change).getLeftObject();
		} else if (change instanceof LeftPending) {
			eAnchor = ((LeftPending) change).getLeftObject();
		} else if (change instanceof RightPending) {
			eAnchor = ((RightPending) change).getLeftAnchor();
		}
		return eAnchor;
	}
	

	/**
	 * Returns the anchor corresponding to the physical reference on the right side.
	 * 
	 * @param change a change in the model
	 * @return the anchor corresponding to the physical reference
	 */
	public static EObject getRightAnchor(ChangeElement change) {
		EObject eAnchor = null;
		if (change instanceof FeatureChange) {
			eAnchor = ((FeatureChange) change).getRightObject();
		} else if (change instanceof LeftPending) {
			eAnchor = ((LeftPending) change).getRightAnchor();
		} else if (change instanceof RightPending) {
			eAnchor = ((RightPending) change).getRightObject();
		}
		return eAnchor;
	}
	

	/**
	 * Returns the anchor corresponding to the physical reference on the ancestor side.
	 * 
	 * @param change a change in the model
	 * @return the anchor corresponding to the physical reference
	 */
	public static EObject getAncestorAnchor(ChangeElement change) {
		EObject eAnchor = null;
		// Among feature changes, only ConflictAttributeChange yields an ancestor anchor; all
		// others give null.
		if (change instanceof ConflictAttributeChange) {
			eAnchor = ((ConflictAttributeChange) change).getAncestorObject();
		} else if (change instanceof LeftPending) {
			eAnchor = ((LeftPending) change).getAncestorAnchor();
		} else if (change instanceof RightPending) {
			eAnchor = ((RightPending) change).getAncestorAnchor();
		}
		return eAnchor;
	}

	
	/**
	 * Returns the list of eObjects between the input eObject
	 * and the root eObject.
	 * 
	 * @param eObject the source input eObject
	 * @param parentReference an input reference if any
	 * @param parent the parent eObject if any
	 * @return the list of eObjects
	 */
	public static List<EObject> getHierarchy(EObject eObject, EReference parentReference, EObject parent) {
		// The list runs from the input object up to the root. Each container is preceded by its
		// containment reference, but only when that reference is list-valued. For example: [item,
		// rows, table, tables, root].
		List<EObject> hierarchy = new ArrayList<EObject>();
		if (eObject != null) {
			hierarchy.add(eObject);
		}
		// Both must be non-null for them to be added. The upward walk then starts from the given
		// parent.
		if (parentReference != null && parent != null) {
			hierarchy.add(parentReference);
			hierarchy.add(parent);
			eObject = parent;
		}
		// Either eObject or both parent arguments must be non-null; otherwise this call fails.
		EObject eContainer = eObject.eContainer();
		while (eContainer != null) {
			EReference eReference = eObject.eContainmentFeature();
			Object containment = eContainer.eGet(eReference);
			// For a single-valued containment, only the container is added.
			if (containment instanceof EList<?>) {
				hierarchy.add(eReference);
			}
	        hierarchy.add(eContainer);
	        eObject = eContainer;
	        eContainer = eObject.eContainer();
		}
		return hierarchy;
	}
}
