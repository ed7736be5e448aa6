package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dc Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getNetworkRecordType <em>Network Record Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getDataBaseObjectName <em>Data Base Object Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getMethodCode <em>Method Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getNumberOccurrencesSet <em>Number Occurrences Set</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getSegment <em>Segment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getChild <em>Child</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getCommentOrName <em>Comment Or Name</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getGGLines <em>GG Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getFromSegment <em>From Segment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl#getGCLines <em>GC Lines</em>}</li>
 * </ul>
 *
 */
public class PacDCLineImpl extends EntityImpl implements PacDCLine
{
  /**
   * The cached copyright notice.
   * 
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Sample Vendor 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

  /**
   * The default value of the '{@link #getNetworkRecordType() <em>Network Record Type</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNetworkRecordType()
   * @generated
   * @ordered
   */
  protected static final PacCodasylRecordTypeValues NETWORK_RECORD_TYPE_EDEFAULT = PacCodasylRecordTypeValues._S_LITERAL;

  /**
   * The cached value of the '{@link #getNetworkRecordType() <em>Network Record Type</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNetworkRecordType()
   * @generated
   * @ordered
   */
  protected PacCodasylRecordTypeValues networkRecordType = NETWORK_RECORD_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getDataBaseObjectName() <em>Data Base Object Name</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDataBaseObjectName()
   * @generated
   * @ordered
   */
  protected static final String DATA_BASE_OBJECT_NAME_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getDataBaseObjectName() <em>Data Base Object Name</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getDataBaseObjectName()
   * @generated
   * @ordered
   */
  protected String dataBaseObjectName = DATA_BASE_OBJECT_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getMethodCode() <em>Method Code</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMethodCode()
   * @generated
   * @ordered
   */
  protected static final String METHOD_CODE_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getMethodCode() <em>Method Code</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getMethodCode()
   * @generated
   * @ordered
   */
  protected String methodCode = METHOD_CODE_EDEFAULT;

  /**
   * The default value of the '{@link #getNumberOccurrencesSet() <em>Number Occurrences Set</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumberOccurrencesSet()
   * @generated
   * @ordered
   */
  protected static final int NUMBER_OCCURRENCES_SET_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getNumberOccurrencesSet() <em>Number Occurrences Set</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNumberOccurrencesSet()
   * @generated
   * @ordered
   */
  protected int numberOccurrencesSet = NUMBER_OCCURRENCES_SET_EDEFAULT;

  /**
   * The cached value of the '{@link #getSegment() <em>Segment</em>}' reference.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSegment()
   * @generated
   * @ordered
   */
  protected DataAggregate segment;

  /**
   * The cached value of the '{@link #getChild() <em>Child</em>}' reference.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getChild()
   * @generated
   * @ordered
   */
  protected DataAggregate child;

  /**
   * The default value of the '{@link #getCommentOrName() <em>Comment Or Name</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommentOrName()
   * @generated
   * @ordered
   */
  protected static final String COMMENT_OR_NAME_EDEFAULT = ""; //$NON-NLS-1$

