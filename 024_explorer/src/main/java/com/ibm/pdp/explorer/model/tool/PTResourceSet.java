package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLParserPool;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;

/**
 * Resource set
 *
 */
public class PTResourceSet extends ResourceSetImpl implements IResolver {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$


	/*
	 * Attributes
	 */
	
	// Separator of the path segments
	private static final char _SEGMENT_SEPARATOR = '/';
	
	// XML parser pool
	private static XMLParserPool _parserPool = new XMLParserPoolImpl();
	
	// Map
	private static Map<Object,Object> _map = new HashMap<Object,Object>();
	

	/*
	 * Tools
	 */
	
	/**
	 * Tests the resolving context
	 * 
	 * @param resourceSet the resource set
	 * @param radicalObject the radical object
	 */
	public static void testContext( PTResourceSet resourceSet, RadicalEntity radicalObject) {
	}
	
	/**
	 * Checks if a radical object is synchronized with the given resolving paths
	 * 
	 * @param radicalObject the radical object
	 * @param resolvingPath the resolving paths
	 * 
	 * @return true if the object is synchronized, false otherwise
	 */
	public static boolean isContextSynchronized( RadicalEntity radicalObject, List<String> resolvingPath) {
		
		boolean isSynchronized = false;
		// The object must be attached to a resource. An object held by another kind of resource
		// set is reported as not synchronized.
		ResourceSet resourceSet = radicalObject.eResource().getResourceSet();
		if (resourceSet instanceof PTResourceSet) {
			// The lists are compared with equals, so the order and any duplicates of the paths
			// both count.
			isSynchronized = ((PTResourceSet)resourceSet).getResolvingPaths().equals(resolvingPath);
		}
		return isSynchronized;
	}
	
