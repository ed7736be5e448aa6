package com.ibm.pdp.mdl.cobol.impl;

import com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension;
import com.ibm.pdp.mdl.cobol.CobolPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Data Element Description Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl#getPicture <em>Picture</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl#getUsage <em>Usage</em>}</li>
 * </ul>
 * </p>
 */
public class CobolDataElementDescriptionExtensionImpl extends CobolDataDescriptionExtensionImpl implements CobolDataElementDescriptionExtension
{
	public static final String copyright = "Example Corp Confidential\r\n" + "OCO Source Materials\r\n" + "5725-H03\r\n" + "(C) Copyright Example Corp. 2014\r\n" + "The source code for this program is not published or \r\n" + "otherwise divested of its trade secrets, irrespective of \r\n" + "what has been deposited with the U.S. Copyright Office.";

	/**
	 * The default value of the '{@link #getPicture() <em>Picture</em>}' attribute.
	 * @see #getPicture()
	 */
	protected static final String PICTURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPicture() <em>Picture</em>}' attribute.
	 * @see #getPicture()
	 */
	protected String picture = PICTURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @see #getUsage()
	 */
	protected static final String USAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * @see #getUsage()
	 */
	protected String usage = USAGE_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses gets instances from
	 * CobolFactoryImpl.createCobolDataElementDescriptionExtension. The reflective create path uses
	 * that method too.
	 */
	protected CobolDataElementDescriptionExtensionImpl()
	{
		super();
   	}

	/**
	 * All reflective access resolves against this EClass. The IDs 2 (picture) and 3 (usage) used
	 * below must match its features, or eGet and eSet reach the wrong field.
	 */
	@Override
    protected EClass eStaticClass()
	{
		return CobolPackage.Literals.COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION;
	}

	public String getPicture()
	{
		return picture;
	}

	public void setPicture(String newPicture)
	{
		String oldPicture = picture;
		picture = newPicture;
		// The field is assigned before listeners are told, and each notification carries the old
		// and new value. A set to the same value still notifies. No notification object is built
		// when nobody listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPicture, picture));
	}

	public String getUsage()
	{
		return usage;
	}

	public void setUsage(String newUsage)
	{
		String oldUsage = usage;
		usage = newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUsage, usage));
	}

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 2: // picture
				return getPicture();
			case 3: // usage
				return getUsage();
		}
		// Any ID not handled here is an inherited feature and is resolved by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
    public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 2:
				setPicture((String)newValue);
				return;
			case 3:
				setUsage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
    public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 2:
				setPicture(PICTURE_EDEFAULT);
				return;
			case 3:
				setUsage(USAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
    public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 2:
				// With a null default, the attribute counts as set only when non-null. Setting it
				// to null therefore reads the same as unsetting it.
				return PICTURE_EDEFAULT == null ? picture != null : !PICTURE_EDEFAULT.equals(picture);
			case 3:
				return USAGE_EDEFAULT == null ? usage != null : !USAGE_EDEFAULT.equals(usage);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (picture: ");
		result.append(picture);
		result.append(", usage: ");
		result.append(usage);
		result.append(')');
		return result.toString();
	}

} //CobolDataElementDescriptionExtensionImpl
