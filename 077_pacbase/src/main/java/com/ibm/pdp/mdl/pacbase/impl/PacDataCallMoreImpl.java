package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacDataCallMoreImpl extends EntityImpl implements PacDataCallMore {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	protected PacDataCallMoreImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DATA_CALL_MORE;
	}

	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperator()
	 * @generated
	 * @ordered
	 */
	protected static final String OPERATOR_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperator()
	 * @generated
	 * @ordered
	 */
	protected String operator = OPERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getNegation() <em>Negation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNegation()
	 * @generated
	 * @ordered
	 */
	protected static final String NEGATION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getNegation() <em>Negation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNegation()
	 * @generated
	 * @ordered
	 */
	protected String negation = NEGATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlType() <em>Control Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControlType()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTROL_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getControlType() <em>Control Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControlType()
	 * @generated
	 * @ordered
	 */
	protected String controlType = CONTROL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getControlValue() <em>Control Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControlValue()
	 * @generated
	 * @ordered
	 */
	protected static final String CONTROL_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getControlValue() <em>Control Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getControlValue()
	 * @generated
	 * @ordered
	 */
	protected String controlValue = CONTROL_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateTarget() <em>Update Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateTarget()
	 * @generated
	 * @ordered
	 */
	protected static final String UPDATE_TARGET_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUpdateTarget() <em>Update Target</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateTarget()
	 * @generated
	 * @ordered
	 */
	protected String updateTarget = UPDATE_TARGET_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransferDirection() <em>Transfer Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransferDirection()
	 * @generated
	 * @ordered
	 */
	protected static final PacTransferDirectionValues TRANSFER_DIRECTION_EDEFAULT = PacTransferDirectionValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getTransferDirection() <em>Transfer Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransferDirection()
	 * @generated
	 * @ordered
	 */
	protected PacTransferDirectionValues transferDirection = TRANSFER_DIRECTION_EDEFAULT;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String newOperator) {
		String oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOperator, operator));
	}

	public String getNegation() {
		return negation;
	}

	public void setNegation(String newNegation) {
		String oldNegation = negation;
		negation = newNegation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNegation, negation));
	}

	public String getControlType() {
		return controlType;
	}

	public void setControlType(String newControlType) {
		String oldControlType = controlType;
		controlType = newControlType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldControlType, controlType));
	}

	public String getControlValue() {
		return controlValue;
	}

	public void setControlValue(String newControlValue) {
		String oldControlValue = controlValue;
		controlValue = newControlValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldControlValue, controlValue));
	}

	public String getUpdateTarget() {
		return updateTarget;
	}

	public void setUpdateTarget(String newUpdateTarget) {
		String oldUpdateTarget = updateTarget;
		updateTarget = newUpdateTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUpdateTarget, updateTarget));
	}

	public PacTransferDirectionValues getTransferDirection() {
		return transferDirection;
	}

	public void setTransferDirection(PacTransferDirectionValues newTransferDirection) {
		PacTransferDirectionValues oldTransferDirection = transferDirection;
		transferDirection = newTransferDirection == null ? TRANSFER_DIRECTION_EDEFAULT : newTransferDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTransferDirection, transferDirection));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getOperator();
			case 1:
				return getNegation();
			case 2:
				return getControlType();
			case 3:
				return getControlValue();
			case 4:
				return getUpdateTarget();
			case 5:
				return getTransferDirection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setOperator((String)newValue);
				return;
			case 1:
				setNegation((String)newValue);
				return;
			case 2:
				setControlType((String)newValue);
				return;
			case 3:
				setControlValue((String)newValue);
				return;
			case 4:
				setUpdateTarget((String)newValue);
				return;
			case 5:
				setTransferDirection((PacTransferDirectionValues)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setOperator(OPERATOR_EDEFAULT);
				return;
			case 1:
				setNegation(NEGATION_EDEFAULT);
				return;
			case 2:
				setControlType(CONTROL_TYPE_EDEFAULT);
				return;
			case 3:
				setControlValue(CONTROL_VALUE_EDEFAULT);
				return;
			case 4:
				setUpdateTarget(UPDATE_TARGET_EDEFAULT);
				return;
			case 5:
				setTransferDirection(TRANSFER_DIRECTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
			case 1:
				return NEGATION_EDEFAULT == null ? negation != null : !NEGATION_EDEFAULT.equals(negation);
			case 2:
				return CONTROL_TYPE_EDEFAULT == null ? controlType != null : !CONTROL_TYPE_EDEFAULT.equals(controlType);
			case 3:
				return CONTROL_VALUE_EDEFAULT == null ? controlValue != null : !CONTROL_VALUE_EDEFAULT.equals(controlValue);
			case 4:
				return UPDATE_TARGET_EDEFAULT == null ? updateTarget != null : !UPDATE_TARGET_EDEFAULT.equals(updateTarget);
			case 5:
				return transferDirection != TRANSFER_DIRECTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(", negation: ");
		result.append(negation);
		result.append(", controlType: ");
		result.append(controlType);
		result.append(", controlValue: ");
		result.append(controlValue);
		result.append(", updateTarget: ");
		result.append(updateTarget);
		result.append(", transferDirection: ");
		result.append(transferDirection);
		result.append(')');
		return result.toString();
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}
	
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		severity = Math.max(checkCompatibilityMarkers(isRecursive, markResource, paths, severity, markers), severity);

		return severity;
	}

	private int checkCompatibilityMarkers(boolean isRecursive, boolean markResource, List paths, int severity, List markers) {

        //Control type W: a value and/or an update target is expected
        if (getControlType().equals("W") && getControlValue().trim().length() == 0 && getUpdateTarget().trim().length() == 0) {
            severity = Math.max(severity, 2);
            String[] array = { getControlValue(), getUpdateTarget() };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_VALUES_OR_UPDATE_MISSING, array);
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
            if (markers != null)
                markers.add(new Marker(2, feature, message));
            if (markResource)
            	addMarker(feature, message, 2, 2);
        }

        
        //Update target is incomplete
        if (!getControlType().equals("W") && getUpdateTarget().trim().length() > 0 && !getUpdateTarget().startsWith("A*") && !getUpdateTarget().startsWith("Y*") &&
        	(getUpdateTarget().startsWith(" ") || getUpdateTarget().trim().length() < 4)) {
            severity = Math.max(severity, 2);
            String[] array = { getControlValue(), getUpdateTarget() };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_UPDATE_INCOMPLETE, array);
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
            if (markers != null)
                markers.add(new Marker(2, feature, message));
            if (markResource)
            	addMarker(feature, message, 2, 2);
        }

        
        //A control type <, >, = or P without a control value, or a control value without a control type
        if (getControlType().trim().length() != 0 && (getControlType().equals("<") || getControlType().equals(">") || getControlType().equals("=") || getControlType().equals("P")) && getControlValue().trim().length() == 0
        	|| getControlType().trim().length() == 0 && getControlValue().trim().length() != 0) {
            severity = Math.max(severity, 2);
            String[] array = { getControlValue(), getUpdateTarget() };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_INVALID_ABSENCE, array);
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
            if (markers != null)
                markers.add(new Marker(2, feature, message));
            if (markResource)
            	addMarker(feature, message, 2, 2);
		}

        
		//Invalid character
		if (getControlType().equals("S") && getControlValue().trim().replace('O', ' ').trim().length() != 0) {
            severity = Math.max(severity, 2);
            String[] array = { getControlType(), getControlValue() };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_INVALID_CHARACTER, array);
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
            if (markers != null)
                markers.add(new Marker(2, feature, message));
            if (markResource)
            	addMarker(feature, message, 2, 2);
		}

		//No occurrence has been defined, but an occurrence dependency has been found
		PacDataAggregate pacda = getPacDA();
		if (pacda != null) {
	        if (!getControlType().equalsIgnoreCase("W") && getUpdateTarget().startsWith("**")) {
	        	int occurs_number = getOccursNumber();
				if (occurs_number == 0) {
					severity = Math.max(severity, 2);
					String[] array = { getControlType(), getControlValue() };
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_OCCURS_DEPENDING_CLAUSE_WITHOUT_REPETITION, array);
		            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
		            if (markers != null)
		                markers.add(new Marker(2, feature, message));
		            if (markResource)
		            	addMarker(feature, message, 2, 2);
				}
			}
		}
		
    	// for an aggregate of type G, control type I with a control value is incompatible
		if (pacda != null) {
	        if (pacda.getDataAggregateType() == PacDataAggregateTypeValues._G_LITERAL) {
		        if (getControlType().equalsIgnoreCase("I") && getControlValue().trim().length() > 0) {
		            severity = Math.max(severity, 2);
		            String[] array = { getControlType(), getControlValue() };
		            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_VALUE_AND_SIGN_INCOMPATIBLE, array);
		            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
		            if (markers != null)
		                markers.add(new Marker(2, feature, message));
		            if (markResource)
		            	addMarker(feature, message, 2, 2);
		        }
	        }
		}
        
    	// "T" is specific, other operators must not be present
        if (getControlType().equalsIgnoreCase("T") && (getControlValue().trim().length() > 0 || getNegation().trim().length() > 0 || getOperator().trim().length() > 0)) {
            severity = Math.max(severity, 2);
            String[] array = { getControlType(), getControlValue() };
            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_NO_OTHER_CONTROL_THAN_T, array);
            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
            if (markers != null)
                markers.add(new Marker(2, feature, message));
            if (markResource)
            	addMarker(feature, message, 2, 2);
        }
        
    	// "T" expects a four-character table code in the update target

        if (getControlType().equalsIgnoreCase("T")) {
        	StringBuilder table = new StringBuilder(10);
        	table.append(getUpdateTarget());
        	table.append("    ");
        	if (table.substring(0, 4).trim().length() < 4) {
	            severity = Math.max(severity, 2);
	            String[] array = { getControlType(), getControlValue() };
	            String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallMoreImpl_UNKNOWN_TABLE, array);
	            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
	            if (markers != null)
	                markers.add(new Marker(2, feature, message));
	            if (markResource)
	            	addMarker(feature, message, 2, 2);
        	}
		}

		return severity;
	}

	private PacDataAggregate getPacDA() {
    	PacDataAggregate pacDataAggregate = null;
		List extensions = (((DataAggregate)this.getOwner()).getExtensions());
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataAggregate) {
				pacDataAggregate = (PacDataAggregate)object;
				break;
			}
		}
    	return pacDataAggregate;
	}

	private int getOccursNumber() {
		int occurs = -1;
    	DataAggregate da = (DataAggregate)this.getOwner();
    	List components = ((DataAggregateDescription) (da.getDataDescription())).getComponents();
    	DataComponent component = getDataComponentOwner(components);
    	if (component != null) {
    		occurs = component.getMaximumCardinality();
    	}
    	
		return occurs;
	}
	
	private DataComponent getDataComponentOwner(List components) {
		DataComponent owner = null;
		for (int i = 0; i < components.size(); i++) {
			DataComponent component = (DataComponent)components.get(i);
			PacDataComponent pacDataComponent = getPacDataComponent(component);
			if (pacDataComponent != null) {
				Iterator morelines = pacDataComponent.getMoreLines().iterator();
				while (morelines.hasNext()) {
					PacDataCallMore moreline = (PacDataCallMore)morelines.next();
					if (this == moreline) {
						owner = component;
						break;
					}
				}
				if (owner != null) {
					break;
				}
				if (component instanceof DataCall) {
					DataCall datacall = (DataCall)component;
					if (datacall.getDataDefinition() != null) {
						if (datacall.getDataDefinition() instanceof DataUnit) {
							List newComponents = ((DataUnit)datacall.getDataDefinition()).getComponents();
							owner = getDataComponentOwner(newComponents);
						}
					}
					else if (datacall.getDataDescription() != null) {
						if (datacall.getDataDescription() instanceof DataUnionDescription) {
							List newComponents = ((DataUnionDescription)datacall.getDataDescription()).getRedefines();
							owner = getDataComponentOwner(newComponents);
						}
						else if (datacall.getDataDescription() instanceof DataAggregateDescription) {
							List newComponents = ((DataAggregateDescription)datacall.getDataDescription()).getComponents();
							owner = getDataComponentOwner(newComponents);
						}
					}
				}
			}
			
		} 
		return owner;
	}
	
	/**
	 * Returns the PacDataComponent extension for a given DataComponent 
	 * @param dataComponent
	 * @return the retrieved PacDataComponent
	 */
	private static PacDataComponent getPacDataComponent(DataComponent dataComponent) {
		PacDataComponent pacDataComponent = null;
		List extensions = dataComponent.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataComponent) {
				pacDataComponent = (PacDataComponent)object;
				break;
			}
		}
		return pacDataComponent;
	}
		
	public boolean isSame(Entity eObject) {
	
		boolean isSame = false;
		if (eObject instanceof PacDataCallMore) {
			PacDataCallMore inputMore = (PacDataCallMore)eObject;
			isSame = getOperator().equals(inputMore.getOperator());
			if (isSame) {
				isSame = getNegation().equals(inputMore.getNegation());
				if (isSame) {
					isSame = getControlType().equals(inputMore.getControlType());
					if (isSame) {
						isSame = getControlValue().equals(inputMore.getControlValue());
						if (isSame) { 
							isSame = getUpdateTarget().equals(inputMore.getUpdateTarget());
						}
					}
				}
			}
		}
		return isSame;
	}
	
	public int isSameHashCode() { 
		int hashCode = eClass().getName().hashCode();
		hashCode += getOperator().hashCode();
		hashCode += getNegation().hashCode();
		hashCode += getControlType().hashCode();
		hashCode += getControlValue().hashCode();
		hashCode += getUpdateTarget().hashCode();
		return hashCode;
	}
	
	protected void _getFreeRelations(String nodePath, Map freeRelations) {		

		if (getUpdateTarget().length() > 0 && !getUpdateTarget().startsWith("A*")) {
			String code = PacFreeRelationsUtil.getPacDataElementFromPacUpdateTargetCode(getUpdateTarget().trim());
			if (code != null) {
				DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
				dataElement.setName(code);
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacDataCallMore_UpdateTarget();
				registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
			}
			super._getFreeRelations(nodePath, freeRelations);
		}
	}
} //PacDataCallMoreImpl
