package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Generation Project</b></em>'.
 * 
 */
public class GenerationProjectImpl extends EntityImpl implements GenerationProject
{
	/**
	 * The copyright.
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Example Vendor 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The default value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
	 * 
	 * @see #getPattern()
	 */
	protected static final String PATTERN_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
	 * 
	 * @see #getPattern()
	 */
	protected String pattern = PATTERN_EDEFAULT;

	/**
	 * The default value of the '{@link #getDesignType() <em>Design Type</em>}' attribute.
	 * 
	 * @see #getDesignType()
	 */
	protected static final String DESIGN_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDesignType() <em>Design Type</em>}' attribute.
	 * 
	 * @see #getDesignType()
	 */
	protected String designType = DESIGN_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRank() <em>Rank</em>}' attribute.
	 * 
	 * @see #getRank()
	 */
	protected static final int RANK_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getRank() <em>Rank</em>}' attribute.
	 * 
	 * @see #getRank()
	 */
	protected int rank = RANK_EDEFAULT;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * 
	 * @see #getProject()
	 */
	protected static final String PROJECT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * 
	 * @see #getProject()
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFolder() <em>Folder</em>}' attribute.
	 * 
	 * @see #getFolder()
	 */
	protected static final String FOLDER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getFolder() <em>Folder</em>}' attribute.
	 * 
	 * @see #getFolder()
	 */
	protected String folder = FOLDER_EDEFAULT;

	/**
	 * Constructor.
	 * 
	 */
	protected GenerationProjectImpl()
	{
		super();
	}

	/**
	 * Returns the static eClass.
	 * 
	 * @return
	 * 		EClass
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.GENERATION_PROJECT;
	}

	/**
	 * Returns the pattern.
	 * 
	 * @return	pattern	
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * Sets the pattern.
	 * 
	 * @param newPattern The object to set.
	 */
	public void setPattern(String newPattern) {
		String oldPattern = pattern;
		pattern = newPattern;
		// Feature IDs 0 to 4 used in these setters must match the case numbers in eGet, eSet,
		// eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPattern, pattern));
	}

	/**
	 * Returns the designType.
	 * 
	 * @return	designType	
	 */
	public String getDesignType() {
		return designType;
	}

	/**
	 * Sets the designType.
	 * 
	 * @param newDesignType The object to set.
	 */
	public void setDesignType(String newDesignType) {
		String oldDesignType = designType;
		designType = newDesignType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDesignType, designType));
	}

	/**
	 * Returns the rank.
	 * 
	 * @return	rank	
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * Sets the rank.
	 * 
	 * @param newRank The object to set.
	 */
	public void setRank(int newRank) {
		int oldRank = rank;
		rank = newRank;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRank, rank));
	}

	/**
	 * Returns the project.
	 * 
	 * @return	project	
	 */
	public String getProject() {
		return project;
	}

	/**
	 * Sets the project.
	 * 
	 * @param newProject The object to set.
	 */
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProject, project));
	}

	/**
	 * Returns the folder.
	 * 
	 * @return	folder	
	 */
	public String getFolder() {
		return folder;
	}

	/**
	 * Sets the folder.
	 * 
	 * @param newFolder The object to set.
	 */
	public void setFolder(String newFolder) {
		String oldFolder = folder;
		folder = newFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFolder, folder));
	}

	/**
	 * Returns the value of the feature with the given ID.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs: 0 pattern, 1 designType, 2 rank, 3 project, 4 folder; any other ID is handled by
		// EntityImpl.
		switch (featureID) {
			case 0:
				return getPattern();
			case 1:
				return getDesignType();
			case 2:
				// Rank is boxed because eGet returns Object.
				return new Integer(getRank());
			case 3:
				return getProject();
			case 4:
				return getFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}


	/**
	 * Sets the value of the feature with the given ID.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPattern((String)newValue);
				return;
			case 1:
				setDesignType((String)newValue);
				return;
			case 2:
				// newValue must be a non-null Integer here, since it is cast and unboxed.
				setRank(((Integer)newValue).intValue());
				return;
			case 3:
				setProject((String)newValue);
				return;
			case 4:
				setFolder((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets the feature with the given ID to its default value.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// String attributes reset to the empty string, not null.
				setPattern(PATTERN_EDEFAULT);
				return;
			case 1:
				setDesignType(DESIGN_TYPE_EDEFAULT);
				return;
			case 2:
				setRank(RANK_EDEFAULT);
				return;
			case 3:
				setProject(PROJECT_EDEFAULT);
				return;
			case 4:
				setFolder(FOLDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Tells whether the feature with the given ID differs from its default value.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The string defaults are "", so a null value counts as set; only the exact empty
				// string reads as unset.
				return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
			case 1:
				return DESIGN_TYPE_EDEFAULT == null ? designType != null : !DESIGN_TYPE_EDEFAULT.equals(designType);
			case 2:
				// Rank counts as unset whenever it equals 1, including after an explicit
				// setRank(1).
				return rank != RANK_EDEFAULT;
			case 3:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
			case 4:
				return FOLDER_EDEFAULT == null ? folder != null : !FOLDER_EDEFAULT.equals(folder);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns a description of this object with its attribute values.
	 */
	@Override
	public String toString() {
		// A proxy shows only the base description, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pattern: ");
		result.append(pattern);
		result.append(", designType: ");
		result.append(designType);
		result.append(", rank: ");
		result.append(rank);
		result.append(", project: ");
		result.append(project);
		result.append(", folder: ");
		result.append(folder);
		result.append(')');
		return result.toString();
	}

	/**
	 * Compares the attributes with those of the given entity.
	 */
	@Override
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		// Any entity that is not a GenerationProject, including null, compares as not the same.
		if (eObject instanceof GenerationProject) {
			GenerationProject inputLine = (GenerationProject) eObject;
			// Stops at the first differing attribute; Objects.equals treats two nulls as equal.
			isSame = Objects.equals(getPattern(), inputLine.getPattern());
			if (isSame) {
				isSame = Objects.equals(getDesignType(), inputLine.getDesignType());
				if (isSame) {
					isSame = getRank() == inputLine.getRank();
					if (isSame) {
						isSame = Objects.equals(getProject(), inputLine.getProject());
						if (isSame) {
							isSame = Objects.equals(getFolder(), inputLine.getFolder());
						}
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * Hash code matching isSame.
	 */
	@Override
	public int isSameHashCode() {
		// Starts from the class name so equal values in different classes tend to hash apart; the
		// terms are summed, so swapping two string values gives the same result. A null pattern,
		// designType, project or folder adds 0, as Objects.hashCode is used on each.
		int hashCode = eClass().getName().hashCode();
		hashCode += Objects.hashCode(getPattern());
		hashCode += Objects.hashCode(getDesignType());
		// Rank adds its plain value, so the default rank of 1 adds 1.
		hashCode += getRank();
		hashCode += Objects.hashCode(getProject());
		hashCode += Objects.hashCode(getFolder());
		return hashCode;
	}
} //GenerationProjectImpl
