/*
 * Model object for a macro that adds three features to the inherited structured-language entity:
 * the source text (feature 23), a list of contained comment objects (24) and a merge priority
 * (25). The setters store the new value and notify listeners with the old and new values. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on these three IDs and pass any other ID
 * to the superclass. The comment list is created on first use, and eInverseRemove keeps it in step
 * when a contained comment is detached.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Macro</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl#getSource <em>Source</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl#getComments <em>Comments</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl#getMergePriority <em>Merge Priority</em>}</li>
 * </ul>
 * </p>
 */
public class PacMacroImpl extends PacStructuredLanguageEntityImpl implements PacMacro {
  public static final String            copyright            = "Licensed Materials - Property of Examplesoft\n"
                                                               + "5725-H03\n"
                                                               + "(C) Copyright Examplesoft 2010, 2016.   All rights reserved.\n"
                                                               + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

  /**
   * The default value of the '{@link #getSource() <em>Source</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * @see #getSource()
   */
  protected static final String         SOURCE_EDEFAULT      = "";                         //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getSource() <em>Source</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
   * -->
   * @see #getSource()
   */
  protected String                      source               = SOURCE_EDEFAULT;

  /**
   * The cached value of the '{@link #getComments() <em>Comments</em>}' containment reference list. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   * @see #getComments()
   */
  protected EList                       comments;

  /**
   * The default value of the '{@link #getMergePriority() <em>Merge Priority</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMergePriority()
   */
  protected static final PacMergePriorityValues MERGE_PRIORITY_EDEFAULT = PacMergePriorityValues._L_LITERAL;

  /**
   * The cached value of the '{@link #getMergePriority() <em>Merge Priority</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMergePriority()
   */
  protected PacMergePriorityValues      mergePriority        = MERGE_PRIORITY_EDEFAULT;

  protected PacMacroImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_MACRO;
  }

  public String getSource() {
    return source;
  }

  /**
   * Listeners receive feature ID 23 with the old and new source values.
   */
  public void setSource(String newSource) {
    String oldSource = source;
    source = newSource;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 23, oldSource, source));
    }
  }

  /**
   * The list is built only on first access, so a macro that never touches its comments keeps the
   * field null. It is a containment list typed to PacMacroComment with feature ID 24, which lets
   * this macro act as the container of each comment it holds.
   */
  public EList getComments() {
    if (comments == null) {
      comments =
               new EObjectContainmentEList(PacMacroComment.class, this, 24);
    }
    return comments;
  }

  public PacMergePriorityValues getMergePriority() {
    return mergePriority;
  }

  public void setMergePriority(PacMergePriorityValues newMergePriority) {
    PacMergePriorityValues oldMergePriority = mergePriority;
    // A null argument is replaced by the default literal, so this setter never leaves the field
    // null. For example, setMergePriority(null) stores _L_LITERAL and the notification reports
    // _L_LITERAL as the new value.
    mergePriority = newMergePriority == null ? MERGE_PRIORITY_EDEFAULT : newMergePriority;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldMergePriority, mergePriority));
    }
  }

  /**
   * EMF calls this when a contained comment is detached from this macro. basicRemove takes it out
   * of the list without starting another inverse call back to the comment.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 24:
        return ((InternalEList) getComments()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 23:
        return getSource();
      case 24:
        return getComments();
      case 25:
        return getMergePriority();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * For feature 24 the whole content is replaced: the list is cleared first, then every element of
   * the given collection is added. newValue must therefore be a Collection, and its elements
   * become contained by this macro.
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 23:
        setSource((String) newValue);
        return;
      case 24:
        getComments().clear();
        getComments().addAll((Collection) newValue);
        return;
      case 25:
        setMergePriority((PacMergePriorityValues) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Each case restores its default through the normal setter or list API, so listeners are
    // notified. The comment list is cleared rather than discarded.
    switch (featureID) {
      case 23:
        setSource(SOURCE_EDEFAULT);
        return;
      case 24:
        getComments().clear();
        return;
      case 25:
        setMergePriority(MERGE_PRIORITY_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 23:
        // With an empty default, any non-empty source counts as set, and so does a null source,
        // since equals(null) is false.
        return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
      case 24:
        // Checking the field directly avoids creating the list just to answer this. A list that
        // was never created and one that has been emptied both count as unset.
        return comments != null && !comments.isEmpty();
      case 25:
        // The value is compared by reference against the default literal. Because the setter turns
        // null into that literal, a macro whose priority was set to null reports unset.
        return mergePriority != MERGE_PRIORITY_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy prints only the inherited description. Otherwise the source and merge priority are
    // appended, but the comment list is not.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (source: ");                                                                            //$NON-NLS-1$
    result.append(source);
    result.append(", mergePriority: ");                                                                     //$NON-NLS-1$
    result.append(mergePriority);
    result.append(')');
    return result.toString();
  }

} // PacMacroImpl
