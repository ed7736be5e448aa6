/*
 * Compares two matched model objects, or three in a three-way matching, feature by feature and
 * returns the differences as change elements. getChanges reads the shared EClass and sorts its
 * attributes by name. It then sends each attribute and each reference to a two-way or three-way
 * checker, chosen by the matching's runtime type. Each checker asks PTLabelFactory whether the
 * feature is shown, reads the values with eGet and tests them with isSameAttributeValue or
 * isSameReference. On a difference it appends an object built through ChangeFactory by one of the
 * create methods. No state is kept between calls.
 */
package com.ibm.pdp.compare.differencer;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeFactory;
import com.ibm.pdp.mdl.compare.change.ConflictAttributeChange;
import com.ibm.pdp.mdl.compare.change.ConflictChange;
import com.ibm.pdp.mdl.compare.change.ConflictReferenceChange;
import com.ibm.pdp.mdl.compare.change.LeftPending;
import com.ibm.pdp.mdl.compare.change.PendingReference;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;
import com.ibm.pdp.mdl.compare.change.RightPending;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Computes the attribute and reference changes between matched objects,
 * in two-way or three-way mode.
 *
 */
public class PTChangeAnalyzer {

  @SuppressWarnings("hiding")
	  public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor Inc. 2013." //$NON-NLS-1$
      + "   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

  /**
   * constructor
   */
  public PTChangeAnalyzer() {

  }

  /**
   * Compare content of two matched object and return all changes found.
   * If no change found, return empty list.
   * @param matching the matching containing objects to compare
   * @return a list of {@link ChangeElement}
   */
  public List<ChangeElement> getChanges(Matching matching) {
    // The same list is returned on every path, even when empty, so this method never returns null.
    final List<ChangeElement> changes = new ArrayList<ChangeElement>();
    // Check same type
    if (matching.getLeftObject().eClass() != matching.getRightObject().eClass()) {
      // No comparison to do...
      return changes;
    }

    // Check each attribute...
    EClass eClass = matching.getLeftObject().eClass();

    // Sort attributes of eClass for better display
    List<EAttribute> ls_attributes = eClass.getEAllAttributes();
    // Attributes are copied into an array so they can be sorted without reordering the EClass's
    // own feature list.
    EAttribute[] eAttributes = ls_attributes.toArray(new EAttribute[ls_attributes.size()]);
    // Orders attributes by name with String.compareTo, which is case-sensitive, so "Zone" sorts
    // before "alpha"; this order fixes the order of attribute changes in the result.
    Arrays.sort(eAttributes, new Comparator<Object>() {

      @Override
      public int compare(Object first, Object second) {
        String name1 = ((EAttribute) first).getName();
        String name2 = ((EAttribute) second).getName();
        return name1.compareTo(name2);
      }

    });

    // References are not sorted; they are checked in the order getEAllReferences returns them,
    // after all attributes.
    List<EReference> eReferences = eClass.getEAllReferences();
    // A Matching3Way takes the ancestor-aware path; any other matching is compared left against
    // right only.
    if (matching instanceof Matching3Way) {
      Matching3Way matching3Way = (Matching3Way) matching;
      // An unmatched three-way matching gets one object-level conflict ahead of its per-feature
      // changes, which are still computed.
      if (matching3Way.isUnmatch()) {
        changes.add(createConflictChange(matching3Way)); // global conflict
      }
      for (EAttribute eAttribute : eAttributes) {
        check3WayAttributeChange(changes, matching3Way, eAttribute);
      }
      for (EReference eReference : eReferences) {
        check3WayReferenceChange(changes, matching3Way, eReference);
      }
    } else {
      for (EAttribute eAttribute : eAttributes) {
        check2WayAttributeChange(changes, matching, eAttribute);
      }
      for (EReference eReference : eReferences) {
        check2WayReferenceChange(changes, matching, eReference);
      }
    }
    return changes;
  }

  /**
   * Records one change, flagged not remote, whenever the left and right values of a shown
   * attribute differ.
   */
  private void check2WayAttributeChange(final List<ChangeElement> changes, Matching matching, EAttribute eAttribute) {
    // check attribute must be shown or not...
    if (PTLabelFactory.acceptAttribute(eAttribute) == false) {
      return;
    }
    Object leftValue = matching.getLeftObject().eGet(eAttribute);
    Object rightValue = matching.getRightObject().eGet(eAttribute);
    if (isSameAttributeValue(leftValue, rightValue) == false) {
      changes.add(createAttributeChange(matching, eAttribute, false));
    }
  }

