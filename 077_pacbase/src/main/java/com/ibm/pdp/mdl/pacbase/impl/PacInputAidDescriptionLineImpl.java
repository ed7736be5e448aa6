package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Impl that represents the object PacInputAidDescriptionLine
 * in the meta model Pacbase
 */
public class PacInputAidDescriptionLineImpl extends EntityImpl implements PacInputAidDescriptionLine {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Empty constructor
	 */
	protected PacInputAidDescriptionLineImpl() {
		super();
	}

	/**
	 * Return the meta object which is in EClass
	 * @return the corresponding EClass
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_INPUT_AID_DESCRIPTION_LINE;
	}

	/**
	 * The default value of the '{@link #getLineType() <em>Line Type</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineType()
	 * @ordered
	 */
	protected static final PacInputAidDescriptionLineTypeValues LINE_TYPE_EDEFAULT = PacInputAidDescriptionLineTypeValues._NONE_LITERAL;

	/**
	 * The data store for the '{@link #getLineType() <em>lineType</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineType()
	 * @ordered
	 */
	protected PacInputAidDescriptionLineTypeValues lineType = LINE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFixedLabel() <em>fixedLabel</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFixedLabel()
	 * @ordered
	 */
	protected static final String FIXED_LABEL_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The data store for the '{@link #getFixedLabel() <em>fixedLabel</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFixedLabel()
	 * @ordered
	 */
	protected String fixedLabel = FIXED_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getVariableLabel() <em>variableLabel</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableLabel()
	 * @ordered
	 */
	protected static final String VARIABLE_LABEL_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The data store for the '{@link #getVariableLabel() <em>variableLabel</em>} features. <!-- begin-user-doc --><!-- end-user-doc -->
	 * @see #getVariableLabel()
	 * @ordered
	 */
	protected String variableLabel = VARIABLE_LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>length</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @ordered
	 */
	protected static final int LENGTH_EDEFAULT = 0;

	/**
	 * The data store for the '{@link #getLength() <em>length</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLength()
	 * @ordered
	 */
	protected int length = LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getCallTypeLine() <em>CallTypeLine</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCallTypeLine()
	 * @ordered
	 */
	protected static final PacInputAidCallTypeLineValues CALL_TYPE_LINE_EDEFAULT = PacInputAidCallTypeLineValues._NONE_LITERAL;

	/**
	 * The data store for the '{@link #getCallTypeLine() <em>callTypeLine</em>} features. <!-- begin-user-doc --><!-- end-user-doc -->
	 * @see #getCallTypeLine()
	 * @ordered
	 */
	protected PacInputAidCallTypeLineValues callTypeLine = CALL_TYPE_LINE_EDEFAULT;

	/**
	 * The default value of the '{@link #getXRefKey() <em>xRefKey</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXRefKey()
	 * @ordered
	 */
	protected static final String XREF_KEY_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The data store for the '{@link #getXRefKey() <em>xRefKey</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXRefKey()
	 * @ordered
	 */
	protected String xRefKey = XREF_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSymbolicParameter() <em>symbolicParameter</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSymbolicParameter()
	 * @ordered
	 */
	protected static final String SYMBOLIC_PARAMETER_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The data store for the '{@link #getSymbolicParameter() <em>symbolicParameter</em>} features. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSymbolicParameter()
	 * @ordered
	 */
	protected String symbolicParameter = SYMBOLIC_PARAMETER_EDEFAULT;

	/**
	 * Return the value of the '<em><b>Line Type</b></em>' Returned the value lineType
	 * @see #setLineType(PacInputAidDescriptionLineTypeValues)
	 * @generated
	 */
	public PacInputAidDescriptionLineTypeValues getLineType() {
		return lineType;
	}

