/*
 * Hands code-review analysis one property per COBOL resource: a PdpCobolData built from the
 * resource and the controller the framework factory finds for it. The factory is first asked by
 * the resource's workspace path. On a miss, a workspace-relative path is rebuilt from the
 * file-system location, resolved to a workspace member, and the lookup is retried. A missing
 * factory, member or controller gives an empty map.
 */
package com.ibm.pdp.qualitycontrol.collector;

import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.rsar.analysis.codereview.cobol.ICobolAnalysisPropertyGenerator;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

public class PdpDataCollector implements ICobolAnalysisPropertyGenerator {

	private static final String KEY = "PDP_COBOL_DATA";
	/**
	 * getPropertyKeys returns this array, naming the one key getProperties fills.
	 */
	private static final String[] PROPERTY_KEYS = { KEY };

	public String[] getPropertyKeys() {
		return PROPERTY_KEYS;
	}

	public Map<String, Object> getProperties(IResource resource) {
		final IControllerFactory factory = ControllerFactory.getInstance();
		if (factory == null) {
			return Collections.emptyMap();
		}
		String resourcePathName = resource.getFullPath().toString();
		IController controler = factory.getController(resourcePathName);
		if (controler == null) {
			// search the resource in the workspace by removing 
			// the location path of the workspace from the resource location   
			IPath resourcePath = resource.getLocation();
			IPath wksPath      = resource.getWorkspace().getRoot().getLocation();
			// Example: location /ws/proj/A.cbl under root /ws (one segment) leaves proj/A.cbl.
			resourcePath = resourcePath.removeFirstSegments(wksPath.segmentCount());
		    resource = resource.getWorkspace().getRoot().findMember(resourcePath);
		    
		    if (resource == null || resource.getFullPath() == null)
		    	return Collections.emptyMap();
		    
			resourcePathName = resource.getFullPath().toString();
			controler = factory.getController(resourcePathName);
			if (controler == null) {		    		
				return Collections.emptyMap();
			}
		}		    	
		
		PdpCobolData data = new PdpCobolData(resource, controler);
		return Collections.singletonMap(KEY, (Object) data);
	}

}