	/**
	 * Resets referenced objects after the context changed
	 * 
	 * @param eNode the EMF object
	 */
	@SuppressWarnings("unchecked")
	public static void resetCalledInstances( EObject eNode) {

		// Gets all the references
		List<EReference> references = eNode.eClass().getEAllReferences();

		// Containment references are walked recursively. Other references to loaded radical
		// entities are replaced by proxies, so they resolve again under the new resolving paths.
		for (EReference relation : references) {

			// Volatile and transient references hold no stored value to reset.
			if (! relation.isVolatile() && ! relation.isTransient()) {

				// Retreives the object matching this relation
				Object eObject = null;

				// Documentation, keywords and export info are left as they are.
				if (relation == KernelPackage.eINSTANCE.getRadicalEntity_FunctionalDocumentation() ||
						relation == KernelPackage.eINSTANCE.getRadicalEntity_TechnicalDocumentation() ||
						relation == KernelPackage.eINSTANCE.getRadicalEntity_UserDocumentation() ||
						relation == KernelPackage.eINSTANCE.getRadicalEntity_Keywords() ||
						relation == KernelPackage.eINSTANCE.getRadicalEntity_ExportInfo()) {
					continue;
				}

				else {
					eObject = eNode.eGet( relation);
				}

				// Contained objects belong to this object, so they are walked rather than
				// replaced.
				if (relation.isContainment()) {

					// Recursive call
					if (eObject instanceof Entity) {
						resetCalledInstances( (Entity)eObject);
					}
					// Iterates on the list
					else if (eObject instanceof List<?>) {            		
						List<?> eObjects = (List<?>)eObject;
						int size = eObjects.size();
						for (int i=0; i<size; i++) {
							eObject = eObjects.get( i);
							if (eObject instanceof Entity) {
								resetCalledInstances( (Entity)eObject);
							}
						}
					}
				}

				else {

					if (eObject instanceof RadicalEntity) {
						RadicalEntity radicalObject = (RadicalEntity)eObject;
						// A reference that already holds a proxy is left alone.
						if (! radicalObject.eIsProxy()) {							
							RadicalEntity proxyObject = createProxy( radicalObject);
							eNode.eSet( relation, proxyObject);
						}
					}
					// Iterates on the list
					else if (eObject instanceof List<?>) { 
						List<Object> eObjects = (List<Object>)eObject;
						int size = eObjects.size();		
						for (int i=0; i<size; i++) {
							eObject = eObjects.get( i);
							if (eObject instanceof RadicalEntity) {
								RadicalEntity radicalObject = (RadicalEntity)eObject;
								if (! radicalObject.eIsProxy()) {
									RadicalEntity proxyObject = createProxy( radicalObject);								
									// The proxy is set at the same index, so the list size does
									// not change during the loop.
									eObjects.set( i, proxyObject);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Creates a proxy of the given radical object
	 * 
	 * @param radicalObject the radical object used
	 * 
	 * @return a proxy of the given radical object
	 */
	private static RadicalEntity createProxy( RadicalEntity radicalObject) {
		// The proxy is a new, empty instance of the same EClass. It carries only the name, the
		// package and the design URI as proxy URI, and EMF resolves it later through getEObject.
		RadicalEntity proxyObject;
		EPackage ePackage = radicalObject.eClass().getEPackage();
		proxyObject = (RadicalEntity)ePackage.getEFactoryInstance().create( radicalObject.eClass());
		proxyObject.setName( radicalObject.getName());
		proxyObject.setPackage( radicalObject.getPackage());
		proxyObject.setProxyURI( radicalObject.getDesignURI());
		return proxyObject;
	}
	    
	
	/*
	 * Standard API
	 */
	
	/**
	 * Creates the resource set
	 * 
	 * @param resolvingPath the resolving paths
	 */
	@SuppressWarnings("unchecked")
	public PTResourceSet( List<String> resolvingPath) {
		super();
				
		// The resolving paths live in the converter. getResolvingPaths reads them back by casting,
		// so the converter must stay a PTURIConverter.
		setURIConverter( new PTURIConverter( resolvingPath));
						
		if (loadOptions == null) {
			loadOptions = new HashMap<Object,Object>();
		}
        // Defers the attachment of the loaded objects
        loadOptions.put( XMIResource.OPTION_DEFER_ATTACHMENT, Boolean.TRUE);
        // Defers the resolution of the ID references
        loadOptions.put( XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
        // Uses the deprecated methods
        loadOptions.put( XMLResource.OPTION_USE_DEPRECATED_METHODS, Boolean.TRUE);
        // Uses the shared parser pool
        loadOptions.put( XMLResource.OPTION_USE_PARSER_POOL, _parserPool);
        // Uses the shared XML name to feature map
        loadOptions.put( XMLResource.OPTION_USE_XML_NAME_TO_FEATURE_MAP, _map);	
        
        // Complementary standard or RPP specific EMF options
        Util.addRppSpecificEmfOptions( loadOptions);
	}

	private List<String> getResolvingPaths(){
		
		PTURIConverter uriConverter = (PTURIConverter)getURIConverter();
		return uriConverter.getResolvingPaths();
	}
	
		
	/** 
	 * Standard API : implementation of resolver for EMF
	 */
	@Override
	public EObject getEObject( URI uri, boolean loadOnDemand) { 
		
		EObject eObject = null;
		
		// Only design URIs with at least one segment take this branch. All other URIs use the
		// standard EMF lookup.
		if (PTURIConverter.isDesignScheme( uri)) {
			
			IPath relativePath = getNearestPath( uri);
			// When no resolving path holds the file, null is returned in every mode.
			if (relativePath != null) {

				int resolvingMode = PTResolver.getResolvingMode();
				
				if (resolvingMode == PTResolver._BASIC) {
					
					// Loads the resource
					eObject = PTResourceManager.loadResource( relativePath);	
					RadicalEntity radicalObject = (RadicalEntity)eObject;
					// Puts the radical object on the list of resolving path
					PTResourceManager.updateWorkingContext( radicalObject, getResolvingPaths());
				}

				else if (resolvingMode == PTResolver._PROXY) {
					// Proxy and file modes never load anything here and return null.
					eObject = null;
				}
				
				else if (resolvingMode == PTResolver._FILE) {
					eObject = null;
				}
				
				else if (resolvingMode == PTResolver._SHARED) {

					RadicalEntity radicalObject = null;

					Map<String,WeakReference<RadicalEntity>> sharedInstances = PTResolver.getInstance().getSharedInstances();
					String designId = PTElement.getDesignId( relativePath);
					WeakReference<RadicalEntity> weakReference = sharedInstances.get( designId);
					if (weakReference != null) {
						// The referent may have been collected. In that case the resource is
						// loaded again below and the entry is replaced.
						eObject = weakReference.get();
						radicalObject = (RadicalEntity)eObject;
						testContext( this, radicalObject);
					}

					if (radicalObject != null) {
						// A cached entity that was last resolved under other paths is moved to
						// this set's paths. Its references are then turned back into proxies, with
						// notifications off during the reset.
						if (! isContextSynchronized( radicalObject, getResolvingPaths())) { 
							// Puts the radical object on the list of resolving path
							PTResourceManager.updateWorkingContext( radicalObject, getResolvingPaths());
							radicalObject.enableENotification( false);
							resetCalledInstances( radicalObject);
							radicalObject.enableENotification( true);
						}
					}
					else {
						// Loads the resource
						eObject = PTResourceManager.loadResource( relativePath);
						radicalObject = (RadicalEntity)eObject;
						// Puts the radical object on the list of resolving path
						PTResourceManager.updateWorkingContext( radicalObject, getResolvingPaths());
						weakReference = new WeakReference<RadicalEntity>( radicalObject);
						// The key is the design id of the relative path that was found, so the
						// same file reached through different paths shares one entry.
						sharedInstances.put( designId, weakReference);
					}
				}

			}

		} else {

			// Super implementation of EMF
			eObject = super.getEObject( uri, loadOnDemand);
		}
		
		return eObject;
	}

	/**
	 * Gets the nearest path regarding the working paths
	 * 
	 * @param uri the URI
	 * 
	 * @return the nearest path
	 */
	private IPath getNearestPath( URI uri) {
		
		// Each resolving path is tried in list order, so earlier paths take precedence. Example:
		// rpp "A", design folder "D" and segments "p", "x.e" give "/A/D/p/x.e".
		IPath nearestPath = null;
		
		StringBuilder designURI = new StringBuilder();
		int length = uri.segmentCount();
		for (int i=0; i<length; i++) {
			// Segments are decoded so that escaped characters match the workspace file names.
			String decoded = URI.decode( uri.segment( i));
			designURI.append( _SEGMENT_SEPARATOR).append( decoded);
		}

		for (String rpp : getResolvingPaths()) {
			StringBuilder nearestURI = new StringBuilder();
			nearestURI.append( _SEGMENT_SEPARATOR).append( rpp);
			String cirPath = PTProjectDescriptor.getInstance().getDesignFolder( rpp);
			if (cirPath != null && cirPath.length() > 0) {
				nearestURI.append( _SEGMENT_SEPARATOR).append( cirPath);
			}
			nearestURI.append( designURI);
			nearestPath = new Path( nearestURI.toString());
			if (PTResourceManager.isAccessible( nearestPath)) {
				break;
			} else {
				nearestPath = null;
			}
		}
		
		return nearestPath;
	}
	
	
	/*
	 * IResolver
	 */

	/* 
	 * @see com.ibm.pdp.mdl.kernel.util.IResolver#resolveReference(com.ibm.pdp.mdl.kernel.RadicalEntity, com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	public RadicalEntity resolveReference( RadicalEntity contextObject, RadicalEntity radicalObject) {

		// The given object is returned unchanged unless a reload or a shared instance replaces it.
		// Only the basic and shared modes do any work.
		RadicalEntity radicalEntity = radicalObject;

		int resolvingMode = PTResolver.getResolvingMode();
		if (resolvingMode == PTResolver._BASIC || resolvingMode == PTResolver._SHARED) {

			// Tests if the radical object is null or not resolved
			if (radicalObject==null || contextObject==null || contextObject.eResource()==null) {  
				return radicalEntity;
			}

			// Tests if the radical object was not in the scope of workspace. So, we don't have to load it remotely
			String projectName = radicalObject.getProject();
			// An object without a project name lies outside the workspace and is returned as is.
			if (projectName == null || projectName.length() == 0) {
				return radicalEntity;
			}

			// Tests if the context object does not belongs to us
			ResourceSet contextResourceSet = contextObject.eResource().getResourceSet();
			if (! (contextResourceSet instanceof PTResourceSet)) {
				return radicalEntity;
			}
			
			// Synchronizes the radical object if necessary
			if (! isContextSynchronized( radicalObject, ((PTResourceSet)contextResourceSet).getResolvingPaths())) {
				
				// Changes the resolving context of the radical object based on the one of the calling object
				List<String> resolvingPaths = ((PTResourceSet)contextResourceSet).getResolvingPaths();
				// Puts the radical object on the list of resolving path
				PTResourceManager.updateWorkingContext( radicalObject, resolvingPaths);

				if (resolvingMode == PTResolver._SHARED) {

					// Resets the Entity reference in the context of the new working area 	
					radicalObject.enableENotification( false);
					resetCalledInstances( radicalObject);
					radicalObject.enableENotification( true);				
				}
				
				// Resolves the radical object
				URI designURI = radicalObject.getDesignURI();
				// Design URIs go through the custom branch of getEObject, which does not use
				// loadOnDemand.
				EObject eObject = getEObject( designURI, false);
				if (eObject instanceof RadicalEntity) {
					radicalEntity = (RadicalEntity)eObject;
				}
			}

			// If in shared resolving mode
			else if (resolvingMode == PTResolver._SHARED) {

				Map<String,WeakReference<RadicalEntity>> sharedInstances = PTResolver.getInstance().getSharedInstances();
				// Here the design id is built from the object and its project name.
				String designId = radicalObject.getDesignId( projectName);
				WeakReference<RadicalEntity> weakReference = sharedInstances.get( designId);
				if (weakReference != null) {
					EObject eObject = weakReference.get();
					if (eObject != null) {
						radicalEntity = (RadicalEntity)eObject;
						testContext( this, radicalEntity);
					}
				}
			}
			
		}
		
		return radicalEntity;
	}
	
	/**
	 * Indicates whether the resolver is transient
	 * 
	 * @return false
	 */
	public boolean isTransient() {
		return false;
	}
	
}
