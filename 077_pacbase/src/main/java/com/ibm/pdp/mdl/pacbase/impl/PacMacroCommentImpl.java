/*
 * Model object that holds one text attribute, the comment line, reached through EMF reflection as
 * feature ID 0. The setter tells listeners about each change, and the reflective eGet, eSet,
 * eUnset and eIsSet methods route ID 0 to that field and pass every other ID to the inherited
 * entity. isSame and isSameHashCode compare comments by their text alone, not by object identity.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Macro Comment</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroCommentImpl#getCommentLine <em>Comment Line</em>}</li>
 * </ul>
 * </p>
 */
public class PacMacroCommentImpl extends EntityImpl implements PacMacroComment {
  public static final String copyright             = "Licensed Materials - Property of Examplesoft\n" + "5724-T07\n"
                                                       + "(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\n"
                                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

  /**
   * The default value of the '{@link #getCommentLine() <em>Comment Line</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommentLine()
   */
  protected static final String COMMENT_LINE_EDEFAULT = "";                                             //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getCommentLine() <em>Comment Line</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommentLine()
   */
  protected String             commentLine         = COMMENT_LINE_EDEFAULT;

  protected PacMacroCommentImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return PacbasePackage.Literals.PAC_MACRO_COMMENT;
  }

  public String getCommentLine() {
    return commentLine;
  }

  /**
   * The old value is read before the field is replaced so the notification can carry both values,
   * and it is sent only when some adapter is listening.
   */
  public void setCommentLine(String newCommentLine) {
    String oldCommentLine = commentLine;
    commentLine = newCommentLine;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCommentLine, commentLine));
    }
  }

  /**
   * Only feature 0 belongs to this class; any other ID is resolved by the inherited entity
   * features.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getCommentLine();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        setCommentLine((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Unsetting writes the empty-string default back through the setter, so listeners get a
   * notification and eIsSet then reports false.
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        setCommentLine(COMMENT_LINE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        // With an empty-string default this is true for any non-empty line and also for null,
        // because equals(null) is false: "" gives false, "x" gives true, null gives true.
        return COMMENT_LINE_EDEFAULT == null ? commentLine != null : !COMMENT_LINE_EDEFAULT.equals(commentLine);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy prints only the inherited description, without the comment line.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (commentLine: ");                                                                   //$NON-NLS-1$
    result.append(commentLine);
    result.append(')');
    return result.toString();
  }

  /**
   * Any object that is not a PacMacroComment gives false, and a match depends only on equal
   * comment-line text, not on identity or container.
   */
  @Override
  public boolean isSame(Entity eObject) {
    boolean isSame = false;
    if (eObject instanceof PacMacroComment) {
      PacMacroComment inputComment = (PacMacroComment) eObject;
      isSame = getCommentLine().equals(inputComment.getCommentLine());
    }
    return isSame;
  }

  /**
   * Adds the class-name hash to the line hash, so two objects of the same class whose lines match
   * under isSame get equal values.
   */
  @Override
  public int isSameHashCode() {
    int hashCode = this.eClass().getName().hashCode();
    hashCode += this.getCommentLine().hashCode();
    return hashCode;
  }

} // PacMacroCommentImpl
