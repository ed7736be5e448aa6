/*
 * Model object for the complement settings of a screen CE line field, built on EMF. It holds enum
 * codes for presence check, action code, update option and source type, plus two segment code
 * strings, a generate level and a screen reference. Each setter fires a SET notification whose
 * feature ID matches the eGet, eSet, eUnset and eIsSet switches, and getScreen resolves the screen
 * first as an EMF proxy, then through the kernel reference resolver. checkMarkers checks
 * combinations of these values against the parent field, which getParentField finds by scanning
 * the owning screen's CE lines. isSame and isSameHashCode compare complements by value, and
 * _getFreeRelations turns segment codes into named data element relations.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.util.PacFreeRelationsUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>PAC CE Line Field Complement</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getPresenceCheck <em>Presence Check</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getActionCode <em>Action Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getUpdateOption <em>Update Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getUpdateSegmentCode <em>Update Segment Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getDisplaySegmentCode <em>Display Segment Code</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getGenerateLevel <em>Generate Level</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl#getScreen <em>Screen</em>}</li>
 * </ul>
 */
public class PacCELineFieldComplementImpl extends EntityImpl implements PacCELineFieldComplement {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getPresenceCheck() <em>Presence Check</em>}' attribute.
	 * @see #getPresenceCheck()
	 */
	protected static final PacScreenPresenceCheckValues PRESENCE_CHECK_EDEFAULT = PacScreenPresenceCheckValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getPresenceCheck() <em>Presence Check</em>}' attribute.
	 * @see #getPresenceCheck()
	 */
	protected PacScreenPresenceCheckValues presenceCheck = PRESENCE_CHECK_EDEFAULT;

	/**
	 * The default value of the '{@link #getActionCode() <em>Action Code</em>}' attribute.
	 * @see #getActionCode()
	 */
	protected static final PacScreenActionCodeValues ACTION_CODE_EDEFAULT = PacScreenActionCodeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getActionCode() <em>Action Code</em>}' attribute.
	 * @see #getActionCode()
	 */
	protected PacScreenActionCodeValues actionCode = ACTION_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateOption() <em>Update Option</em>}' attribute.
	 * @see #getUpdateOption()
	 */
	protected static final PacScreenUpdateOptionValues UPDATE_OPTION_EDEFAULT = PacScreenUpdateOptionValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getUpdateOption() <em>Update Option</em>}' attribute.
	 * @see #getUpdateOption()
	 */
	protected PacScreenUpdateOptionValues updateOption = UPDATE_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateSegmentCode() <em>Update Segment Code</em>}' attribute.
	 * @see #getUpdateSegmentCode()
	 */
	protected static final String UPDATE_SEGMENT_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getUpdateSegmentCode() <em>Update Segment Code</em>}' attribute.
	 * @see #getUpdateSegmentCode()
	 */
	protected String updateSegmentCode = UPDATE_SEGMENT_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected static final PacScreenSourceTypeValues SOURCE_TYPE_EDEFAULT = PacScreenSourceTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected PacScreenSourceTypeValues sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplaySegmentCode() <em>Display Segment Code</em>}' attribute.
	 * @see #getDisplaySegmentCode()
	 */
	protected static final String DISPLAY_SEGMENT_CODE_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getDisplaySegmentCode() <em>Display Segment Code</em>}' attribute.
	 * @see #getDisplaySegmentCode()
	 */
	protected String displaySegmentCode = DISPLAY_SEGMENT_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateLevel() <em>Generate Level</em>}' attribute.
	 * @see #getGenerateLevel()
	 */
	protected static final int GENERATE_LEVEL_EDEFAULT = 10;

	/**
	 * The cached value of the '{@link #getGenerateLevel() <em>Generate Level</em>}' attribute.
	 * @see #getGenerateLevel()
	 */
	protected int generateLevel = GENERATE_LEVEL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getScreen() <em>Screen</em>}' reference.
	 * @see #getScreen()
	 */
	protected PacScreen screen;

	/**
	 * Every attribute starts at its EDEFAULT through the field initializers, and the screen
	 * reference starts null.
	 */
	protected PacCELineFieldComplementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EMF reflective machinery uses this metaclass to map feature IDs for this object.
		return PacbasePackage.Literals.PAC_CE_LINE_FIELD_COMPLEMENT;
	}

	public PacScreenPresenceCheckValues getPresenceCheck() {
		return presenceCheck;
	}

	public void setPresenceCheck(PacScreenPresenceCheckValues newPresenceCheck) {
		PacScreenPresenceCheckValues oldPresenceCheck = presenceCheck;
		// A null argument falls back to the NONE default, so the enum attributes never hold null;
		// isSame and isSameHashCode depend on this when they call equals and hashCode on them. The
		// action code, update option and source type setters follow the same rule.
		presenceCheck = newPresenceCheck == null ? PRESENCE_CHECK_EDEFAULT : newPresenceCheck;
		// The notification is built only when adapters are listening. Feature ID 0 here matches
		// case 0 in eGet, eSet, eUnset and eIsSet, and each later setter uses the ID of its own
		// case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPresenceCheck, presenceCheck));
	}

	public PacScreenActionCodeValues getActionCode() {
		return actionCode;
	}

	public void setActionCode(PacScreenActionCodeValues newActionCode) {
		PacScreenActionCodeValues oldActionCode = actionCode;
		actionCode = newActionCode == null ? ACTION_CODE_EDEFAULT : newActionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldActionCode, actionCode));
	}

	public PacScreenUpdateOptionValues getUpdateOption() {
		return updateOption;
	}

	public void setUpdateOption(PacScreenUpdateOptionValues newUpdateOption) {
		PacScreenUpdateOptionValues oldUpdateOption = updateOption;
		updateOption = newUpdateOption == null ? UPDATE_OPTION_EDEFAULT : newUpdateOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUpdateOption, updateOption));
	}

	public String getUpdateSegmentCode() {
		return updateSegmentCode;
	}

	public void setUpdateSegmentCode(String newUpdateSegmentCode) {
		String oldUpdateSegmentCode = updateSegmentCode;
		// Unlike the enum setters, the string setters store the argument exactly as given, with no
		// fallback to the empty default.
		updateSegmentCode = newUpdateSegmentCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUpdateSegmentCode, updateSegmentCode));
	}

	public PacScreenSourceTypeValues getSourceType() {
		return sourceType;
	}

	public void setSourceType(PacScreenSourceTypeValues newSourceType) {
		PacScreenSourceTypeValues oldSourceType = sourceType;
		sourceType = newSourceType == null ? SOURCE_TYPE_EDEFAULT : newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSourceType, sourceType));
	}

	public String getDisplaySegmentCode() {
		return displaySegmentCode;
	}

	public void setDisplaySegmentCode(String newDisplaySegmentCode) {
		String oldDisplaySegmentCode = displaySegmentCode;
		displaySegmentCode = newDisplaySegmentCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDisplaySegmentCode, displaySegmentCode));
	}

	public int getGenerateLevel() {
		return generateLevel;
	}

	public void setGenerateLevel(int newGenerateLevel) {
		int oldGenerateLevel = generateLevel;
		// No range check happens here. The 6 to 98 range is enforced only by checkMarkers, and
		// only when the owner is a PacAbstractDialog.
		generateLevel = newGenerateLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldGenerateLevel, generateLevel));
	}

	public PacScreen getScreen() {
		// Resolution runs in two steps. An EMF proxy is resolved first, with a RESOLVE
		// notification only when the object actually changes; the result then goes through the
		// inherited resolveReference.
		if (screen != null && screen.eIsProxy()) {
			InternalEObject oldScreen = (InternalEObject)screen;
			screen = (PacScreen)eResolveProxy(oldScreen);
			if (screen != oldScreen) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldScreen, screen));
			}
		}
		// The cached screen is replaced only when the resolver returns a PacScreen; any other
		// result leaves the proxy-resolved value in place.
		RadicalEntity resolvedObject = resolveReference(screen);
		if (resolvedObject instanceof PacScreen) {
			screen = (PacScreen)resolvedObject;
		}
		return screen;
	}

	/**
	 * Returns the cached reference with no resolution at all; eGet uses it when the caller passes
	 * resolve as false.
	 */
	public PacScreen basicGetScreen() {
		return screen;
	}

	public void setScreen(PacScreen newScreen) {
		PacScreen oldScreen = screen;
		screen = newScreen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldScreen, screen));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 0 to 7 are this class's own features, and any other ID is passed on to EntityImpl.
		switch (featureID) {
			case 0:
				return getPresenceCheck();
			case 1:
				return getActionCode();
			case 2:
				return getUpdateOption();
			case 3:
				return getUpdateSegmentCode();
			case 4:
				return getSourceType();
			case 5:
				return getDisplaySegmentCode();
			case 6:
				// eGet returns Object, so the int is boxed here.
				return new Integer(getGenerateLevel());
			case 7:
				if (resolve) return getScreen();
				return basicGetScreen();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPresenceCheck((PacScreenPresenceCheckValues)newValue);
				return;
			case 1:
				setActionCode((PacScreenActionCodeValues)newValue);
				return;
			case 2:
				setUpdateOption((PacScreenUpdateOptionValues)newValue);
				return;
			case 3:
				setUpdateSegmentCode((String)newValue);
				return;
			case 4:
				setSourceType((PacScreenSourceTypeValues)newValue);
				return;
			case 5:
				setDisplaySegmentCode((String)newValue);
				return;
			case 6:
				// newValue must be a non-null Integer for the unboxing to work.
				setGenerateLevel(((Integer)newValue).intValue());
				return;
			case 7:
				setScreen((PacScreen)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPresenceCheck(PRESENCE_CHECK_EDEFAULT);
				return;
			case 1:
				setActionCode(ACTION_CODE_EDEFAULT);
				return;
			case 2:
				setUpdateOption(UPDATE_OPTION_EDEFAULT);
				return;
			case 3:
				setUpdateSegmentCode(UPDATE_SEGMENT_CODE_EDEFAULT);
				return;
			case 4:
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case 5:
				setDisplaySegmentCode(DISPLAY_SEGMENT_CODE_EDEFAULT);
				return;
			case 6:
				setGenerateLevel(GENERATE_LEVEL_EDEFAULT);
				return;
			case 7:
				// Clears the reference, after which eIsSet reports case 7 as unset.
				setScreen((PacScreen)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Identity comparison against the default literal means a value reset to NONE
				// reads as unset, just as eUnset leaves it.
				return presenceCheck != PRESENCE_CHECK_EDEFAULT;
			case 1:
				return actionCode != ACTION_CODE_EDEFAULT;
			case 2:
				return updateOption != UPDATE_OPTION_EDEFAULT;
			case 3:
				// A string counts as set whenever it differs from the empty default. For example,
				// "ABC" is set, "" is unset, and a null value is also reported as set because
				// "".equals(null) is false.
				return UPDATE_SEGMENT_CODE_EDEFAULT == null ? updateSegmentCode != null : !UPDATE_SEGMENT_CODE_EDEFAULT.equals(updateSegmentCode);
			case 4:
				return sourceType != SOURCE_TYPE_EDEFAULT;
			case 5:
				return DISPLAY_SEGMENT_CODE_EDEFAULT == null ? displaySegmentCode != null : !DISPLAY_SEGMENT_CODE_EDEFAULT.equals(displaySegmentCode);
			case 6:
				// With the default of 10, a level of 10 reads as unset and 11 reads as set.
				return generateLevel != GENERATE_LEVEL_EDEFAULT;
			case 7:
				return screen != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base description, because their attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (presenceCheck: "); //$NON-NLS-1$
		result.append(presenceCheck);
		result.append(", actionCode: "); //$NON-NLS-1$
		result.append(actionCode);
		result.append(", updateOption: "); //$NON-NLS-1$
		result.append(updateOption);
		result.append(", updateSegmentCode: "); //$NON-NLS-1$
		result.append(updateSegmentCode);
		result.append(", sourceType: "); //$NON-NLS-1$
		result.append(sourceType);
		result.append(", displaySegmentCode: "); //$NON-NLS-1$
		result.append(displaySegmentCode);
		result.append(", generateLevel: "); //$NON-NLS-1$
		result.append(generateLevel);
		result.append(')');
		return result.toString();
	}

	@SuppressWarnings("unchecked")
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// Passes a null marker list, so any findings reach only resource markers, and only when
		// markResource is true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@SuppressWarnings("unchecked")
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// Severity starts from the inherited checks. Each rule below raises it only through
		// Math.max, so the returned value never drops below what the superclass found.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);
		
		/* Update Option should not be defined when *DATA or *DICO is defined */
		if ((getSourceType() == PacScreenSourceTypeValues._D_LITERAL ||
			 getSourceType() == PacScreenSourceTypeValues._M_LITERAL ) &&
			 getUpdateOption() != PacScreenUpdateOptionValues._G_LITERAL ) { 
			
			// First rule: a source type of D or M literal requires the update option to be G. Any
			// other update option, including NONE, is reported as an error.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
			StringBuilder disp = new StringBuilder();
			if (getParentField().getDataElement() == null) {
				disp = disp.append("l: ").append(getParentField().getLinePosition()).append(", c: ").append(getParentField().getColumnPosition()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				disp.append(getParentField().getDataElement().getName());
			}
			// The message arguments are the field label and then the display labels of the current
			// update option and source type.
			String[] array = {disp.toString(), PacEnumerationLabel.getString(PacScreenUpdateOptionValues.class, getUpdateOption()), PacEnumerationLabel.getString(PacScreenSourceTypeValues.class, getSourceType())};		
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_UPDATE_OPTION, array);
			// A resource marker and an entry in the markers list are independent, so a caller can
			// request either one, both or neither.
			if (markResource) {
				addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
		}
		
		/* Segment source could only be defined when the associated field is a "valued" or "PSB" */
		if (getSourceType() == PacScreenSourceTypeValues._S_LITERAL && 
			(getDisplaySegmentCode().trim().equalsIgnoreCase("OLP") && getParentField().getFieldNature() != PacScreenFieldNatureValues._V_LITERAL || //$NON-NLS-1$
			 getDisplaySegmentCode().trim().equalsIgnoreCase("COND") && getParentField().getFieldNature() != PacScreenFieldNatureValues._P_LITERAL)) { //$NON-NLS-1$
			
			// Second rule: with source type S, a display code of OLP needs field nature V and COND
			// needs nature P. Codes are trimmed and compared ignoring case, so " olp " counts as
			// OLP. Since && binds tighter than ||, each code is checked only against its own
			// nature.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
			StringBuilder disp = new StringBuilder();
			if (getParentField().getDataElement() == null) {
				disp = disp.append("l: ").append(getParentField().getLinePosition()).append(", c: ").append(getParentField().getColumnPosition()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				disp.append(getParentField().getDataElement().getName());
			}
			// The message names the two allowed natures, V and P, rather than the current value.
			String[] array = {disp.toString(), PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, PacScreenFieldNatureValues._V_LITERAL), PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, PacScreenFieldNatureValues._P_LITERAL)};		
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_SEGMENT_SOURCE, array);
			if (markResource) {
				addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
		}
		
		/* Controls on presence check management, when generation mode is Graphic and Execute Rules, 
		 * the field should be a PF_KEY only */
		if (getUpdateOption() == PacScreenUpdateOptionValues._G_LITERAL &&
			getPresenceCheck() == PacScreenPresenceCheckValues._E_LITERAL &&
			getParentField().getFieldType() != PacScreenFieldTypeValues._PF_KEY_LITERAL) {
			// Third rule: update option G together with presence check E is valid only when the
			// parent field's type is PF_KEY.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
			StringBuilder disp = new StringBuilder();
			if (getParentField().getDataElement() == null) {
				disp = disp.append("l: ").append(getParentField().getLinePosition()).append(", c: ").append(getParentField().getColumnPosition()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				disp.append(getParentField().getDataElement().getName());
			}
			String[] array = {disp.toString(), PacEnumerationLabel.getString(PacScreenFieldTypeValues.class, PacScreenFieldTypeValues._PF_KEY_LITERAL)};		
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_PRESENCE_CHECK_VALUE, array);
			if (markResource) {
				addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
		}
		
		if(getSourceType() == PacScreenSourceTypeValues._S_LITERAL && 
				!(getDisplaySegmentCode().trim().equalsIgnoreCase("OLP") || //$NON-NLS-1$
				  getDisplaySegmentCode().trim().equalsIgnoreCase("COND"))){			 //$NON-NLS-1$
			// Fourth rule: source type S requires a display code of OLP or COND. For example,
			// "XYZ" fails here, while "COND" passes and is then checked against the field nature
			// by the second rule.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateOption();
			StringBuilder disp = new StringBuilder();
			if (getParentField().getDataElement() == null) {
				disp = disp.append("l: ").append(getParentField().getLinePosition()).append(", c: ").append(getParentField().getColumnPosition()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				disp.append(getParentField().getDataElement().getName());
			}
			String[] array = {disp.toString(), PacEnumerationLabel.getString(PacScreenSourceTypeValues.class, PacScreenSourceTypeValues._S_LITERAL)};		
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCELineFieldComplementImpl_INVALID_DISPLAY_VALUE, array);
			if (markResource) {
				addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
			}
			
		}
		
		/*
		 * If in the RSEBDC, GENLVL must be inf or equal to 98 and sup or equal to 6
		 */
		if (getOwner() instanceof PacAbstractDialog && 
				(getGenerateLevel() < 6 || getGenerateLevel() > 98 ) ) {   			
		// Fifth rule: for a dialog owner the generate level must lie between 6 and 98 inclusive.
		// The default 10 passes, and 5 or 99 fails. This message takes no arguments and reports
		// against the CS line generate level feature.
		EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacAbstractCSLine_GenerateLevel();
		severity = Math.max(severity, IMarker.SEVERITY_ERROR);
		String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacAbstractCSLineImpl_GENERATED_LEVEL_INCORRECT);
		if (markResource) {
			addMarker(feature, message, 2, IMarker.SEVERITY_ERROR);
		}
		if (markers != null) {
			markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, message));
		}
		}
		
		
		// Returns the highest severity found across the inherited checks and all the rules above.
		return severity;
	}

	private PacCELineField getParentField() {
		// Casts the owner to PacScreen, so the owner must be a screen. The loop is a linear scan
		// that returns the first field whose complements list contains this object, or null when
		// no field holds it.
		Iterator celines = ((PacScreen) getOwner()).getCELines().iterator();  
		PacAbstractCELine ceLine;
		while (celines.hasNext()) {
			ceLine = (PacAbstractCELine) celines.next();
			if (ceLine instanceof PacCELineField &&	
				((PacCELineField) ceLine).getComplements().contains(this)) {
				return (PacCELineField) ceLine;
			}
		} 
		return null;
	}

	/**
	 * Compares field by field and stops at the first mismatch. The screens are compared by design
	 * URI only when both are set; if either side has no screen, the screen plays no part in the
	 * result.
	 */
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		if (eObject instanceof PacCELineFieldComplement) {

			PacCELineFieldComplement inputComplement = (PacCELineFieldComplement) eObject;

			isSame = getPresenceCheck().equals(inputComplement.getPresenceCheck());

			if (isSame) {
				isSame = getActionCode().equals(inputComplement.getActionCode());
				if (isSame) {
					isSame = getUpdateOption().equals(inputComplement.getUpdateOption());
					if (isSame) {
						isSame = getUpdateSegmentCode().equals(inputComplement.getUpdateSegmentCode());
						if (isSame) {
							isSame = getDisplaySegmentCode().equals(inputComplement.getDisplaySegmentCode());
							if (isSame) {
								isSame = getSourceType().equals(inputComplement.getSourceType());
								if (isSame) {
									isSame = getGenerateLevel() == inputComplement.getGenerateLevel();
									if (isSame) { 
										if (getScreen() != null && inputComplement.getScreen() != null) {
											isSame = getScreen().getDesignURI().equals(inputComplement.getScreen().getDesignURI());
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return isSame;
	}

	public int isSameHashCode() {
		// Starts from the metaclass name and adds each value's hash. Addition makes the result
		// independent of the order of the terms.
		int hashCode = eClass().getName().hashCode();

		hashCode += getPresenceCheck().hashCode();
		hashCode += getActionCode().hashCode();
		hashCode += getUpdateOption().hashCode();
		hashCode += getUpdateSegmentCode().hashCode();
		hashCode += getDisplaySegmentCode().hashCode();
		hashCode += getSourceType().hashCode();
		hashCode += getGenerateLevel();
		// The screen contributes only when present, through its design URI, the same key isSame
		// uses.
		if (getScreen() != null) hashCode += getScreen().getDesignURI().hashCode();

		return hashCode;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void _getFreeRelations(String nodePath, Map freeRelations) {
		// free relations for updateSegmentCode			
		if (getUpdateSegmentCode().length() > 0 && (getUpdateOption().equals(PacScreenUpdateOptionValues._M_LITERAL) ||
													getUpdateOption().equals(PacScreenUpdateOptionValues._PLUS_LITERAL) ||
													getUpdateOption().equals(PacScreenUpdateOptionValues._MINUS_LITERAL) ||
													getUpdateOption().equals(PacScreenUpdateOptionValues._NONE_LITERAL))) { 
			// Applies only when the update segment code is non-empty and the update option is M,
			// PLUS, MINUS or NONE. The trimmed code is mapped by PacFreeRelationsUtil, and a null
			// result means no relation is registered.
			String code = PacFreeRelationsUtil.getPacDataElementFromPacUpdateSegmentCode(getUpdateSegmentCode().trim());
			if (code != null) {
				// The relation target is a new DataElement that carries only the derived name. It
				// is registered under the attribute's name for this node path.
				DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
				dataElement.setName(code);
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_UpdateSegmentCode();
				registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);	
			}
				
			super._getFreeRelations(nodePath, freeRelations);
		}
		// free relations for displaySegmentCode
			
		if (getDisplaySegmentCode().length() > 0 && getSourceType().equals(PacScreenSourceTypeValues._NONE_LITERAL)) { 
			// The display segment code yields a relation only when the source type is NONE. Like
			// the update code, it is trimmed, mapped and skipped when the mapping returns null.
			String discode = PacFreeRelationsUtil.getPacDataElementFromPacDisplaySegmentCode(getDisplaySegmentCode().trim());
			if (discode != null) {
				DataElement dataElement = KernelFactory.eINSTANCE.createDataElement();
				dataElement.setName(discode);
				EAttribute eAttribute = PacbasePackage.eINSTANCE.getPacCELineFieldComplement_DisplaySegmentCode();
				registerRelation(nodePath, eAttribute.getName(), dataElement, freeRelations, null);
			}
		}
		// Adds the relations inherited from EntityImpl after this class's own.
		super._getFreeRelations(nodePath, freeRelations);			
	}
}
