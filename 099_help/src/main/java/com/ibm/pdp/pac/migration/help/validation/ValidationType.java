/*
 * Holds one validation rule: a name, whether its warning is shown, which generated code migration
 * keeps, the scope of its condition, and its lists of template selections and regex conditions.
 * The two lists are created lazily by their getters, and copyFrom and duplicate fill fresh lists
 * rather than sharing them. Three comparisons exist: equals, the fuller isEqualsTo, and
 * isEqualsForRebuildMarkers, which ignores the name and the migration choice; hashCode uses only
 * the name.
 */
package com.ibm.pdp.pac.migration.help.validation;

import java.util.ArrayList;
import java.util.Iterator;

public class ValidationType {

	  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	  private String name;
	  private boolean isWarningVisible;
	  private int migrationChoice;
	  // Optional line number 
	  private String lineNumber;
	  
	  private ValidationTypeScope conditionScope;
	  /**
	   * Null until its getter is first called; equals reads this field and regexList directly and
	   * treats null like empty.
	   */
	  private ArrayList<ValidationTypeTemplateSelection> templatesSelection;
	  private ArrayList<ValidationTypeConditionRegex> regexList;

	  /**
	   * Values for migrationChoice; importPattern sets 1 only for a "pac" choice and 0 otherwise.
	   */
	  public static final int KEEP_LOCAL_GENERATED_CODE = 0;
	  public static final int KEEP_PACBASE_GENERATED_CODE = 1;
	  
	  
		public String getLineNumber() {
			return lineNumber;
		}

		public void setLineNumber(String lineNumber) {
			this.lineNumber = lineNumber;
		}

	/**
	  * Constructor
	  *
	  */
	  public ValidationType(String name, boolean isWarningVisible, int migrationChoice) {
	    this.name = name;
	    this.isWarningVisible = isWarningVisible;
	    this.migrationChoice = migrationChoice;
	  }
	  
	  /**
	   * Overwrites this object in place with val's values. Both lists are cleared and refilled,
	   * template selections through getCopyFrom and regexes as new objects built from their two
	   * patterns, so later additions to val's lists do not reach this one. The getters also create
	   * empty lists on val where they were null.
	   */
	  public void copyFrom(ValidationType val) {
		  this.name = val.name;
		  this.isWarningVisible = val.isWarningVisible;
		  this.migrationChoice = val.migrationChoice;
		  this.conditionScope = val.conditionScope;
		  // lineNumber is copied here and in duplicate, yet none of the three comparisons looks at
		  // it.
		  this.lineNumber = val.lineNumber;
		  
		  this.getTemplatesSelection().clear();
		  Iterator<ValidationTypeTemplateSelection> templatesIter = val.getTemplatesSelection().iterator();
		  while (templatesIter.hasNext()) {
			  ValidationTypeTemplateSelection vtts = templatesIter.next();
			  ValidationTypeTemplateSelection newVtts = vtts.getCopyFrom();
			  this.getTemplatesSelection().add(newVtts);
		  }
		  
		  this.getRegexList().clear();
		  Iterator<ValidationTypeConditionRegex> regexIter = val.getRegexList().iterator();
		  while (regexIter.hasNext()) {
			ValidationTypeConditionRegex validationTypeConditionRegex = regexIter.next();
			ValidationTypeConditionRegex newValidationRegex = new ValidationTypeConditionRegex(validationTypeConditionRegex.getRegexForPacbaseCode(), 
							     validationTypeConditionRegex.getRegexForRPPCode());
			this.getRegexList().add(newValidationRegex);
		  }
	  }

