/*
 * EMF model object for a filler data component that holds a format string, a usage value, a label
 * and one contained presence check. Each setter fires a SET notification tagged with feature IDs 7
 * to 10, and eGet, eSet, eUnset and eIsSet route those same IDs to the accessors, passing any
 * other ID to the superclass. checkMarkers adds compatibility validation on top of the inherited
 * checks: the sort key's first character, a format for most usages, the format grammar, and
 * whether the format normalizes against the owning aggregate's generation library. Each failure
 * raises the returned severity to error and is recorded on the resource, in a caller's list, or in
 * both.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import org.eclipse.emf.ecore.EObject;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacFormatControl;
import com.ibm.pdp.mdl.pacbase.converter.PacTypeConverter;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Filler</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl#getFormat <em>Format</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl#getUsage <em>Usage</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl#getLabel <em>Label</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl#getPresenceCheck <em>Presence Check</em>}</li>
 * </ul>
 * </p>

 */
public class PacFillerImpl extends PacDataComponentImpl implements PacFiller {
	/**
	 * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected static final String FORMAT_EDEFAULT = "X";

	/**
	 * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected String format = FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected static final PacDataElementInternalUsageValues USAGE_EDEFAULT = PacDataElementInternalUsageValues._D_LITERAL;

	/**
	 * The cached value of the '{@link #getUsage() <em>Usage</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected PacDataElementInternalUsageValues usage = USAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected static final String LABEL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPresenceCheck() <em>Presence Check</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 *  
	 */
	protected PacPresenceCheck presenceCheck;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	protected PacFillerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_FILLER;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Null is stored as given, unlike setUsage; eIsSet then reports the format as set because null
	 * differs from the default "X".
	 */
	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldFormat, format));
	}

	public PacDataElementInternalUsageValues getUsage() {
		return usage;
	}

	public void setUsage(PacDataElementInternalUsageValues newUsage) {
		PacDataElementInternalUsageValues oldUsage = usage;
		// A null argument falls back to the default, so usage never becomes null through this
		// setter; checkCompatibilityMarkers calls getUsage().equals and depends on that.
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldUsage, usage));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldLabel, label));
	}

	public PacPresenceCheck getPresenceCheck() {
		return presenceCheck;
	}

	/**
	 * Swaps the field without touching the child's container link; the notification is appended to
	 * the caller's chain, or becomes the chain when msgs is null, and the caller must dispatch it.
	 */
	public NotificationChain basicSetPresenceCheck(
			PacPresenceCheck newPresenceCheck, NotificationChain msgs) {
		PacPresenceCheck oldPresenceCheck = presenceCheck;
		presenceCheck = newPresenceCheck;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					10,
					oldPresenceCheck, newPresenceCheck);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setPresenceCheck(PacPresenceCheck newPresenceCheck) {
		// Only a real change relinks the containment; passing the current value just fires a SET
		// notification whose old and new values are the same object.
		if (newPresenceCheck != presenceCheck) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus 10 names this containment from the child's side, so the
			// old child drops its container link before the new one takes it; every notification
			// is queued in msgs and sent together at the end.
			if (presenceCheck != null)
				msgs = ((InternalEObject) presenceCheck).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 10,
						null, msgs);
			if (newPresenceCheck != null)
				msgs = ((InternalEObject) newPresenceCheck).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 10,
						null, msgs);
			msgs = basicSetPresenceCheck(newPresenceCheck, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					newPresenceCheck, newPresenceCheck));
	}

	/**
	 * Called when a contained presence check is moved or removed from its side: the field is
	 * cleared with basicSetPresenceCheck so no inverse call goes back to the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Feature 10 is the presence check containment, matching the ID used in the setters.
		case 10:
			return basicSetPresenceCheck(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 7:
			return getFormat();
		case 8:
			return getUsage();
		case 9:
			return getLabel();
		case 10:
			return getPresenceCheck();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 7:
			setFormat((String) newValue);
			return;
		case 8:
			setUsage((PacDataElementInternalUsageValues) newValue);
			return;
		case 9:
			setLabel((String) newValue);
			return;
		case 10:
			setPresenceCheck((PacPresenceCheck) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 7:
			setFormat(FORMAT_EDEFAULT);
			return;
		case 8:
			setUsage(USAGE_EDEFAULT);
			return;
		case 9:
			setLabel(LABEL_EDEFAULT);
			return;
		// Unsetting the presence check goes through setPresenceCheck, so the old child is detached
		// from this container, not just forgotten.
		case 10:
			setPresenceCheck((PacPresenceCheck) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 7:
			// Format counts as set whenever it differs from "X", including when it is null or
			// empty.
			return FORMAT_EDEFAULT == null ? format != null
					: !FORMAT_EDEFAULT.equals(format);
		case 8:
			// Identity comparison is enough because usage values are enum literals and setUsage
			// never stores null.
			return usage != USAGE_EDEFAULT;
		case 9:
			return LABEL_EDEFAULT == null ? label != null
					: !LABEL_EDEFAULT.equals(label);
		case 10:
			return presenceCheck != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// The presence check is not printed, only the three attributes.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (format: "); //$NON-NLS-1$
		result.append(format);
		result.append(", usage: "); //$NON-NLS-1$
		result.append(usage);
		result.append(", label: "); //$NON-NLS-1$
		result.append(label);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * @ see com.ibm.pdp.mdl.kernel.impl.EntityImpl#checkMarkers(boolean, boolean, List)
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List markedResources){
		return checkMarkers(isRecursive, markResource, markedResources, null);
	}
	
	/**
	 * @link com.ibm.pdp.mdl.kernel.impl.EntityImpl#checkMarkers(boolean, boolean, List, List)
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List markedResources, List markers){
		// The inherited severity and the compatibility severity are merged with max, so a lower
		// result from either side cannot hide a higher one.
		int severity = super.checkMarkers(isRecursive, markResource, markedResources,markers);
		
		severity = Math.max(checkCompatibilityMarkers(isRecursive, markResource, markedResources, severity, markers), severity);
		
		return severity;
		
	}
	
	/**
	 * Receives the severity found so far and returns it raised to error for any failed check;
	 * markers go to the resource only when markResource is true and to the list only when it is
	 * non-null.
	 */
	private int checkCompatibilityMarkers(boolean isRecursive, boolean markResource, List markedResources, int severity, List markers) {
		
		// The first character is read from the untrimmed key, so "A1" or "9" passes while " A"
		// fails because a space is neither a digit nor uppercase.
		if(getSortKey().trim().length()>0){
			if(!(Character.isDigit(getSortKey().charAt(0))|| Character.isUpperCase(getSortKey().charAt(0)))){
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String[] array = {getSortKey()};
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDataCallImpl_PAC_INVALID_SORTKEY_CHARACTER, array);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDataComponent_SortKey();
				if(markers!=null)
					markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
				if(markResource){
					addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
			}
		}
		EStructuralFeature featureFormat = PacbasePackage.eINSTANCE.getPacFiller_Format();

		// Usages _W_LITERAL, _J_LITERAL and _Y_LITERAL may have no format; every other usage with
		// a null or empty format gets an undefined-format error.
		if (!(getUsage().equals(PacDataElementInternalUsageValues._W_LITERAL) || getUsage().equals(PacDataElementInternalUsageValues._J_LITERAL) ||getUsage().equals(PacDataElementInternalUsageValues._Y_LITERAL))){
			if (getFormat() == null || getFormat().length() == 0){
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String[] array = {getFormat()};
				String message = PacbaseLabel.getString(PacbaseLabel._UNDEFINED_FORMAT, array);
				if(markResource)
					addMarker(featureFormat, message,IMarker.SEVERITY_ERROR,IMarker.SEVERITY_ERROR);
				if (markers!=null)
					markers.add(new Marker(severity, featureFormat, message));
			}
		}
		// This grammar check runs whether or not the previous check fired, with null passed as an
		// empty string.
		if(!PacFormatControl.getInstance().controlFormat(0, getFormat() == null ? "" : getFormat(), Boolean.TRUE, getUsage())){
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = {getFormat()};
			String message = PacbaseLabel.getString(PacbaseLabel._INVALID_FORMAT, array);
			if(markResource)
				addMarker(featureFormat, message,IMarker.SEVERITY_ERROR,IMarker.SEVERITY_ERROR);
			if (markers!=null)
				markers.add(new Marker(severity, featureFormat, message));
		}
		// Normalization is only attempted for a non-blank format; a format of spaces skips it.
		if(getFormat() != null && getFormat().trim().length()>0){
			// The library is the generation parameter of the owning aggregate's Pacbase extension.
			PacLibrary lib = null;
			// The aggregate is looked for three containers up; if any link is missing, or the
			// owner is not a DataAggregate, lib stays null and normalize is called without a
			// library.
			EObject owner = eContainer() != null && eContainer().eContainer() != null ? eContainer().eContainer().eContainer() : null;
			if (owner instanceof DataAggregate)
				for (Object extension : ((DataAggregate) owner).getExtensions())
					if (extension instanceof PacDataAggregate) {
						// The first PacDataAggregate extension found supplies the library; any
						// later ones are ignored.
						lib = ((PacDataAggregate) extension).getGenerationParameter();
						break;
					}
			SimpleType normalizedType = PacTypeConverter.normalize(this, lib);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacFiller_Format();
			// A format that cannot be normalized gets the same invalid-format message as a grammar
			// failure, so one bad format can produce that message twice.
			if(normalizedType == null){
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String[] array = {getFormat()};
				String message = PacbaseLabel.getString(PacbaseLabel._INVALID_FORMAT, array);
				if(markResource)
					addMarker(feature, message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				if(markers!=null)
					markers.add(new Marker(severity, feature, message));
			}
		}
		return severity;
	}

} //PacFillerImpl
