/*
 * EMF implementation of an entity with a single enum attribute, feature ID 0, that defaults to
 * _NONE_LITERAL. The typed getter and setter hold the value, and the reflective eGet, eSet, eUnset
 * and eIsSet route feature 0 to them and pass any other ID to EntityImpl.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDialogOption;
import com.ibm.pdp.mdl.pacbase.PacDialogOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacDialogOptionImpl extends EntityImpl implements PacDialogOption
{

	/**
	 * Default that the setter substitutes for null and that eIsSet treats as unset.
	 */
	protected static final PacDialogOptionValues PAC_DIALOG_OPTION_EDEFAULT = PacDialogOptionValues._NONE_LITERAL;

	protected PacDialogOptionValues pacDialogOption = PAC_DIALOG_OPTION_EDEFAULT;

	protected PacDialogOptionImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PacbasePackage.Literals.PAC_DIALOG_OPTION;
	}

	public PacDialogOptionValues getPacDialogOption()
	{
		return pacDialogOption;
	}

	/**
	 * Null is replaced by the default, so the field is never null and eUnset amounts to setting
	 * the default. Listeners get a SET notification for feature 0 even when the value does not
	 * change.
	 */
	public void setPacDialogOption(PacDialogOptionValues newPacDialogOption)
	{
		PacDialogOptionValues oldPacDialogOption = pacDialogOption;
		pacDialogOption = newPacDialogOption == null ? PAC_DIALOG_OPTION_EDEFAULT : newPacDialogOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPacDialogOption, pacDialogOption));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getPacDialogOption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setPacDialogOption((PacDialogOptionValues)newValue);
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
				setPacDialogOption(PAC_DIALOG_OPTION_EDEFAULT);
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
				// Identity comparison with the default singleton, so explicitly setting the
				// default also reads as unset.
				return pacDialogOption != PAC_DIALOG_OPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// Unresolved proxies print without the pacDialogOption suffix.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pacDialogOption: ");
		result.append(pacDialogOption);
		result.append(')');
		return result.toString();
	}

}
