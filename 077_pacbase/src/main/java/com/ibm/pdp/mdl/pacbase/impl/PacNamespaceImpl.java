package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Namespace</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNamespaceImpl#getBase <em>Base</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNamespaceImpl#getSession <em>Session</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNamespaceImpl#getTimestamp <em>Timestamp</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNamespaceImpl#getLibraryName <em>Library Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacNamespaceImpl#getLibraryNames <em>Library Names</em>}</li>
 * </ul>
 * </p>
 */
public class PacNamespaceImpl extends EntityImpl implements PacNamespace
{
  /**
   * The default value of the '{@link #getBase() <em>Base</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getBase()
   */
  protected static final String BASE_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getBase() <em>Base</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getBase()
   */
  protected String base = BASE_EDEFAULT;

  /**
   * The default value of the '{@link #getSession() <em>Session</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSession()
   */
  protected static final String SESSION_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getSession() <em>Session</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSession()
   */
  protected String session = SESSION_EDEFAULT;

  /**
   * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTimestamp()
   */
  protected static final String TIMESTAMP_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTimestamp()
   */
  protected String timestamp = TIMESTAMP_EDEFAULT;

  /**
   * The default value of the '{@link #getLibraryName() <em>Library Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLibraryName()
   */
  protected static final String LIBRARY_NAME_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getLibraryName() <em>Library Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLibraryName()
   */
  protected String libraryName = LIBRARY_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getLibraryNames() <em>Library Names</em>}' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLibraryNames()
   */
  protected EList libraryNames;

  /**
   * <!-- begin-user-doc -->
   * copyright info
   * <!-- end-user-doc -->
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
                                         "5724-T07\n" + //$NON-NLS-1$ 
                                         "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$ 
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Instances are created through the package factory; the constructor stays protected.
   */
  protected PacNamespaceImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return PacbasePackage.Literals.PAC_NAMESPACE;
  }

  /**
   * Features 0 to 4 are base, session, timestamp, libraryName and libraryNames. Each ID must match
   * in the setters, eGet, eSet, eUnset and eIsSet.
   */
  public String getBase()
  {
    return base;
  }

  public void setBase(String newBase)
  {
    String oldBase = base;
    base = newBase;
    // Setters never compare old and new values. Listeners get a SET notification even when the
    // value is unchanged. Nothing is built when no adapter is attached.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldBase, base));
  }

  public String getSession()
  {
    return session;
  }

  public void setSession(String newSession)
  {
    String oldSession = session;
    session = newSession;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSession, session));
  }

  public String getTimestamp()
  {
    return timestamp;
  }

  public void setTimestamp(String newTimestamp)
  {
    String oldTimestamp = timestamp;
    timestamp = newTimestamp;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTimestamp, timestamp));
  }

  public String getLibraryName()
  {
    return libraryName;
  }

  public void setLibraryName(String newLibraryName)
  {
    String oldLibraryName = libraryName;
    libraryName = newLibraryName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLibraryName, libraryName));
  }

  public EList getLibraryNames()
  {
    if (libraryNames == null)
    {
      // This unique list does not add a string equal to one already present. For example, adding
      // "A" twice leaves one entry.
      libraryNames = new EDataTypeUniqueEList(String.class, this, 4);
    }
    return libraryNames;
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
    case 0:
      return getBase();
    case 1:
      return getSession();
    case 2:
      return getTimestamp();
    case 3:
      return getLibraryName();
    case 4:
      return getLibraryNames();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
    case 0:
      setBase((String)newValue);
      return;
    case 1:
      setSession((String)newValue);
      return;
    case 2:
      setTimestamp((String)newValue);
      return;
    case 3:
      setLibraryName((String)newValue);
      return;
    case 4:
      // Clearing first makes eSet a full replacement rather than a merge. Duplicates in newValue
      // are added only once.
      getLibraryNames().clear();
      getLibraryNames().addAll((Collection)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
    case 0:
      // Unsetting restores the declared default, not null. eIsSet then reports false.
      setBase(BASE_EDEFAULT);
      return;
    case 1:
      setSession(SESSION_EDEFAULT);
      return;
    case 2:
      setTimestamp(TIMESTAMP_EDEFAULT);
      return;
    case 3:
      setLibraryName(LIBRARY_NAME_EDEFAULT);
      return;
    case 4:
      getLibraryNames().clear();
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
    case 0:
      // A value equal to the default counts as unset. Null differs from the default, so a null
      // base counts as set.
      return BASE_EDEFAULT == null ? base != null : !BASE_EDEFAULT.equals(base);
    case 1:
      return SESSION_EDEFAULT == null ? session != null : !SESSION_EDEFAULT.equals(session);
    case 2:
      return TIMESTAMP_EDEFAULT == null ? timestamp != null : !TIMESTAMP_EDEFAULT.equals(timestamp);
    case 3:
      return LIBRARY_NAME_EDEFAULT == null ? libraryName != null : !LIBRARY_NAME_EDEFAULT.equals(libraryName);
    case 4:
      // Reads the field rather than the getter, so the lazy list is not created just to answer
      // this.
      return libraryNames != null && !libraryNames.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // For a proxy, only the inherited description is returned and attribute values are skipped.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (base: "); //$NON-NLS-1$
    result.append(base);
    result.append(", session: "); //$NON-NLS-1$
    result.append(session);
    result.append(", timestamp: "); //$NON-NLS-1$
    result.append(timestamp);
    result.append(", libraryName: "); //$NON-NLS-1$
    result.append(libraryName);
    result.append(", libraryNames: "); //$NON-NLS-1$
    // If getLibraryNames was never called, the field is null and "null" is printed.
    result.append(libraryNames);
    result.append(')');
    return result.toString();
  }

} //PacNamespaceImpl
