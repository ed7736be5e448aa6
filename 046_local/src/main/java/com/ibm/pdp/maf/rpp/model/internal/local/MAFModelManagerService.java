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

/**
 * The model manager service for "local mode".
 */
public class MAFModelManagerService extends AbstractMAFModelManagerService {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Example Vendor 2016, 2023.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Get the gen root folder for the given project
	 * 
	 * @param project
	 * @return String
	 */
	@Override
	public String getGenRootFolder(String project) {
		return PdpPathService.getGenRootFolder(project);
	}

	/**
	 * Get this service instance
	 * 
	 * @return IMAFModelService
	 */
	@Override
	public IMAFModelService getServiceInstance() {
		return MAFModelService.getInstance();
	}

	/**
	 * Get the radical element for the given parameters
	 * 
	 * @param projectName
	 * @param packageName
	 * @param metaTypeName
	 * @param entityName
	 * @return RadicalElement
	 */
	@Override
	public RadicalElement getRadicalElement(String projectName, String packageName, String metaTypeName,
			String entityName, RadicalElementType radicalElementType) {
		// Look in cache first
		RadicalElement ret = MAFModelServiceCache.getInstance().getRadicalElement(projectName, packageName, metaTypeName,
				entityName, radicalElementType);
		if (ret != null) {
			return ret;
		}

		// Only reached on a cache miss; the entity type is derived from the requested element
		// type.
		RadicalEntity radicalEntity = searchRadicalEntity(projectName, packageName, metaTypeName, entityName,
				AbstractMAFModelService.getRadicalEntityType(radicalElementType));
		if (radicalEntity != null) {
			ret = createRadicalElement(radicalEntity);
		}

		// An element whose type differs from the requested one yields null, so a lookup by code
		// cannot return an entity of another kind.
		if ((ret != null) && (((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) ret)
				.getRadicalElementType() == radicalElementType)) {
			MAFModelServiceCache.getInstance().addRadicalElement(ret);
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * Get RadicalElement from RadicalEntity
	 * 
	 * @param radicalEntity
	 * @return RadicalElement
	 */
	@Override
	public RadicalElement getRadicalElement(RadicalEntity radicalEntity) {
		if (radicalEntity == null) {
			return null;
		}
		// use cache
		RadicalElement ret = MAFModelServiceCache.getInstance().getRadicalElement(radicalEntity.getProject(),
				radicalEntity.getPackage(),
				(radicalEntity instanceof UserEntity) ? ((UserEntity) radicalEntity).getMetaEntity().getName() : null,
				radicalEntity.getName(), AbstractMAFModelService.getRadicalElementType(radicalEntity));
		if (ret != null) {
			return ret;
		}

		// if the entity is still a proxy, try to return element from MAFRegistry
		if (radicalEntity.eIsProxy() && (MAFResolver.getInstance().getMAFResolvingMode() == 1)) {
			for (String path : MAFResolver.getInstance().getMAFPaths()) {

				// The design id is built from the path, the proxy name and the lower-cased EClass
				// name as type.
				String designId = MetadataService.getId(path, "", radicalEntity.getProxyName(), "", radicalEntity.eClass().getName().toLowerCase());
				RadicalEntity registeredObject = MAFResolver.getInstance().getMAFRegistry().get(designId);
				if (registeredObject != null) {
					ret = MAFModelManager.getInstance().getRadicalElement(registeredObject);
					// A registered object that gives no element moves on to the next path rather
					// than ending the search.
					if (ret != null) {
						return ret;
					}
				}
			}
		}

		// otherwise create radical element
		return createRadicalElement(radicalEntity);
	}

	/**
	 * Get the list of references (sub or super, depending on <code>subReferences</code> parameter) of
	 * the given radical element, for a given relation name, or all referenced
	 * elements if <code>relationName</code> is null.
	 * 
	 * @param radicalElement
	 * @param subReferences
	 * @param relationName
	 * @return List<RadicalElement>
	 */
	@Override
	public List<RadicalElement> references(RadicalElement radicalElement, boolean subReferences, String relationName) {
		MAFArrayList<RadicalElement> references = new MAFArrayList<RadicalElement>();
		// get radical entity
		RadicalEntity radicalEntity = (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement).getWrapperObject();
		String locationName = radicalEntity.getLocation();
		IPTLocation location = getLocation(locationName);
		// An unknown or closed location gives an empty list, never null.
		if (location == null) {
			return references;
		}
		if (!location.isOpened()) {
			return references;
		}
		String designId = radicalEntity.getDesignId(radicalEntity.getProject());
		// Direction 0 asks for sub references and 1 for super references.
		Iterator<IPTReference> referenceIterator = PTModelService.getReferences(designId, subReferences ? 0 : 1).iterator();

		while (referenceIterator.hasNext()) {
			IPTReference reference = referenceIterator.next();
			if (relationName == null) {
				IPTElement superElement = location.getElement(subReferences ? reference.getTargetId() : reference.getSourceId()); //if subReferences = true, source is current and target is ref (if =false, source is superRef and target current)
				RadicalElement ref = getRadicalElement(superElement.getDocument());
				if (ref != null) {
					references._add(ref);
				}
			} else {
				// Only the first matching relation that yields an element is added, so each
				// reference contributes at most once.
				Iterator<IPTRelation> relations = reference.getRelations().values().iterator();
				while (relations.hasNext()) {
					IPTRelation relation = relations.next();
					if (relation.getName().equals(relationName)) {
						IPTElement superElement = location.getElement(subReferences ? reference.getTargetId() : reference.getSourceId());
						RadicalElement ref = getRadicalElement(superElement.getDocument());
						if (ref != null) {
							references._add(ref);
							break;
						}
					}
				}
			}
		}

		return references;
	}

	/**
	 * Search the radical entity for the given parameters
	 * 
	 * @param fromProject
	 * @param packageName
	 * @param metaTypeName
	 * @param entityCodeToSearch
	 * @param entityType
	 * @return RadicalEntity
	 */
	public RadicalEntity searchRadicalEntity(String fromProject, String packageName, String metaTypeName,
			String entityCodeToSearch, String entityType) {
		RadicalEntity radicalEntity = null;
		// Creates the package stack
		String packName = (packageName == null) ? "" : packageName;
		List<String> packages = new ArrayList<String>();
		// Builds the package stack from outermost to innermost: "a.b.c" gives "a", "a.b", "a.b.c".
		// A null or empty package gives a single "" entry.
		for (int i = 0; i < packName.length(); i++) {
			if (packName.charAt(i) == '.') {
				packages.add(packName.substring(0, i));
			}
		}
		packages.add(packName);

		// find an explicit element
		for (int i = packages.size() - 1; i >= 0; i--) {
			String pkg = packages.get(i);
			IPath path = null;
			if (metaTypeName == null) {
				path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, entityType);
			} else {
				path = PTModelService.getPath(fromProject, pkg, entityCodeToSearch, metaTypeName, entityType);
			}
			RadicalEntity re = PTModelService.getResource(path);
			// A null resource means no explicit element at this level; the search continues
			// outward.
			if (re != null) {
				radicalEntity = re;
				break;
			}
		}

		// otherwise try to resolve the resource, innermost package first
		if (radicalEntity == null) {
			for (int i = packages.size() - 1; i >= 0; i--) {
				String pkg = packages.get(i);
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
		// Null when neither explicit lookup nor resolving finds the entity in any package.
		return radicalEntity;
	}

	/**
	 * Every element created here is cached, so callers need not add it themselves.
	 */
	private RadicalElement createRadicalElement(RadicalEntity radicalEntity) {

		RadicalElement ret = AbstractMAFModelService.createRadicalElement(radicalEntity);

		MAFModelServiceCache.getInstance().addRadicalElement(ret);

		return ret;
	}

	/**
	 * Get the RadicalElement from the wrapped Document
	 * 
	 * @param document
	 * @return RadicalElement
	 */
	@Override
	public RadicalElement getRadicalElement(Document document) {
		// This cache is keyed by the document itself.
		RadicalElement ret = MAFModelServiceCache.getInstance().getRadicalElement(document);
		if (ret != null) {
			return ret;
		}
		ret = AbstractMAFModelService.createRadicalElement(document);
		MAFModelServiceCache.getInstance().addRadicalElement(document, ret);
		return ret;
	}

	/**
	 * Get the location of the given name
	 * 
	 * @param locationName
	 * @return IPTLocation
	 */
	protected IPTLocation getLocation(String locationName) {
		// Returns the first location whose name equals locationName, or null if none does. A null
		// locationName never matches.
		Iterator<IPTLocation> locations = PTModelService.locations();
		while (locations.hasNext()) {
			IPTLocation current = locations.next();
			if (current.getName().equals(locationName)) {
				return current;
			}
		}
		return null;
	}

	protected void openLocation(IPTLocation iptLocation) throws Exception {
		// Invoke open(boolean, boolean) by reflection
		Class<?>[] parameterTypes = new Class[] { boolean.class, boolean.class };
		// getMethod finds only public methods of the runtime class. A missing method throws
		// NoSuchMethodException, and a failure inside open arrives wrapped in
		// InvocationTargetException.
		Method openMethod = iptLocation.getClass().getMethod("open", parameterTypes);
		Object[] args = new Object[] { true, false };
		openMethod.invoke(iptLocation, args);
	}

	protected void closeLocation(IPTLocation iptLocation) throws Exception {
		// Invoke close() by reflection
		Class<?>[] parameterTypes = new Class[] {};
		// getMethod finds only public methods of the runtime class. A failure inside close arrives
		// wrapped in InvocationTargetException.
		Method openMethod = iptLocation.getClass().getMethod("close", parameterTypes);
		Object[] args = new Object[] {};
		openMethod.invoke(iptLocation, args);
	}

	@Override
	public int countReferences(String designId, int direction) {
		// Counted directly by the model service, without going through the element cache.
		return PTModelService.countReferences(designId, direction);
	}
}
