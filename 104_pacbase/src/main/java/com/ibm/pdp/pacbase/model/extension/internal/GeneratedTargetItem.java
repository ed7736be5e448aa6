/*
 * Holds where one generated target is placed: the COBOL program, its optional map and its optional
 * service manager file, each as a project, a folder and a name. The constructor turns null
 * locations and names into empty interned strings, reads the default generation root folder from
 * the model project's PDPPathNature, and then builds the three full-path ids. Every location or
 * name setter flags the item as modified and calls updateIds, so the ids always follow the latest
 * values. isDefault, the default folders, type and the map extension are fixed once the
 * constructor ends.
 */
package com.ibm.pdp.pacbase.model.extension.internal;

import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem;
import com.ibm.pdp.pdppath.nature.PDPPathNature;

public class GeneratedTargetItem implements IGeneratedTargetItem {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
	        + "5725-H03\n" //$NON-NLS-1$
	         + "(C) Copyright Example Vendor 2015, 2017.   All rights reserved.\n" //$NON-NLS-1$
	         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
	         + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	 
	/**
	 * The location and name fields below are never null once the constructor has run, because null
	 * arguments become empty strings; the setters must not be given null, since they call intern
	 * on the argument.
	 */
	private String cobolProject;
	private String modelProject;
	private String cobolFolder;
	private String mapFolder;
	private String mapProject;
	private String defaultCobolFolder;
	private String defaultMapFolder;
	private String designId;	
	private String cobolName;
	private String mapName;
	private String mapExtension;
	/**
	 * Computed once from the raw constructor arguments; later setters leave it unchanged even when
	 * they fill in a location.
	 */
	private boolean isDefault;
	private boolean hasMap;
	/**
	 * mapId, cobolId and serviceManagerId are derived by updateIds and change only through it.
	 */
	private String mapId;
	private String cobolId;
	/**
	 * Starts false and becomes true on the first location or name setter call; nothing in this
	 * class resets it.
	 */
	private boolean isModified;
	private String type;
	/**
	 * A plain flag set only through setReadonly; it takes no part in isModified or in the ids.
	 */
	private boolean isReadonly;
        private String serviceManagerFolder;
        private String serviceManagerProject;
        private String serviceManagerName;
        private String defaultServiceManagerFolder;
        private String serviceManagerId;
        private boolean hasServiceManager;

	/**
	 * designId must not be null, since it is interned without a check; type and mapExtension are
	 * stored as given and may be null.
	 */
	public GeneratedTargetItem(String designId, String type, String modelProject, String cobolProject, String cobolFolder,
			String mapFolder, String mapProject, String serviceManagerProject,
                        String serviceManagerFolder,
                        String cobolName, String mapName, String serviceManagerName, String mapExtension, boolean hasMap,boolean hasServiceManager) {

		// A null becomes the interned empty string, so the later length checks and path building
		// never see null.
		this.cobolProject = cobolProject == null ? "".intern() : cobolProject.intern(); //$NON-NLS-1$
		this.modelProject = modelProject == null ? "".intern() : modelProject.intern(); //$NON-NLS-1$
		this.cobolFolder = cobolFolder == null ? "".intern() : cobolFolder.intern(); //$NON-NLS-1$
		this.mapFolder = mapFolder == null ? "".intern() : mapFolder.intern(); //$NON-NLS-1$
		this.mapProject = mapProject == null ? "".intern() : mapProject.intern(); //$NON-NLS-1$
                this.serviceManagerFolder = serviceManagerFolder == null ? "".intern() : serviceManagerFolder.intern(); //$NON-NLS-1$
                this.serviceManagerProject = serviceManagerProject == null ? "".intern() : serviceManagerProject.intern(); //$NON-NLS-1$
		// An empty map project falls back to the COBOL project: for example, cobolProject "P1"
		// with a null mapProject gives mapProject "P1". If both are empty it stays empty, and
		// updateIds then uses the model project.
		if (this.mapProject.length() == 0) {
			this.mapProject = this.cobolProject;
		}

		this.designId = designId.intern();
		// Tests the raw arguments, so null and empty count alike. Only the six project and folder
		// locations matter, not the names or the model project, and a single non-empty location
		// makes the item non-default.
		this.isDefault = (cobolProject == null || cobolProject.length() == 0)
				&& (cobolFolder == null || cobolFolder.length() == 0)
				&& (mapFolder == null || mapFolder.length() == 0)
				&& (mapProject == null || mapProject.length() == 0) 
                                && (serviceManagerFolder == null || serviceManagerFolder.length() == 0) 
                                && (serviceManagerProject == null || serviceManagerProject.length() == 0);
		this.cobolName = cobolName == null ? "".intern() : cobolName.intern(); //$NON-NLS-1$
		this.mapName = mapName == null ? "".intern() : mapName.intern(); //$NON-NLS-1$
		this.serviceManagerName = serviceManagerName == null ? "".intern() : serviceManagerName.intern(); //$NON-NLS-1$
		this.mapExtension = mapExtension;
		this.hasMap = hasMap;
                this.hasServiceManager=hasServiceManager;
                this.type=type;
		
		// Must run after modelProject is assigned, since getModelProject reads that field. The
		// nature's generation root path becomes the default folder for the COBOL, map and service
		// manager files alike.
		final PDPPathNature nature = PDPPathNature.getNature(getModelProject());
		
		this.defaultCobolFolder = nature.getGenRootPath().intern();
		this.defaultMapFolder = defaultCobolFolder;
                this.defaultServiceManagerFolder = defaultCobolFolder;
		
		// The ids are built last, once every project, folder and name field holds its final value.
		updateIds();
	}