	/**
	 * Set the value for the '<em><b>Line Type</b></em>' Set lineType
	 * @param newLineType contains the new value for the attribute
	 * @see #getLineType()
	 * @generated
	 */
	public void setLineType(PacInputAidDescriptionLineTypeValues newLineType) {
		PacInputAidDescriptionLineTypeValues oldLineType = lineType;
		lineType = newLineType == null ? LINE_TYPE_EDEFAULT : newLineType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLineType, lineType));
	}

	/**
	 * Return the value of the '<em><b>Fixed Label</b></em>' Returned the value fixedLabel
	 * @see #setFixedLabel(String)
	 * @generated
	 */
	public String getFixedLabel() {
		return fixedLabel;
	}

	/**
	 * Set the value for the '<em><b>Fixed Label</b></em>' Set fixedLabel
	 * @param newFixedLabel contains the new value for the attribute
	 * @see #getFixedLabel()
	 * @generated
	 */
	public void setFixedLabel(String newFixedLabel) {
		String oldFixedLabel = fixedLabel;
		fixedLabel = newFixedLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFixedLabel, fixedLabel));
	}

	/**
	 * Return the value of the '<em><b>Variable Label</b></em>' attribute. 
	 * @see #setVariableLabel(String)
	 * @generated
	 */
	public String getVariableLabel() {
		return variableLabel;
	}

	/**
	 * Set the value for the '<em><b>Variable Label</b></em>' Set variableLabel
	 * @param newVariableLabel contains the new value for the attribute
	 * @see #getVariableLabel()
	 * @generated
	 */
	public void setVariableLabel(String newVariableLabel) {
		String oldVariableLabel = variableLabel;
		variableLabel = newVariableLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVariableLabel, variableLabel));
	}

	/**
	 * Return the value of the '<em><b>Length</b></em>' Returned the value length
	 * @see #setLength(int)
	 * @generated
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Set the value for the '<em><b>Length</b></em>' Set length
	 * @param newLength contains the new value for the attribute
	 * @see #getLength()
	 * @generated
	 */
	public void setLength(int newLength) {
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLength, length));
	}

	/**
	 * Return the value of the '<em><b>Call Type Line</b></em>' Returned the value callTypeLine
	 * @see #setCallTypeLine(PacInputAidCallTypeLineValues)
	 * @generated
	 */
	public PacInputAidCallTypeLineValues getCallTypeLine() {
		return callTypeLine;
	}

	/**
	 * Set the value for the '<em><b>Call Type Line</b></em>' Set callTypeLine
	 * @param newCallTypeLine contains the new value for the attribute
	 * @see #getCallTypeLine()
	 * @generated
	 */
	public void setCallTypeLine(PacInputAidCallTypeLineValues newCallTypeLine) {
		PacInputAidCallTypeLineValues oldCallTypeLine = callTypeLine;
		callTypeLine = newCallTypeLine == null ? CALL_TYPE_LINE_EDEFAULT : newCallTypeLine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCallTypeLine, callTypeLine));
	}

	/**
	 * Return the value of the '<em><b>XRef Key</b></em>' Returned the value xRefKey
	 * @see #setXRefKey(String)
	 * @generated
	 */
	public String getXRefKey() {
		return xRefKey;
	}

	/**
	 * Set the value for the '<em><b>XRef Key</b></em>' Set xRefKey
	 * @param newXRefKey contains the new value for the attribute
	 * @see #getXRefKey()
	 * @generated
	 */
	public void setXRefKey(String newXRefKey) {
		String oldXRefKey = xRefKey;
		xRefKey = newXRefKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldXRefKey, xRefKey));
	}

	/**
	 * Return the value of the '<em><b>Symbolic Parameter</b></em>' Returned the value symbolicParameter
	 * @see #setSymbolicParameter(String)
	 * @generated
	 */
	public String getSymbolicParameter() {
		return symbolicParameter;
	}

	/**
	 * Set the value for the '<em><b>Symbolic Parameter</b></em>' Set symbolicParameter
	 * @param newSymbolicParameter contains the new value for the attribute
	 * @see #getSymbolicParameter()
	 * @generated
	 */
	public void setSymbolicParameter(String newSymbolicParameter) {
		String oldSymbolicParameter = symbolicParameter;
		symbolicParameter = newSymbolicParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSymbolicParameter, symbolicParameter));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLineType();
			case 1:
				return getFixedLabel();
			case 2:
				return getVariableLabel();
			case 3:
				return new Integer(getLength());
			case 4:
				return getCallTypeLine();
			case 5:
				return getXRefKey();
			case 6:
				return getSymbolicParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLineType((PacInputAidDescriptionLineTypeValues) newValue);
				return;
			case 1:
				setFixedLabel((String) newValue);
				return;
			case 2:
				setVariableLabel((String) newValue);
				return;
			case 3:
				setLength(((Integer) newValue).intValue());
				return;
			case 4:
				setCallTypeLine((PacInputAidCallTypeLineValues) newValue);
				return;
			case 5:
				setXRefKey((String) newValue);
				return;
			case 6:
				setSymbolicParameter((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLineType(LINE_TYPE_EDEFAULT);
				return;
			case 1:
				setFixedLabel(FIXED_LABEL_EDEFAULT);
				return;
			case 2:
				setVariableLabel(VARIABLE_LABEL_EDEFAULT);
				return;
			case 3:
				setLength(LENGTH_EDEFAULT);
				return;
			case 4:
				setCallTypeLine(CALL_TYPE_LINE_EDEFAULT);
				return;
			case 5:
				setXRefKey(XREF_KEY_EDEFAULT);
				return;
			case 6:
				setSymbolicParameter(SYMBOLIC_PARAMETER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return lineType != LINE_TYPE_EDEFAULT;
			case 1:
				return FIXED_LABEL_EDEFAULT == null ? fixedLabel != null : !FIXED_LABEL_EDEFAULT.equals(fixedLabel);
			case 2:
				return VARIABLE_LABEL_EDEFAULT == null ? variableLabel != null : !VARIABLE_LABEL_EDEFAULT.equals(variableLabel);
			case 3:
				return length != LENGTH_EDEFAULT;
			case 4:
				return callTypeLine != CALL_TYPE_LINE_EDEFAULT;
			case 5:
				return XREF_KEY_EDEFAULT == null ? xRefKey != null : !XREF_KEY_EDEFAULT.equals(xRefKey);
			case 6:
				return SYMBOLIC_PARAMETER_EDEFAULT == null ? symbolicParameter != null : !SYMBOLIC_PARAMETER_EDEFAULT.equals(symbolicParameter);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lineType: "); //$NON-NLS-1$
		result.append(lineType);
		result.append(", fixedLabel: "); //$NON-NLS-1$
		result.append(fixedLabel);
		result.append(", variableLabel: "); //$NON-NLS-1$
		result.append(variableLabel);
		result.append(", length: "); //$NON-NLS-1$
		result.append(length);
		result.append(", callTypeLine: "); //$NON-NLS-1$
		result.append(callTypeLine);
		result.append(", xRefKey: "); //$NON-NLS-1$
		result.append(xRefKey);
		result.append(", symbolicParameter: "); //$NON-NLS-1$
		result.append(symbolicParameter);
		result.append(')');
		return result.toString();
	}

	/**
	 * _Say if two entities are identical_. <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = super.isSame(eObject);
		if (isSame && (eObject instanceof PacInputAidDescriptionLine)) {
			PacInputAidDescriptionLine inputIAdline = (PacInputAidDescriptionLine) eObject;
			isSame = this.getLineType().equals(inputIAdline.getLineType());
			if (isSame) {
				isSame = this.getFixedLabel().equals(inputIAdline.getFixedLabel());
				if (isSame) {
					isSame = this.getVariableLabel().equals(inputIAdline.getVariableLabel());
					if (isSame) {
						if (this.getSymbolicParameter().trim().length() > 0 && inputIAdline.getSymbolicParameter().trim().length() > 0) {
							isSame = this.getSymbolicParameter().equals(inputIAdline.getSymbolicParameter());
						}
					}
					if (isSame) {
						isSame = (this.getLength() == inputIAdline.getLength());
						if (isSame) {
							isSame = this.getCallTypeLine().equals(inputIAdline.getCallTypeLine());
							if (isSame) {
								isSame = this.getXRefKey().equals(inputIAdline.getXRefKey());
							}
						}
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * _Causes the free references to the candidate element for searching
	 * the entity to be renamed are renamed when the candidate element name change._.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 */
	protected boolean renameFreeReferences(String nodePath, String type, String oldName, String newName, List changedArtifactIds) {
		boolean result = false;
		if (getXRefKey().trim().length() > 0) {
			String dataElementCode = PacFreeRelationsUtil.trimRight(getXRefKey());
			if (dataElementCode.equals(oldName)) {
				setXRefKey(newName);
				result = true;
			}
		}
		boolean resultSuper = super.renameFreeReferences(nodePath, type, oldName, newName, changedArtifactIds);
		if (!(result || resultSuper)) {
			return false;
		}
		return true;
	}

	/**
	 * _Create the model relations from the entity to the free aliases and direct references which are in the freeAliases Map_.
	 *  The key of the aliases map is the nodePath identifier in the Pacbase Data model and the value of the map contains a set of free und direct references.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 */
	protected void _getFreeRelations(String nodePath, Map freeRelations) {
		if (getXRefKey().trim().length() > 0) {
			DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
			dataElement.setName(PacFreeRelationsUtil.trimRight(getXRefKey()));
			EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacInputAidDescriptionLine_XRefKey();
			registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
		}
		super._getFreeRelations(nodePath, freeRelations);
	}

	/**
	 * _Return a hashcode base on the identity attribute values_. <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 */
	public int isSameHashCode() {
		int hashCode = super.isSameHashCode();
		hashCode += this.eClass().getName().hashCode();
		hashCode += this.getLineType().hashCode();
		hashCode += this.getFixedLabel().hashCode();
		hashCode += this.getVariableLabel().hashCode();
		hashCode += this.getLength();
		hashCode += this.getCallTypeLine().hashCode();
		hashCode += this.getXRefKey().hashCode();
		return hashCode;
	}

} // PacInputAidDescriptionLineImpl
