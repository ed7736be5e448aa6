/*
 * Implements one fragment of micro-pattern code: an id string, a source string and an owned list
 * of MicroPatternTagFragment objects. The typed setters store the value and notify listeners. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on the SkeletonPackage feature IDs, so
 * generic EMF callers reach the same three fields as the typed accessors. The tag-fragment list is
 * built lazily by getTagFragments. eIsSet reads the field directly, so a query never forces the
 * list into existence. Feature IDs not handled here fall through to EntityImpl.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;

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
 * An implementation of the model object '<em><b>MicroPatternCodeFragment</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeFragmentImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeFragmentImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeFragmentImpl#getTagFragments <em>TagFragments</em>}</li>
 * </ul>
 * </p>
 */
public class MicroPatternCodeFragmentImpl extends EntityImpl implements MicroPatternCodeFragment {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTagFragments() <em>TagFragments</em>}' containment reference list.
	 */
	protected EList<MicroPatternTagFragment> tagFragments;

	/**
	 * Protected, so code outside this package and its subclasses obtains instances through
	 * SkeletonFactoryImpl.createMicroPatternCodeFragment.
	 */
	protected MicroPatternCodeFragmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Names the metaclass that the reflective machinery uses for this object; the feature IDs
		// in the switches below belong to it.
		return SkeletonPackage.Literals.MICRO_PATTERN_CODE_FRAGMENT;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		// The old value is kept before assignment so the notification can carry both the old and
		// the new value.
		String oldId = id;
		id = newId;
		// A notification is only built when some adapter listens. It is sent even if the new id
		// equals the old one, because no equality check is made.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__ID, oldId, id));
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__SOURCE, oldSource, source));
	}

	public EList<MicroPatternTagFragment> getTagFragments() {
		if (tagFragments == null) {
			// A containment list makes this object the container of each added tag fragment. EMF
			// moves an element out of any earlier container when it is added here. The feature ID
			// lets the list's notifications name the TagFragments feature.
			tagFragments = new EObjectContainmentEList<MicroPatternTagFragment>(MicroPatternTagFragment.class, this, SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS);
		}
		return tagFragments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS:
				// EMF calls this when a contained tag fragment is being detached from this object.
				// basicRemove drops it from the list without starting the inverse update again and
				// adds its notification to msgs.
				return ((InternalEList<?>)getTagFragments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__ID:
				return getId();
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__SOURCE:
				return getSource();
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS:
				return getTagFragments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__ID:
				setId((String)newValue);
				return;
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__SOURCE:
				setSource((String)newValue);
				return;
			// Reflective set replaces the whole contents: clear first, then addAll. newValue must
			// be a Collection; the cast does not check the element type.
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS:
				getTagFragments().clear();
				getTagFragments().addAll((Collection<? extends MicroPatternTagFragment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__ID:
				setId(ID_EDEFAULT);
				return;
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS:
				// Unset empties the list rather than nulling the field, so later eIsSet returns
				// false while the list object stays.
				getTagFragments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__ID:
				// Because ID_EDEFAULT is null this reduces to id != null; an empty string
				// therefore counts as set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS:
				// Reading the field instead of calling getTagFragments keeps the list from being
				// created. A list that exists but is empty counts as unset.
				return tagFragments != null && !tagFragments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the inherited text is returned, without the attribute values.
		if (eIsProxy()) return super.toString();

		// For example, id "A" and a null source give the inherited text followed by " (id: A,
		// source: null)". Tag fragments are not listed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}
} //MicroPatternCodeFragmentImpl
