/*
 * Model object that pairs a description with a meta entity type reference and one contained field,
 * following the EMF reflective pattern. Reads of the meta entity type first resolve an EMF proxy,
 * then pass through the owner-based resolveReference of the base class. Writes fire SET
 * notifications that the base class's eNotify may reroute to the owner. The field is a
 * containment: setField detaches the old value and attaches the new one before recording it, then
 * dispatches one batched notification chain. checkMarkers reports a missing meta entity, replaces
 * a proxied one and then checks the field, while isSame and isSameHashCode compare by the meta
 * entity's design URI.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Description Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.kernel.impl.DescriptionTypeImpl#getMetaEntityType
 * <em>Meta Entity Type</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.kernel.impl.DescriptionTypeImpl#getField <em>Field</em>}
 * </li>
 * </ul>
 */
public class DescriptionTypeImpl extends EntityImpl implements DescriptionType
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The cached value of the '{@link #getMetaEntityType() <em>Meta Entity Type</em>}'
	 * reference.
	 * 
	 * @see #getMetaEntityType()
	 */
	protected MetaEntityType metaEntityType;

	/**
	 * The cached value of the '{@link #getField() <em>Field</em>}' containment reference.
	 * 
	 * @see #getField()
	 */
	protected Field field;

	protected DescriptionTypeImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return KernelPackage.Literals.DESCRIPTION_TYPE;
	}

	/**
	 * Resolves an EMF proxy first, then lets resolveReference substitute the owner itself when
	 * design URIs match, or a resolver's result. The cache is overwritten only when that result is
	 * a MetaEntityType, so any other result leaves the proxy-resolved value in place.
	 */
	@Override
	public MetaEntityType getMetaEntityType()
	{
		getMetaEntityTypeGen();
		RadicalEntity radicalEntity = resolveReference(metaEntityType);
		if (radicalEntity instanceof MetaEntityType)
		{
			metaEntityType = (MetaEntityType) radicalEntity;
		}
		return metaEntityType;
	}

	/**
	 * When the cached value is a proxy, eResolveProxy looks it up; if a different object comes
	 * back, the cache is replaced and a RESOLVE notification carries the proxy as old value and
	 * the resolved object as new value.
	 */
	public MetaEntityType getMetaEntityTypeGen()
	{
		if (metaEntityType != null && metaEntityType.eIsProxy())
		{
			InternalEObject oldMetaEntityType = (InternalEObject) metaEntityType;
			metaEntityType = (MetaEntityType) eResolveProxy(oldMetaEntityType);
			if (metaEntityType != oldMetaEntityType)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, KernelPackage.DESCRIPTION_TYPE__META_ENTITY_TYPE,
							oldMetaEntityType, metaEntityType));
			}
		}
		return metaEntityType;
	}

	/**
	 * Returns the cached reference with no resolution at all; eGet uses it when its resolve flag
	 * is false.
	 */
	public MetaEntityType basicGetMetaEntityType()
	{
		return metaEntityType;
	}

	@Override
	public void setMetaEntityType(MetaEntityType newMetaEntityType)
	{
		// A plain non-containment set with no inverse bookkeeping; a SET notification fires even
		// when the new value equals the old one.
		MetaEntityType oldMetaEntityType = metaEntityType;
		metaEntityType = newMetaEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DESCRIPTION_TYPE__META_ENTITY_TYPE, oldMetaEntityType,
					metaEntityType));
	}

	@Override
	public Field getField()
	{
		return field;
	}

	/**
	 * Records the new field and, when notifications are wanted, appends a SET notification to the
	 * chain, starting a new chain when msgs is null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetField(Field newField, NotificationChain msgs)
	{
		Field oldField = field;
		field = newField;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, KernelPackage.DESCRIPTION_TYPE__FIELD,
					oldField, newField);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setField(Field newField)
	{
		// When the value changes, the old field is told to drop this container and the new one to
		// adopt it, each adding to the same chain so listeners get every change in one dispatch.
		// Passing the same field again only fires a SET whose old and new values are equal.
		if (newField != field)
		{
			NotificationChain msgs = null;
			if (field != null)
				msgs = ((InternalEObject) field).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DESCRIPTION_TYPE__FIELD,
						null, msgs);
			if (newField != null)
				msgs = ((InternalEObject) newField).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - KernelPackage.DESCRIPTION_TYPE__FIELD,
						null, msgs);
			msgs = basicSetField(newField, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, KernelPackage.DESCRIPTION_TYPE__FIELD, newField, newField));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			// Reached when the contained field is moved or removed from the other side; only this
			// end's reference is cleared, without touching the field again.
			case KernelPackage.DESCRIPTION_TYPE__FIELD:
				return basicSetField(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			// The resolve flag chooses between the resolving getter and the raw cached reference;
			// the containment field has no proxy step and is returned as stored.
			case KernelPackage.DESCRIPTION_TYPE__META_ENTITY_TYPE:
				if (resolve)
					return getMetaEntityType();
				return basicGetMetaEntityType();
			case KernelPackage.DESCRIPTION_TYPE__FIELD:
				return getField();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case KernelPackage.DESCRIPTION_TYPE__META_ENTITY_TYPE:
				setMetaEntityType((MetaEntityType) newValue);
				return;
			case KernelPackage.DESCRIPTION_TYPE__FIELD:
				setField((Field) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			// Unsetting stores null, so eIsSet reports unset exactly when the reference is null.
			case KernelPackage.DESCRIPTION_TYPE__META_ENTITY_TYPE:
				setMetaEntityType((MetaEntityType) null);
				return;
			case KernelPackage.DESCRIPTION_TYPE__FIELD:
				setField((Field) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case KernelPackage.DESCRIPTION_TYPE__META_ENTITY_TYPE:
				return metaEntityType != null;
			case KernelPackage.DESCRIPTION_TYPE__FIELD:
				return field != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths)
	{
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers)
	{
		// Starts from the inherited severity; a null meta entity type counts as unresolved, as
		// does one that does not resolve against the given paths.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		boolean isMetaResolved = false;
		if (getMetaEntityType() != null)
		{
			isMetaResolved = getMetaEntityType().isResolved(paths);
		}
		if (!isMetaResolved)
		{
			// Only user entities get the missing-meta-entity error; other unresolved descriptions
			// return the inherited severity unchanged, and in both cases the field is not checked.
			if (this instanceof UserEntity)
			{
				EStructuralFeature feature = KernelPackage.eINSTANCE.getRadicalEntity_MetaEntity();
				String[] array = { getOwner().getName() };
				String message = KernelLabel.getString(KernelLabel._MISSING_META_ENTITY, array);
				// Raises the result to at least 2, the value of IMarker.SEVERITY_ERROR: an
				// inherited -1 or 1 becomes 2, and the list Marker carries that raised value.
				severity = Math.max(severity, 2);
				if (markResource)
				{
					addMarker(feature, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null)
				{
					markers.add(new Marker(severity, feature, message));
				}
			}
			return severity;
		}

		// A meta entity reached through a proxy is replaced by its resolved instance
		URI proxyURI = getMetaEntityType().getProxyURI();
		if (proxyURI != null)
		{
			MetaEntityType resolvedMetaEntity = (MetaEntityType) Util.resolveRadicalEntity(proxyURI, paths);
			setMetaEntityType(resolvedMetaEntity);
		}
		// The field's severity is merged with max, so the worst of the two wins; for example 1
		// here and 2 from the field returns 2.
		if (isRecursive && getField() != null)
		{
			severity = Math.max(severity, getField().checkMarkers(isRecursive, markResource, paths, markers));
		}
		return severity;
	}

	/**
	 * Two descriptions match only when both have a meta entity type and their design URIs are
	 * equal; a null meta entity on either side gives false, even when both are null.
	 */
	@Override
	public boolean isSame(Entity eObject)
	{
		boolean isSame = false;
		if (eObject instanceof DescriptionType)
		{
			DescriptionType inputDescType = (DescriptionType) eObject;
			if (getMetaEntityType() != null && inputDescType.getMetaEntityType() != null)
			{
				URI uri = getMetaEntityType().getDesignURI();
				URI inputUri = inputDescType.getMetaEntityType().getDesignURI();
				isSame = uri.equals(inputUri);
			}
		}
		return isSame;
	}
	
	/**
	 * Kept consistent with isSame: equal design URIs give equal sums, and without a meta entity
	 * only the class-name hash remains.
	 */
	@Override
	public int isSameHashCode()
	{
		int hashCode = eClass().getName().hashCode();
		if (getMetaEntityType() != null)
		{
			hashCode += getMetaEntityType().getDesignURI().hashCode();
		}
		return hashCode;
	}

} //DescriptionTypeImpl