	  /**
	   * Builds a separate instance with the same values, including lineNumber and scope, and its
	   * own lists filled the same way as in copyFrom.
	   */
	  public ValidationType duplicate() {
		  ValidationType result = new ValidationType(this.name, this.isWarningVisible, this.migrationChoice);
		  result.setLineNumber(this.getLineNumber());
		  result.setConditionScope(this.getConditionScope());
		  
		  ArrayList<ValidationTypeTemplateSelection> templates = result.getTemplatesSelection();
		  Iterator<ValidationTypeTemplateSelection> templatesIter = this.getTemplatesSelection().iterator();
		  while (templatesIter.hasNext()) {
			  ValidationTypeTemplateSelection vtts = templatesIter.next();
			  ValidationTypeTemplateSelection newVtts = vtts.getCopyFrom();
			  templates.add(newVtts);
		  }
		  
		  ArrayList<ValidationTypeConditionRegex> regexes = result.getRegexList();
		  Iterator<ValidationTypeConditionRegex> regexIter = this.getRegexList().iterator();
		  while (regexIter.hasNext()) {
			ValidationTypeConditionRegex validationTypeConditionRegex = regexIter.next();
			ValidationTypeConditionRegex newValidationRegex = new ValidationTypeConditionRegex(validationTypeConditionRegex.getRegexForPacbaseCode(), 
							     validationTypeConditionRegex.getRegexForRPPCode());
			regexes.add(newValidationRegex);
		  }
		  return result;
		}

	  
	  /**
	   * @return the name
	   */
	  public String getName() {
	    return this.name;
	  }


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @return the isWarningVisible
	 */
	public boolean isWarningVisible() {
		return isWarningVisible;
	}

	/**
	 * @param isWarningVisible the isWarningVisible to set
	 */
	public void setWarningVisible(boolean isWarningVisible) {
		this.isWarningVisible = isWarningVisible;
	}


	/**
	 * @return the migrationChoice
	 */
	public int getMigrationChoice() {
		return migrationChoice;
	}


	/**
	 * @param migrationChoice the migrationChoice to set
	 */
	public void setMigrationChoice(int migrationChoice) {
		this.migrationChoice = migrationChoice;
	}


	/**
	 * @return the conditionScope
	 */
	public ValidationTypeScope getConditionScope() {
		return conditionScope;
	}


	/**
	 * @param conditionScope the conditionScope to set
	 */
	public void setConditionScope(ValidationTypeScope conditionScope) {
		this.conditionScope = conditionScope;
	}


	/**
	 * @return the templatesSelection
	 */
	public ArrayList<ValidationTypeTemplateSelection> getTemplatesSelection() {
		if (templatesSelection == null) {
			templatesSelection = new ArrayList<ValidationTypeTemplateSelection>();
		}
		return templatesSelection;
	}


	/**
	 * @return the regexList
	 */
	public ArrayList<ValidationTypeConditionRegex> getRegexList() {
		if (regexList == null) {
			regexList = new ArrayList<ValidationTypeConditionRegex>();
		}
		return regexList;
	}
	
