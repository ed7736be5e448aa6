/*
 * Models one source line as five text attributes, each defaulting to the empty string, with EMF
 * accessors that fire a SET notification carrying the attribute's feature ID, 0 to 4 in
 * declaration order. The reflective methods map those same IDs to the accessors and pass other IDs
 * to the entity superclass. isSame and isSameHashCode compare lines by content rather than
 * identity. _getFreeRelations scans the source and condition text for data element codes and
 * registers each one found as a relation for the given node path.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Pac Source Line</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceLineImpl#getContinued <em>Continued</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceLineImpl#getOperation <em>Operation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceLineImpl#getWsPrefix <em>Ws Prefix</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceLineImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceLineImpl#getCondition <em>Condition</em>}</li>
 * </ul>
 */
public class PacSourceLineImpl extends EntityImpl implements PacSourceLine {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getContinued() <em>Continued</em>}' attribute.
	 * @see #getContinued()
	 */
	protected static final String CONTINUED_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getContinued() <em>Continued</em>}' attribute.
	 * @see #getContinued()
	 */
	protected String continued = CONTINUED_EDEFAULT;

	/**
	 * The default value of the '{@link #getOperation() <em>Operation</em>}' attribute.
	 * @see #getOperation()
	 */
	protected static final String OPERATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOperation() <em>Operation</em>}' attribute.
	 * @see #getOperation()
	 */
	protected String operation = OPERATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getWsPrefix() <em>Ws Prefix</em>}' attribute.
	 * @see #getWsPrefix()
	 */
	protected static final String WS_PREFIX_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getWsPrefix() <em>Ws Prefix</em>}' attribute.
	 * @see #getWsPrefix()
	 */
	protected String wsPrefix = WS_PREFIX_EDEFAULT;

	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * @see #getSource()
	 */
	protected static final String SOURCE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * @see #getSource()
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCondition() <em>Condition</em>}' attribute.
	 * @see #getCondition()
	 */
	protected static final String CONDITION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCondition() <em>Condition</em>}' attribute.
	 * @see #getCondition()
	 */
	protected String condition = CONDITION_EDEFAULT;

	protected PacSourceLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SOURCE_LINE;
	}

	public String getContinued() {
		return continued;
	}

	/**
	 * Setters store null as given; nothing replaces it with the default.
	 */
	public void setContinued(String newContinued) {
		String oldContinued = continued;
		continued = newContinued;
		// Notification is skipped when no adapter is listening; the ID used here must match the
		// case with the same number in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldContinued, continued));
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String newOperation) {
		String oldOperation = operation;
		operation = newOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOperation, operation));
	}

	public String getWsPrefix() {
		return wsPrefix;
	}

	public void setWsPrefix(String newWsPrefix) {
		String oldWsPrefix = wsPrefix;
		wsPrefix = newWsPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWsPrefix, wsPrefix));
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSource, source));
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String newCondition) {
		String oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCondition, condition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// The resolve and coreType flags play no part for these plain text attributes.
				return getContinued();
			case 1:
				return getOperation();
			case 2:
				return getWsPrefix();
			case 3:
				return getSource();
			case 4:
				return getCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The cast assumes a String value; any other type fails with a ClassCastException.
				setContinued((String)newValue);
				return;
			case 1:
				setOperation((String)newValue);
				return;
			case 2:
				setWsPrefix((String)newValue);
				return;
			case 3:
				setSource((String)newValue);
				return;
			case 4:
				setCondition((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting writes the default back through the setter, so listeners get a SET
				// notification rather than an UNSET one.
				setContinued(CONTINUED_EDEFAULT);
				return;
			case 1:
				setOperation(OPERATION_EDEFAULT);
				return;
			case 2:
				setWsPrefix(WS_PREFIX_EDEFAULT);
				return;
			case 3:
				setSource(SOURCE_EDEFAULT);
				return;
			case 4:
				setCondition(CONDITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A value counts as set when it differs from the default, so null counts as set
				// while a value equal to the default counts as unset.
				return CONTINUED_EDEFAULT == null ? continued != null : !CONTINUED_EDEFAULT.equals(continued);
			case 1:
				return OPERATION_EDEFAULT == null ? operation != null : !OPERATION_EDEFAULT.equals(operation);
			case 2:
				return WS_PREFIX_EDEFAULT == null ? wsPrefix != null : !WS_PREFIX_EDEFAULT.equals(wsPrefix);
			case 3:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case 4:
				return CONDITION_EDEFAULT == null ? condition != null : !CONDITION_EDEFAULT.equals(condition);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise the five attribute values are
		// appended in declaration order.
		if (eIsProxy()) return super.toString();

		// For example, a line with operation M and source X and the other attributes at their
		// defaults prints the superclass text followed by (continued: , operation: M, wsPrefix: ,
		// source: X, condition: ).
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (continued: ");
		result.append(continued);
		result.append(", operation: ");
		result.append(operation);
		result.append(", wsPrefix: ");
		result.append(wsPrefix);
		result.append(", source: ");
		result.append(source);
		result.append(", condition: ");
		result.append(condition);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// With a null marker list, problems surface only as resource markers when markResource is
		// true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		// check compatibility
		severity = Math.max(checkCompatibilityMarkers(isRecursive, markResource, paths, severity, markers), severity);

		return severity;

	}

	/**
	 * Check compatibility markers.
	 * 
	 * @param isRecursive the is recursive
	 * @param markResource the mark resource
	 * @param paths the paths
	 * @param severity the severity
	 * @param markers the markers
	 * @return the int
	 */
	private int checkCompatibilityMarkers(boolean isRecursive, boolean markResource, List paths, int severity, List markers) {
		return severity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSame(Entity eObject) {

		boolean isSame = false;

		// An object that is not a PacSourceLine is never the same; otherwise the five attributes
		// are compared in order and the first mismatch ends the check.
		if (eObject instanceof PacSourceLine) {
			PacSourceLine inputSourceLine = (PacSourceLine)eObject;
			// Comparison is exact and case sensitive, so trailing spaces make two lines differ.
			isSame = getContinued().equals(inputSourceLine.getContinued());
			if (isSame) {
				isSame = getOperation().equals(inputSourceLine.getOperation());
				if (isSame) {
					isSame = getWsPrefix().equals(inputSourceLine.getWsPrefix());
					if (isSame) {
						isSame = getSource().equals(inputSourceLine.getSource());
						if (isSame) {
							isSame = getCondition().equals(inputSourceLine.getCondition());
						}
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int isSameHashCode() {
		// Starting from the class name hash ties the value to the concrete EClass.
		int hashCode = eClass().getName().hashCode();

		// The sum ignores which attribute holds which text: operation A with source B hashes the
		// same as operation B with source A. int addition wraps on overflow without error.
		hashCode += getContinued().hashCode();
		hashCode += getOperation().hashCode();
		hashCode += getWsPrefix().hashCode();
		hashCode += getSource().hashCode();
		hashCode += getCondition().hashCode();

		return hashCode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void _getFreeRelations(String nodePath, Map freeRelations) {

		// A wsPrefix of exactly * suppresses source scanning, as does an empty source; the source
		// is trimmed before the code is extracted.
		if (getSource().length() > 0 && !getWsPrefix().equals("*")) {
			String code = PacFreeRelationsUtil.getPacDataElementFromPacSourceLineSource(getSource().trim());
			if (code != null) {
				// A new DataElement is made only to carry the extracted code as its name; the
				// relation is filed under the source attribute's name.
				DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
				dataElement.setName(code);
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacSourceLine_Source();
				registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
			}
			// The superclass relations are added after the source has been scanned, and only on
			// this branch.
			super._getFreeRelations(nodePath, freeRelations);

		}

		if (getCondition().length() > 0) {
			// Splits on runs of =, <, >, quote and whitespace, so WW00-CODE = 'A' yields the words
			// WW00-CODE and A; a condition that starts with a separator yields an empty first
			// word.
			String[] wordcond = getCondition().split("[=><' \\s]+");
			for (int i = 0; i < wordcond.length; i++) {
				// Each word is checked on its own; a word for which no code is found registers
				// nothing.
				String code = PacFreeRelationsUtil.getPacDataElementFromPacSourceLineCondition(wordcond[i].trim());
				if (code != null) {
					DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
					dataElement.setName(code);
					EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacSourceLine_Condition();
					// Condition codes are filed under the condition attribute's name, keeping them
					// apart from codes found in the source.
					registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
				}
				super._getFreeRelations(nodePath, freeRelations);
			}
		}

	}
}
