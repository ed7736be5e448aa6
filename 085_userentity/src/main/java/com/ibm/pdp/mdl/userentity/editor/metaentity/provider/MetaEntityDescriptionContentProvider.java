/*
 * Feeds a JFace tree with the data description of a MetaEntity or MetaDataAggregate and, below it,
 * the components of aggregate descriptions, whether reached directly or through DataCall elements.
 * When the input changes, inputChanged records the root description, and displayElements walks
 * getChildren recursively to record every descendant in savedObjects, which isSavedDescription
 * then queries. A null or unsupported input empties the set. A supported input adds to the set
 * without clearing it first. getParent returns null for every element.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.provider;

import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * DEF tabfolder Content Provider.
 */
public class MetaEntityDescriptionContentProvider implements ITreeContentProvider {

  /**
   * copyright.
   */
  public static final String copyright = "IBM Confidential\r\n" //$NON-NLS-1$
      + "OCO Source Materials\r\n" //$NON-NLS-1$
      + "5724-T07\r\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2011\r\n" //$NON-NLS-1$
      + "The source code for this program is not published or \r\n" //$NON-NLS-1$
      + "otherwise divested of its trade secrets, irrespective of \r\n" //$NON-NLS-1$
      + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  /**
   * Holds the descriptions and components collected by inputChanged. Membership relies on the
   * elements' equals and hashCode, and an object reached twice is stored only once.
   */
  private Set<Object> savedObjects = new HashSet<Object>();

  public void dispose() {
  }

  /**
   * True only for objects gathered by an inputChanged call since the set was last cleared.
   */
  public boolean isSavedDescription(Object object) {
    return savedObjects.contains(object);
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    // The cast on the next line relies on both accepted input types being DataDefinition subtypes.
    if ((newInput != null) && ((newInput instanceof MetaEntity) || (newInput instanceof MetaDataAggregate))) {
      DataDescription dataDescription = ((DataDefinition) newInput).getDataDescription();
      if (null != dataDescription) {
        savedObjects.add(dataDescription);
        displayElements(dataDescription);
      }
    }
    else {
      // Covers both a null input and any other input type, so no recorded object survives either
      // case.
      savedObjects.clear();
    }
  }

  /**
   * get children.
   * 
   * @param parentElement
   *          the parent element
   * @return the elements
   */
  public Object[] getChildren(Object parentElement) {

    // A call shows the components of the aggregate it calls. A call to an element description, or
    // a call with no description, fails the instanceof test and is a leaf.
    if (parentElement instanceof DataCall) {
      DataCall dataCall = (DataCall) parentElement;
      if (dataCall.getDataDescription() instanceof DataAggregateDescription) {
        DataAggregateDescription desc = (DataAggregateDescription) dataCall.getDataDescription();
        return desc.getComponents().toArray();
      }
      else {
        return new Object[] {};
      }
    }
    else if (parentElement instanceof DataAggregateDescription) {
      return ((DataAggregateDescription) parentElement).getComponents().toArray();
    }
    // Element descriptions and any other objects have no children.
    return new Object[] {};
  }

  /**
   * get elements.
   * 
   * @param inputElement
   *          the input element
   * @return the elements
   */
  public Object[] getElements(Object inputElement) {

    // Roots per input type: a MetaEntity or MetaDataAggregate with no description gives an empty
    // tree, and an aggregate description given directly is its own single root.
    if (inputElement instanceof MetaEntity) {
      if (((MetaEntity) inputElement).getDataDescription() != null) {
        return new Object[] {((MetaEntity) inputElement).getDataDescription()};
      }
      else {
        return new Object[] {};
      }
    }
    else if (inputElement instanceof DataAggregateDescription) {
      DataAggregateDescription desc = (DataAggregateDescription) inputElement;
      return new Object[] {desc};
    }
    else if (inputElement instanceof MetaDataAggregate) {
      MetaDataAggregate mda = (MetaDataAggregate) inputElement;
      if (mda.getDataDescription() != null) {
        // Assumes that the description of a MetaDataAggregate is always an aggregate description;
        // any other type throws ClassCastException here.
        DataAggregateDescription desc = (DataAggregateDescription) mda.getDataDescription();
        return new Object[] {desc};
      }
      else {
        return new Object[] {};
      }
    }
    else {
      return new Object[] {};
    }
  }

  /**
   * No parent lookup is offered, so viewer operations that walk upward from an element stop
   * immediately.
   */
  public Object getParent(Object element) {
    return null;
  }

  /**
   * has children.
   * 
   * @param element
   *          the element
   * @return true, if successful
   */
  public boolean hasChildren(Object element) {

    // Mirrors getChildren: true only when the aggregate reached has at least one component, so
    // empty aggregates show no expand control.
    if (element instanceof DataCall) {
      if (((DataCall) element).getDataDescription() instanceof DataAggregateDescription
          && !((DataAggregateDescription) ((DataCall) element).getDataDescription()).getComponents().isEmpty()) {
        return true;
      }
      else {
        return false;
      }
    }
    else if (element instanceof DataAggregateDescription) {
      return !((DataAggregateDescription) element).getComponents().isEmpty();
    }
    return false;
  }

  /**
   * Depth-first: each child is recorded before its own children are visited.
   */
  private void displayElements(Object obj) {
    Object[] elements = getChildren(obj);

    for (Object element : elements) {
      savedObjects.add(element);
      displayElements(element);
    }
  }
}
