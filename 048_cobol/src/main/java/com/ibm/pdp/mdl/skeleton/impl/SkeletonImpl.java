/*
 * Implements the Skeleton model object: an owned, lazily created list of
 * SkeletonPropertyDescription entries and three strings, namely source, type and
 * sourceCodeExtension. The typed getters and setters and the reflective eGet, eSet, eUnset and
 * eIsSet switches keyed on SkeletonPackage feature IDs all act on these four fields.
 * eInverseRemove keeps the property list consistent when EMF detaches an entry. SourceCode objects
 * point at a Skeleton through their getSkeleton reference, while the property descriptions are
 * contained here. Unmatched features go to RadicalEntityImpl.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Skeleton</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl#getSkeletonProperties <em>SkeletonProperties</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl#getSourceCodeExtension <em>SourceCodeExtension</em>}</li>
 * </ul>
 * </p>
 */
public class SkeletonImpl extends RadicalEntityImpl implements Skeleton {
	/**
	 * The cached value of the '{@link #getSkeletonProperties() <em>SkeletonProperties</em>}' containment reference list.
	 */
	protected EList<SkeletonPropertyDescription> skeletonProperties;

	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceCodeExtension() <em>SourceCodeExtension</em>}' attribute.
	 */
	protected static final String SOURCE_CODE_EXTENSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceCodeExtension() <em>SourceCodeExtension</em>}' attribute.
	 */
	protected String sourceCodeExtension = SOURCE_CODE_EXTENSION_EDEFAULT;

	/**
	 * Protected; outside this package and its subclasses, instances come from
	 * SkeletonFactoryImpl.createSkeleton.
	 */
	protected SkeletonImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Identifies the metaclass that defines the SKELETON feature IDs used in the switches.
		return SkeletonPackage.Literals.SKELETON;
	}

	public EList<SkeletonPropertyDescription> getSkeletonProperties() {
		if (skeletonProperties == null) {
			// The containment list is created only when first asked for. Each added description
			// gets this skeleton as its container, and any earlier container loses it.
			skeletonProperties = new EObjectContainmentEList<SkeletonPropertyDescription>(SkeletonPropertyDescription.class, this, SkeletonPackage.SKELETON__SKELETON_PROPERTIES);
		}
		return skeletonProperties;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		// The old value is captured first so listeners receive both values. The notification is
		// built only when listeners exist, and it is not skipped when the value is unchanged.
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON__SOURCE, oldSource, source));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON__TYPE, oldType, type));
	}

	public String getSourceCodeExtension() {
		return sourceCodeExtension;
	}

	public void setSourceCodeExtension(String newSourceCodeExtension) {
		// Same pattern as the other setters: capture, assign, then notify with the
		// SOURCE_CODE_EXTENSION feature ID.
		String oldSourceCodeExtension = sourceCodeExtension;
		sourceCodeExtension = newSourceCodeExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SKELETON__SOURCE_CODE_EXTENSION, oldSourceCodeExtension, sourceCodeExtension));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SkeletonPackage.SKELETON__SKELETON_PROPERTIES:
				// EMF calls this when a contained property description is moved away or removed.
				// basicRemove drops it from the list without re-entering the inverse update and
				// appends its notification to msgs.
				return ((InternalEList<?>)getSkeletonProperties()).basicRemove(otherEnd, msgs);
		}
		// Other features, if any, are handled by RadicalEntityImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SkeletonPackage.SKELETON__SKELETON_PROPERTIES:
				return getSkeletonProperties();
			case SkeletonPackage.SKELETON__SOURCE:
				return getSource();
			case SkeletonPackage.SKELETON__TYPE:
				return getType();
			case SkeletonPackage.SKELETON__SOURCE_CODE_EXTENSION:
				return getSourceCodeExtension();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.SKELETON__SKELETON_PROPERTIES:
				// A reflective set replaces the contents. Clearing first releases the old
				// descriptions; addAll then adopts the new ones. newValue must be a Collection,
				// and the element type is not checked by the cast.
				getSkeletonProperties().clear();
				getSkeletonProperties().addAll((Collection<? extends SkeletonPropertyDescription>)newValue);
				return;
			case SkeletonPackage.SKELETON__SOURCE:
				setSource((String)newValue);
				return;
			case SkeletonPackage.SKELETON__TYPE:
				setType((String)newValue);
				return;
			case SkeletonPackage.SKELETON__SOURCE_CODE_EXTENSION:
				setSourceCodeExtension((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SKELETON__SKELETON_PROPERTIES:
				// Unset empties the list but keeps the instance, so a caller holding it sees it
				// become empty.
				getSkeletonProperties().clear();
				return;
			case SkeletonPackage.SKELETON__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case SkeletonPackage.SKELETON__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case SkeletonPackage.SKELETON__SOURCE_CODE_EXTENSION:
				setSourceCodeExtension(SOURCE_CODE_EXTENSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SKELETON__SKELETON_PROPERTIES:
				// Reads the field so the check never creates the list. A never-created list and an
				// empty one both report unset.
				return skeletonProperties != null && !skeletonProperties.isEmpty();
			case SkeletonPackage.SKELETON__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case SkeletonPackage.SKELETON__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case SkeletonPackage.SKELETON__SOURCE_CODE_EXTENSION:
				// All three string defaults are null, so each test is just a non-null check; for
				// example, sourceCodeExtension "" counts as set.
				return SOURCE_CODE_EXTENSION_EDEFAULT == null ? sourceCodeExtension != null : !SOURCE_CODE_EXTENSION_EDEFAULT.equals(sourceCodeExtension);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy the attribute values are left out and only the inherited text is returned.
		if (eIsProxy()) return super.toString();

		// For example, source "X", a null type and sourceCodeExtension "cbl" produce the inherited
		// text followed by " (source: X, type: null, sourceCodeExtension: cbl)". The property list
		// is not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(", type: ");
		result.append(type);
		result.append(", sourceCodeExtension: ");
		result.append(sourceCodeExtension);
		result.append(')');
		return result.toString();
	}
} //SkeletonImpl