  /**
   * The cached value of the '{@link #getCommentOrName() <em>Comment Or Name</em>}' attribute.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getCommentOrName()
   * @generated
   * @ordered
   */
  protected String commentOrName = COMMENT_OR_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getGGLines() <em>GG Lines</em>}' containment reference list.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGGLines()
   * @generated
   * @ordered
   */
  protected EList ggLines;

  /**
   * The cached value of the '{@link #getFromSegment() <em>From Segment</em>}' reference.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getFromSegment()
   * @generated
   * @ordered
   */
  protected DataAggregate fromSegment;

  /**
   * The cached value of the '{@link #getGCLines() <em>GC Lines</em>}' containment reference list.
   * 
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getGCLines()
   * @generated
   * @ordered
   */
  protected EList gcLines;

  protected PacDCLineImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return PacbasePackage.Literals.PAC_DC_LINE;
  }

  public PacCodasylRecordTypeValues getNetworkRecordType()
  {
    return networkRecordType;
  }

  public void setNetworkRecordType(PacCodasylRecordTypeValues newNetworkRecordType)
  {
    PacCodasylRecordTypeValues oldNetworkRecordType = networkRecordType;
    networkRecordType = newNetworkRecordType == null ? NETWORK_RECORD_TYPE_EDEFAULT : newNetworkRecordType;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 0, oldNetworkRecordType, networkRecordType));
  }

  public String getDataBaseObjectName()
  {
    return dataBaseObjectName;
  }

  public void setDataBaseObjectName(String newDataBaseObjectName)
  {
    String oldDataBaseObjectName = dataBaseObjectName;
    dataBaseObjectName = newDataBaseObjectName;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataBaseObjectName, dataBaseObjectName));
  }

  public String getMethodCode()
  {
    return methodCode;
  }

  public void setMethodCode(String newMethodCode)
  {
    String oldMethodCode = methodCode;
    methodCode = newMethodCode;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMethodCode, methodCode));
  }

  public int getNumberOccurrencesSet()
  {
    return numberOccurrencesSet;
  }

  public void setNumberOccurrencesSet(int newNumberOccurrencesSet)
  {
    int oldNumberOccurrencesSet = numberOccurrencesSet;
    numberOccurrencesSet = newNumberOccurrencesSet;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNumberOccurrencesSet, numberOccurrencesSet));
  }

  public DataAggregate getSegment()
  {
    if (segment != null && segment.eIsProxy())
    {
      InternalEObject oldSegment = (InternalEObject)segment;
      segment = (DataAggregate)eResolveProxy(oldSegment);
      if (segment != oldSegment)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldSegment, segment));
      }
    }
	RadicalEntity entityResolved = resolveReference(segment);
	// keep the resolved entity only when it is a data aggregate
	if (entityResolved instanceof DataAggregate) {
		segment = (DataAggregate) entityResolved;
	}
    return segment;
  }

  public DataAggregate basicGetSegment()
  {
    return segment;
  }

  public void setSegment(DataAggregate newSegment)
  {
    DataAggregate oldSegment = segment;
    segment = newSegment;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSegment, segment));
  }

  public DataAggregate getChild()
  {
    if (child != null && child.eIsProxy())
    {
      InternalEObject oldChild = (InternalEObject)child;
      child = (DataAggregate)eResolveProxy(oldChild);
      if (child != oldChild)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldChild, child));
      }
    }
	RadicalEntity entityResolved = resolveReference(child);
	// keep the resolved entity only when it is a data aggregate
	if (entityResolved instanceof DataAggregate) {
		child = (DataAggregate) entityResolved;
	}
    return child;
  }

  public DataAggregate basicGetChild()
  {
    return child;
  }

  public void setChild(DataAggregate newChild)
  {
    DataAggregate oldChild = child;
    child = newChild;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 5, oldChild, child));
  }

  public String getCommentOrName()
  {
    return commentOrName;
  }

  public void setCommentOrName(String newCommentOrName)
  {
    String oldCommentOrName = commentOrName;
    commentOrName = newCommentOrName;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCommentOrName, commentOrName));
  }

  public EList getGGLines()
  {
    if (ggLines == null)
    {
      ggLines = new EObjectContainmentEList(PacGLine.class, this, 7);
    }
    return ggLines;
  }

  public DataAggregate getFromSegment()
  {
    if (fromSegment != null && fromSegment.eIsProxy())
    {
      InternalEObject oldFromSegment = (InternalEObject)fromSegment;
      fromSegment = (DataAggregate)eResolveProxy(oldFromSegment);
      if (fromSegment != oldFromSegment)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldFromSegment, fromSegment));
      }
    }
	RadicalEntity entityResolved = resolveReference(fromSegment);
	// keep the resolved entity only when it is a data aggregate
	if (entityResolved instanceof DataAggregate) {
		fromSegment = (DataAggregate) entityResolved;
	}
    return fromSegment;
  }

  public DataAggregate basicGetFromSegment()
  {
    return fromSegment;
  }

  public void setFromSegment(DataAggregate newFromSegment)
  {
    DataAggregate oldFromSegment = fromSegment;
    fromSegment = newFromSegment;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 8, oldFromSegment, fromSegment));
  }

  public EList getGCLines()
  {
    if (gcLines == null)
    {
      gcLines = new EObjectContainmentEList(PacGLine.class, this, 9);
    }
    return gcLines;
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 7:
        return ((InternalEList)getGGLines()).basicRemove(otherEnd, msgs);
      case 9:
        return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getNetworkRecordType();
      case 1:
        return getDataBaseObjectName();
      case 2:
        return getMethodCode();
      case 3:
        return new Integer(getNumberOccurrencesSet());
      case 4:
        if (resolve) return getSegment();
        return basicGetSegment();
      case 5:
        if (resolve) return getChild();
        return basicGetChild();
      case 6:
        return getCommentOrName();
      case 7:
        return getGGLines();
      case 8:
        if (resolve) return getFromSegment();
        return basicGetFromSegment();
      case 9:
        return getGCLines();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        setNetworkRecordType((PacCodasylRecordTypeValues)newValue);
        return;
      case 1:
        setDataBaseObjectName((String)newValue);
        return;
      case 2:
        setMethodCode((String)newValue);
        return;
      case 3:
        setNumberOccurrencesSet((Integer)newValue);
        return;
      case 4:
        setSegment((DataAggregate)newValue);
        return;
      case 5:
        setChild((DataAggregate)newValue);
        return;
      case 6:
        setCommentOrName((String)newValue);
        return;
      case 7:
        getGGLines().clear();
        getGGLines().addAll((Collection)newValue);
        return;
      case 8:
        setFromSegment((DataAggregate)newValue);
        return;
      case 9:
        getGCLines().clear();
        getGCLines().addAll((Collection)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        setNetworkRecordType(NETWORK_RECORD_TYPE_EDEFAULT);
        return;
      case 1:
        setDataBaseObjectName(DATA_BASE_OBJECT_NAME_EDEFAULT);
        return;
      case 2:
        setMethodCode(METHOD_CODE_EDEFAULT);
        return;
      case 3:
        setNumberOccurrencesSet(NUMBER_OCCURRENCES_SET_EDEFAULT);
        return;
      case 4:
        setSegment((DataAggregate)null);
        return;
      case 5:
        setChild((DataAggregate)null);
        return;
      case 6:
        setCommentOrName(COMMENT_OR_NAME_EDEFAULT);
        return;
      case 7:
        getGGLines().clear();
        return;
      case 8:
        setFromSegment((DataAggregate)null);
        return;
      case 9:
        getGCLines().clear();
        return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return networkRecordType != NETWORK_RECORD_TYPE_EDEFAULT;
      case 1:
        return DATA_BASE_OBJECT_NAME_EDEFAULT == null ? dataBaseObjectName != null : !DATA_BASE_OBJECT_NAME_EDEFAULT.equals(dataBaseObjectName);
      case 2:
        return METHOD_CODE_EDEFAULT == null ? methodCode != null : !METHOD_CODE_EDEFAULT.equals(methodCode);
      case 3:
        return numberOccurrencesSet != NUMBER_OCCURRENCES_SET_EDEFAULT;
      case 4:
        return segment != null;
      case 5:
        return child != null;
      case 6:
        return COMMENT_OR_NAME_EDEFAULT == null ? commentOrName != null : !COMMENT_OR_NAME_EDEFAULT.equals(commentOrName);
      case 7:
        return ggLines != null && !ggLines.isEmpty();
      case 8:
        return fromSegment != null;
      case 9:
        return gcLines != null && !gcLines.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (networkRecordType: "); //$NON-NLS-1$
    result.append(networkRecordType);
    result.append(", dataBaseObjectName: "); //$NON-NLS-1$
    result.append(dataBaseObjectName);
    result.append(", methodCode: "); //$NON-NLS-1$
    result.append(methodCode);
    result.append(", numberOccurrencesSet: "); //$NON-NLS-1$
    result.append(numberOccurrencesSet);
    result.append(", commentOrName: "); //$NON-NLS-1$
    result.append(commentOrName);
    result.append(')');
    return result.toString();
  }

  /**
   * If this is the same PacDCLine, returns true Else returns false
   *
   */
  public boolean isSame(Entity eObject)
  {
    boolean isSame = false;
    if (eObject instanceof PacDCLine)
    {
    	PacDCLine inputDCLine = (PacDCLine) eObject;
    	isSame = getNetworkRecordType().equals(inputDCLine.getNetworkRecordType());
    	if (isSame)
    	{
    		isSame = getDataBaseObjectName().equals(inputDCLine.getDataBaseObjectName());
    	}
    	if (isSame)
       	{
    		if (getSegment() != null && inputDCLine.getSegment() != null)
       		{
    			URI uri = getSegment().getDesignURI();
    			URI inputUri = inputDCLine.getSegment().getDesignURI();
    			isSame = uri.equals(inputUri);
	        	if (isSame && getChild() != null && inputDCLine.getChild() != null)
	        	{
	    			URI uric = getChild().getDesignURI();
	    			URI inputUric = inputDCLine.getChild().getDesignURI();
	    			isSame = uric.equals(inputUric);
	        	}
	        	else if (isSame)
	        	{
	        		isSame = getChild() == null && inputDCLine.getChild() == null;
	        	}
       		}
    		else if (getSegment() != null || inputDCLine.getSegment() != null)
       		{
    			isSame = false;
       		}
    		else if (getChild() != null && inputDCLine.getChild() != null)
       		{
    			URI uric = getChild().getDesignURI();
    			URI inputUric = inputDCLine.getChild().getDesignURI();
    			isSame = uric.equals(inputUric);
       		}
    		else
       		{
    			isSame = getChild() == null && inputDCLine.getChild() == null;
       		}
       	}

    }
    return isSame;
  }
  /**
   * Compute a hash code to be used by isSame operation. This hash code can be used in an HashTable or an HashSet
   *
   */
  public int isSameHashCode()
  {
	int hashCode = eClass().getName().hashCode();
	hashCode += this.getNetworkRecordType().hashCode();
	hashCode += this.getDataBaseObjectName().hashCode();
	if (getSegment() != null)
	{
		hashCode += getSegment().getDesignURI().hashCode();
	}
	if (getChild() != null)
	{
		hashCode += getChild().getDesignURI().hashCode();
	}
	return hashCode;
}
} // PacDCLineImpl