	/**
	 * Each id is project/folder/name, with the model project used when the item's own project is
	 * empty. For example, cobolProject "", modelProject "M", cobolFolder "src" and cobolName
	 * "PGM1" give "M/src/PGM1", and an empty folder gives "M//PGM1".
	 */
	private void updateIds() {
		cobolId = (cobolProject.length() == 0 ? modelProject : cobolProject) + "/" + cobolFolder + "/" + cobolName; //$NON-NLS-1$ //$NON-NLS-2$
		mapId = (mapProject.length() == 0 ? modelProject : mapProject) + "/" + mapFolder + "/" + mapName; //$NON-NLS-1$//$NON-NLS-2$
                serviceManagerId = (serviceManagerProject.length() == 0 ? modelProject : serviceManagerProject)+ "/"  + serviceManagerFolder + "/" + serviceManagerName; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getDesignId()
	 */
	public String getDesignId() {
		return designId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#isDefault()
	 */
	public boolean isDefault() {
		return isDefault;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getModelProject()
	 */
	public String getModelProject() {
		return modelProject;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getCobolProject()
	 */
	public String getCobolProject() {
		return cobolProject;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getCobolName()
	 */
	public String getCobolName() {
		return cobolName;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getMapName()
	 */
	public String getMapName() {
		return mapName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getCobolFolder()
	 */
	public String getCobolFolder() {
		return cobolFolder;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getMapFolder()
	 */
	public String getMapFolder() {
		return mapFolder;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setCobolProject(java.lang.String)
	 */
	public void setCobolProject(String cobolProject) {
		// The flag is set on every call, even one that stores the value already held.
		isModified = true;
		this.cobolProject = cobolProject.intern();
		// The map project follows the COBOL project only while the map project is still empty;
		// once it holds a value, later COBOL project changes leave it alone.
		if (mapProject == null || mapProject.length() == 0) {
			mapProject = this.cobolProject;
		}
		// Runs after the map project copy, so cobolId and mapId both use the new project.
		updateIds();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setCobolFolder(java.lang.String)
	 */
	public void setCobolFolder(String cobolFolder) {
		isModified = true;
		this.cobolFolder = cobolFolder.intern();
		updateIds();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setMapFolder(java.lang.String)
	 */
	public void setMapFolder(String mapFolder) {
		isModified = true;
		this.mapFolder = mapFolder.intern();
		updateIds();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setCobolName(java.lang.String)
	 */
	public void setCobolName(String cobolName) {
		isModified = true;
		this.cobolName = cobolName.intern();
		updateIds();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setMapName(java.lang.String)
	 */
	public void setMapName(String mapName) {
		isModified = true;
		this.mapName = mapName.intern();
		updateIds();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getMapId()
	 */
	public String getMapId() {
		return mapId;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getCobolId()
	 */
	public String getCobolId() {
		return cobolId;
	}
        
        /* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getServiceManagerId()
	 */
	public String getServiceManagerId() {
		return serviceManagerId;
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#isModified()
	 */
	public boolean isModified() {
		return isModified;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#hasMap()
	 */
	public boolean hasMap() {
		return hasMap;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getMapExtension()
	 */
	public String getMapExtension() {
		return mapExtension;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getDefaultCobolFolder()
	 */
	public String getDefaultCobolFolder() {
		return defaultCobolFolder;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getDefaultMapFolder()
	 */
	public String getDefaultMapFolder() {
		return defaultMapFolder;
	}
        
        /**
	 * Returns the Cobol program type
	 */
        public String getType(){
           return this.type; 
        }

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#isReadonly()
	 */
	public boolean isReadonly() {
		return isReadonly;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setReadonly(boolean)
	 */
	public void setReadonly(boolean isReadonly) {
		// Does not mark the item modified and does not touch the ids.
		this.isReadonly = isReadonly;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#getMapProject()
	 */
	public String getMapProject() {
		return mapProject;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem#setMapProject(java.lang.String)
	 */
	public void setMapProject(String mapProject) {
		isModified = true;
		// An empty value here makes mapId fall back to the model project, not to the COBOL
		// project, because the copy from the COBOL project happens only in the constructor and in
		// setCobolProject.
		this.mapProject = mapProject.intern();
		updateIds();
	}

	@Override
	public String getServiceManagerName() {
		return this.serviceManagerName;
	}
        	
	
	@Override
	public void setServiceManagerName(String serviceManagerName) {
		isModified = true;
		this.serviceManagerName = serviceManagerName.intern();
		updateIds();
	}

	@Override
	public String getServiceManagerFolder() {
		return this.serviceManagerFolder;
	}
	
	@Override
	public String getServiceManagerProject() {
		return this.serviceManagerProject;
	}

	@Override
	public void setServiceManagerFolder(String serviceManagerFolder) {
		isModified = true;
		this.serviceManagerFolder = serviceManagerFolder.intern();
		updateIds();
		
	}

	@Override
	public void setServiceManagerProject(String serviceManagerProject) {
		isModified = true;
		this.serviceManagerProject = serviceManagerProject.intern();
		updateIds();
	}

	@Override
	public String getDefaultServiceManagerFolder() {
		// The same string as the default COBOL and map folders, all taken from the model project's
		// generation root.
		return this.defaultServiceManagerFolder;
	}

	@Override
	public boolean hasServiceManager() {
		return this.hasServiceManager;
	}
        	
        	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Writes one "label: value" line per field, each ending in a newline; type and
		// defaultServiceManagerFolder are not included.
		StringBuilder sb = new StringBuilder();
		sb.append("designId: ").append(designId).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("modelProject: ").append(modelProject).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("cobolProject: ").append(cobolProject).append("\n"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("cobolFolder: ").append(cobolFolder).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("mapFolder: ").append(mapFolder).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("mapProject: ").append(mapProject).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
                sb.append("serviceManagerFolder: ").append(serviceManagerFolder).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("serviceManagerProject: ").append(serviceManagerProject).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("cobolName: ").append(cobolName).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("mapName: ").append(mapName).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
                sb.append("serviceManagerName: ").append(serviceManagerName).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("mapExtension: ").append(mapExtension).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
                sb.append("isDefault: ").append(isDefault).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("hasMap: ").append(hasMap).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("hasServiceManager: ").append(hasServiceManager).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("mapId: ").append(mapId).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("cobolId: ").append(cobolId).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
                sb.append("serviceManagerId: ").append(serviceManagerId).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
                sb.append("isModified: ").append(isModified).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("isReadonly: ").append(isReadonly).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		sb.append("defaultCobolFolder: ").append(defaultCobolFolder).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
                sb.append("defaultMapFolder: ").append(defaultMapFolder).append("\n");//$NON-NLS-1$ //$NON-NLS-2$
		return sb.toString();
	}

	
}
