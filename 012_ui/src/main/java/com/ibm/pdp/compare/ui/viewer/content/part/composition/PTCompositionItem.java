package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.compare.ui.internal.PTObjectWrapper;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Composition tree items
 * 
 *
 */
public class PTCompositionItem
{
  /** the reference toward the objet */
  private EReference _eReference;

  /** the objet */
  private EObject _eObject;

  /** the list (if no objet) */
  private EList<?> _eList;

  /** the parent */
  private PTCompositionItem _parent;

  /** the children */
  private List<PTCompositionItem> _children;

  /**
   * Constructor from objet
   * 
   * @param eObject
   *          the object
   */
  public PTCompositionItem (EObject eObject)
  {
    // An item with no reference is a root: setupChildren expands every reference accepted by
    // PTLabelFactory.
    _eObject = eObject;
  }

  /**
   * Constructor from reference
   * 
   * @param eReference
   *          the reference
   * @param eObject
   *          the object
   */
  public PTCompositionItem (EReference eReference, EObject eObject)
  {
    _eReference = eReference;
    _eObject = eObject;
  }

  /**
   * Constructor from list
   * 
   * @param eReference
   *          the reference
   * @param eList
   *          the list
   */
  public PTCompositionItem (EReference eReference, EList<?> eList)
  {
    // A list item holds no object; setupChildren gives it one child per accepted EObject, all
    // sharing this reference.
    _eReference = eReference;
    _eList = eList;
  }

  /**
   * Gets the eReference
   * 
   * @return the eReference
   */
  public EReference getEReference ()
  {
    return _eReference;
  }

  /**
   * Gets the eObject
   * 
   * @return the eObject
   */
  public EObject getEObject ()
  {
    return _eObject;
  }

  /**
   * Gets the wrapped eObject
   * 
   * @return the eObject
   */
  public EObject getWrappedEObject ()
  {
    EObject eObject = getEObject ();
    // setupChildren may replace the object with a PTObjectWrapper; this returns the model object
    // underneath.
    if(eObject instanceof PTObjectWrapper)
    {
      eObject = ((PTObjectWrapper)eObject).getWrappedEObject ();
    }
    return eObject;
  }
  
  /**
   * Gets the eList 
   * 
   * @return the eList 
   */
  public EList<?> getEList ()
  {
    return _eList;
  }

  /**
   * Gets the parent
   * 
   * @return the parent
   */
  public PTCompositionItem getParent ()
  {
    return _parent;
  }

  /**
   * Gets the children
   * 
   * @return the children
   */
  public List<PTCompositionItem> getChildren ()
  {
    // Created on first use, and callers add to the returned list directly.
    if (_children == null)
    {
      _children = new ArrayList<PTCompositionItem> ();
    }
    return _children;
  }

  /**
   * Gets all the children
   * 
   * @return the children
   */
  public List<PTCompositionItem> getAllChildren ()
  {
    // Pre-order: this item first, then each child's subtree in child order.
    List<PTCompositionItem> mergeItems = new ArrayList<PTCompositionItem> ();
    collectChildren (mergeItems);
    return mergeItems;
  }

  /**
   * Collect this item and all its children
   * 
   * @param mergeItems
   *          the list receiving the items
   */
  private void collectChildren (List<PTCompositionItem> mergeItems)
  {
    mergeItems.add (this);
    for (PTCompositionItem mergeItem : getChildren ())
    {
      mergeItem.collectChildren (mergeItems);
    }
  }

  /**
   * Setup the children
   */
  public void setupChildren (PTComparisonSnapshot snapshot)
  {
    // The constructors set either an object or a list; an item with neither gets no children.
    if (getEObject () != null)
    {
      // Only roots and containment targets are expanded; expanding cross references could recurse
      // without end through cycles.
      if ((getEReference () == null) || getEReference ().isContainment ())
      {
        for (EReference eReference : getEObject ().eClass ().getEAllReferences ())
        {
          String sourceClass = null;
          if (getEObject () instanceof Entity)
          {
            // Only Entity objects pass an owner class name to acceptReference; for others it stays
            // null.
            sourceClass = ((Entity)getEObject ()).getOwner ().eClass ().getName ();
          }
          if (PTLabelFactory.acceptReference (eReference, sourceClass, null))
          {
            // keepList false drops list references that are empty on every compared side.
            setupReference (snapshot, eReference, false);
          }
        }
      }
      else if(getEObject () instanceof RadicalEntity)
      {
        // wrap the current item if the object is also a root
        PTCompositionItem rootItem = this;
        while(rootItem.getParent () != null)
        {
          rootItem = rootItem.getParent ();
        }
        // Only a reference back to the root object is wrapped, so this item no longer holds the
        // root's own instance; other RadicalEntity targets stay unwrapped leaves.
        if(getEObject () == rootItem.getEObject ())
        {
          EObject wrappedEObject = new PTObjectWrapper (getEObject ());
          _eObject = wrappedEObject;
        }
      }
      else
      {
        // Other cross-reference targets are always wrapped; getWrappedEObject recovers the model
        // object.
        EObject wrappedEObject = new PTObjectWrapper (getEObject ());
        _eObject = wrappedEObject;
      }
    }
    else if (getEList () != null)
    {
      for (Object object : getEList ())
      {
        if (object instanceof EObject)
        {
          EObject eObject = (EObject) object;
          if (PTLabelFactory.accept (eObject))
          {
            // Create an item for the object
            PTCompositionItem compositionItem = new PTCompositionItem (getEReference (), eObject);
            // The parent is linked before recursing, so the child's setupChildren can walk up to
            // the root.
            compositionItem._parent = this;
            getChildren ().add (compositionItem);
            compositionItem.setupChildren (snapshot);
          }
        }
      }
    }
  }


