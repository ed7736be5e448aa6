/*
 * Turns model entities and documents into radical elements for local workspace projects, checking
 * the shared MAFModelServiceCache before each lookup and adding what it creates. A lookup by
 * project, package, meta type and name goes through searchRadicalEntity, which tries the full
 * package and then each shorter prefix, first by path and then by resolution. A lookup by entity
 * can redirect an unresolved proxy to a registered path's registry entry. references walks the
 * model's reference index for an element's design id inside the element's location, which must
 * exist and be open. It maps each matching reference end back to an element through that end's
 * document.
 */
package com.ibm.pdp.maf.rpp.model.internal.local;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.IPTRelation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService;
import com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.MAFResolver;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;

public class MAFModelManagerService extends AbstractMAFModelManagerService {

	/**
	 * The <code>copyright</code> string contains the copyright statement.
	 */
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor Inc. 2016, 2018.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService#getGenRootFolder(java.lang.String)
	 */
	public String getGenRootFolder(String project) {
		return PdpPathService.getGenRootFolder(project);
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService#getServiceInstance()
	 */
	@Override
	public IMAFModelService getServiceInstance() {
		return MAFModelService.getInstance();
	}
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService#getRadicalElement(java.lang.String, java.lang.String, java.lang.String, java.lang.String, com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType)
	 */
	@Override
	public RadicalElement getRadicalElement(String projectName, String packageName, String metaTypeName, String entityName,
			RadicalElementType radicalElementType) {
		
		// Look up the cache first
		RadicalElement radicalElement = MAFModelServiceCache.getInstance().getRadicalElement(projectName, packageName, metaTypeName, entityName, radicalElementType);
		// The cache key covers all five arguments, including the element type, so a hit needs no
		// further type check.
		if (radicalElement != null) {
			return radicalElement;
		}
		
		// The element type is converted to the entity type string that the search expects.
		RadicalEntity radicalEntity = this.searchRadicalEntity (projectName, 
				packageName, 
				metaTypeName,
				entityName, 
				AbstractMAFModelService.getRadicalEntityType(radicalElementType));
		if (radicalEntity != null) {
			// createRadicalElement caches the new element under its own type, so it stays cached
			// even when the type check below rejects it.
			radicalElement = createRadicalElement(radicalEntity);
		}
		// Exact type only
		if (radicalElement != null && ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement).getRadicalElementType() == radicalElementType) {
			// Fill the cache
			MAFModelServiceCache.getInstance().addRadicalElement(radicalElement);
			return radicalElement;
		}
		// Reached when neither pass found an entity, or when the wrapped element's type differs
		// from the one asked for.
		return null;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService#getRadicalElement(com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	@Override
	public RadicalElement getRadicalElement(RadicalEntity radicalEntity) {
		// Checked before the cache key is built, because building the key calls methods on the
		// entity.
		if (radicalEntity == null) {
			return null;
		}
		
		// Look up the cache first
		RadicalElement radicalElement = MAFModelServiceCache.getInstance().getRadicalElement(radicalEntity.getProject(), 
				radicalEntity.getPackage(), 
				radicalEntity instanceof UserEntity ? ((UserEntity)radicalEntity).getMetaEntity().getName() : null, 
				radicalEntity.getName(), 
				AbstractMAFModelService.getRadicalElementType(radicalEntity));
		// The cache key's meta type is the meta entity name for a UserEntity and null otherwise,
		// which the cache turns into an empty segment.
		if (radicalElement != null) {
			return radicalElement;
		}		
		
		// Special case proxy
		if (radicalEntity.eIsProxy() && (MAFResolver.getInstance().getMAFResolvingMode() == 1)) {
			// Search in registered projects
			for (String mafPath : MAFResolver.getInstance().getMAFPaths()) {
				// In resolving mode 1 an unresolved proxy is looked up per registered path, under
				// an id built from the path, the proxy name and the lowercased EMF class name.
				String designId = MetadataService.getId(mafPath, "", radicalEntity.getProxyName(), "", radicalEntity.eClass().getName().toLowerCase());
				RadicalEntity reflectRes = (RadicalEntity)MAFResolver.getInstance().getMAFRegistry().get(designId);
				if (reflectRes != null) {
					// A registry hit is wrapped through the manager singleton, so it gets its own
					// cache lookup; a null result moves on to the next registered path.
					radicalElement = MAFModelManager.getInstance().getRadicalElement(reflectRes);
					if (radicalElement != null) {
						return radicalElement;	
					}
				}
			}			
		}
		// Otherwise the entity itself is wrapped and cached: not a proxy, another resolving mode,
		// or no registered path matched.
		return createRadicalElement(radicalEntity);
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService#references(com.ibm.pdp.maf.rpp.kernel.RadicalElement, boolean, java.lang.String)
	 */
	@Override
	public List<RadicalElement> references(RadicalElement radicalElement, boolean subReferences, String relationName) {
		
		MAFArrayList<RadicalElement> references = new MAFArrayList<RadicalElement>();
		
		// The element must be the kernel implementation wrapping a RadicalEntity, or this cast
		// fails.
		RadicalEntity radicalEntity = (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement)
				.getWrapperObject();
		String locationName = radicalEntity.getLocation();
		// Missing and closed locations both give an empty list; this method never opens a
		// location.
		IPTLocation location = getLocation(locationName);
		if (location == null) {
			return references;
		}
		if (!location.isOpened()) {
			return references;
		}
		// The design id is taken relative to the entity's own project.
		String designId = radicalEntity.getDesignId(radicalEntity.getProject());
		// The direction flag is 0 for sub-references and 1 otherwise. The target id is resolved for
		// sub-references and the source id otherwise.
		for (IPTReference reference : PTModelService.getReferences(designId,
				subReferences ? 0 : 1)) {
			// With no relation name, every reference in the chosen direction contributes its
			// element.
			if (relationName == null) {
				IPTElement superElement = location
						.getElement(subReferences ? reference.getTargetId() : reference.getSourceId());
				// Each end element's document goes through the document-keyed getRadicalElement,
				// which checks the cache first.
				RadicalElement ref = getRadicalElement(superElement.getDocument());
				if (ref != null) {
					references._add(ref);
				}
				continue;
			} else {
				// With a relation name, a reference counts if any of its relations has that exact
				// name.
				for (Iterator<IPTRelation> j = reference.getRelations().values().iterator(); j.hasNext();) {
					IPTRelation relation = j.next();
					if (relation.getName().equals(relationName)) {
						IPTElement superElement = location.getElement(subReferences ? reference.getTargetId() : reference.getSourceId());
						RadicalElement ref = getRadicalElement(superElement.getDocument());
						if (ref != null) {
							references._add(ref);
							// Stops after the first match so that one reference adds its element
							// only once, even when several relations share the name.
							break;
						}
					}
				}
			}
		}
		return references;
	}
	
	/**
	 * Search element
	 * 
	 * @param fromProject
	 *            the project
	 * @param packageName
	 *            the package
	 * @param metaTypeName
	 *            the meta type name
	 * @param entityCodeToSearch
	 *            the entity code
	 * @param entityType
	 *            the entity type
	 * @return the element
	 */
	public RadicalEntity searchRadicalEntity(String fromProject, String packageName, String metaTypeName, String entityCodeToSearch,
			String entityType) {

		RadicalEntity radicalEntity = null;
		// A null package is searched as the empty package.
		String packName = (packageName == null) ? "" : packageName;
		List<String> packages = new ArrayList<String>();
		// Collects each prefix that ends before a dot; for "a.b.c" this gives "a" and "a.b", and
		// the full name is added after the loop.
		for (int i = 0; i < packName.length(); i++) {
			if (packName.charAt(i) == '.') {
				packages.add(packName.substring(0, i));
			}
		}
		packages.add(packName);
		// Walks from longest to shortest, "a.b.c", "a.b", then "a", so the most specific package
		// with a match wins.
		for (int i = packages.size() - 1; i >= 0; i--) {
			String pkg = (String) packages.get(i);
			IPath path = null;
			// With no meta type the four-argument path form is used; otherwise the meta type is
			// passed as well.
			if (metaTypeName == null) {
				path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, entityType);
			} else {
				path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, metaTypeName, entityType);
			}
			RadicalEntity re = PTModelService.getResource(path);
			if (re != null) {
				radicalEntity = re;
				break;
			}
		}
		// The resolveResource pass runs in the same package order, but only when no path lookup
		// found a resource.
		if (radicalEntity == null) {
			for (int i = packages.size() - 1; i >= 0; i--) {
				String pkg = (String) packages.get(i);
				RadicalEntity re = null;
				if (metaTypeName == null) {
					re = PTModelService.resolveResource(fromProject, pkg, entityCodeToSearch, entityType);
				} else {
					re = PTModelService.resolveResource(fromProject, pkg, entityCodeToSearch, metaTypeName, entityType);
				}
				if (re != null) {
					radicalEntity = re;
					break;
				}
			}
		}
		// Null when neither pass found the entity in any package prefix.
		return radicalEntity;
	}