  /**
   * Classifies an attribute by comparing each side with the ancestor. With ancestor "A", left "B"
   * and right "A" gives a left change with remote false, and left "A" and right "C" gives a right
   * change with remote true. Left "B" and right "C" gives a conflict, while left "B" and right "B"
   * gives nothing, because both sides made the same edit.
   */
  private void check3WayAttributeChange(final List<ChangeElement> changes, Matching3Way matching3Way,
      EAttribute eAttribute) {
    // check attribute must be shown or not...
    if (PTLabelFactory.acceptAttribute(eAttribute) == false) {
      return;
    }
    Object leftValue = matching3Way.getLeftObject().eGet(eAttribute);
    Object rightValue = matching3Way.getRightObject().eGet(eAttribute);
    // With no ancestor object the ancestor value stays null, so any side holding a non-null value
    // counts as changed against it.
    Object ancestorValue = null;
    if (matching3Way.getAncestorObject() != null) {
      ancestorValue = matching3Way.getAncestorObject().eGet(eAttribute);
    } else {
      ancestorValue = null;
    }
    boolean leftEqualAncestor = isSameAttributeValue(leftValue, ancestorValue);
    boolean rightEqualAncestor = isSameAttributeValue(rightValue, ancestorValue);
    boolean leftEqualRight = isSameAttributeValue(leftValue, rightValue);
    // Both sides differ from the ancestor; only a disagreement between the two sides is reported,
    // as a conflict.
    if (leftEqualAncestor == false &&  // Changed on both sides
        rightEqualAncestor == false) {
      if (leftEqualRight == false) {
        // Conflicting changes
        changes.add(createConflictAttributeChange(matching3Way, eAttribute));
      }
    } else
    if (leftEqualAncestor == false &&  // Changed on left
        rightEqualAncestor == true) {
      changes.add(createAttributeChange(matching3Way, eAttribute, false));
    } else
    if (leftEqualAncestor == true &&  // Changed on right
        rightEqualAncestor == false) {
      // The true flag marks the change as coming from the right side.
      changes.add(createAttributeChange(matching3Way, eAttribute, true));
    }
  }

  // check eReference must be shown or not...
  private void check2WayReferenceChange(final List<ChangeElement> changes, Matching matching, EReference eReference) {
    // For a left-side Entity, the class name of its owner is passed to the reference filter; for
    // any other object null is passed.
    String sourceClass = null;
    if (matching.getLeftObject() instanceof Entity) {
      sourceClass = ((Entity) matching.getLeftObject()).getOwner().eClass().getName();
    }
    // References rejected by the filter are skipped before any value is read.
    if (PTLabelFactory.acceptReference(eReference, sourceClass, null) == false) {
      return;
    }
    Object leftReference = matching.getLeftObject().eGet(eReference);
    Object rightReference = matching.getRightObject().eGet(eReference);
    // Reference values go through isSameReference, which compares identity and position rules
    // rather than full content.
    if (isSameReference(leftReference, rightReference, eReference) == false) {
      changes.add(createReferenceChange(matching, eReference, false));
    }
  }

  /**
   * Applies the same ancestor classification as the three-way attribute check, with
   * isSameReference for all three pairwise tests, so a reference changed identically on both sides
   * yields no change.
   */
  private void check3WayReferenceChange(final List<ChangeElement> changes, Matching3Way matching3Way,
      EReference eReference) {
    String sourceClass = null;
    if (matching3Way.getLeftObject() instanceof Entity) {
      sourceClass = ((Entity) matching3Way.getLeftObject()).getOwner().eClass().getName();
    }
    if (PTLabelFactory.acceptReference(eReference, sourceClass, null) == false) {
      return;
    }
    Object leftValue = matching3Way.getLeftObject().eGet(eReference);
    Object rightValue = matching3Way.getRightObject().eGet(eReference);
    Object ancestorValue = null;
    if (matching3Way.getAncestorObject() != null) {
      ancestorValue = matching3Way.getAncestorObject().eGet(eReference);
    } else {
      ancestorValue = null;
    }
    boolean leftEqualAncestor = isSameReference(leftValue, ancestorValue, eReference);
    boolean rightEqualAncestor = isSameReference(rightValue, ancestorValue, eReference);
    boolean leftEqualRight = isSameReference(leftValue, rightValue, eReference);
    if (leftEqualAncestor == false &&  // Changed on both sides
        rightEqualAncestor == false) {
      if (leftEqualRight == false) {
        changes.add(createConflictReferenceChange(matching3Way, eReference));
      }
    } else
    if (leftEqualAncestor == false &&  // Changed on left
        rightEqualAncestor == true) {
      changes.add(createReferenceChange(matching3Way, eReference, false));
    } else
    if (leftEqualAncestor == true &&  // Changed on right
        rightEqualAncestor == false) {
      changes.add(createReferenceChange(matching3Way, eReference, true));
    }
  }

