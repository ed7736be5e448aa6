/*
 * Holds a validation profile, a templates file path plus an ordered list of validation types, and
 * offers copying, two equality checks and a regex syntax check over it. duplicate copies the path
 * and duplicates each type into a new list. isEqualsTo and isEqualsForRebuildMarkers share one
 * shape: the paths are compared null-aware, then the list sizes, then the types pairwise by
 * position. They differ only in which ValidationType comparison they call. checkAllRegex compiles
 * both patterns of every condition regex and reports the first one that fails.
 */
package com.ibm.pdp.pac.migration.help.validation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.osgi.util.NLS;

public class Validation {

	@SuppressWarnings("nls")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
	    + "5725-H03\n(C) Copyright Sample Vendor 2014.   All rights reserved.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure "
	    + "restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	
	/** the validation types */
	private ArrayList<ValidationType> validationTypes;

    /** templates files path */
    private String templatesFilesPath;

    /**
     * Gets the templatesFilesPath
     * 
     * @return the templatesFilesPath
     */
    public String getTemplatesFilesPath() {
        return templatesFilesPath;
    }

    /**
     * @param templatesFilesPath
     *            the templatesFilesPath to set
     */
    public void setTemplatesFilesPath(String templatesFilesPath) {
        this.templatesFilesPath = templatesFilesPath;
    }


    /**
	 * @return the validationTypes
	 */
	public ArrayList<ValidationType> getValidationTypes() {
		// The list is created on first access so callers never get null; the live field is
		// returned, so adding to it changes this validation.
		if (validationTypes == null) {
			validationTypes = new ArrayList<ValidationType>();
		}
		return validationTypes;
	}

	/**
	 * Duplicate this element
	 * @return a duplication of this element
	 */
	public Validation duplicate() {
		Validation result = new Validation();
		result.templatesFilesPath = this.templatesFilesPath;
		// The result's list is created through the getter and filled with duplicated types, so
		// later changes to the copy's list do not reach this one.
		ArrayList<ValidationType> resultValTypes = result.getValidationTypes();
		Iterator<ValidationType> valTypeIter = this.getValidationTypes().iterator();
		while (valTypeIter.hasNext()) {
			resultValTypes.add(valTypeIter.next().duplicate());
		}
		return result;
	}

	/**
	 * @param other
	 * @return true if the other validation is equals to this one
	 */
	public boolean isEqualsTo(Validation other) {
		// Returns false when exactly one path is null; when both are null the check moves on to
		// the type lists.
		if ((this.templatesFilesPath == null && other.templatesFilesPath != null)
		    || (this.templatesFilesPath != null && other.templatesFilesPath == null)) {
			return false;
		}
		if (this.templatesFilesPath != null && !this.templatesFilesPath.equals(other.templatesFilesPath)) {
			return false;
		}
		ArrayList<ValidationType> valTypes = this.getValidationTypes();
		ArrayList<ValidationType> otherValTypes = other.getValidationTypes();
		if (valTypes.size() != otherValTypes.size()) {
			return false;
		}
		// Types are matched by position, so the same types in another order count as unequal.
		for (int i = 0; i < valTypes.size(); i++) {
			if (!valTypes.get(i).isEqualsTo(otherValTypes.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param other
	 * @return true if the other validation is equals to this one for rebuilding the markers
	 */
	public boolean isEqualsForRebuildMarkers(Validation other) {
		if ((this.templatesFilesPath == null && other.templatesFilesPath != null)
		    || (this.templatesFilesPath != null && other.templatesFilesPath == null)) {
			return false;
		}
		if (this.templatesFilesPath != null && !this.templatesFilesPath.equals(other.templatesFilesPath)) {
			return false;
		}
		ArrayList<ValidationType> valTypes = this.getValidationTypes();
		ArrayList<ValidationType> otherValTypes = other.getValidationTypes();
		if (valTypes.size() != otherValTypes.size()) {
			return false;
		}
		for (int i = 0; i < valTypes.size(); i++) {
			// Only the per-type comparison differs from isEqualsTo, so two profiles can be equal
			// here yet unequal there.
			if (!valTypes.get(i).isEqualsForRebuildMarkers(otherValTypes.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check all the regex profile elements
	 * 
	 * @return an error message, or an empty string if all is well.
	 */
	public String checkAllRegex() {
		ArrayList<ValidationType> valTypes = this.getValidationTypes();
		for (ValidationType validationType : valTypes) {
			ArrayList<ValidationTypeConditionRegex> regexes = validationType.getRegexList();
			for (ValidationTypeConditionRegex validationTypeConditionRegex : regexes) {
				String pacbaseRegex = validationTypeConditionRegex.getRegexForPacbaseCode();
				String rppRegex = validationTypeConditionRegex.getRegexForRPPCode();
				try {
					// The PAC pattern of a condition is checked before its RPP pattern, and types
					// and conditions are visited in list order, so the first failure met decides
					// the message.
					Pattern.compile(pacbaseRegex);
				} catch (PatternSyntaxException pse) {
					// The exception text is appended to the localized message before binding;
					// NLS.bind then puts the validation type name in place of a {0} marker.
					return NLS.bind(Messages.Validation_pac_regex_error + pse.getMessage(), validationType.getName());
				}
				try {
					Pattern.compile(rppRegex);
				} catch (PatternSyntaxException pse) {
					return NLS.bind(Messages.Validation_rpp_regex_error + pse.getMessage(), validationType.getName());
				}
			}
		}
		// Also returned when there are no types or no condition regexes, since nothing was
		// compiled.
		return ""; //$NON-NLS-1$
	}

}
