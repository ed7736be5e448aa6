/*
 * Implements a model line whose label nature chooses what it shows: literal text, a reference to a
 * dialog screen, or a reference to a data element. It also holds intensity, presentation and color
 * attributes, plus a repetition count with a repeated character. The typed setters hold the state
 * and send an EMF SET notification when one is required. eGet, eSet, eUnset and eIsSet map feature
 * IDs 4 to 12 onto those accessors and pass every other ID to the superclass. The two reference
 * getters resolve an EMF proxy first and then let resolveReference supply a replacement.
 * checkMarkers adds validation messages to the superclass result, and isSame with isSameHashCode
 * compare lines by nature and by the part that nature selects.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PacCELineLabelImpl extends PacAbstractCELineImpl implements PacCELineLabel {

	public static final String copyright = "Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Ltd. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$

	/**
	 * Reference for feature ID 4. It may hold an unresolved proxy: getScreen resolves and stores
	 * it, while basicGetScreen returns it as stored.
	 */
	protected PacAbstractDialog screen;

	/**
	 * Reference for feature ID 5, with the same proxy handling as screen, through getDataElement
	 * and basicGetDataElement.
	 */
	protected DataElement dataElement;

	/**
	 * The default nature is literal. setLabelNature maps null to it, and eIsSet reports the nature
	 * as set only when it is a different literal.
	 */
	protected static final PacScreenLabelNatureValues LABEL_NATURE_EDEFAULT = PacScreenLabelNatureValues._L_LITERAL;

	protected PacScreenLabelNatureValues labelNature = LABEL_NATURE_EDEFAULT;

	/**
	 * The default is the empty string, not null. eUnset restores it, and eIsSet treats a null
	 * label as set because null differs from it.
	 */
	protected static final String LABEL_EDEFAULT = ""; //$NON-NLS-1$

	protected String label = LABEL_EDEFAULT;

	protected static final PacIntensityAttributeValues INTENSITY_ATT_EDEFAULT = PacIntensityAttributeValues._NONE_LITERAL;

	protected PacIntensityAttributeValues intensityAtt = INTENSITY_ATT_EDEFAULT;

	protected static final PacPresentationAttributeValues PRESENTATION_ATT_EDEFAULT = PacPresentationAttributeValues._NONE_LITERAL;

	protected PacPresentationAttributeValues presentationAtt = PRESENTATION_ATT_EDEFAULT;

	protected static final PacColorAttributeValues COLOR_ATT_EDEFAULT = PacColorAttributeValues._NONE_LITERAL;

	protected PacColorAttributeValues colorAtt = COLOR_ATT_EDEFAULT;

	/**
	 * setRepetition does no range check, so negative values are stored. eIsSet counts any value
	 * other than 0 as set.
	 */
	protected static final int REPETITION_EDEFAULT = 0;

	protected int repetition = REPETITION_EDEFAULT;

	protected static final String REPEATED_CHARACTER_EDEFAULT = ""; //$NON-NLS-1$

	protected String repeatedCharacter = REPEATED_CHARACTER_EDEFAULT;

	protected PacCELineLabelImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_CE_LINE_LABEL;
	}

	public PacAbstractDialog getScreen() {
		// A proxy is replaced by the resolved object. A RESOLVE notification goes out only when
		// resolution produced a different object, so listeners see the swap.
		if (screen != null && screen.eIsProxy()) {
			InternalEObject oldScreen = (InternalEObject) screen;
			screen = (PacAbstractDialog) eResolveProxy(oldScreen);
			if (screen != oldScreen) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						4, oldScreen, screen));
			}
		}
		// resolveReference may supply a replacement, and it is stored only when it is a
		// PacAbstractDialog. Any other result leaves the current value in place.
		RadicalEntity resolvedObject = resolveReference(screen);
		if (resolvedObject instanceof PacAbstractDialog) {
			screen = (PacAbstractDialog) resolvedObject;
		}
		return screen;
	}

	public PacAbstractDialog basicGetScreen() {
		return screen;
	}

	/**
	 * Stores the value as given, null included, and does no resolution. Listeners get the old and
	 * new values under feature ID 4.
	 */
	public void setScreen(PacAbstractDialog newScreen) {
		PacAbstractDialog oldScreen = screen;
		screen = newScreen;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				4, oldScreen, screen));
	}

	public DataElement getDataElement() {
		// Same two-stage resolution as getScreen, using feature ID 5 and requiring DataElement as
		// the type.
		if (dataElement != null && dataElement.eIsProxy()) {
			InternalEObject oldDataElement = (InternalEObject) dataElement;
			dataElement = (DataElement) eResolveProxy(oldDataElement);
			if (dataElement != oldDataElement) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						5, oldDataElement, dataElement));
			}
		}
		RadicalEntity resolvedObject = resolveReference(dataElement);
		if (resolvedObject instanceof DataElement) {
			dataElement = (DataElement) resolvedObject;
		}
		return dataElement;
	}

	public DataElement basicGetDataElement() {
		return dataElement;
	}

	public void setDataElement(DataElement newDataElement) {
		DataElement oldDataElement = dataElement;
		dataElement = newDataElement;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				5, oldDataElement, dataElement));
	}

	public PacScreenLabelNatureValues getLabelNature() {
		return labelNature;
	}

	public void setLabelNature(PacScreenLabelNatureValues newLabelNature) {
		PacScreenLabelNatureValues oldLabelNature = labelNature;
		// Null becomes the literal default, so this setter never leaves the nature null. The
		// intensity, presentation and color setters below follow the same pattern.
		labelNature = newLabelNature == null ? LABEL_NATURE_EDEFAULT : newLabelNature;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				6, oldLabelNature, labelNature));
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Unlike the enum setters, this one keeps null as is. For a literal-nature line, isSame and
	 * isSameHashCode call equals and hashCode on this value.
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				7, oldLabel, label));
	}

	public PacIntensityAttributeValues getIntensityAtt() {
		return intensityAtt;
	}

	public void setIntensityAtt(PacIntensityAttributeValues newIntensityAtt) {
		PacIntensityAttributeValues oldIntensityAtt = intensityAtt;
		intensityAtt = newIntensityAtt == null ? INTENSITY_ATT_EDEFAULT : newIntensityAtt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				8, oldIntensityAtt, intensityAtt));
	}

	public PacPresentationAttributeValues getPresentationAtt() {
		return presentationAtt;
	}

	public void setPresentationAtt(PacPresentationAttributeValues newPresentationAtt) {
		PacPresentationAttributeValues oldPresentationAtt = presentationAtt;
		presentationAtt = newPresentationAtt == null ? PRESENTATION_ATT_EDEFAULT : newPresentationAtt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				9, oldPresentationAtt, presentationAtt));
	}

	public PacColorAttributeValues getColorAtt() {
		return colorAtt;
	}

	public void setColorAtt(PacColorAttributeValues newColorAtt) {
		PacColorAttributeValues oldColorAtt = colorAtt;
		colorAtt = newColorAtt == null ? COLOR_ATT_EDEFAULT : newColorAtt;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				10, oldColorAtt, colorAtt));
	}

	public int getRepetition() {
		return repetition;
	}

	/**
	 * The value is stored unchecked. For example, setRepetition(-3) is kept, and eIsSet then
	 * reports the feature as set.
	 */
	public void setRepetition(int newRepetition) {
		int oldRepetition = repetition;
		repetition = newRepetition;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				11, oldRepetition, repetition));
	}

	public String getRepeatedCharacter() {
		return repeatedCharacter;
	}

	public void setRepeatedCharacter(String newRepeatedCharacter) {
		String oldRepeatedCharacter = repeatedCharacter;
		repeatedCharacter = newRepeatedCharacter;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET,
				12, oldRepeatedCharacter, repeatedCharacter));
	}

	/**
	 * Maps feature IDs 4 to 12 onto the typed getters. With resolve false, the two references come
	 * back as stored and may still be proxies. Any other ID goes to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 4:
			if (resolve) return getScreen();
			return basicGetScreen();
		case 5:
			if (resolve) return getDataElement();
			return basicGetDataElement();
		case 6:
			return getLabelNature();
		case 7:
			return getLabel();
		case 8:
			return getIntensityAtt();
		case 9:
			return getPresentationAtt();
		case 10:
			return getColorAtt();
		case 11:
			// The int is boxed because the reflective API returns Object; eSet unboxes it on the
			// way back.
			return new Integer(getRepetition());
		case 12:
			return getRepeatedCharacter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the type each setter expects, so a value of the wrong type fails with
	 * ClassCastException before any field changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 4:
			setScreen((PacAbstractDialog) newValue);
			return;
		case 5:
			setDataElement((DataElement) newValue);
			return;
		case 6:
			setLabelNature((PacScreenLabelNatureValues) newValue);
			return;
		case 7:
			setLabel((String) newValue);
			return;
		case 8:
			setIntensityAtt((PacIntensityAttributeValues) newValue);
			return;
		case 9:
			setPresentationAtt((PacPresentationAttributeValues) newValue);
			return;
		case 10:
			setColorAtt((PacColorAttributeValues) newValue);
			return;
		case 11:
			// newValue must be a non-null Integer, because unboxing null throws
			// NullPointerException.
			setRepetition(((Integer) newValue).intValue());
			return;
		case 12:
			setRepeatedCharacter((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * References go back to null and attributes to their declared defaults, so eIsSet returns
	 * false for each of these IDs afterwards.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 4:
			setScreen((PacAbstractDialog) null);
			return;
		case 5:
			setDataElement((DataElement) null);
			return;
		case 6:
			setLabelNature(LABEL_NATURE_EDEFAULT);
			return;
		case 7:
			setLabel(LABEL_EDEFAULT);
			return;
		case 8:
			setIntensityAtt(INTENSITY_ATT_EDEFAULT);
			return;
		case 9:
			setPresentationAtt(PRESENTATION_ATT_EDEFAULT);
			return;
		case 10:
			setColorAtt(COLOR_ATT_EDEFAULT);
			return;
		case 11:
			setRepetition(REPETITION_EDEFAULT);
			return;
		case 12:
			setRepeatedCharacter(REPEATED_CHARACTER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 4:
			return screen != null;
		case 5:
			return dataElement != null;
		case 6:
			return labelNature != LABEL_NATURE_EDEFAULT;
		case 7:
			// LABEL_EDEFAULT is never null, so only the equals branch runs: "" counts as unset and
			// null counts as set.
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case 8:
			return intensityAtt != INTENSITY_ATT_EDEFAULT;
		case 9:
			return presentationAtt != PRESENTATION_ATT_EDEFAULT;
		case 10:
			return colorAtt != COLOR_ATT_EDEFAULT;
		case 11:
			return repetition != REPETITION_EDEFAULT;
		case 12:
			return REPEATED_CHARACTER_EDEFAULT == null ? repeatedCharacter != null : !REPEATED_CHARACTER_EDEFAULT
					.equals(repeatedCharacter);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy returns only the superclass text. Otherwise the seven attribute values are
		// appended in parentheses; the two references are not printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (labelNature: "); //$NON-NLS-1$
		result.append(labelNature);
		result.append(", label: "); //$NON-NLS-1$
		result.append(label);
		result.append(", intensityAtt: "); //$NON-NLS-1$
		result.append(intensityAtt);
		result.append(", presentationAtt: "); //$NON-NLS-1$
		result.append(presentationAtt);
		result.append(", colorAtt: "); //$NON-NLS-1$
		result.append(colorAtt);
		result.append(", repetition: "); //$NON-NLS-1$
		result.append(repetition);
		result.append(", repeatedCharacter: "); //$NON-NLS-1$
		result.append(repeatedCharacter);
		result.append(')');
		return result.toString();
	}

	/**
	 * Delegates with a null marker list, so messages reach only resource markers, and only when
	 * markResource is true.
	 */
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// Severity starts from the superclass result and is only raised with Math.max, so a higher
		// superclass value is kept.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		// Nature screen ==> Screen required, nature data element ==> Data element required
		if (getLabelNature() == PacScreenLabelNatureValues._T_LITERAL && getScreen() == null
				|| getLabelNature() == PacScreenLabelNatureValues._O_LITERAL && getDataElement() == null) {
			// The condition relies on && binding tighter than ||. It fires for nature T without a
			// screen, or for nature O without a data element. Either way severity becomes at least
			// 2, and the message is recorded against the Screen feature.
			severity = Math.max(severity, 2);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineLabel_Screen();
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineLabel_MISSING_ENTITY);
			// markResource and markers are independent: one message can go to the resource, to the
			// caller's list, to both, or to neither.
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		// Resolve data element
		DataElement dataElement = getDataElement();
		// A data element that is set is checked against paths whatever the nature is. When it is
		// unresolved, its proxy name fills the message.
		if (dataElement != null && !dataElement.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineLabel_DataElement();
			severity = Math.max(severity, 2);
			String[] array = { dataElement.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		// Resolve screen
		PacAbstractDialog screen = getScreen();
		// Same check for the screen. One call can therefore add up to three messages, while
		// severity stays at the maximum of the values.
		if (screen != null && !screen.isResolved(paths)) {
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineLabel_Screen();
			severity = Math.max(severity, 2);
			String[] array = { screen.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			if (markResource) {
				addMarker(feature, message, 2, 2);
			}
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
		}
		// other cases : OK
		return severity;
	}

	@Override
	public boolean isSame(Entity eObject) {
		// Refines only a true superclass result for another PacCELineLabel. A false result, or an
		// object of another type, is returned unchanged.
		boolean isSame = super.isSame(eObject);
		if (isSame && eObject instanceof PacCELineLabel) {
			PacCELineLabel inputCELineL = (PacCELineLabel) eObject;
			// The natures must match first. After that, only the part the nature selects is
			// compared: two literal lines with equal text match even if their references differ.
			isSame = getLabelNature().equals(inputCELineL.getLabelNature());
			if (isSame) {
				// And nature data element, data element must have the same design URI
				if (getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL) && getDataElement() != null && inputCELineL.getDataElement() != null) {
					// When either data element is null, the URI check is skipped and the nature
					// match decides. For example, two O-nature lines where one has no data element
					// compare as the same.
					URI uri = getDataElement().getDesignURI();
					URI inputUri = inputCELineL.getDataElement().getDesignURI();
					isSame = uri.equals(inputUri);
				}
				// And nature screen, screen must have the same design URI
				if (getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL) && getScreen() != null && inputCELineL.getScreen() != null) {
					URI uri = getScreen().getDesignURI();
					URI inputUri = inputCELineL.getScreen().getDesignURI();
					isSame = uri.equals(inputUri);
				}
				// And nature literal, text must be the same
				if (getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
					// Equal label text decides here. This method compares no display attribute,
					// repetition or repeated character.
					isSame = getLabel().equals(inputCELineL.getLabel());
				}
			}
		}
		return isSame;
	}

	@Override
	public int isSameHashCode() {
		// Sums the superclass value, the class name hash, the nature hash and the hash of the part
		// the nature selects. For a literal line that gives super + hash(name) + hash(nature) +
		// label.hashCode(). int overflow wraps silently.
		int hashCode = super.isSameHashCode();
		hashCode = hashCode + eClass().getName().hashCode();
		hashCode = hashCode + getLabelNature().hashCode();
		if (getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL) && getDataElement() != null) {
			hashCode = hashCode + getDataElement().getDesignURI().hashCode();
		}
		if (getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL) && getScreen() != null) {
			hashCode = hashCode + getScreen().getDesignURI().hashCode();
		}
		if (getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
			hashCode = hashCode + getLabel().hashCode();
		}
		return hashCode;
	}

} //PacCELineLabelImpl