  /**
   * Two nulls are equal and one null against a value is different. Arrays are compared element by
   * element, recursing so nested arrays work, and everything else uses equals.
   */
  private boolean isSameAttributeValue(Object leftValue, Object rightValue) {
    if (leftValue != null && rightValue != null) {
      // Check arrays
      if (leftValue.getClass().isArray() && rightValue.getClass().isArray()) {
        // Arrays of different lengths differ at once; for equal lengths, {1, 2} against {1, 3}
        // returns false at the second element.
        if (Array.getLength(leftValue) == Array.getLength(rightValue)) {
          // Array.get boxes primitive elements, so elements of primitive arrays reach the equals
          // test as wrapper objects.
          for (int i = 0; i < Array.getLength(leftValue); i++) {
            if (isSameAttributeValue(Array.get(leftValue, i), Array.get(rightValue, i)) == false) {
              return false;
            }
          }
          return true;
        }
        return false;
      }
      return leftValue.equals(rightValue);
    } else if ((leftValue != null && rightValue == null) || (leftValue == null && rightValue != null)) {
      return false;
    }
    // Reached only when both values are null.
    return true;
  }

  /**
   * Decides whether two reference values denote the same target. Entities are compared with isSame
   * or by position in their container, and other non-null values only by runtime class. Nulls are
   * handled as in isSameAttributeValue.
   */
  private boolean isSameReference(Object leftReference, Object rightReference, EReference eReference) {
    if (leftReference != null && rightReference != null) {
      if (leftReference instanceof Entity && rightReference instanceof Entity) {
        Entity leftObject = (Entity) leftReference;
        Entity rightObject = (Entity) rightReference;
        // Treat the case for referenced entities
        // In fact only the parts should be compared to define the changes
        if (leftObject instanceof RadicalEntity && rightObject instanceof RadicalEntity) {
          // Two radical entities are compared with isSame alone, ignoring where they sit.
          return leftObject.isSame(rightObject);
        }

        // Treat the case for the part inside part
        // In fact only the container part should be compared to define the changes

        EReference eContainmentFeature = leftObject.eContainmentFeature();
        // When the reference being checked is the entity's own containment feature, the entities
        // are compared with isSame.
        if (eReference == eContainmentFeature) {
          return leftObject.isSame(rightObject);
        }
        // For an entity held in a multi-valued containment only its index counts: left at index 2
        // and right at index 2 in their containers' lists are the same, while indexes 2 and 3 make
        // a change.
        if (eContainmentFeature.isMany()) {
          // Ordered relation
          List<?> leftList = (List<?>) leftObject.eContainer().eGet(eContainmentFeature);
          List<?> rightList = (List<?>) rightObject.eContainer().eGet(eContainmentFeature);
          if (leftList.indexOf(leftObject) == rightList.indexOf(rightObject)) {
            return true;
          }
          return false;
        }
        // An entity in a single-valued containment that is not the checked reference counts as
        // unchanged.
        return true;
      }
      // Look if both are the same class
      if (leftReference.getClass() == rightReference.getClass()) {
        // Non-entity values, such as the lists EMF returns for multi-valued references, count as
        // the same whenever their runtime classes match, without looking at their contents.
        return true;
      }
      return false;
    } else if ((leftReference != null && rightReference == null) || (leftReference == null && rightReference != null)) {
      return false;
    }
    return true;
  }

  /**
   * Builds a two-sided attribute change; isRemote is true only for a change found on the right
   * side of a three-way comparison.
   */
  private AttributeChange createAttributeChange(Matching matching, EAttribute eAttribute, boolean isRemote) {
    AttributeChange attChange = ChangeFactory.eINSTANCE.createAttributeChange();
    attChange.setLeftObject(matching.getLeftObject());
    attChange.setRightObject(matching.getRightObject());
    attChange.setAttribute(eAttribute);
    attChange.setRemote(isRemote);
    return attChange;
  }

