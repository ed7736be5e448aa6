/*
 * Holds one reference, Generated Radical Entity, on a generation header and validates it. Reads go
 * through getGeneratedRadicalEntity, which first resolves an EMF proxy and then passes the result
 * through the inherited resolveReference, caching whatever comes back;
 * basicGetGeneratedRadicalEntity skips both steps. The reflective eGet, eSet, eUnset and eIsSet
 * methods route feature 0 to these accessors and hand every other ID to the superclass.
 * checkMarkers calls the resolving getter, so validating can replace the cached reference as a
 * side effect.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Pac Source Inheritance Generation Header</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceInheritanceGenerationHeaderImpl#getGeneratedRadicalEntity <em>Generated Radical Entity</em>}</li>
 * </ul>
 */
public class PacSourceInheritanceGenerationHeaderImpl extends PacGenerationHeaderImpl implements PacSourceInheritanceGenerationHeader {
	/**
	 * The cached value of the '{@link #getGeneratedRadicalEntity() <em>Generated Radical Entity</em>}' reference.
	 * @see #getGeneratedRadicalEntity()
	 */
	protected RadicalEntity generatedRadicalEntity;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5724-T07\n" + "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	protected PacSourceInheritanceGenerationHeaderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SOURCE_INHERITANCE_GENERATION_HEADER;
	}

	public RadicalEntity getGeneratedRadicalEntity() {
		// Only a proxy placeholder needs resolving; a null or already loaded entity skips this
		// block.
		if (generatedRadicalEntity != null && generatedRadicalEntity.eIsProxy()) {
			InternalEObject oldGeneratedRadicalEntity = (InternalEObject)generatedRadicalEntity;
			generatedRadicalEntity = (RadicalEntity)eResolveProxy(oldGeneratedRadicalEntity);
			// Listeners hear a RESOLVE event only when resolution produced a different object, so
			// a proxy that resolves to itself raises no event.
			if (generatedRadicalEntity != oldGeneratedRadicalEntity) {
				if (eNotificationRequired()) {
					eNotify(	new ENotificationImpl(this, Notification.RESOLVE, 0, oldGeneratedRadicalEntity, generatedRadicalEntity));
				}
			}
		}
		// A second lookup runs after proxy resolution; the cache is replaced only when it yields a
		// RadicalEntity, so a null result leaves the current value in place.
		RadicalEntity resolvedObject = resolveReference(generatedRadicalEntity);
		if (resolvedObject instanceof RadicalEntity) {
			generatedRadicalEntity = resolvedObject;
		}
		
		return generatedRadicalEntity;
	}

	public RadicalEntity basicGetGeneratedRadicalEntity() {
		return generatedRadicalEntity;
	}

	public void setGeneratedRadicalEntity(RadicalEntity newGeneratedRadicalEntity) {
		RadicalEntity oldGeneratedRadicalEntity = generatedRadicalEntity;
		generatedRadicalEntity = newGeneratedRadicalEntity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldGeneratedRadicalEntity, generatedRadicalEntity));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// With resolve false, callers get the raw cached value, which may still be an
				// unresolved proxy.
				if (resolve) return getGeneratedRadicalEntity();
				return basicGetGeneratedRadicalEntity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setGeneratedRadicalEntity((RadicalEntity)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setGeneratedRadicalEntity((RadicalEntity)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Feature 0 counts as set whenever a reference exists, whether or not it resolves.
				return generatedRadicalEntity != null;
		}
		return super.eIsSet(featureID);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// Passing no marker list means problems are reported only as resource markers, and only
		// when markResource is true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {

		String[] array;
		String message;
		// Severity starts from the superclass checks and is only raised here, never lowered.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		EStructuralFeature featureEntity = PacbasePackage.eINSTANCE.getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity();

		RadicalEntity re = getGeneratedRadicalEntity();
		if (re != null) {

			// check if radical entity is resolved
			if (!re.isResolved(paths)) {

				// Raises severity to at least 2: a superclass result of 1 becomes 2, a result of 3
				// stays 3.
				severity = Math.max(severity, 2);
				array = new String[] { re.getProxyName() };
				message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
				if (markResource) {
					addMarker(featureEntity, message, 2, 2);
				}
				if (markers != null) {
					// The listed marker carries the combined severity, which can be above 2 if the
					// superclass already reported something worse.
					markers.add(new Marker(severity, featureEntity, message));
				}

			}

		} else {

			// A header with no generated entity is reported at the same level as an unresolved
			// one; the message names the owner and the program type label.
			severity = Math.max(severity, 2);
			array = new String[] { getOwner().getName(), PacbaseLabel.getString(PacbaseLabel._PAC_PROGRAM_TYPE) };
			message = PacbaseLabel.getString(PacbaseLabel._MISSING_ENTITY, array);
			if (markResource) {
				addMarker(featureEntity, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(severity, featureEntity, message));
			}

		}

		return severity;

	}

} // PacSourceInheritanceGenerationHeaderImpl
