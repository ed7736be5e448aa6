package com.ibm.pdp.references.entityduplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder for the wizard's choices. It keeps a name, folder and project for the new design
 * entity, its COBOL file and its map, plus where the existing COBOL file and map live. Nothing is
 * validated, and unset strings stay null.
 */
public class DuplicationData {

    public static final String copyright = "Licensed Materials - Property of Acme Systems\n5725-H03\n(C) Copyright Acme Systems 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";    //$NON-NLS-1$

    // Attributes
    private String newDesignName;
    
    /**
     * The design entity has no old* counterpart here; only the COBOL file and the map keep their
     * source location.
     */
    private String newDesignFolder;
    private String newDesignProject;
    
    /**
     * COBOL and map names include their extension, and folder and project are kept in separate
     * fields.
     */
    private String newCobolName;
    private String newCobolFolder;
    private String newCobolProject;
    
    private String newMapProject;
    private String newMapFolder;
    private String newMapName;

    
    /**
     * old* fields describe the entity being duplicated; new* fields describe the copy.
     */
    private String oldCobolName;
    private String oldCobolFolder;
    private String oldCobolProject;

    private String oldMapProject;
    private String oldMapFolder;
    private String oldMapName;

    
    /**
     * Stays null until getPatternsUsed is first called. Read it through that method so callers
     * never see null.
     */
    private List<String> patternsUsed;
    
    /**
     * False until setCobolFileNameAbsolute(true) is called.
     */
    private boolean isCobolFileNameAbsolute;
    
    /**
     * To accumulate values of patterns used
     * @return The accumulated list
     */
    public List<String> getPatternsUsed(){
    	// The live list is returned, so callers add to it directly and every call shares the same
    	// accumulated values.
    	if (patternsUsed == null){
    		patternsUsed = new ArrayList<String>();
    	}
    	return patternsUsed;
    }

    /**
     * Accessor for the Duplicated Name
     */
    public String getNewDesignName() {
        return newDesignName;
    }
    
    /**
     * Sets the New Name for the design entity
     * @param newName
     */
    public void setNewDesignName(String newName) {
        this.newDesignName = newName;
    }

    /**
     * Accessors for New Project name for the design entity
     */
    public String getNewDesignProject() {
        return newDesignProject;
    }
    /**
     * Sets New Design Project
     * @param newDesignProject
     */
    public void setNewDesignProject(String newDesignProject) {
		this.newDesignProject = newDesignProject;
	}
    
    /**
     * 
     * @return New Cobol project name
     */
    public String getNewCobolProject() {
		return newCobolProject;
	}
    
    /**
     * Sets New Cobol Project name
     * @param newCobolProject
     */
	public void setNewCobolProject(String newCobolProject) {
		this.newCobolProject = newCobolProject;
	}

    /**
     * 
     * @return new Map project name
     */
	public String getNewMapProject() {
		return newMapProject;
	}
	
	/**
	 * Sets New Map project name
	 * @param newMapProject
	 */
	public void setNewMapProject(String newMapProject) {
		this.newMapProject = newMapProject;
	}

	/**
	 * 
	 * @return new Cobol duplicated name (with extension)
	 */
    public String getNewCobolName() {
		return newCobolName;
	}
    
    /**
     * Sets the new Duplication Cobol name (with extension)
     * @param newCobolName
     */
	public void setNewCobolName(String newCobolName) {
		this.newCobolName = newCobolName;
	}

	/**
	 * 
	 * @return the new Map Name
	 */
	public String getNewMapName() {
		return newMapName;
	}
	
	/**
	 * Sets the new Map Name
	 * @param newMapName
	 */
	public void setNewMapName(String newMapName) {
		this.newMapName = newMapName;
	}
	
	/**
	 * 
	 * @return Original Cobol Name (with extension)
	 */
    public String getOldCobolName() {
		return oldCobolName;
	}

    /**
     * Sets the Original Cobol Name (with extension)
     * @param oldCobolName
     */
	public void setOldCobolName(String oldCobolName) {
		this.oldCobolName = oldCobolName;
	}

	/**
	 * 
	 * @return Orginal Cobol project name
	 */
	public String getOldCobolProject() {
		return oldCobolProject;
	}
	
	/**
	 * Sets the Original Cobol project name
	 * @param oldCobolProject
	 */
	public void setOldCobolProject(String oldCobolProject) {
		this.oldCobolProject = oldCobolProject;
	}


	/**
	 * @return the oldMapProject
	 */
	public String getOldMapProject() {
		return oldMapProject;
	}

	/**
	 * @param oldMapProject the oldMapProject to set
	 */
	public void setOldMapProject(String oldMapProject) {
		this.oldMapProject = oldMapProject;
	}

	/**
	 * 
	 * @return old Map Name (with extension)
	 */
	public String getOldMapName() {
		return oldMapName;
	}

	/**
	 * Set old Map Name (with extension)
	 * @param oldMapName
	 */
	public void setOldMapName(String oldMapName) {
		this.oldMapName = oldMapName;
	}

	/* 
	 * Folder
	 * 
	 *  */
	public String getNewDesignFolder() {
		return newDesignFolder;
	}

	public void setNewDesignFolder(String newDesignFolder) {
		this.newDesignFolder = newDesignFolder;
	}

	public String getNewCobolFolder() {
		return newCobolFolder;
	}

	public void setNewCobolFolder(String newCobolFolder) {
		this.newCobolFolder = newCobolFolder;
	}

	public String getNewMapFolder() {
		return newMapFolder;
	}

	public void setNewMapFolder(String newMapFolder) {
		this.newMapFolder = newMapFolder;
	}

	public String getOldCobolFolder() {
		return oldCobolFolder;
	}

	public void setOldCobolFolder(String oldCobolFolder) {
		this.oldCobolFolder = oldCobolFolder;
	}

	public String getOldMapFolder() {
		return oldMapFolder;
	}

	public void setOldMapFolder(String oldMapFolder) {
		this.oldMapFolder = oldMapFolder;
	}

	/**
	 * 
	 * @return true if absolute name is used for Cobol entity (false if a pattern based name is used
	 */
	public boolean isCobolFileNameAbsolute() {
		return isCobolFileNameAbsolute;
	}

	/**
	 * Specifies whether absolute name is used for Cobol entity (true or false if a pattern based name is used)
	 * @param isCobolFileNameAbsolute
	 */
	public void setCobolFileNameAbsolute(boolean isCobolFileNameAbsolute) {
		this.isCobolFileNameAbsolute = isCobolFileNameAbsolute;
	}
	
}
