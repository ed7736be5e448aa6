/*
 * EMF implementation of the dialog complement entity. It holds two non-containment references (a
 * DataUnit and a PacScreen), one containment list of PacDialogOption children and four attributes
 * with declared defaults. Reference getters resolve proxies on access and cache the result, while
 * the basicGet variants return the stored object as is. Every setter fires a SET notification
 * tagged with the feature ID used by eGet, eSet, eUnset and eIsSet: 0 commonArea, 1 options, 2
 * error file organization, 3 external name, 4 common-area length, 5 PSB or sub-schema code, 6
 * firstScreen. Other IDs go to EntityImpl.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDialogComplement;
import com.ibm.pdp.mdl.pacbase.PacDialogOption;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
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

public class PacDialogComplementImpl extends EntityImpl implements PacDialogComplement
{

	/**
	 * Non-containment reference; it may hold an unresolved proxy until getCommonArea resolves it.
	 */
	protected DataUnit commonArea;

	/**
	 * Created on the first getOptions call; it owns its PacDialogOption children.
	 */
	protected EList options;

	/**
	 * Unlike the string and int defaults, this default is also substituted when null is passed to
	 * the setter.
	 */
	protected static final PacErrorFileOrganizationValues ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT = PacErrorFileOrganizationValues._V_LITERAL;

	protected PacErrorFileOrganizationValues errorMessageFileOrganization = ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT;

	protected static final String ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT = "";

	protected String errorMessageFileExternalName = ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT;

	protected static final int COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT = 0;

	protected int complementCommonAreaLength = COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT;

	protected static final String PSB_OR_SUB_SCHEMA_CODE_EDEFAULT = "";

	protected String psbOrSubSchemaCode = PSB_OR_SUB_SCHEMA_CODE_EDEFAULT;

	/**
	 * Non-containment reference to a screen, resolved lazily in the same way as commonArea.
	 */
	protected PacScreen firstScreen;

	protected PacDialogComplementImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PacbasePackage.Literals.PAC_DIALOG_COMPLEMENT;
	}

	public com.ibm.pdp.mdl.kernel.DataUnit getCommonArea()
	{
		// Resolution happens only when the stored object is a proxy. The result replaces the
		// field, so later calls skip resolution. A RESOLVE notification for feature 0 is sent only
		// if resolution returned a different object; if resolution fails, the proxy stays in
		// place.
		if (commonArea != null && commonArea.eIsProxy())
		{
			InternalEObject oldCommonArea = (InternalEObject)commonArea;
			commonArea = (DataUnit)eResolveProxy(oldCommonArea);
			if (commonArea != oldCommonArea)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldCommonArea, commonArea));
			}
		}
		return commonArea;
	}

	/**
	 * Returns the raw field, possibly a proxy, without triggering resolution; eGet uses it when
	 * resolve is false.
	 */
	public DataUnit basicGetCommonArea()
	{
		return commonArea;
	}

	/**
	 * Accepts null, which clears the reference; no default is substituted here.
	 */
	public void setCommonArea(DataUnit newCommonArea)
	{
		DataUnit oldCommonArea = commonArea;
		commonArea = newCommonArea;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCommonArea, commonArea));
	}

	/**
	 * Tagged with feature ID 1, so adding an option makes this object its container and detaches
	 * it from any earlier one.
	 */
	public EList getOptions()
	{
		if (options == null)
		{
			options = new EObjectContainmentEList(PacDialogOption.class, this, 1);
		}
		return options;
	}

	public PacErrorFileOrganizationValues getErrorMessageFileOrganization()
	{
		return errorMessageFileOrganization;
	}

	public void setErrorMessageFileOrganization(PacErrorFileOrganizationValues newErrorMessageFileOrganization)
	{
		PacErrorFileOrganizationValues oldErrorMessageFileOrganization = errorMessageFileOrganization;
		// Null becomes ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT, so this attribute never reads as
		// null.
		errorMessageFileOrganization = newErrorMessageFileOrganization == null ? ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT : newErrorMessageFileOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldErrorMessageFileOrganization, errorMessageFileOrganization));
	}

	public String getErrorMessageFileExternalName()
	{
		return errorMessageFileExternalName;
	}

	/**
	 * Null is stored unchanged, and eIsSet then reports the attribute as set because null differs
	 * from the non-null default.
	 */
	public void setErrorMessageFileExternalName(String newErrorMessageFileExternalName)
	{
		String oldErrorMessageFileExternalName = errorMessageFileExternalName;
		errorMessageFileExternalName = newErrorMessageFileExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldErrorMessageFileExternalName, errorMessageFileExternalName));
	}

	public int getComplementCommonAreaLength()
	{
		return complementCommonAreaLength;
	}

	/**
	 * Any int is stored as given; the notification uses the int form of ENotificationImpl for
	 * feature 4.
	 */
	public void setComplementCommonAreaLength(int newComplementCommonAreaLength)
	{
		int oldComplementCommonAreaLength = complementCommonAreaLength;
		complementCommonAreaLength = newComplementCommonAreaLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldComplementCommonAreaLength, complementCommonAreaLength));
	}

	public String getPsbOrSubSchemaCode()
	{
		return psbOrSubSchemaCode;
	}

	public void setPsbOrSubSchemaCode(String newPsbOrSubSchemaCode)
	{
		String oldPsbOrSubSchemaCode = psbOrSubSchemaCode;
		psbOrSubSchemaCode = newPsbOrSubSchemaCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPsbOrSubSchemaCode, psbOrSubSchemaCode));
	}

	/**
	 * Same proxy resolution as getCommonArea, with RESOLVE notifications tagged with feature 6.
	 */
	public PacScreen getFirstScreen()
	{
		if (firstScreen != null && firstScreen.eIsProxy())
		{
			InternalEObject oldFirstScreen = (InternalEObject)firstScreen;
			firstScreen = (PacScreen)eResolveProxy(oldFirstScreen);
			if (firstScreen != oldFirstScreen)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldFirstScreen, firstScreen));
			}
		}
		return firstScreen;
	}

	/**
	 * Raw field access without resolution, used by eGet when resolve is false.
	 */
	public PacScreen basicGetFirstScreen()
	{
		return firstScreen;
	}

	/**
	 * Accepts null to clear the reference and notifies with feature 6.
	 */
	public void setFirstScreen(PacScreen newFirstScreen)
	{
		PacScreen oldFirstScreen = firstScreen;
		firstScreen = newFirstScreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFirstScreen, firstScreen));
	}

	/**
	 * Only the options list needs inverse removal; the two references are not containments and
	 * have no opposite end handled here.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 1:
				return ((InternalEList)getOptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				// With resolve false, the stored object is returned, possibly an unresolved proxy.
				if (resolve) return getCommonArea();
				return basicGetCommonArea();
			case 1:
				return getOptions();
			case 2:
				return getErrorMessageFileOrganization();
			case 3:
				return getErrorMessageFileExternalName();
			case 4:
				// The int attribute is boxed because eGet returns Object.
				return new Integer(getComplementCommonAreaLength());
			case 5:
				return getPsbOrSubSchemaCode();
			case 6:
				if (resolve) return getFirstScreen();
				return basicGetFirstScreen();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setCommonArea((DataUnit)newValue);
				return;
			// Options are replaced as a whole: the list is cleared, then filled from the given
			// Collection.
			case 1:
				getOptions().clear();
				getOptions().addAll((Collection)newValue);
				return;
			case 2:
				setErrorMessageFileOrganization((PacErrorFileOrganizationValues)newValue);
				return;
			case 3:
				setErrorMessageFileExternalName((String)newValue);
				return;
			case 4:
				// Expects an Integer, which is unboxed before calling the typed setter.
				setComplementCommonAreaLength(((Integer)newValue).intValue());
				return;
			case 5:
				setPsbOrSubSchemaCode((String)newValue);
				return;
			case 6:
				setFirstScreen((PacScreen)newValue);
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
				// References are unset by storing null, which matches the null test in eIsSet.
				setCommonArea((DataUnit)null);
				return;
			case 1:
				getOptions().clear();
				return;
			case 2:
				setErrorMessageFileOrganization(ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT);
				return;
			case 3:
				setErrorMessageFileExternalName(ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT);
				return;
			case 4:
				setComplementCommonAreaLength(COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT);
				return;
			case 5:
				setPsbOrSubSchemaCode(PSB_OR_SUB_SCHEMA_CODE_EDEFAULT);
				return;
			case 6:
				setFirstScreen((PacScreen)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each feature differs from its unset state, without creating the options list
	 * or resolving proxies.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return commonArea != null;
			case 1:
				return options != null && !options.isEmpty();
			case 2:
				return errorMessageFileOrganization != ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT;
			case 3:
				// The default is non-null, so the equals branch is always the one taken; a null
				// name therefore counts as set.
				return ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT == null ? errorMessageFileExternalName != null : !ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT.equals(errorMessageFileExternalName);
			case 4:
				return complementCommonAreaLength != COMPLEMENT_COMMON_AREA_LENGTH_EDEFAULT;
			case 5:
				return PSB_OR_SUB_SCHEMA_CODE_EDEFAULT == null ? psbOrSubSchemaCode != null : !PSB_OR_SUB_SCHEMA_CODE_EDEFAULT.equals(psbOrSubSchemaCode);
			case 6:
				return firstScreen != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// Proxies print only the inherited form. The suffix lists the four attributes but not the
		// references or the options.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (errorMessageFileOrganization: ");
		result.append(errorMessageFileOrganization);
		result.append(", errorMessageFileExternalName: ");
		result.append(errorMessageFileExternalName);
		result.append(", complementCommonAreaLength: ");
		result.append(complementCommonAreaLength);
		result.append(", psbOrSubSchemaCode: ");
		result.append(psbOrSubSchemaCode);
		result.append(')');
		return result.toString();
	}

}
