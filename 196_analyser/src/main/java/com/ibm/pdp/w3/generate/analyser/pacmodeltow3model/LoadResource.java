package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.explorer.model.tool.PTURIConverter;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Loads the first root object of a resource as a {@link RadicalEntity}.
 */
public class LoadResource {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
	"5724-T07\n" + //
	"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Resolves uriName as a platform resource path in a new resource set. Load failures propagate,
     * and a resource without contents makes get(0) throw.
     */
    public static RadicalEntity loadResource(String uriName ) {
        
        ResourceSet resourceSet = new ResourceSetImpl();
        URI uri = URI.createPlatformResourceURI(uriName);
        Resource res = resourceSet.getResource(uri, true);
        return (RadicalEntity) res.getContents().get(0);
    }
    
    /**
     * Resolves through the project's enabled paths with PTURIConverter. Every exception is
     * swallowed, so null means the resource could not be loaded or had no contents.
     */
    public static RadicalEntity loadResource(String projectName, String packageName, String name, String type ) {
		// get the list of paths enabled for the project
		List paths = PTNature.getPaths(projectName);

		// create a resource set
        ResourceSet resourceSet = new ResourceSetImpl();
		
		// set the specific URI converter
		resourceSet.setURIConverter(new PTURIConverter(paths));		
		
		// create project relative name
		StringBuffer buffer = new StringBuffer(projectName);
		// The project-relative name has the form projectName/packageName/name.type.
		buffer.append("/" + packageName);
		buffer.append("/" + name);
		buffer.append("." + type);

        URI uri = URI.createPlatformResourceURI(buffer.toString());
        
        RadicalEntity radicalObject = null;
        try {
            Resource res = resourceSet.getResource(uri, true);
            radicalObject = (RadicalEntity) res.getContents().get(0);
        }
        catch (Exception e) {
            // resource cannot be loaded: null is returned
        }
        return radicalObject ;
    }
}
