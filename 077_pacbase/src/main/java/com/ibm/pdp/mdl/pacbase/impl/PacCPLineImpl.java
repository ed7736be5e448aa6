package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Cp Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCPLineImpl#getMacro <em>Macro</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCPLineImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCPLineImpl#getLineNumber <em>Line Number</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCPLineImpl#getComment <em>Comment</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacCPLineImpl extends EntityImpl implements PacCPLine {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The cached value of the '{@link #getMacro() <em>Macro</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMacro()
	 * @generated
	 * @ordered
	 */
	protected PacStructuredLanguageEntity macro;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList parameters;

	/**
	 * The default value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int LINE_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLineNumber() <em>Line Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineNumber()
	 * @generated
	 * @ordered
	 */
	protected int lineNumber = LINE_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacCPLineImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CP_LINE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacStructuredLanguageEntity getMacro() {
		if (macro != null && macro.eIsProxy()) {
			InternalEObject oldMacro = (InternalEObject)macro;
			macro = (PacStructuredLanguageEntity)eResolveProxy(oldMacro);
			if (macro != oldMacro) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PacbasePackage.PAC_CP_LINE__MACRO, oldMacro, macro));
			}
		}
		RadicalEntity radicalObject = resolveReference(macro);
		if (radicalObject instanceof PacStructuredLanguageEntity) macro = (PacStructuredLanguageEntity)radicalObject;
		return macro;
	}

	/**
	 * Get the name of the macro.
	 * 
	 * @return the name of the macro
	 * @generated NOT
	 */
	private String getMacroName() {
		PacStructuredLanguageEntity entity = macro != null ? macro : getMacro();
		return entity != null ? entity.getName() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PacStructuredLanguageEntity basicGetMacro() {
		return macro;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMacro(PacStructuredLanguageEntity newMacro) {
		PacStructuredLanguageEntity oldMacro = macro;
		macro = newMacro;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CP_LINE__MACRO, oldMacro, macro));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList(PacMacroParameter.class, this, PacbasePackage.PAC_CP_LINE__PARAMETERS);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLineNumber(int newLineNumber) {
		int oldLineNumber = lineNumber;
		lineNumber = newLineNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CP_LINE__LINE_NUMBER, oldLineNumber, lineNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_CP_LINE__COMMENT, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PacbasePackage.PAC_CP_LINE__PARAMETERS:
				return ((InternalEList)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PacbasePackage.PAC_CP_LINE__MACRO:
				if (resolve) return getMacro();
				return basicGetMacro();
			case PacbasePackage.PAC_CP_LINE__PARAMETERS:
				return getParameters();
			case PacbasePackage.PAC_CP_LINE__LINE_NUMBER:
				return new Integer(getLineNumber());
			case PacbasePackage.PAC_CP_LINE__COMMENT:
				return getComment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PacbasePackage.PAC_CP_LINE__MACRO:
				setMacro((PacStructuredLanguageEntity)newValue);
				return;
			case PacbasePackage.PAC_CP_LINE__PARAMETERS:
				getParameters().clear();
				getParameters().addAll((Collection)newValue);
				return;
			case PacbasePackage.PAC_CP_LINE__LINE_NUMBER:
				setLineNumber(((Integer)newValue).intValue());
				return;
			case PacbasePackage.PAC_CP_LINE__COMMENT:
				setComment((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_CP_LINE__MACRO:
				setMacro((PacStructuredLanguageEntity)null);
				return;
			case PacbasePackage.PAC_CP_LINE__PARAMETERS:
				getParameters().clear();
				return;
			case PacbasePackage.PAC_CP_LINE__LINE_NUMBER:
				setLineNumber(LINE_NUMBER_EDEFAULT);
				return;
			case PacbasePackage.PAC_CP_LINE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PacbasePackage.PAC_CP_LINE__MACRO:
				return macro != null;
			case PacbasePackage.PAC_CP_LINE__PARAMETERS:
				return parameters != null && !parameters.isEmpty();
			case PacbasePackage.PAC_CP_LINE__LINE_NUMBER:
				return lineNumber != LINE_NUMBER_EDEFAULT;
			case PacbasePackage.PAC_CP_LINE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lineNumber: ");
		result.append(lineNumber);
		result.append(", comment: ");
		result.append(comment);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 * @generated NOT
	 */
	public int checkMarkers(boolean recursively, boolean markResources, List paths) {
		return checkMarkers(recursively, markResources, paths, null);
	}

	/**
	 * {@inheritDoc}
	 * @generated NOT
	 */
	public int checkMarkers(boolean recursively, boolean markResources, List paths, List markers) {
		int severity = super.checkMarkers(recursively, markResources, paths, markers);
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCPLine_Macro();
		PacStructuredLanguageEntity macro = getMacro();
		if (macro != null) {
			if (!macro.isResolved(paths)) {
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String[] array = new String[] { macro.getProxyName() };
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResources) addMarker(feature, message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				if (markers != null) markers.add(new Marker(severity, feature, message));
			}
			else if (macro instanceof PacMacro == false) {
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String[] array = new String[] { macro.getProxyName() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCPLine_UNKNOWN_MACRO, array);
				if (markResources) addMarker(feature, message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
				if (markers != null) markers.add(new Marker(severity, feature, message));
			}
			else {
				String name = getMacroName();
				if (name.trim().length() != 0 && !isUnique()) {
					String macro_line_number = name.concat(String.valueOf(getLineNumber()));
					feature = PacbasePackage.eINSTANCE.getPacCPLine_LineNumber();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = new String[] { macro_line_number };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCPLineImpl_CPLINE_UNICITY, array);
					if (markResources) addMarker(feature, message, IMarker.PRIORITY_HIGH, IMarker.SEVERITY_ERROR);
					if (markers != null) markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				}
			}
		}
		if (recursively) {
			Iterator parameters = getParameters().iterator();
			while (parameters.hasNext()) {
				PacMacroParameter parameter = (PacMacroParameter) parameters.next();
				severity = Math.max(severity, parameter.checkMarkers(recursively, markResources, paths, markers));
			}
		}
		return severity;
	}

	/**
	 * {@inheritDoc}
	 * @generated NOT
	 */
	public void initDefaultParameters() {
		String params = "1234567890";
		for (int index = 0; index < params.length(); index++) {
			PacMacroParameter parameter = PacbaseFactory.eINSTANCE.createPacMacroParameter();
			parameter.setId("$" + params.charAt(index));
			getParameters().add(parameter);
		}
	}

	/**
	 * Test if this CP line has a unique name.
	 * 
	 * @return true if and only if its name is unique; false otherwise
	 * @generated NOT
	 */
	private boolean isUnique() {
		RadicalEntity radicalObject = getOwner();
		Iterator cplines = null;
		if (radicalObject instanceof PacProgram) cplines = ((PacProgram)radicalObject).getCPLines().iterator();
		else if (radicalObject instanceof PacAbstractDialog) cplines = ((PacAbstractDialog)radicalObject).getCPLines().iterator();
		else if (radicalObject instanceof PacAbstractDialogServer) cplines = ((PacAbstractDialogServer)radicalObject).getCPLines().iterator();
		String name = getMacroName();
		while (cplines != null && cplines.hasNext()) {
			PacCPLineImpl aCPLine = (PacCPLineImpl) cplines.next();
			if ( aCPLine != this && name.equalsIgnoreCase(aCPLine.getMacroName()) && getLineNumber() == aCPLine.getLineNumber()) return false;
		}
		return true;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacCPLine) {
			PacCPLine inputCPLine = (PacCPLine)eObject;
			isSame = getLineNumber()==inputCPLine.getLineNumber(); 
			
			if (isSame) {
				if (getMacro() != null && inputCPLine.getMacro()!=null) 
					isSame = getMacro().getDesignURI().equals(inputCPLine.getMacro().getDesignURI());
			}
		} 
		return isSame;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode() + getLineNumber();
		if (getMacro()!=null) hashCode = hashCode + getMacro().getDesignURI().hashCode();
		return hashCode;
	}
	
} //PacCPLineImpl
