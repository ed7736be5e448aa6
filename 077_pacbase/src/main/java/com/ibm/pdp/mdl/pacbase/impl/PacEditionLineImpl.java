package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pac Edition Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getJump <em>Jump</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getJumpType <em>Jump Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getTotalisationType <em>Totalisation Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getFunctionToPerform <em>Function To Perform</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getForeignTotalStructure <em>Foreign Total Structure</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getLabelID <em>Label ID</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl#getStructureID <em>Structure ID</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PacEditionLineImpl extends EntityImpl implements PacEditionLine {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The default value of the '{@link #getJump() <em>Jump</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJump()
	 * @generated
	 * @ordered
	 */
	protected static final int JUMP_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getJump() <em>Jump</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJump()
	 * @generated
	 * @ordered
	 */
	protected int jump = JUMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getJumpType() <em>Jump Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJumpType()
	 * @generated
	 * @ordered
	 */
	protected static final PacEditionLineJumpTypeValues JUMP_TYPE_EDEFAULT = PacEditionLineJumpTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getJumpType() <em>Jump Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJumpType()
	 * @generated
	 * @ordered
	 */
	protected PacEditionLineJumpTypeValues jumpType = JUMP_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalisationType() <em>Totalisation Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTotalisationType()
	 * @generated
	 * @ordered
	 */
	protected static final PacEditionLineTotalisationTypeValues TOTALISATION_TYPE_EDEFAULT = PacEditionLineTotalisationTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getTotalisationType() <em>Totalisation Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTotalisationType()
	 * @generated
	 * @ordered
	 */
	protected PacEditionLineTotalisationTypeValues totalisationType = TOTALISATION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFunctionToPerform() <em>Function To Perform</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionToPerform()
	 * @generated
	 * @ordered
	 */
	protected static final String FUNCTION_TO_PERFORM_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFunctionToPerform() <em>Function To Perform</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionToPerform()
	 * @generated
	 * @ordered
	 */
	protected String functionToPerform = FUNCTION_TO_PERFORM_EDEFAULT;

	/**
	 * The default value of the '{@link #getForeignTotalStructure() <em>Foreign Total Structure</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForeignTotalStructure()
	 * @generated
	 * @ordered
	 */
	protected static final String FOREIGN_TOTAL_STRUCTURE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getForeignTotalStructure() <em>Foreign Total Structure</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForeignTotalStructure()
	 * @generated
	 * @ordered
	 */
	protected String foreignTotalStructure = FOREIGN_TOTAL_STRUCTURE_EDEFAULT;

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
	 * The default value of the '{@link #getLabelID() <em>Label ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelID()
	 * @generated
	 * @ordered
	 */
	protected static final int LABEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLabelID() <em>Label ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabelID()
	 * @generated
	 * @ordered
	 */
	protected int labelID = LABEL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getStructureID() <em>Structure ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStructureID()
	 * @generated
	 * @ordered
	 */
	protected static final int STRUCTURE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStructureID() <em>Structure ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStructureID()
	 * @generated
	 * @ordered
	 */
	protected int structureID = STRUCTURE_ID_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PacEditionLineImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_EDITION_LINE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getJump() {
		return jump;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setJump(int newJump) {
		int oldJump = jump;
		jump = newJump;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_EDITION_LINE__JUMP,
					oldJump, jump));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacEditionLineJumpTypeValues getJumpType() {
		return jumpType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setJumpType(PacEditionLineJumpTypeValues newJumpType) {
		PacEditionLineJumpTypeValues oldJumpType = jumpType;
		jumpType = newJumpType == null ? JUMP_TYPE_EDEFAULT : newJumpType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_EDITION_LINE__JUMP_TYPE,
					oldJumpType, jumpType));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PacEditionLineTotalisationTypeValues getTotalisationType() {
		return totalisationType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTotalisationType(PacEditionLineTotalisationTypeValues newTotalisationType) {
		PacEditionLineTotalisationTypeValues oldTotalisationType = totalisationType;
		totalisationType = newTotalisationType == null ? TOTALISATION_TYPE_EDEFAULT : newTotalisationType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					PacbasePackage.PAC_EDITION_LINE__TOTALISATION_TYPE, oldTotalisationType, totalisationType));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFunctionToPerform() {
		return functionToPerform;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFunctionToPerform(String newFunctionToPerform) {
		String oldFunctionToPerform = functionToPerform;
		functionToPerform = newFunctionToPerform;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_EDITION_LINE__FUNCTION_TO_PERFORM,
					oldFunctionToPerform, functionToPerform));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getForeignTotalStructure() {
		return foreignTotalStructure;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setForeignTotalStructure(String newForeignTotalStructure) {
		String oldForeignTotalStructure = foreignTotalStructure;
		foreignTotalStructure = newForeignTotalStructure;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					PacbasePackage.PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE, oldForeignTotalStructure,
					foreignTotalStructure));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_EDITION_LINE__COMMENT, oldComment,
					comment));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getLabelID() {
		return labelID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLabelID(int newLabelID) {
		int oldLabelID = labelID;
		labelID = newLabelID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_EDITION_LINE__LABEL_ID,
					oldLabelID, labelID));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getStructureID() {
		return structureID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStructureID(int newStructureID) {
		int oldStructureID = structureID;
		structureID = newStructureID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PacbasePackage.PAC_EDITION_LINE__STRUCTURE_ID,
					oldStructureID, structureID));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PacbasePackage.PAC_EDITION_LINE__JUMP:
			return new Integer(getJump());
		case PacbasePackage.PAC_EDITION_LINE__JUMP_TYPE:
			return getJumpType();
		case PacbasePackage.PAC_EDITION_LINE__TOTALISATION_TYPE:
			return getTotalisationType();
		case PacbasePackage.PAC_EDITION_LINE__FUNCTION_TO_PERFORM:
			return getFunctionToPerform();
		case PacbasePackage.PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE:
			return getForeignTotalStructure();
		case PacbasePackage.PAC_EDITION_LINE__COMMENT:
			return getComment();
		case PacbasePackage.PAC_EDITION_LINE__LABEL_ID:
			return new Integer(getLabelID());
		case PacbasePackage.PAC_EDITION_LINE__STRUCTURE_ID:
			return new Integer(getStructureID());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PacbasePackage.PAC_EDITION_LINE__JUMP:
			setJump(((Integer) newValue).intValue());
			return;
		case PacbasePackage.PAC_EDITION_LINE__JUMP_TYPE:
			setJumpType((PacEditionLineJumpTypeValues) newValue);
			return;
		case PacbasePackage.PAC_EDITION_LINE__TOTALISATION_TYPE:
			setTotalisationType((PacEditionLineTotalisationTypeValues) newValue);
			return;
		case PacbasePackage.PAC_EDITION_LINE__FUNCTION_TO_PERFORM:
			setFunctionToPerform((String) newValue);
			return;
		case PacbasePackage.PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE:
			setForeignTotalStructure((String) newValue);
			return;
		case PacbasePackage.PAC_EDITION_LINE__COMMENT:
			setComment((String) newValue);
			return;
		case PacbasePackage.PAC_EDITION_LINE__LABEL_ID:
			setLabelID(((Integer) newValue).intValue());
			return;
		case PacbasePackage.PAC_EDITION_LINE__STRUCTURE_ID:
			setStructureID(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PacbasePackage.PAC_EDITION_LINE__JUMP:
			setJump(JUMP_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__JUMP_TYPE:
			setJumpType(JUMP_TYPE_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__TOTALISATION_TYPE:
			setTotalisationType(TOTALISATION_TYPE_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__FUNCTION_TO_PERFORM:
			setFunctionToPerform(FUNCTION_TO_PERFORM_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE:
			setForeignTotalStructure(FOREIGN_TOTAL_STRUCTURE_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__COMMENT:
			setComment(COMMENT_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__LABEL_ID:
			setLabelID(LABEL_ID_EDEFAULT);
			return;
		case PacbasePackage.PAC_EDITION_LINE__STRUCTURE_ID:
			setStructureID(STRUCTURE_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PacbasePackage.PAC_EDITION_LINE__JUMP:
			return jump != JUMP_EDEFAULT;
		case PacbasePackage.PAC_EDITION_LINE__JUMP_TYPE:
			return jumpType != JUMP_TYPE_EDEFAULT;
		case PacbasePackage.PAC_EDITION_LINE__TOTALISATION_TYPE:
			return totalisationType != TOTALISATION_TYPE_EDEFAULT;
		case PacbasePackage.PAC_EDITION_LINE__FUNCTION_TO_PERFORM:
			return FUNCTION_TO_PERFORM_EDEFAULT == null ? functionToPerform != null : !FUNCTION_TO_PERFORM_EDEFAULT.equals(functionToPerform);
		case PacbasePackage.PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE:
			return FOREIGN_TOTAL_STRUCTURE_EDEFAULT == null ? foreignTotalStructure != null : !FOREIGN_TOTAL_STRUCTURE_EDEFAULT.equals(foreignTotalStructure);
		case PacbasePackage.PAC_EDITION_LINE__COMMENT:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case PacbasePackage.PAC_EDITION_LINE__LABEL_ID:
			return labelID != LABEL_ID_EDEFAULT;
		case PacbasePackage.PAC_EDITION_LINE__STRUCTURE_ID:
			return structureID != STRUCTURE_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (jump: ");
		result.append(jump);
		result.append(", jumpType: ");
		result.append(jumpType);
		result.append(", totalisationType: ");
		result.append(totalisationType);
		result.append(", functionToPerform: ");
		result.append(functionToPerform);
		result.append(", foreignTotalStructure: ");
		result.append(foreignTotalStructure);
		result.append(", comment: ");
		result.append(comment);
		result.append(", labelID: ");
		result.append(labelID);
		result.append(", structureID: ");
		result.append(structureID);
		result.append(')');
		return result.toString();
	}

	// begin-user-code
	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers, boolean isFirst) {
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		severity = Math.max(
				checkCompatibilityMarkers(isRecursive, markResource, paths, severity, markers, isFirst),
				severity);
		return severity;
	}
	
	private int checkCompatibilityMarkers(boolean isRecursive, boolean markResource, List paths, int severity,List markers, boolean isFirst) {
		// Label ID must exist (link to the LL section of the report)
		// Structure ID must exist (link to the CE section of the report)

		// PacEditionLineImpl_UNKNOWN_LABEL  (warning)
		if (getLabelID() > 0) {
			boolean isExistingLabel = false;
			if (getOwner() instanceof PacReport) {
				PacReport rp = (PacReport)getOwner();
				Iterator it = rp.getLLines().iterator();
				while (it.hasNext()) {
					PacLabel ll = (PacLabel)it.next();
					if (ll.getLabelID() == getLabelID()) {
						isExistingLabel = true;
						break;
					}
				}
				if (!isExistingLabel) {
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String[] array = {};
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacEditionLineImpl_UNKNOWN_LABEL, array);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacEditionLine_LabelID();
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
					}
					if (markResource) {
						addMarker(feature, message, IMarker.SEVERITY_WARNING, 1);
					}
				}
			}
		}
		// PacEditionLineImpl_UNKNOWN_STRUCTURE  (warning)
		if (getStructureID() > 0) {
			boolean isExistingStructure = false;
			if (getOwner() instanceof PacReport) {
				PacReport rp = (PacReport)getOwner();
				Iterator it = rp.getCELines().iterator();
				while (it.hasNext()) {
					PacStructure st = (PacStructure)it.next();
					if (st.getStructureID() == getStructureID()) {
						isExistingStructure = true;
						break;
					}
				}
				if (!isExistingStructure) {
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String[] array = {};
					String message = PacbaseImplLabel.getString(
							PacbaseImplLabel.PacEditionLineImpl_UNKNOWN_STRUCTURE, array);
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacEditionLine_StructureID();
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_WARNING, feature, message));
					}
					if (markResource) {
						addMarker(feature, message, IMarker.SEVERITY_WARNING, 1);
					}
				}
			}
		}

		// PacEditionLineImpl_EMPTY_LINE  (error)
		if (getJump() == 0  && getLabelID() == 0 && getStructureID() == 0 && 
			getFunctionToPerform().trim().length() == 0 && 
		   (isFirst && getJumpType().equals(PacEditionLineJumpTypeValues._NONE_LITERAL) || !isFirst)	) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = {};
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacEditionLineImpl_EMPTY_LINE, array);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacEditionLine_LabelID();
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
			if (markResource) {
				addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
			}
		}

		return severity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacEditionLine) {
			PacEditionLine inputEditionLine = (PacEditionLine) eObject;
			if (getLabelID() == 0 && inputEditionLine.getLabelID() == 0) {
				isSame = true;
			} else if (getLabelID() > 0 && inputEditionLine.getLabelID() > 0) {
				isSame = getLabelID() == inputEditionLine.getLabelID();
			} else {
				isSame = false;
			}
			if (isSame) {
				if (getStructureID() == 0 && inputEditionLine.getStructureID() == 0) {
					isSame = true;
				} else if (getStructureID() > 0 && inputEditionLine.getStructureID() > 0) {
					isSame = getStructureID() == inputEditionLine.getStructureID();
				} else {
					isSame = false;
				}
			}
			if (isSame) {
				// JumpType is a key !
				isSame = getJumpType().equals(inputEditionLine.getJumpType());
				if (isSame) {
					isSame = getJump() == inputEditionLine.getJump();
				} else {
					return isSame;
				}
				if (isSame) {
					isSame = getTotalisationType().equals(inputEditionLine.getTotalisationType());
				} else {
					return isSame;
				}
				if (isSame) {
					isSame = getFunctionToPerform().equals(inputEditionLine.getFunctionToPerform());
				} else {
					return isSame;
				}
				if (isSame) {
					isSame = getForeignTotalStructure().equals(inputEditionLine.getForeignTotalStructure());
				}
			} else {
				return isSame;
			}
		}
		return isSame;		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int isSameHashCode() {
		int hashCode = eClass().getName().hashCode();
		if (getLabelID() > 0) {
			hashCode = hashCode + getLabelID();
		}
		if (getStructureID() > 0) {
			hashCode = hashCode + getStructureID();
		}
		// JumpType is a key !
		hashCode = hashCode + getJumpType().hashCode();
		hashCode = hashCode + getJump();
		hashCode = hashCode + getTotalisationType().hashCode();
		hashCode = hashCode + getFunctionToPerform().hashCode();
		hashCode = hashCode + getForeignTotalStructure().hashCode();
		return hashCode;
	}
	// end-user-code

} // PacEditionLineImpl