  /**
   * Setup the reference
   * 
   * @param snapshot
   *          the comparison snapshot
   * @param eReference
   *          the reference
   * @param keepList
   *          true to keep the list even if empty
   */
  public void setupReference (PTComparisonSnapshot snapshot, EReference eReference, boolean keepList)
  {
    // Precondition: this item holds an object, otherwise getEObject() is null here.
    Object object = getEObject ().eGet (eReference);
    PTCompositionItem childItem = null;
    if (object instanceof EList<?>)
    {
      // Create an item for the list
      EList<?> eList = (EList<?>) object;
      // Example: left list empty, right list with one accepted object gives a list item, though
      // the local list may be empty.
      if (keepList || !isMatchingListEmpty(getEObject (), eReference, snapshot))
      {
        childItem = new PTCompositionItem (eReference, eList);
      }
    }
    else if (object instanceof EObject)
    {
      // Create an item for the object
      EObject eObject = (EObject) object;
      // A single-valued reference whose value is null is not an EObject and adds no child.
      childItem = new PTCompositionItem (eReference, eObject);
    }

    // Setup children
    if (childItem != null)
    {
      // Linked before recursion for the same root walk as in setupChildren.
      childItem._parent = this;
      getChildren ().add (childItem);
      childItem.setupChildren (snapshot);
    }
  }

  /**
   * Check if the list is empty
   * 
   * @param eList
   *          the list
   * @return true if list empty
   */
  private boolean isListEmpty (EList<?> eList)
  {
    // Only accepted objects count
    for (Object object : eList)
    {
      // Non-EObject entries and objects rejected by PTLabelFactory.accept do not count, so a list
      // of only rejected objects is empty.
      if (object instanceof EObject)
      {
        EObject eObject = (EObject) object;
        if (PTLabelFactory.accept (eObject))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Check if the matching list is empty
   * 
   * @param eContainer
   *          the container
   * @param eReference
   *          the reference
   * @param snapshot
   *          the comparison snapshot
   * @return true if matching list empty
   */
  @SuppressWarnings("unchecked")
  private boolean isMatchingListEmpty (EObject eContainer, EReference eReference, PTComparisonSnapshot snapshot)
  {
    // With a matching, only the left, right and (for 3-way) ancestor objects are checked, not
    // eContainer itself; the first non-empty side decides.
    Object object = snapshot.getMatching (eContainer);
    if (object instanceof Matching)
    {
      Matching matching = (Matching) object;
      if (matching.getLeftObject () != null)
      {
        Object leftList = matching.getLeftObject ().eGet (eReference);
        if (leftList instanceof EList<?>)
        {
          if (!isListEmpty ((EList<EObject>) leftList))
          {
            return false;
          }
        }
      }
      if (matching.getRightObject () != null)
      {
        Object rightList = matching.getRightObject ().eGet (eReference);
        if (rightList instanceof EList<?>)
        {
          if (!isListEmpty ((EList<EObject>) rightList))
          {
            return false;
          }
        }
      }
      if (matching instanceof Matching3Way)
      {
        EObject eAncestorContainer = ((Matching3Way)matching).getAncestorObject ();
        if (eAncestorContainer != null)
        {
          Object ancestorList = eAncestorContainer.eGet (eReference);
          if (ancestorList instanceof EList<?>)
          {
            if (!isListEmpty ((EList<EObject>) ancestorList))
            {
              return false;
            }
          }
        }
      }
    }
    else
    {
      // Without a matching, the container's own value is checked.
      Object list = eContainer.eGet (eReference);
      if (list instanceof EList<?>)
      {
        if (!isListEmpty ((EList<EObject>) list))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Gets the string representation
   * 
   * @return the string
   */
  @Override
  public String toString ()
  {
    StringBuilder buffer = new StringBuilder ();
    // Gives "ref->Class", "ref" for a list item, "Class" for a root, or an empty string.
    if (getEReference () != null)
    {
      buffer.append (getEReference ().getName ());
      if (getEObject() != null)
      {
        buffer.append ("->").append (getEObject().eClass ().getName ());
      }
    }
    else
    {
      if (getEObject() != null)
      {
        buffer.append (getEObject ().eClass ().getName ());
      }
    }
    return buffer.toString ();
  }
}
