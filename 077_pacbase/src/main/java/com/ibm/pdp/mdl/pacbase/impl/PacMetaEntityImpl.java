/*
 * Model object for a meta entity that adds one containment list of PacGLine lines, under feature
 * ID 3, to what PacRadicalEntityImpl already holds. The getter creates the list on first use. The
 * reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove send feature 3 to that list and
 * pass any other ID to the superclass.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Meta Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMetaEntityImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 * </p>
 */
public class PacMetaEntityImpl extends PacRadicalEntityImpl implements PacMetaEntity
{
  /**
   * <!-- begin-user-doc -->
   * copyright info
   * <!-- end-user-doc -->
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
          + "5724-T07\n" //$NON-NLS-1$
          + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGCLines()
   */
  protected EList gcLines;

  protected PacMetaEntityImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // The returned metaclass is what EMF uses to look up this object's features for the reflective
    // methods below.
    return PacbasePackage.Literals.PAC_META_ENTITY;
  }

  @Override
  public EList getGCLines()
  {
    // The list is created lazily, so a fresh object holds null here. Passing feature ID 3 ties the
    // list's containment bookkeeping and notifications to the GC Lines feature. Each line added
    // gets this object as its container.
    if (gcLines == null)
    {
      gcLines = new EObjectContainmentEList(PacGLine.class, this,
              3);
    }
    return gcLines;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
          NotificationChain msgs)
  {
    switch (featureID)
    {
    case 3:
      // A contained line that is taken away from this object is dropped with basicRemove, which
      // does not start another inverse removal back toward the line.
      return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
    case 3:
      return getGCLines();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
    case 3:
      // The whole content is replaced: the list is cleared, then refilled from newValue. newValue
      // must be a Collection, or the cast fails.
      getGCLines().clear();
      getGCLines().addAll((Collection)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
    case 3:
      // Unset only empties the list and keeps the list object.
      getGCLines().clear();
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
    case 3:
      // The field is read directly so that asking never creates the list. A null list and an empty
      // list both count as unset.
      return gcLines != null && !gcLines.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //PacMetaEntityImpl
