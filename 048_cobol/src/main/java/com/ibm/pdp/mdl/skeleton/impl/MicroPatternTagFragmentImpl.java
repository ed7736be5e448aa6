/*
 * Implements a tag fragment of micro-pattern code, holding three attributes: a tag name, a source
 * string and a boolean unique flag. Each setter keeps the old value, assigns the new one and
 * notifies listeners when any are attached. The reflective eGet, eSet, eUnset and eIsSet methods
 * map SkeletonPackage feature IDs onto the same fields. The object owns no references, so it needs
 * no eInverseRemove override, and unknown features go to EntityImpl. Instances are held in the
 * containment list of MicroPatternCodeFragmentImpl.getTagFragments.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MicroPatternTagFragment</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternTagFragmentImpl#getTagName <em>TagName</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternTagFragmentImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternTagFragmentImpl#isUnique <em>Unique</em>}</li>
 * </ul>
 * </p>
 */
public class MicroPatternTagFragmentImpl extends EntityImpl implements MicroPatternTagFragment {
	/**
	 * The default value of the '{@link #getTagName() <em>TagName</em>}' attribute.
	 */
	protected static final String TAG_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTagName() <em>TagName</em>}' attribute.
	 */
	protected String tagName = TAG_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #isUnique() <em>Unique</em>}' attribute.
	 */
	protected static final boolean UNIQUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUnique() <em>Unique</em>}' attribute.
	 */
	protected boolean unique = UNIQUE_EDEFAULT;

	/**
	 * Protected; instances are created through SkeletonFactoryImpl.createMicroPatternTagFragment
	 * outside this package and its subclasses.
	 */
	protected MicroPatternTagFragmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the metaclass that gives meaning to the MICRO_PATTERN_TAG_FRAGMENT feature IDs
		// used below.
		return SkeletonPackage.Literals.MICRO_PATTERN_TAG_FRAGMENT;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String newTagName) {
		// The previous tag name is kept so the SET notification carries old and new values. The
		// notification is sent whenever a listener exists, even if the value did not change.
		String oldTagName = tagName;
		tagName = newTagName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME, oldTagName, tagName));
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__SOURCE, oldSource, source));
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean newUnique) {
		// The boolean old and new values go straight into the notification, so no wrapper objects
		// are needed here.
		boolean oldUnique = unique;
		unique = newUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__UNIQUE, oldUnique, unique));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME:
				return getTagName();
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__SOURCE:
				return getSource();
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__UNIQUE:
				// The primitive is autoboxed to Boolean, because eGet returns Object.
				return isUnique();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME:
				setTagName((String)newValue);
				return;
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__SOURCE:
				setSource((String)newValue);
				return;
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__UNIQUE:
				// The cast to Boolean is unboxed to call setUnique, so a null newValue throws
				// NullPointerException, and a non-Boolean value throws ClassCastException.
				setUnique((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME:
				setTagName(TAG_NAME_EDEFAULT);
				return;
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__SOURCE:
				setSource(SOURCE_EDEFAULT);
				return;
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__UNIQUE:
				// Unsetting restores false, the default; eIsSet then reports the flag as unset.
				setUnique(UNIQUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME:
				// With a null default this is simply tagName != null; an empty tag name counts as
				// set.
				return TAG_NAME_EDEFAULT == null ? tagName != null : !TAG_NAME_EDEFAULT.equals(tagName);
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__SOURCE:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT__UNIQUE:
				// The flag counts as set only when it differs from the false default. Setting it
				// to false is therefore indistinguishable from never setting it.
				return unique != UNIQUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns just the inherited text, without the attribute values.
		if (eIsProxy()) return super.toString();

		// For example, tagName "N", source null and unique true give the inherited text plus "
		// (tagName: N, source: null, unique: true)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tagName: ");
		result.append(tagName);
		result.append(", source: ");
		result.append(source);
		result.append(", unique: ");
		result.append(unique);
		result.append(')');
		return result.toString();
	}
} //MicroPatternTagFragmentImpl
