/*
 * Turns a text link into a model element: PacTextSectionLinkUtil.parseLink splits the link into a
 * type and a name, and the type is mapped to an EMF EClass. findElement searches open locations
 * for an existing element by design id, while createServerRadicalEntity instead creates a new
 * entity of that class for a project.
 */
package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.util.PacTextSectionLinkUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;

public class PacTextLinkManager {

    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
    
    public static String getType(String link) {
    	return "";
    }
    
    public static String getCode(String link) {
    	return "";
    }
    
    /**
     * Stops at the first open location with the given name, even if that location lacks the
     * element; returns null when no open location matches or the design id is absent.
     */
    private static PTElement findElement(String locationName, String designId) {
        IPTElement element = null;
        for (PTLocation location : PTModelManager.getLocations()) {
            if (location.isOpened() && location.getName().equals(locationName)) {
                element = location.getElement(designId);
                break;
            }
        }
        return (PTElement) element;
    }
    
    public static PTElement findElement(List<String> paths, String locationName, String projectName, String packageName, String link) {
    	PTElement element = null;
    	String[] entity = PacTextSectionLinkUtil.parseLink(link);
		String type = entity[0];
		String name = entity[1];
    	// Searches only when projectName is one of the paths, then tries each path as the project
    	// in list order and returns the first element found; an unknown type leaves the result
    	// null.
    	if (paths.contains(projectName)){
    		for (String project : paths) {
    			EClass eClass = PacTextSectionLinkUtil.getEClassForType(type);
                if (eClass != null) {
	    			// The design id combines the project, package, parsed name and lower-cased
	    			// EClass name.
	    			element = findElement(locationName, PTModelService.getDesignId(project, packageName, name, eClass.getName().toLowerCase()));                
                }
    			if (element != null){
    				break;
    			}
    		}
    	}
    	return element;
    }
    
    public static RadicalEntity createServerRadicalEntity(String projectName, String link) {
    	String[] entity = PacTextSectionLinkUtil.parseLink(link);
		String type = entity[0];
		String fullCode = entity[1];
		
                EClass eClass = PacTextSectionLinkUtil.getEClassForType(type);
                if (eClass != null) {
                    // The entity is created through the factory of the EClass's own package, so
                    // its concrete class follows the link type.
                    EFactory eFactory = eClass.getEPackage().getEFactoryInstance();
                    RadicalEntity radicalEntity = (RadicalEntity) eFactory.create(eClass);
                    radicalEntity.setProject(projectName);
                    // User entities are set up from the full code by initUserEntity, while other
                    // entities take it unchanged as their name; unknown types return null.
                    if (radicalEntity instanceof UserEntity) {
                        PacTextSectionLinkUtil.initUserEntity((UserEntity) radicalEntity, fullCode);
                    } else {
                        radicalEntity.setName(fullCode);
                    }
                 	return radicalEntity;

		}
		return null;
    }
    
}