	/**
	 * Create a radical element from the radical entity
	 * 
	 * @param radicalEntity
	 *            the radical entity
	 */
	private RadicalElement createRadicalElement(RadicalEntity radicalEntity) {
		// Every element built here is offered to the cache, which ignores it when caching is
		// disabled.
		RadicalElement radicalElement = AbstractMAFModelService.createRadicalElement(radicalEntity);
		// Fill the cache
		MAFModelServiceCache.getInstance().addRadicalElement(radicalElement);
		return radicalElement;
	}
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelManagerService#getRadicalElement(com.ibm.pdp.mdl.meta.Document)
	 */
	@Override
	public RadicalElement getRadicalElement(Document document) {
		RadicalElement radicalElement = MAFModelServiceCache.getInstance().getRadicalElement(document);
		if (radicalElement != null) {
			return radicalElement;
		}	
		
		// On a miss the element is built straight from the document, with no element type check.
		radicalElement = AbstractMAFModelService.createRadicalElement(document);
		// Fill the cache
		MAFModelServiceCache.getInstance().addRadicalElement(document, radicalElement);
		return radicalElement;

	}

	/**
	 * Gets location
	 * 
	 * @param locationName
	 *            a location name
	 * @return the location
	 */
	protected IPTLocation getLocation(String locationName) {
		// Linear scan that returns the first location whose name equals the argument; a null name
		// finds nothing.
		for (Iterator<IPTLocation> locations = PTModelService.locations(); locations.hasNext();) {
			IPTLocation current = locations.next();
			if (current.getName().equals(locationName)) {
				return current;
			}
		}
		return null;
	}
	
	/**
	 * Opens the location
	 * 
	 * @param iptLocation
	 *            a location
	 */
	protected void openLocation(IPTLocation iptLocation) throws Exception {
	    // open(boolean, boolean) is found on the location's runtime class and called with true and
	    // false; lookup or invocation failures propagate to the caller.
	    Class<?>[] parameterTypes = new Class[] {
	    		boolean.class, boolean.class
	    };
	    Method openMethod = iptLocation.getClass().getMethod("open", parameterTypes);
	    Object[] args = new Object[] {
	    		true, false
	    };
	    openMethod.invoke(iptLocation, args);
	}
	
	/**
	 * Closes the location
	 * 
	 * @param iptLocation
	 *            a location
	 */
	protected void closeLocation(IPTLocation iptLocation) throws Exception {
	    Class<?>[] parameterTypes = new Class[] {
	    };
	    // The no-argument close method is found and called the same way, and its exceptions
	    // propagate too.
	    Method openMethod = iptLocation.getClass().getMethod("close", parameterTypes);
	    Object[] args = new Object[] {
	    };
	    openMethod.invoke(iptLocation, args);
	}
}