  /**
   * Reference counterpart of createAttributeChange, following the same remote-flag rule.
   */
  private ReferenceChange createReferenceChange(Matching matching, EReference eReference, boolean isRemote) {
    ReferenceChange refChange = ChangeFactory.eINSTANCE.createReferenceChange();
    refChange.setLeftObject(matching.getLeftObject());
    refChange.setRightObject(matching.getRightObject());
    refChange.setReference(eReference);
    refChange.setRemote(isRemote);
    return refChange;
  }

  /**
   * Builds a pending insertion for one side. It pairs that side's object with the opposite
   * object's container and an anchor, which is the element just before the opposite object in that
   * container.
   */
  @SuppressWarnings("unused")
  private PendingReference createPendingReference(Matching matching3Way, PTPartSide partSide) {
    if (partSide == PTPartSide.Left) {
      LeftPending leftPending = ChangeFactory.eINSTANCE.createLeftPending();
      leftPending.setLeftObject(matching3Way.getLeftObject());
      EObject rightObject = matching3Way.getRightObject();
      leftPending.setRightContainer(rightObject.eContainer());
      leftPending.setRightAnchor(getAnchor(rightObject, rightObject.eContainer()));
      return leftPending;
    } else if (partSide == PTPartSide.Right) {
      RightPending rightPending = ChangeFactory.eINSTANCE.createRightPending();
      rightPending.setRightObject(matching3Way.getRightObject());
      EObject leftObject = matching3Way.getLeftObject();
      rightPending.setLeftContainer(leftObject.eContainer());
      // Only the right-side pending is flagged remote; the left-side one keeps the factory
      // default.
      rightPending.setRemote(true);
      rightPending.setLeftAnchor(getAnchor(leftObject, leftObject.eContainer()));
      return rightPending;
    }
    // Any other side, such as Ancestor, yields null.
    return null;
  }

  /**
   * Returns the element just before eObject in its container's containment list. At index 3 the
   * anchor is the element at index 2, while index 0, or -1 when the object is not found, gives
   * null.
   */
  private EObject getAnchor(EObject eObject, EObject eContainer) {
    EObject anchor = null;
    EReference eReference = eObject.eContainmentFeature();
    List<?> eList = (List<?>) eContainer.eGet(eReference);
    int index = eList.indexOf(eObject);
    if (index > 0) {
      anchor = (EObject) eList.get(index - 1);
    }
    return anchor;
  }

  /**
   * The object-level conflict carries all three objects; the ancestor may be null when the
   * matching has none.
   */
  private ConflictChange createConflictChange(Matching3Way matching3Way) {
    ConflictChange conflictChange = ChangeFactory.eINSTANCE.createConflictChange();
    conflictChange.setLeftObject(matching3Way.getLeftObject());
    conflictChange.setRightObject(matching3Way.getRightObject());
    conflictChange.setAncestorObject(matching3Way.getAncestorObject());
    return conflictChange;
  }

  /**
   * Records the conflicting attribute with all three objects, so each side's value can be read
   * back from them.
   */
  private ConflictAttributeChange createConflictAttributeChange(Matching3Way matching3Way, EAttribute eAttribute) {
    ConflictAttributeChange conflictAttChange = ChangeFactory.eINSTANCE.createConflictAttributeChange();
    conflictAttChange.setLeftObject(matching3Way.getLeftObject());
    conflictAttChange.setRightObject(matching3Way.getRightObject());
    conflictAttChange.setAncestorObject(matching3Way.getAncestorObject());
    conflictAttChange.setAttribute(eAttribute);
    return conflictAttChange;
  }

  /**
   * Reference counterpart of createConflictAttributeChange, carrying the reference and all three
   * objects.
   */
  private ConflictReferenceChange createConflictReferenceChange(Matching3Way matching3Way, EReference eReference) {
    ConflictReferenceChange conflictRefChange = ChangeFactory.eINSTANCE.createConflictReferenceChange();
    conflictRefChange.setLeftObject(matching3Way.getLeftObject());
    conflictRefChange.setRightObject(matching3Way.getRightObject());
    conflictRefChange.setAncestorObject(matching3Way.getAncestorObject());
    conflictRefChange.setReference(eReference);
    return conflictRefChange;
  }

}
