package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Category</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl#getEditionLines <em>
 * Edition Lines</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl#getCategoryID <em>
 * Category ID</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl#getCategoryType <em>
 * Category Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl#getComment <em>
 * Comment</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl#getRepetition <em>
 * Repetition</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl#getCategoryCondition
 * <em>Category Condition</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class PacCategoryImpl extends EntityImpl implements PacCategory {
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getEditionLines() <em>Edition
	 * Lines</em>}' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getEditionLines()
	 * @generated
	 * @ordered
	 */
	protected EList editionLines;

	/**
	 * The default value of the '{@link #getCategoryID() <em>Category ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCategoryID()
	 * @generated
	 * @ordered
	 */
	protected static final String CATEGORY_ID_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCategoryID() <em>Category ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCategoryID()
	 * @generated
	 * @ordered
	 */
	protected String categoryID = CATEGORY_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategoryType() <em>Category Type</em>
	 * }' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCategoryType()
	 * @generated
	 * @ordered
	 */
	protected static final PacCategoryTypeValues CATEGORY_TYPE_EDEFAULT = PacCategoryTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getCategoryType() <em>Category Type</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCategoryType()
	 * @generated
	 * @ordered
	 */
	protected PacCategoryTypeValues categoryType = CATEGORY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRepetition() <em>Repetition</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRepetition()
	 * @generated
	 * @ordered
	 */
	protected static final int REPETITION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRepetition() <em>Repetition</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRepetition()
	 * @generated
	 * @ordered
	 */
	protected int repetition = REPETITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategoryCondition()
	 * <em>Category Condition</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCategoryCondition()
	 * @generated
	 * @ordered
	 */
	protected static final String CATEGORY_CONDITION_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCategoryCondition()
	 * <em>Category Condition</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getCategoryCondition()
	 * @generated
	 * @ordered
	 */
	protected String categoryCondition = CATEGORY_CONDITION_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected PacCategoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CATEGORY;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getEditionLines() {
		if (editionLines == null) {
			editionLines = new EObjectContainmentEList(PacEditionLine.class,
					this, 0);
		}
		return editionLines;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getCategoryID() {
		return categoryID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCategoryID(String newCategoryID) {
		String oldCategoryID = categoryID;
		categoryID = newCategoryID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					oldCategoryID, categoryID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PacCategoryTypeValues getCategoryType() {
		return categoryType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCategoryType(PacCategoryTypeValues newCategoryType) {
		PacCategoryTypeValues oldCategoryType = categoryType;
		categoryType = newCategoryType == null ? CATEGORY_TYPE_EDEFAULT
				: newCategoryType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2,
					oldCategoryType, categoryType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getRepetition() {
		return repetition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setRepetition(int newRepetition) {
		int oldRepetition = repetition;
		repetition = newRepetition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldRepetition, repetition));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getCategoryCondition() {
		return categoryCondition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCategoryCondition(String newCategoryCondition) {
		String oldCategoryCondition = categoryCondition;
		categoryCondition = newCategoryCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldCategoryCondition, categoryCondition));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList) getEditionLines()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getEditionLines();
		case 1:
			return getCategoryID();
		case 2:
			return getCategoryType();
		case 3:
			return getComment();
		case 4:
			return new Integer(getRepetition());
		case 5:
			return getCategoryCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getEditionLines().clear();
			getEditionLines().addAll((Collection) newValue);
			return;
		case 1:
			setCategoryID((String) newValue);
			return;
		case 2:
			setCategoryType((PacCategoryTypeValues) newValue);
			return;
		case 3:
			setComment((String) newValue);
			return;
		case 4:
			setRepetition(((Integer) newValue).intValue());
			return;
		case 5:
			setCategoryCondition((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getEditionLines().clear();
			return;
		case 1:
			setCategoryID(CATEGORY_ID_EDEFAULT);
			return;
		case 2:
			setCategoryType(CATEGORY_TYPE_EDEFAULT);
			return;
		case 3:
			setComment(COMMENT_EDEFAULT);
			return;
		case 4:
			setRepetition(REPETITION_EDEFAULT);
			return;
		case 5:
			setCategoryCondition(CATEGORY_CONDITION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return editionLines != null && !editionLines.isEmpty();
		case 1:
			return CATEGORY_ID_EDEFAULT == null ? categoryID != null
					: !CATEGORY_ID_EDEFAULT.equals(categoryID);
		case 2:
			return categoryType != CATEGORY_TYPE_EDEFAULT;
		case 3:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT
					.equals(comment);
		case 4:
			return repetition != REPETITION_EDEFAULT;
		case 5:
			return CATEGORY_CONDITION_EDEFAULT == null ? categoryCondition != null
					: !CATEGORY_CONDITION_EDEFAULT.equals(categoryCondition);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (categoryID: "); //$NON-NLS-1$
		result.append(categoryID);
		result.append(", categoryType: "); //$NON-NLS-1$
		result.append(categoryType);
		result.append(", comment: "); //$NON-NLS-1$
		result.append(comment);
		result.append(", repetition: "); //$NON-NLS-1$
		result.append(repetition);
		result.append(", categoryCondition: "); //$NON-NLS-1$
		result.append(categoryCondition);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource,
			List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource,
			List paths, List markers) {
		int severity = super.checkMarkers(isRecursive, markResource, paths,
				markers);
		severity = Math.max(checkCompatibilityMarkers(isRecursive, markResource,
				paths, severity, markers), severity);

		EStructuralFeature feature = PacbasePackage.eINSTANCE
				.getPacReport_DLines();

		if (!isUnique()) {
			severity = Math.max(severity, 2);
			String[] array = new String[] { getCategoryID() };
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacReportImpl_CATEGORY_UNICITY, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}

		// Each line of the category condition is limited to 35 chars.
		boolean conditionLengthOK = true;
		int numLine = 1;
		String cond = getCategoryCondition();
		if (cond.length() > 35) {
			if (cond.contains(System.getProperty("line.separator"))) { //$NON-NLS-1$
				String[] details = cond.split(System
						.getProperty("line.separator")); //$NON-NLS-1$
				for (int i = 0; i < details.length; i++) {
					if (details[i].length() > 35) {
						conditionLengthOK = false;
						numLine = i + 1;
						break;
					} else {
						conditionLengthOK = true;
						numLine = i + 1;
					}
				}
			} else {
				conditionLengthOK = false;
			}
		}
		if (conditionLengthOK) {
			// nothing to do
		} else {
			severity = Math.max(severity, 2);
			String[] array = new String[] { getCategoryID(),
					Integer.toString(numLine) };
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacReportImpl_CATEGORY_CONDITION_LENGTH,
					array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}

		if (isRecursive && getEditionLines() != null
				&& !getEditionLines().isEmpty()) {
			boolean isFirst = true;
			for (Iterator iterator = getEditionLines().iterator(); iterator
					.hasNext();) {
				PacEditionLine edline = (PacEditionLine) iterator.next();
				severity = Math.max(severity, edline.checkMarkers(isRecursive,
						markResource, paths, markers, isFirst));
				isFirst = false;
			}
		}

		return severity;
	}

	private boolean conditionLengthCtrl() {
		String cond = getCategoryCondition();
		if (cond.length() > 35) {
			if (cond.contains(System.getProperty("line.separator"))) { //$NON-NLS-1$
				String[] details = cond.split(System
						.getProperty("line.separator")); //$NON-NLS-1$
				for (int i = 0; i < details.length; i++) {
					if (details[i].length() > 35) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	private int checkCompatibilityMarkers(boolean isRecursive,
			boolean markResource, List paths, int severity, List markers) {

		if (getCategoryID().equals("ZZ")) { //$NON-NLS-1$
			severity = Math.max(severity, 2);
			String[] array = new String[0];
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacCategoryImpl_ID_CANNOT_BE_ZZ, array);
			EStructuralFeature feature = PacbasePackage.eINSTANCE
					.getPacCategory_CategoryID();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
		}

		if (getCategoryID().trim().length() == 0) {
			severity = Math.max(severity, 2);
			String[] array = new String[0];
			String message = PacbaseImplLabel.getString(
					PacbaseImplLabel.PacCategoryImpl_ID_CANNOT_BE_EMPTY, array);
			EStructuralFeature feature = PacbasePackage.eINSTANCE
					.getPacCategory_CategoryID();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
		}
		return severity;
	}

	/**
	 * check if all category are differents.
	 */
	private boolean isUnique() {
		PacReport pacReport = null;
		RadicalEntity radicalObject = getOwner();
		if (radicalObject instanceof PacReport) {
			pacReport = (PacReport) radicalObject;
			for (Iterator iterator = pacReport.getDLines().iterator(); iterator
					.hasNext();) {
				PacCategory aCategory = (PacCategory) iterator.next();
				if (aCategory == this) {
					continue;
				}
				if (this.getCategoryID().equalsIgnoreCase(
						aCategory.getCategoryID())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacCategory) {
			PacCategory inputCategory = (PacCategory) eObject;
			isSame = this.getCategoryID().equals(inputCategory.getCategoryID());
		}
		return isSame;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public int isSameHashCode() {

		int hashCode = eClass().getName().hashCode();
		hashCode = hashCode + getCategoryID().hashCode();
		return hashCode;
	}

	/**
	 * add new free relations
	 */
	protected void _getFreeRelations(String nodePath, Map freeRelations) {
		if (getCategoryCondition().length() > 0) {
			String[] wordcond = getCategoryCondition().split("[=><' \\s]+"); //$NON-NLS-1$
			for (int i = 0; i < wordcond.length; i++) {
				String code = PacFreeRelationsUtil
						.getPacDataElementFromPacCategoryCondition(wordcond[i]
								.trim());
				if (code != null && code.length() > 0) {
					DataElement dataElement = KernelFactory.eINSTANCE
							.createDataElement();
					dataElement.setName(code);

					EAttribute eAttribute = PacbasePackage.eINSTANCE
							.getPacCategory_CategoryCondition();
					registerRelation(nodePath, eAttribute.getName(),
							dataElement, freeRelations, null);
				}
			}
		}
		super._getFreeRelations(nodePath, freeRelations);
	}

}
