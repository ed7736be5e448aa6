package com.ibm.pdp.pacbase.util.sql;

/**
 * The class MpSQLExtractionMethod contains collected items for creating the SQL access extraction method.
 *
 */
public class MpSQLExtractionMethod {
	
	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n"//
											+ "5725-H03\n" //
											+ "(C) Copyright IBM Corp. 2016. " 
											+ "  All rights reserved.\n"//
											+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
											+ "GSA ADP Schedule Contract with IBM Corp.";
	
	/** The declaration. */
	private String declaration;
	
	/** exec sql declare ... */
	private String cursorCode;
	
	/** The method name. */
	private String methodName;
	
	/** is the tag BEFORE_STANDARD_ACCESS present. */
	private boolean beforeStandardAccess;
	
	/** get the last declared index. */
	private String lastStandardAccess;
	
	/** get the first declared index. */
	private String firstStandardAccess;
	
	/** the name of the tag with reference */
	private String referenceTagName;
	
	/** exec sql ... */
	private String specificAccess;
	
	/** The standard access. */
	private String standardAccess;
	
	/**
	 * Criteria text. Like the other fields, it stays null until its setter is called.
	 */
	private String criteria;
	
	/** an access is defined in the model. */
	private boolean isStandardAccess;
	
	/** the index access defined in the model is defined before the standard access. */
	private boolean isOverridedStandardAccess;

	
	/**
	 * Instantiates a new MpSQL Extraction method.
	 *
	 * @param declaration the declaration
	 */
	public MpSQLExtractionMethod(String declaration) {
		// Only the declaration is set here. The other strings stay null and the flags false until
		// their setters run.
		super();
		this.declaration = declaration;
	}

	/**
	 * Gets the declaration.
	 * @return The Declaration value
	 */
	public String getDeclaration() {
		return declaration;
	}

	/**
	 * Sets the declaration.
	 * @param declaration the new Declaration value
	 */
	public void setDeclaration(String declaration) {
		// Setters store values as given, null included. Nothing is checked or derived from other
		// fields.
		this.declaration = declaration;
	}

	/**
	 * Gets the cursor Code.
	 * @return The cursor Code
	 */
	public String getCursorCode() {
		return cursorCode;
	}

	/**
	 * Sets the cursor Code.
	 * @param cursorCode the new cursor Code value
	 */
	public void setCursorCode(String cursorCode) {
		this.cursorCode = cursorCode;
	}

	/**
	 * Gets the method Name.
	 * @return The Method Name value
	 */
	public String getMethodName() {
		return methodName;
	}

	/**
	 * Sets the method name.
	 * @param methodName the new method Name value
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	/**
	 * Checks if is before standard access.
	 * @return the BeforeStandardAccess value
	 */
	public boolean isBeforeStandardAccess() {
		// Kept apart from isOverridedStandardAccess. No code here keeps the two flags in step.
		return beforeStandardAccess;
	}

	/**
	 * Sets the before standard access.
	 * @param beforeStandardAccess the new before standard access value
	 */
	public void setBeforeStandardAccess(boolean beforeStandardAccess) {
		this.beforeStandardAccess = beforeStandardAccess;
	}

	/**
	 * Gets the last standard access.
	 * @return the lastStandardAccess
	 */
	public String getLastStandardAccess() {
		return lastStandardAccess;
	}

	/**
	 * Sets the last standard access.
	 * @param lastStandardAccess the lastStandardAccess to set
	 */
	public void setLastStandardAccess(String lastStandardAccess) {
		this.lastStandardAccess = lastStandardAccess;
	}

	/**
	 * Gets the first standard access.
	 * @return the firstStandardAccess
	 */
	public String getFirstStandardAccess() {
		return firstStandardAccess;
	}

	/**
	 * Sets the first standard access.
	 * @param firstStandardAccess the firstStandardAccess to set
	 */
	public void setFirstStandardAccess(String firstStandardAccess) {
		this.firstStandardAccess = firstStandardAccess;
	}

	/**
	 * Checks if is Overrided standard access.
	 * @return the isOverridedStandardAccess
	 */
	public boolean isOverridedStandardAccess() {
		// Changed only by setOverridedStandardAccess and never derived from the first or last
		// access text.
		return isOverridedStandardAccess;
	}

	/**
	 * Sets the Overrided standard access.
	 * @param isOverridedStandardAccess the isOverridedStandardAccess to set
	 */
	public void setOverridedStandardAccess(boolean isOverridedStandardAccess) {
		this.isOverridedStandardAccess = isOverridedStandardAccess;
	}

	/**
	 * Gets the Reference tagname.
	 * @return the referenceTagName
	 */
	public String getReferenceTagName() {
		return referenceTagName;
	}

	/**
	 * Sets the Reference tagname.
	 * @param referenceTagName the referenceTagName to set
	 */
	public void setReferenceTagName(String referenceTagName) {
		this.referenceTagName = referenceTagName;
	}

	/**
	 * Gets the Specific access.
	 * @return the specificAccess
	 */
	public String getSpecificAccess() {
		return specificAccess;
	}

	/**
	 * Sets the Specific access.
	 * @param specificAccess the specificAccess to set
	 */
	public void setSpecificAccess(String specificAccess) {
		this.specificAccess = specificAccess;
	}

	/**
	 * Checks if is Standard access.
	 * @return the isStandardAccess
	 */
	public boolean isStandardAccess() {
		return isStandardAccess;
	}

	/**
	 * Sets the Standard access.
	 * @param isStandardAccess the isStandardAccess to set
	 */
	public void setStandardAccess(boolean isStandardAccess) {
		// This boolean overload sets the isStandardAccess flag. The String overload sets the
		// standardAccess text, so the argument type picks the field.
		this.isStandardAccess = isStandardAccess;
	}

	/**
	 * Gets the Criteria.
	 * @return the criteria
	 */
	public String getCriteria() {
		return criteria;
	}

	/**
	 * Sets the Criteria.
	 * @param criteria the criteria to set
	 */
	public void setCriteria(String criteria) {
		this.criteria = criteria;
	}

	/**
	 * Gets the standardAccess.
	 * @return the standardAccess
	 */
	public String getStandardAccess() {
		return standardAccess;
	}

	/**
	 * Sets the standardAccess.
	 * @param standardAccess the standardAccess to set
	 */
	public void setStandardAccess(String standardAccess) {
		// Overloads setStandardAccess(boolean). Passing a String stores text and leaves the
		// isStandardAccess flag untouched.
		this.standardAccess = standardAccess;
	}
}
