/*
 * Represents a source code item, a kernel RadicalEntity that owns a list of SourceProperty
 * children, points to one Skeleton without owning it, and stores target project, target folder, id
 * and extension strings. The properties list is created lazily as a containment list, and the
 * skeleton reference is resolved from a proxy only when it is read. The reflective eGet, eSet,
 * eUnset and eIsSet methods and eInverseRemove switch on SkeletonPackage feature IDs and pass any
 * other ID to the superclass.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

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
 * An implementation of the model object '<em><b>SourceCode</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl#getSkeleton <em>Skeleton</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl#getTargetProject <em>TargetProject</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl#getTargetFolder <em>TargetFolder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl#getSourceCodeId <em>SourceCodeId</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl#getExtension <em>Extension</em>}</li>
 * </ul>
 * </p>
 */
public class SourceCodeImpl extends RadicalEntityImpl implements SourceCode {
	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 */
	protected EList<SourceProperty> properties;

	/**
	 * The cached value of the '{@link #getSkeleton() <em>Skeleton</em>}' reference.
	 */
	protected Skeleton skeleton;

	/**
	 * The default value of the '{@link #getTargetProject() <em>TargetProject</em>}' attribute.
	 */
	protected static final String TARGET_PROJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetProject() <em>TargetProject</em>}' attribute.
	 */
	protected String targetProject = TARGET_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetFolder() <em>TargetFolder</em>}' attribute.
	 */
	protected static final String TARGET_FOLDER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetFolder() <em>TargetFolder</em>}' attribute.
	 */
	protected String targetFolder = TARGET_FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceCodeId() <em>SourceCodeId</em>}' attribute.
	 */
	protected static final String SOURCE_CODE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceCodeId() <em>SourceCodeId</em>}' attribute.
	 */
	protected String sourceCodeId = SOURCE_CODE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtension() <em>Extension</em>}' attribute.
	 */
	protected static final String EXTENSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtension() <em>Extension</em>}' attribute.
	 */
	protected String extension = EXTENSION_EDEFAULT;

	/**
	 * Construction leaves the properties list null and every string null; nothing is allocated
	 * until first use.
	 */
	protected SourceCodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the SourceCode class from the skeleton package; the SOURCE_CODE__* IDs in the
		// switches are relative to it.
		return SkeletonPackage.Literals.SOURCE_CODE;
	}

	public EList<SourceProperty> getProperties() {
		if (properties == null) {
			// The containment list makes this object the container of each added SourceProperty
			// under SOURCE_CODE__PROPERTIES; that link is what routes a later removal back through
			// eInverseRemove.
			properties = new EObjectContainmentEList<SourceProperty>(SourceProperty.class, this, SkeletonPackage.SOURCE_CODE__PROPERTIES);
		}
		return properties;
	}

	public Skeleton getSkeleton() {
		// Only a proxy is resolved. If eResolveProxy returns a different object, the field is
		// replaced and a RESOLVE notification is sent; if it cannot resolve, the proxy comes back
		// unchanged and nothing is sent.
		if (skeleton != null && skeleton.eIsProxy()) {
			InternalEObject oldSkeleton = (InternalEObject)skeleton;
			skeleton = (Skeleton)eResolveProxy(oldSkeleton);
			if (skeleton != oldSkeleton) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SkeletonPackage.SOURCE_CODE__SKELETON, oldSkeleton, skeleton));
			}
		}
		return skeleton;
	}

	/**
	 * Returns the stored value without resolving it, which may be an unresolved proxy; eGet uses
	 * this when resolve is false.
	 */
	public Skeleton basicGetSkeleton() {
		return skeleton;
	}

	public void setSkeleton(Skeleton newSkeleton) {
		Skeleton oldSkeleton = skeleton;
		// The reference is one-way: only this field changes, and nothing is updated on the
		// Skeleton side.
		skeleton = newSkeleton;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_CODE__SKELETON, oldSkeleton, skeleton));
	}

	public String getTargetProject() {
		return targetProject;
	}

	public void setTargetProject(String newTargetProject) {
		String oldTargetProject = targetProject;
		targetProject = newTargetProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_CODE__TARGET_PROJECT, oldTargetProject, targetProject));
	}

	public String getTargetFolder() {
		return targetFolder;
	}

	public void setTargetFolder(String newTargetFolder) {
		String oldTargetFolder = targetFolder;
		targetFolder = newTargetFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_CODE__TARGET_FOLDER, oldTargetFolder, targetFolder));
	}

	public String getSourceCodeId() {
		return sourceCodeId;
	}

	public void setSourceCodeId(String newSourceCodeId) {
		String oldSourceCodeId = sourceCodeId;
		sourceCodeId = newSourceCodeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_CODE__SOURCE_CODE_ID, oldSourceCodeId, sourceCodeId));
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String newExtension) {
		String oldExtension = extension;
		extension = newExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SkeletonPackage.SOURCE_CODE__EXTENSION, oldExtension, extension));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_CODE__PROPERTIES:
				// Called when a contained property leaves this container; basicRemove takes it out
				// of the list without making another inverse call and adds its notification to
				// msgs.
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_CODE__PROPERTIES:
				return getProperties();
			case SkeletonPackage.SOURCE_CODE__SKELETON:
				// resolve picks between the resolving getter and the raw field, so callers can
				// read the reference without loading the target.
				if (resolve) return getSkeleton();
				return basicGetSkeleton();
			case SkeletonPackage.SOURCE_CODE__TARGET_PROJECT:
				return getTargetProject();
			case SkeletonPackage.SOURCE_CODE__TARGET_FOLDER:
				return getTargetFolder();
			case SkeletonPackage.SOURCE_CODE__SOURCE_CODE_ID:
				return getSourceCodeId();
			case SkeletonPackage.SOURCE_CODE__EXTENSION:
				return getExtension();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_CODE__PROPERTIES:
				// Reflective set replaces the whole list: it clears it first, removing the old
				// children from containment, then adds every element of newValue, which must be a
				// Collection of SourceProperty.
				getProperties().clear();
				getProperties().addAll((Collection<? extends SourceProperty>)newValue);
				return;
			case SkeletonPackage.SOURCE_CODE__SKELETON:
				setSkeleton((Skeleton)newValue);
				return;
			case SkeletonPackage.SOURCE_CODE__TARGET_PROJECT:
				setTargetProject((String)newValue);
				return;
			case SkeletonPackage.SOURCE_CODE__TARGET_FOLDER:
				setTargetFolder((String)newValue);
				return;
			case SkeletonPackage.SOURCE_CODE__SOURCE_CODE_ID:
				setSourceCodeId((String)newValue);
				return;
			case SkeletonPackage.SOURCE_CODE__EXTENSION:
				setExtension((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_CODE__PROPERTIES:
				// Unset empties the list but keeps the list object, so eIsSet then reports false.
				getProperties().clear();
				return;
			case SkeletonPackage.SOURCE_CODE__SKELETON:
				// Clearing the reference goes through setSkeleton, so listeners get a SET
				// notification with null as the new value.
				setSkeleton((Skeleton)null);
				return;
			case SkeletonPackage.SOURCE_CODE__TARGET_PROJECT:
				setTargetProject(TARGET_PROJECT_EDEFAULT);
				return;
			case SkeletonPackage.SOURCE_CODE__TARGET_FOLDER:
				setTargetFolder(TARGET_FOLDER_EDEFAULT);
				return;
			case SkeletonPackage.SOURCE_CODE__SOURCE_CODE_ID:
				setSourceCodeId(SOURCE_CODE_ID_EDEFAULT);
				return;
			case SkeletonPackage.SOURCE_CODE__EXTENSION:
				setExtension(EXTENSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SkeletonPackage.SOURCE_CODE__PROPERTIES:
				// A list never created and an empty list both count as unset.
				return properties != null && !properties.isEmpty();
			case SkeletonPackage.SOURCE_CODE__SKELETON:
				// Reads the field directly, so an unresolved proxy counts as set without being
				// resolved.
				return skeleton != null;
			case SkeletonPackage.SOURCE_CODE__TARGET_PROJECT:
				return TARGET_PROJECT_EDEFAULT == null ? targetProject != null : !TARGET_PROJECT_EDEFAULT.equals(targetProject);
			case SkeletonPackage.SOURCE_CODE__TARGET_FOLDER:
				return TARGET_FOLDER_EDEFAULT == null ? targetFolder != null : !TARGET_FOLDER_EDEFAULT.equals(targetFolder);
			case SkeletonPackage.SOURCE_CODE__SOURCE_CODE_ID:
				return SOURCE_CODE_ID_EDEFAULT == null ? sourceCodeId != null : !SOURCE_CODE_ID_EDEFAULT.equals(sourceCodeId);
			case SkeletonPackage.SOURCE_CODE__EXTENSION:
				return EXTENSION_EDEFAULT == null ? extension != null : !EXTENSION_EDEFAULT.equals(extension);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// As in the other entities, a proxy prints only the superclass text.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (targetProject: ");
		result.append(targetProject);
		result.append(", targetFolder: ");
		result.append(targetFolder);
		result.append(", sourceCodeId: ");
		result.append(sourceCodeId);
		result.append(", extension: ");
		// Only the four string attributes are printed; the properties list and the skeleton
		// reference are left out, for example " (targetProject: p, targetFolder: null,
		// sourceCodeId: null, extension: null)".
		result.append(extension);
		result.append(')');
		return result.toString();
	}
} //SourceCodeImpl
