/*
 * EMF implementation of the dialog category entity. It stores one enum value that never holds null
 * and two containment lists of child entities, each list created on first access. The reflective
 * eGet, eSet, eUnset and eIsSet methods dispatch on feature IDs 0 (category type), 1 (CE lines)
 * and 2 (CS lines). Each case delegates to the typed accessor, so notifications and list behavior
 * are the same on both paths. Other IDs go to EntityImpl.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDialogCategory;
import com.ibm.pdp.mdl.pacbase.PacDialogCategoryValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCallSegment;
import com.ibm.pdp.mdl.pacbase.PacScreenCompositionLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PacDialogCategoryImpl extends EntityImpl implements PacDialogCategory
{

	/**
	 * Default for categoryType: setCategoryType maps null to it, and eIsSet treats it as the unset
	 * state.
	 */
	protected static final PacDialogCategoryValues CATEGORY_TYPE_EDEFAULT = PacDialogCategoryValues._NONE_LITERAL;

	protected PacDialogCategoryValues categoryType = CATEGORY_TYPE_EDEFAULT;

	/**
	 * Created lazily by getCELines and left null until then, so eIsSet can report it as unset
	 * without allocating.
	 */
	protected EList ceLines;

	protected EList csLines;

	protected PacDialogCategoryImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PacbasePackage.Literals.PAC_DIALOG_CATEGORY;
	}

	public PacDialogCategoryValues getCategoryType()
	{
		return categoryType;
	}

	/**
	 * Passing null stores the default instead, so getCategoryType never returns null. Listeners
	 * get a SET notification for feature 0 with old and new values, even when the two are equal.
	 */
	public void setCategoryType(PacDialogCategoryValues newCategoryType)
	{
		PacDialogCategoryValues oldCategoryType = categoryType;
		categoryType = newCategoryType == null ? CATEGORY_TYPE_EDEFAULT : newCategoryType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCategoryType, categoryType));
	}

	/**
	 * The containment list is tagged with feature ID 1. Adding an entity here makes this object
	 * its container and removes it from any previous container.
	 */
	public EList getCELines()
	{
		if (ceLines == null)
		{
			ceLines = new EObjectContainmentEList(PacScreenCompositionLine.class, this, 1);
		}
		return ceLines;
	}

	/**
	 * Same lazy creation as getCELines, but holds PacScreenCallSegment children under feature ID
	 * 2.
	 */
	public EList getCSLines()
	{
		if (csLines == null)
		{
			csLines = new EObjectContainmentEList(PacScreenCallSegment.class, this, 2);
		}
		return csLines;
	}

	/**
	 * Called by EMF when a contained child is moved to another container; basicRemove drops it
	 * from the matching list without sending the inverse update again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 1:
				return ((InternalEList)getCELines()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList)getCSLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType do not affect the three local features; they are only passed on to
	 * super.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getCategoryType();
			case 1:
				return getCELines();
			case 2:
				return getCSLines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For features 1 and 2 the new value must be a Collection. The list is cleared and then
	 * refilled, which produces separate clear and add notifications when listeners are attached.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setCategoryType((PacDialogCategoryValues)newValue);
				return;
			case 1:
				getCELines().clear();
				getCELines().addAll((Collection)newValue);
				return;
			case 2:
				getCSLines().clear();
				getCSLines().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores the state that eIsSet reports as unset: the default enum value, or an empty list.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setCategoryType(CATEGORY_TYPE_EDEFAULT);
				return;
			case 1:
				getCELines().clear();
				return;
			case 2:
				getCSLines().clear();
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
				// Identity comparison works because the enum values are singletons; explicitly
				// setting the default also reads as unset.
				return categoryType != CATEGORY_TYPE_EDEFAULT;
			case 1:
				// An uncreated list and an empty list both count as unset, and checking the field
				// directly avoids creating the list.
				return ceLines != null && !ceLines.isEmpty();
			case 2:
				return csLines != null && !csLines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// An unresolved proxy keeps the inherited form without the categoryType suffix.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (categoryType: ");
		result.append(categoryType);
		result.append(')');
		return result.toString();
	}

}
