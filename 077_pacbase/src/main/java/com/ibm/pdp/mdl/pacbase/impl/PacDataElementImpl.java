package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacGLine;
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
 * An implementation of the model object '<em><b>Data Element</b></em>'.
 * This class may be customized by users.
 * <p/>
 * <!-- end-user-doc -->
 * <p/>
 * <p/>
 * The exposed attributes :<br/>
 * <ul>
 * 		<li><b>dLines</b>      :     the D lines of the data element<br/></li>
 *    <li><b>gcLines</b>     :     the GC lines of the data element<br/></li>
 *    <li><b>geLines</b>     :     the GE lines of the data element<br/></li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PacDataElementImpl extends PacRadicalEntityImpl implements PacDataElement
{
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDLines() <em>DLines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDLines()
	 * @generated
	 * @ordered
	 */
	protected EList dLines;

	/**
	 * The cached value of the '{@link #getGCLines() <em>GCLines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGCLines()
	 * @generated
	 * @ordered
	 */
	protected EList gcLines;

	/**
	 * The cached value of the '{@link #getGELines() <em>GELines</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGELines()
	 * @generated
	 * @ordered
	 */
	protected EList geLines;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacDataElementImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass()
	{
		return PacbasePackage.Literals.PAC_DATA_ELEMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see com.ibm.pdp.mdl.pacbase.PacDataElement#getDLines()
	 */
	public EList getDLines()
	{
		if (dLines == null)
		{
			dLines = new EObjectContainmentEList(PacDLine.class, this, 3);
		}
		return dLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see com.ibm.pdp.mdl.pacbase.PacDataElement#getGCLines()
	 */
	public EList getGCLines()
	{
		if (gcLines == null)
		{
			gcLines = new EObjectContainmentEList(PacGLine.class, this, 4);
		}
		return gcLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see com.ibm.pdp.mdl.pacbase.PacDataElement#getGELines()
	 */
	public EList getGELines()
	{
		if (geLines == null)
		{
			geLines = new EObjectContainmentEList(PacGLine.class, this, 5);
		}
		return geLines;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 3:
				return ((InternalEList)getDLines()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList)getGCLines()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList)getGELines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 3:
				return getDLines();
			case 4:
				return getGCLines();
			case 5:
				return getGELines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 3:
				getDLines().clear();
				getDLines().addAll((Collection)newValue);
				return;
			case 4:
				getGCLines().clear();
				getGCLines().addAll((Collection)newValue);
				return;
			case 5:
				getGELines().clear();
				getGELines().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 3:
				getDLines().clear();
				return;
			case 4:
				getGCLines().clear();
				return;
			case 5:
				getGELines().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 3:
				return dLines != null && !dLines.isEmpty();
			case 4:
				return gcLines != null && !gcLines.isEmpty();
			case 5:
				return geLines != null && !geLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //PacDataElementImpl
