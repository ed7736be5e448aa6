/*
 * Supplies the analysis data collector with a comma-separated extension list, built by scanning
 * every package in the global EMF registry for concrete classes that have RadicalEntity among
 * their supertypes. Each match contributes its class name in lowercase. The list is computed on
 * the first getExtensions call and cached in a static field shared by all instances.
 */
package com.ibm.pdp.qualitycontrol.sdk.design.provider;

import java.util.Iterator;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.rsaz.analysis.core.dataCollectors.AbstractArtifactDataCollector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;

public class DesignResourceCollector extends AbstractArtifactDataCollector {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" +
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static String _extensions = null;
    
    @Override
	protected String getExtensions() {
    	// An empty result is stored as "" rather than null, so the registry is scanned only once
    	// even when nothing matches.
    	if(_extensions == null){
    		DesignResourceCollector.loadAcceptedExtensions();
    	}
    	
    	return _extensions;
    }
    
    @Override
    public String getLabel() {
        return "RPP SDK Design Entity resource collector"; //$NON-NLS-1$
    }
    
	// Builds a comma-separated list of the lowercase names of concrete classes deriving from RadicalEntity.
	public static void loadAcceptedExtensions(){
		PTModelManager.getInstance();
		
		_extensions = "";
		Iterator<Object> it = EPackage.Registry.INSTANCE.values().iterator();
		while(it.hasNext()){
			Object obj = it.next();
			// Registry values can be package descriptors that are not yet loaded; those are
			// skipped, so their classes never contribute an extension.
			if (obj instanceof EPackage){
				EPackage mdlEntitiesPackage = (EPackage)obj;
				mdlEntitiesPackage.getESuperPackage();
				for (EClassifier classifier : mdlEntitiesPackage.getEClassifiers()) {
					if (classifier instanceof EClass) {
						EClass eClass = ((EClass) classifier);
						String entityName = eClass.getName();
						if (entityName != null && !eClass.isAbstract()){
							EList<EClass> superTypes = eClass.getEAllSuperTypes();
							Iterator<EClass> it2 = superTypes.iterator();
							while(it2.hasNext()){
								EClass superType = it2.next();
								String baseName = superType.getName();
								// Supertypes are matched by simple name only, so any supertype
								// named RadicalEntity counts, whatever package defines it.
								if (baseName != null && baseName.equals(RadicalEntity.class.getSimpleName())){
									String ext = eClass.getName().toLowerCase();
									_extensions += ext + ",";
								}
							}
						}
					}
				}
			}
		}
		
		// Drops the trailing comma, so "a,b," becomes "a,b"; an empty list stays empty.
		if (_extensions.length() > 0){
			_extensions = _extensions.substring(0, _extensions.length()-1);
		}
		
	}

}
