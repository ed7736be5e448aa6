package com.ibm.pdp.pacbase.model.extension;

/**
 * Interface to describe the location of a generated target item (cobol name, project, folder, extension)
 */
public interface IGeneratedTargetItem {
	
	/**
	 * Interface fields are implicitly public, static and final, so this string is a constant
	 * shared by every implementation.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
         + "(C) Copyright Example Vendor 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
         + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Returns the design id
	 */
	String getDesignId();

	/**
	 * Returns the Cobol program type
	 */
	String getType();
         
	/**
	 * Returns the general context project location for the target
	 */
	String getModelProject();
         
	/**
	 * Returns the project location of the cobol component
	 */
	String getCobolProject();

	/**
	 * Returns the default folder for the COBOL generated source (general context root folder)
	 */
	String getDefaultCobolFolder();

	/**
	 * Returns the folder location of the cobol component
	 */
	String getCobolFolder();

	/** 
	 * Returns the name of the cobol component
	 */
	String getCobolName();

	/**
	 * Returns the folder location of the map component for JSPs
	 */
	String getMapFolder();
	
	/**
	 * Returns the project location of the map component
	 */
	String getMapProject();
        
	/**
	 * Returns the default folder for the service manager generated file (general context root folder)
	 */
	public String getDefaultServiceManagerFolder();
        
	/**
	 * Returns the name of the service manager file 
	 */
	public String getServiceManagerName();
        
	/**
	 * Returns the folder of the service manager file 
	 */
	public String getServiceManagerFolder();
        
	/**
	 * Returns the project location of the service manager file 
	 */
	public String getServiceManagerProject();
        
        
      
         /**
	 * sets the name of the service manager file 
	 */
	public void setServiceManagerName(String serviceManagerName);
        
	/**
	 * sets the folder of the service manager file   
	 */
	public void setServiceManagerFolder(String serviceManagerFolder);
        
        
        /**
	 * sets the project location of the service manager file 
	 */
	public void setServiceManagerProject(String serviceManagerProject);
        
        
        
	/**
	 * Returns the default folder for the maps
	 */
	String getDefaultMapFolder(); 

	/**
	 * Returns the map name if any
	 */
	String getMapName();

	/**
	 * Returns the map extension if any
	 */
	String getMapExtension();

	/**
	 * Returns true iif no project or folder location was given for the item
	 */
	boolean isDefault();
	
	/**
	 * Returns true iif the item has been modified in this session
	 */
	boolean isModified();
	
	/**
	 * Returns true iif the item has a map counterpart.
	 */
	boolean hasMap();
	
	/**
	 * Sets the cobol project location
	 * @param cobolProject
	 */
	void setCobolProject(String cobolProject);
	
	/**
	 * Sets the cobol folder location
	 * @param cobolFolder
	 */
	void setCobolFolder(String cobolFolder);
	
	/**
	 * Sets the map (JSP) folder location
	 * @param mapFolder
	 */
	void setMapFolder(String mapFolder);
       
	
	/**
	 * Sets the map project location
	 */
	void setMapProject(String mapProject);
	
	/**
	 * Sets the cobol name
	 * @param cobolName
	 */
	void setCobolName(String cobolName);
	
	/**
	 * Sets the map name
	 * @param mapName
	 */
	void setMapName(String mapName);

	/**
	 * Returns the map id if any
	 */
	String getMapId();
	
	/**
	 * Returns the id (full path) of the cobol component
	 */
	String getCobolId();
         
	
	 /**
	 * Returns the id (full path) of the service manager component
	 */	        
        public String getServiceManagerId(); 
              

	/**
	 * Returns true iif this component is read-only
	 */
	boolean isReadonly();
	
	/**
	 * set if this component is read-only
	 * 
	 * @param isReadonly
	 */
	void setReadonly(boolean isReadonly);
         
        /**
	 * Returns true iif the item has a generated service manager file
	 */
	public boolean hasServiceManager();
}
