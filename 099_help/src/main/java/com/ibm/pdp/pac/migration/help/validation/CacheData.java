package com.ibm.pdp.pac.migration.help.validation;

/**
 * Cache data
 */
public class CacheData {
	
	/** Copyright */
	static public final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final int BY_DESIGN = 1;
	public static final int BY_COBOL = 2;
	public static final int BY_WARNING_NUMBER = 3;
	public static final int BY_FILTERED_WARNING_NUMBER = 4;
	public static final int BY_VALIDATION_TYPE = 5;
	
	/**
	 * @return the generatedProductFullName
	 */
	public String getGeneratedProductFullName() {
		return generatedProductFullName;
	}

	/**
	 * @param generatedProductFullName the generatedProductFullName to set
	 */
	public void setGeneratedProductFullName(String generatedProductFullName) {
		this.generatedProductFullName = generatedProductFullName;
	}

	/**
	 * @return the designName
	 */
	public String getDesignName() {
		return designName;
	}

	/**
	 * @param designName the designName to set
	 */
	public void setDesignName(String designName) {
		this.designName = designName;
	}

	/**
	 * @return the filteredMigrationWarningNumber
	 */
	public int getFilteredMigrationWarningNumber() {
		return filteredMigrationWarningNumber;
	}

	/**
	 * @param filteredMigrationWarningNumber the filteredMigrationWarningNumber to set
	 */
	public void setFilteredMigrationWarningNumber(int filteredMigrationWarningNumber) {
		this.filteredMigrationWarningNumber = filteredMigrationWarningNumber;
	}

	/**
	 * @return the migrationWarningNumber
	 */
	public int getMigrationWarningNumber() {
		return migrationWarningNumber;
	}

	/**
	 * @param migrationWarningNumber the migrationWarningNumber to set
	 */
	public void setMigrationWarningNumber(int migrationWarningNumber) {
		this.migrationWarningNumber = migrationWarningNumber;
	}

	/**
	 * @return the filteredValidationTypes
	 */
	public int[] getFilteredValidationTypes() {
		return filteredValidationTypes;
	}

	/**
	 * @param filteredValidationTypes the filteredValidationTypes to set
	 */
	public void setFilteredValidationTypes(int[] filteredValidationTypes) {
		this.filteredValidationTypes = filteredValidationTypes;
	}

	private String generatedProductFullName;
	
	private String designName;
	
	private int filteredMigrationWarningNumber;
	
	private int migrationWarningNumber;
	
	private int[] filteredValidationTypes;
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// This returns the design name unchanged, which may be null.
		return getDesignName();
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof CacheData)) {
			return false;
		}
		CacheData cd = (CacheData) obj;
				
		// Two null design names count as equal; null against non-null does not.
		if (cd.getDesignName() == null) {
			if (getDesignName() != null) {
				return false;
			}
		} else {
			boolean result = cd.getDesignName().equals(getDesignName());
			if (!result) {
				return result;
			}
		}
		
		if (cd.getGeneratedProductFullName() == null) {
			if (getGeneratedProductFullName() != null) {
				return false;
			}
		} else {
			boolean result = cd.getGeneratedProductFullName().equals(getGeneratedProductFullName());
			if (!result) {
				return result;
			}
		}
		
		// Both warning counts take part in equality but not in hashCode, so objects that differ
		// only in counts share a hash.
		if (cd.getFilteredMigrationWarningNumber() != getFilteredMigrationWarningNumber()) {
			return false;
		}
		
		if (cd.getMigrationWarningNumber() != getMigrationWarningNumber()) {
			return false;
		}
		
		// If the other array is null, the objects are equal when this array is null or empty. If
		// only this array is null, they are equal when the other array is empty.
		int[] other = cd.getFilteredValidationTypes();
		if (other == null) {
			if (filteredValidationTypes != null && filteredValidationTypes.length != 0) {
				return false;
				}
			return true;
		}
		if (filteredValidationTypes == null) {
			return other.length == 0;
		}
		if (other.length != filteredValidationTypes.length) {
			return false;
		}
		// The comparison is order-sensitive: {1, 2} and {2, 1} are unequal.
		for (int i=0; i<other.length; i++) {
			if (other[i] != filteredValidationTypes[i]) {
				return false;
			}
		}
		
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Only fields that equals also compares feed the hash, so equal objects always hash alike.
		// A null name appends as "null", so design "A" with a null product hashes as "Anull".
		StringBuilder sb = new StringBuilder();
		sb.append(getDesignName());
		sb.append(getGeneratedProductFullName());
		return sb.toString().hashCode();
	}
}