	/**
	 * Returns false at the first difference among scope, warning visibility, migration choice and
	 * name. Both lists must then have the same size and match position by position, templates with
	 * equals and regexes with isEqualTo, so the same entries in a different order compare unequal.
	 * Calling the getters creates empty lists where they were null.
	 */
	public boolean isEqualsTo(ValidationType other) {
		if (this.conditionScope != other.conditionScope) {
			return false;
		}
		if (this.isWarningVisible != other.isWarningVisible) {
			return false;
		}
		if (this.migrationChoice != other.getMigrationChoice()) {
			return false;
		}
		if (!this.name.equals(other.name)) {
			return false;
		}
		ArrayList<ValidationTypeTemplateSelection> templates = this.getTemplatesSelection();
		ArrayList<ValidationTypeTemplateSelection> otherTemplates = other.getTemplatesSelection();
		if (templates.size() != otherTemplates.size()) {
			return false;
		}
		for (int i=0; i<templates.size(); i++) {
			if (!templates.get(i).equals(otherTemplates.get(i))) {
				return false;
			}
		}
		ArrayList<ValidationTypeConditionRegex> regexes = this.getRegexList();
		ArrayList<ValidationTypeConditionRegex> otherRegexes = other.getRegexList();
		if (regexes.size() != otherRegexes.size()) {
			return false;
		}
		for (int i=0; i<regexes.size(); i++) {
			if (!regexes.get(i).isEqualTo(otherRegexes.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs the same checks as isEqualsTo but skips the migration choice and the name, so two types
	 * that differ only in those compare equal here.
	 */
	public boolean isEqualsForRebuildMarkers(ValidationType other) {
		if (this.conditionScope != other.conditionScope) {
			return false;
		}
		if (this.isWarningVisible != other.isWarningVisible) {
			return false;
		}
		ArrayList<ValidationTypeTemplateSelection> templates = this.getTemplatesSelection();
		ArrayList<ValidationTypeTemplateSelection> otherTemplates = other.getTemplatesSelection();
		if (templates.size() != otherTemplates.size()) {
			return false;
		}
		for (int i=0; i<templates.size(); i++) {
			if (!templates.get(i).equals(otherTemplates.get(i))) {
				return false;
			}
		}
		ArrayList<ValidationTypeConditionRegex> regexes = this.getRegexList();
		ArrayList<ValidationTypeConditionRegex> otherRegexes = other.getRegexList();
		if (regexes.size() != otherRegexes.size()) {
			return false;
		}
		for (int i=0; i<regexes.size(); i++) {
			if (!regexes.get(i).isEqualTo(otherRegexes.get(i))) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean equals(Object otherOb) {
		if (!(otherOb instanceof ValidationType)) {
			return false;
		}
		ValidationType other = (ValidationType)otherOb;
		if (other.conditionScope != this.conditionScope) {
			return false;
		}
		if (other.isWarningVisible != this.isWarningVisible) {
			return false;
		}
		if (other.migrationChoice != this.migrationChoice) {
			return false;
		}
		if (!other.name.equals(this.name)) {
			return false;
		}
		// A null list on either side matches a null or empty list on the other; otherwise the lists
		// are compared element by element with equals.
		if (other.regexList == null && (this.regexList != null && this.regexList.size() != 0)) {
			return false;
		}
		// Unlike isEqualsTo, regexes are compared here with List.equals, so the elements' equals
		// decides, not isEqualTo.
		if (other.regexList != null && (this.regexList == null ? other.regexList.size() != 0 : !other.regexList.equals(this.regexList))) {
			return false;
		}
		if (other.templatesSelection == null && (this.templatesSelection != null && this.templatesSelection.size() != 0)) {
			return false;
		}
		if (other.templatesSelection != null && (this.templatesSelection == null ? other.templatesSelection.size() != 0 : !other.templatesSelection.equals(this.templatesSelection))) {
			return false;
		}
		return true;
	}
	
	/**
	 * Indicate if a template with the given hashcode is selected
	 *
	 * @param templateHashCode the template hashcode
	 * @return true if template is selected
	 */
	public boolean containsSelectedTemplate(String templateHashCode) {
		// A selection with non-blank added or deleted code is matched by the hash recomputed from
		// that code, otherwise by its stored hashcode; importPattern clears the stored hashcode
		// once code is filled in. For a selection with stored hashcode "123" and no code, only
		// "123" matches.
		Iterator<ValidationTypeTemplateSelection> templatesIter = this.getTemplatesSelection().iterator();
		while (templatesIter.hasNext()) {
			ValidationTypeTemplateSelection vtts = templatesIter.next();
			String computedHashCode;
			String storedHashCode;
			if ((vtts.getAddedCode() != null && vtts.getAddedCode().trim().length() !=0) ||
				(vtts.getDeletedCode() != null && vtts.getDeletedCode().trim().length() !=0)) {
				computedHashCode = vtts.computeHashCodeFromFields();
				if (templateHashCode.equals(computedHashCode)) {
					return true;
				}
			}
			else {
				storedHashCode = vtts.getHashcode();
				if (templateHashCode.equals(storedHashCode)) {
					return true;
				}
			}
		}
		return false;
	}



	@Override
	public int hashCode() {
		// Uses only the name, which fits equals since equal objects must have equal names;
		// renaming with setName while the object sits in a hash-based collection leaves it filed
		// under the old hash.
		return this.name.hashCode();
	}

	@Override
	public String toString() {
		return this.name;
	}
	  
}
