package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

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
 * An implementation of the model object '<em><b>Program</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getCPLines <em>CP Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getCDLines <em>CD Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getVariante <em>Variante</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getPresentationOption <em>Presentation Option</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getProgramStructure <em>Program Structure</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#isSQLIndicator <em>SQL Indicator</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getPresenceValidation <em>Presence Validation</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getGOLines <em>GO Lines</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getCobolFolder <em>Cobol Folder</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getCobolProject <em>Cobol Project</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl#getSkeletonLanguage <em>Skeleton Language</em>}</li>
 * </ul>
 * </p>
 */
public class PacProgramImpl extends PacStructuredLanguageEntityImpl implements PacProgram {
	/**
     * The cached value of the '{@link #getCPLines() <em>CP Lines</em>}' containment reference list.
     * @see #getCPLines()
     */
	protected EList cpLines;

	/**
     * The cached value of the '{@link #getCDLines() <em>CD Lines</em>}' containment reference list.
     * @see #getCDLines()
     */
	protected EList cdLines;

	/**
	 * The default value of the '{@link #getVariante() <em>Variante</em>}' attribute.
	 * @see #getVariante()
	 */
	protected static final PacProgramVariantValues VARIANTE_EDEFAULT = PacProgramVariantValues._N_LITERAL;

	/**
	 * The cached value of the '{@link #getVariante() <em>Variante</em>}' attribute.
	 * @see #getVariante()
	 */
	protected PacProgramVariantValues variante = VARIANTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPresentationOption() <em>Presentation Option</em>}' attribute.
	 * @see #getPresentationOption()
	 */
	protected static final PacPresentationOptionValues PRESENTATION_OPTION_EDEFAULT = PacPresentationOptionValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getPresentationOption() <em>Presentation Option</em>}' attribute.
	 * @see #getPresentationOption()
	 */
	protected PacPresentationOptionValues presentationOption = PRESENTATION_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getProgramStructure() <em>Program Structure</em>}' attribute.
	 * @see #getProgramStructure()
	 */
	protected static final PacProgramStructureValues PROGRAM_STRUCTURE_EDEFAULT = PacProgramStructureValues._B_LITERAL;

	/**
	 * The cached value of the '{@link #getProgramStructure() <em>Program Structure</em>}' attribute.
	 * @see #getProgramStructure()
	 */
	protected PacProgramStructureValues programStructure = PROGRAM_STRUCTURE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSQLIndicator() <em>SQL Indicator</em>}' attribute.
	 * @see #isSQLIndicator()
	 */
	protected static final boolean SQL_INDICATOR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSQLIndicator() <em>SQL Indicator</em>}' attribute.
	 * @see #isSQLIndicator()
	 */
	protected boolean sqlIndicator = SQL_INDICATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getPresenceValidation() <em>Presence Validation</em>}' attribute.
	 * @see #getPresenceValidation()
	 */
	protected static final PacPresenceValidationValues PRESENCE_VALIDATION_EDEFAULT = PacPresenceValidationValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getPresenceValidation() <em>Presence Validation</em>}' attribute.
	 * @see #getPresenceValidation()
	 */
	protected PacPresenceValidationValues presenceValidation = PRESENCE_VALIDATION_EDEFAULT;

	/**
     * The cached value of the '{@link #getGOLines() <em>GO Lines</em>}' containment reference list.
     * @see #getGOLines()
     */
	protected EList goLines;

	/**
	 * The default value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
	 * @see #getCobolFolder()
	 */
	protected static final String COBOL_FOLDER_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCobolFolder() <em>Cobol Folder</em>}' attribute.
	 * @see #getCobolFolder()
	 */
	protected String cobolFolder = COBOL_FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
	 * @see #getCobolProject()
	 */
	protected static final String COBOL_PROJECT_EDEFAULT = ""; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getCobolProject() <em>Cobol Project</em>}' attribute.
	 * @see #getCobolProject()
	 */
	protected String cobolProject = COBOL_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * @see #getSkeletonLanguage()
	 */
	protected static final PacGeneratedSkeletonLanguageValues SKELETON_LANGUAGE_EDEFAULT = PacGeneratedSkeletonLanguageValues._FR_LITERAL;

	/**
	 * The cached value of the '{@link #getSkeletonLanguage() <em>Skeleton Language</em>}' attribute.
	 * @see #getSkeletonLanguage()
	 */
	protected PacGeneratedSkeletonLanguageValues skeletonLanguage = SKELETON_LANGUAGE_EDEFAULT;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + "(C) Copyright Example Vendor Inc. 2010, 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, " + "duplication or disclosure restricted by GSA ADP Schedule " + "Contract with Example Vendor Inc.";

	protected PacProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_PROGRAM;
	}

	/**
	 * Lazily creates the CP line list on first access, so eIsSet can report unset without forcing
	 * creation. Feature ID 23 must match the case in eInverseRemove, eGet, eSet, eUnset and
	 * eIsSet; the list uses it to tag notifications and to detach a child when it moves to another
	 * container.
	 */
	public EList getCPLines() {
		if (cpLines == null) {
			cpLines = new EObjectContainmentEList(PacCPLine.class, this, 23);
		}
		return cpLines;
	}

	/**
	 * Lazy CD line list under feature ID 24. The same ID rules apply as for the CP lines.
	 */
	public EList getCDLines() {
		if (cdLines == null) {
			cdLines = new EObjectContainmentEList(PacAbstractCDLine.class, this, 24);
		}
		return cdLines;
	}

	public PacProgramVariantValues getVariante() {
		return variante;
	}

	public void setVariante(PacProgramVariantValues newVariante) {
		PacProgramVariantValues oldVariante = variante;
		// A null argument is mapped to the default literal instead of being stored. The getter
		// then never returns null, and eIsSet reports the feature as unset again.
		variante = newVariante == null ? VARIANTE_EDEFAULT : newVariante;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldVariante, variante));
	}

	public PacPresentationOptionValues getPresentationOption() {
		return presentationOption;
	}

	public void setPresentationOption(PacPresentationOptionValues newPresentationOption) {
		PacPresentationOptionValues oldPresentationOption = presentationOption;
		presentationOption = newPresentationOption == null ? PRESENTATION_OPTION_EDEFAULT : newPresentationOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldPresentationOption, presentationOption));
	}

	public PacProgramStructureValues getProgramStructure() {
		return programStructure;
	}

	public void setProgramStructure(PacProgramStructureValues newProgramStructure) {
		PacProgramStructureValues oldProgramStructure = programStructure;
		programStructure = newProgramStructure == null ? PROGRAM_STRUCTURE_EDEFAULT : newProgramStructure;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldProgramStructure, programStructure));
	}

	public boolean isSQLIndicator() {
		return sqlIndicator;
	}

	/**
	 * This primitive flag needs no null mapping. The old and new values are boxed by the
	 * notification constructor.
	 */
	public void setSQLIndicator(boolean newSQLIndicator) {
		boolean oldSQLIndicator = sqlIndicator;
		sqlIndicator = newSQLIndicator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldSQLIndicator, sqlIndicator));
	}

	public PacPresenceValidationValues getPresenceValidation() {
		return presenceValidation;
	}

	public void setPresenceValidation(PacPresenceValidationValues newPresenceValidation) {
		PacPresenceValidationValues oldPresenceValidation = presenceValidation;
		presenceValidation = newPresenceValidation == null ? PRESENCE_VALIDATION_EDEFAULT : newPresenceValidation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPresenceValidation, presenceValidation));
	}

	/**
	 * Lazy GO line list under feature ID 30, which falls between the plain attributes 29 and 31
	 * and must stay aligned with every switch below.
	 */
	public EList getGOLines() {
		if (goLines == null) {
			goLines = new EObjectContainmentEList(PacGLine.class, this, 30);
		}
		return goLines;
	}

	public String getCobolFolder() {
		return cobolFolder;
	}

	public void setCobolFolder(String newCobolFolder) {
		String oldCobolFolder = cobolFolder;
		// Unlike the enum setters, a null is stored as given. Because the default is the empty
		// string, eIsSet then counts a null folder as set.
		cobolFolder = newCobolFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldCobolFolder, cobolFolder));
	}

	public String getCobolProject() {
		return cobolProject;
	}

	public void setCobolProject(String newCobolProject) {
		String oldCobolProject = cobolProject;
		// Null is stored as given here too, with the same effect on eIsSet as for the folder.
		cobolProject = newCobolProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldCobolProject, cobolProject));
	}

	public PacGeneratedSkeletonLanguageValues getSkeletonLanguage() {
		return skeletonLanguage;
	}

	public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues newSkeletonLanguage) {
		PacGeneratedSkeletonLanguageValues oldSkeletonLanguage = skeletonLanguage;
		skeletonLanguage = newSkeletonLanguage == null ? SKELETON_LANGUAGE_EDEFAULT : newSkeletonLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldSkeletonLanguage, skeletonLanguage));
	}

	// Feature IDs 23 to 33 are this class's own features; lower IDs belong to the superclasses.
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the three containment lists have an inverse side. The containment machinery calls
		// this when one of their children is moved elsewhere, and IDs not handled here are passed
		// up to the superclass.
		switch (featureID) {
		case 23:
			return ((InternalEList)getCPLines()).basicRemove(otherEnd, msgs);
		case 24:
			return ((InternalEList)getCDLines()).basicRemove(otherEnd, msgs);
		case 30:
			return ((InternalEList)getGOLines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// None of this class's own features is a proxy-resolving reference, so resolve and
		// coreType are ignored for IDs 23 to 33.
		switch (featureID) {
		case 23:
			return getCPLines();
		case 24:
			return getCDLines();
		case 25:
			return getVariante();
		case 26:
			return getPresentationOption();
		case 27:
			return getProgramStructure();
		case 28:
			// Boxes the flag into the shared Boolean constants for reflective callers.
			return isSQLIndicator() ? Boolean.TRUE : Boolean.FALSE;
		case 29:
			return getPresenceValidation();
		case 30:
			return getGOLines();
		case 31:
			return getCobolFolder();
		case 32:
			return getCobolProject();
		case 33:
			return getSkeletonLanguage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		// A list feature is replaced wholesale: clearing detaches the existing children, then
		// addAll attaches the new ones. newValue must be a Collection, or a ClassCastException is
		// thrown.
		case 23:
			getCPLines().clear();
			getCPLines().addAll((Collection)newValue);
			return;
		case 24:
			getCDLines().clear();
			getCDLines().addAll((Collection)newValue);
			return;
		case 25:
			setVariante((PacProgramVariantValues)newValue);
			return;
		case 26:
			setPresentationOption((PacPresentationOptionValues)newValue);
			return;
		case 27:
			setProgramStructure((PacProgramStructureValues)newValue);
			return;
		case 28:
			// A null value here throws a NullPointerException on unboxing, since the flag cannot
			// hold null.
			setSQLIndicator(((Boolean)newValue).booleanValue());
			return;
		case 29:
			setPresenceValidation((PacPresenceValidationValues)newValue);
			return;
		case 30:
			getGOLines().clear();
			getGOLines().addAll((Collection)newValue);
			return;
		case 31:
			setCobolFolder((String)newValue);
			return;
		case 32:
			setCobolProject((String)newValue);
			return;
		case 33:
			setSkeletonLanguage((PacGeneratedSkeletonLanguageValues)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		// Lists are emptied rather than set back to null, so a previously fetched list reference
		// stays valid.
		case 23:
			getCPLines().clear();
			return;
		case 24:
			getCDLines().clear();
			return;
		case 25:
			setVariante(VARIANTE_EDEFAULT);
			return;
		case 26:
			setPresentationOption(PRESENTATION_OPTION_EDEFAULT);
			return;
		case 27:
			setProgramStructure(PROGRAM_STRUCTURE_EDEFAULT);
			return;
		case 28:
			setSQLIndicator(SQL_INDICATOR_EDEFAULT);
			return;
		case 29:
			setPresenceValidation(PRESENCE_VALIDATION_EDEFAULT);
			return;
		case 30:
			getGOLines().clear();
			return;
		case 31:
			setCobolFolder(COBOL_FOLDER_EDEFAULT);
			return;
		case 32:
			setCobolProject(COBOL_PROJECT_EDEFAULT);
			return;
		case 33:
			setSkeletonLanguage(SKELETON_LANGUAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * eIsSet reads the fields directly instead of calling the getters, so checking a list never
	 * creates it. An empty list counts the same as one never created.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 23:
			return cpLines != null && !cpLines.isEmpty();
		case 24:
			return cdLines != null && !cdLines.isEmpty();
		case 25:
			// Identity comparison is enough because each enum value is a single shared literal.
			return variante != VARIANTE_EDEFAULT;
		case 26:
			return presentationOption != PRESENTATION_OPTION_EDEFAULT;
		case 27:
			return programStructure != PROGRAM_STRUCTURE_EDEFAULT;
		case 28:
			return sqlIndicator != SQL_INDICATOR_EDEFAULT;
		case 29:
			return presenceValidation != PRESENCE_VALIDATION_EDEFAULT;
		case 30:
			return goLines != null && !goLines.isEmpty();
		case 31:
			// Strings are compared with equals against the empty default, so a null value and a
			// non-empty value both count as set.
			return COBOL_FOLDER_EDEFAULT == null ? cobolFolder != null : !COBOL_FOLDER_EDEFAULT.equals(cobolFolder);
		case 32:
			return COBOL_PROJECT_EDEFAULT == null ? cobolProject != null : !COBOL_PROJECT_EDEFAULT.equals(cobolProject);
		case 33:
			return skeletonLanguage != SKELETON_LANGUAGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// For a proxy, only the superclass text is printed, since its attribute values are not
		// loaded until it is resolved.
		if (eIsProxy())
			return super.toString();

		// Only the plain attributes are listed; the contained line lists are left out of the text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (variante: "); //$NON-NLS-1$
		result.append(variante);
		result.append(", presentationOption: "); //$NON-NLS-1$
		result.append(presentationOption);
		result.append(", programStructure: "); //$NON-NLS-1$
		result.append(programStructure);
		result.append(", SQLIndicator: "); //$NON-NLS-1$
		result.append(sqlIndicator);
		result.append(", presenceValidation: "); //$NON-NLS-1$
		result.append(presenceValidation);
		result.append(", cobolFolder: "); //$NON-NLS-1$
		result.append(cobolFolder);
		result.append(", cobolProject: "); //$NON-NLS-1$
		result.append(cobolProject);
		result.append(", skeletonLanguage: "); //$NON-NLS-1$
		result.append(skeletonLanguage);
		result.append(')');
		return result.toString();
	}

} //PacProgramImpl
