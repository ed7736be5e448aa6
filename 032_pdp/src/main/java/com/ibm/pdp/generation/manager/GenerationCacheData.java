/*
 * Holds one row of the generation manager. It records the design, pattern and generated file path,
 * a desynchronization summary, the last generation timestamp, error and regenerate flags, work
 * items and modified designs. createGenerationCacheDatas fills these entries, and generateAll
 * clears their regenerate state after a successful regeneration. The short-label getters cut paths
 * after the last '/' and pattern names after the last '.'. getIdentifierForGeneration groups
 * entries by design and pattern.
 */
package com.ibm.pdp.generation.manager;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * A data structure to store all the properties shown in the GenerationManager.
 * Several data placed in the GenerationCacheData refer to text shown in the
 * tree, but not all of them.
 */
public class GenerationCacheData {
	
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The six _BY_ codes take the distinct values 1 to 6.
     */
    public static final int _BY_DESIGN = 1;
    public static final int _BY_COBOL = 2;
    public static final int _BY_PATTERN = 3;
    public static final int _BY_DEPHASED_DESIGN = 4;
    public static final int _BY_REGENERATE = 5;
    public static final int _BY_ERROR = 6;

    private String generatedProductFullName;
    private String designName;
    private String patternName;
    private String desynchroMessage;
    /**
     * Milliseconds since the epoch, as passed to Date; zero means no recorded generation.
     */
    private long lastGenerationDate;
    
    private boolean isDesignInError;
    private boolean isToReGenerate;
    /**
     * Null when the scan found no work items for this file.
     */
    private List<String> reActivateSynchronizationWorkITem;
    
    // list of modified designs
    private List<String> modifiedDesigns;

	public List<String> getReActivateSynchronizationWorkItems() {
		return reActivateSynchronizationWorkITem;
	}

	public void setReActivateSynchronizationWorkItems(List<String> reActivateSynchronizationWorkITem) {
		this.reActivateSynchronizationWorkITem = reActivateSynchronizationWorkITem;
	}

	public void setModifiedDesigns(List<String> modifiedDesigns) {
		this.modifiedDesigns = modifiedDesigns;
	}

	public List<String> getModifiedDesigns() {
		return modifiedDesigns;
	}
	
    public String getDesignName() {
	return designName;
    }
    
    /**
     * With shortLabel true, only the text after the last '/' is returned, through
     * getShortNameForFile.
     */
    public String getComputedShortDesignName(boolean shortLabel) {
    	if (!shortLabel) return getDesignName();
    	return getShortNameForFile(getDesignName());
    }

    public String getDesynchroMessage() {
	return desynchroMessage;
    }
    
    public String getComputedShortDesynchroMessage(boolean shortLabel) {
    	if (!shortLabel) return getDesynchroMessage();
    	return getShortNameForFile(getDesynchroMessage());
    }

    public String getGeneratedProductFullName() {
	return generatedProductFullName;
    }

    public String getComputedShortGeneratedProductFullName(boolean shortLabel) {
    	if (!shortLabel) return getGeneratedProductFullName();
    	return getShortNameForFile(getGeneratedProductFullName());
    }
    
    public long getLastGenerationDate() {
        return lastGenerationDate;
    }
    
    public String getPatternName() {
        return patternName;
    }
    
    /**
     * Keeps the text after the last '.', so "a.b.Pat" gives "Pat"; a name with no dot, or ending
     * in a dot, is returned whole.
     */
    public String getComputedShortPatternName(boolean shortLabel) {
    	if (!shortLabel) return getPatternName();
    	String shortPatternName = getPatternName();
    	int lastIndex = shortPatternName.lastIndexOf("."); //$NON-NLS-1$
    	if (lastIndex == -1 || lastIndex == (shortPatternName.length()-1)) return shortPatternName;
    	shortPatternName = shortPatternName.substring(lastIndex+1);
    	return shortPatternName;
    }
    
    public boolean isDesignInError() {
	return isDesignInError;
    }
    
    public boolean isToReGenerate() {
    	return isToReGenerate;
    }
    
    public void setDesignInError(boolean isDesignInError) {
    	this.isDesignInError = isDesignInError;
    }    

    public void setDesignName(String designName) {
	this.designName = designName;
    }
    
    public void setDesynchroMessage(String desynchroMessage) {
	this.desynchroMessage = desynchroMessage;
    }
    
    public void setGeneratedProductFullName(String generatedProductFullName) {
	this.generatedProductFullName = generatedProductFullName;
    }

    public void setLastGenerationDate(long lastGenerationDate) {
        this.lastGenerationDate = lastGenerationDate;
    }

    public void setPatternName(String patternName) {
	this.patternName = patternName;
    }

    public void setToReGenerate(boolean isToReGenerate) {
    	this.isToReGenerate = isToReGenerate;
    }
    
	/**
	 * Combines design and pattern as "design:pattern", so "D" and "P" give "D:P".
	 * getExtendedSelection uses this as its grouping key.
	 */
	public String getIdentifierForGeneration() {
		return getDesignName() + ":" + getPatternName(); //$NON-NLS-1$
	}

	/**
	 * Utility method that provide the short file name for a complete file name.
	 */
	public static String getShortNameForFile(String fileName) {
		// "/proj/src/X.cbl" gives "X.cbl"; a name with no '/' or ending in '/' is returned
		// unchanged.
		String shortName = fileName;
		int lastIndex = shortName.lastIndexOf("/"); //$NON-NLS-1$
		if (lastIndex == -1 || lastIndex == (shortName.length()-1)) return shortName;
		shortName = shortName.substring(lastIndex+1);
		return shortName;
	}
	
	public String getPrintableLastGenerationDate() {
		Date date = new Date(lastGenerationDate);
		// Uses the default locale, with a SHORT date and a MEDIUM time; a timestamp of zero gives
		// an empty string instead of the epoch.
		return (lastGenerationDate == 0) ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(date);	 //$NON-NLS-1$
	}
	
}
