/*
 * Base class for model entities: it finds the owning radical entity by walking up containers,
 * routes notifications and markers through that owner, and walks the containment tree to collect
 * references to other radical entities. The solid-relation walk recurses through contained
 * entities, building a path string per node, and records each non-containment reference to a
 * radical entity through registerRelation, merging proxies that share a URI. In this class
 * checkMarkers reports -1 and isSameIdentifierFeature selects no features, so subclasses supply
 * real checks and the identity used by isSameGeneric. A stack-inspecting helper tells whether the
 * current call passes through EMF's XML loading.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMLHelperImpl;

/**
 * An implementation of the model object '<em><b>Entity</b></em>'.
 */
public abstract class EntityImpl extends EObjectImpl implements Entity
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	protected EntityImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return KernelPackage.Literals.ENTITY;
	}

	/**
	 * Returns the owner itself when the reference has the owner's design URI, so self-references
	 * share one instance. Otherwise it stamps the owner's location onto the referenced object and,
	 * if its resource set is an IResolver, returns what the resolver gives back. Without an owner,
	 * or with a null reference, the input is returned unchanged.
	 */
	protected RadicalEntity resolveReference(RadicalEntity radicalObject)
	{
		RadicalEntity owner = getOwner();
		if (owner != null && radicalObject != null)
		{
			if (owner.getDesignURI().equals(radicalObject.getDesignURI()))
			{
				radicalObject = owner;
			}
			else
			{
				radicalObject.setLocation(getLocation());
				if (radicalObject.eResource() != null)
				{
					ResourceSet resourceSet = radicalObject.eResource().getResourceSet();
					if (resourceSet instanceof IResolver)
					{
						IResolver resolver = (IResolver) resourceSet;
						radicalObject = resolver.resolveReference(owner, radicalObject);
					}
				}
			}
		}
		return radicalObject;
	}

	@Override
	public boolean eNotificationRequired()
	{
		// Contained entities defer to their owner, so a change deep in the tree is wanted exactly
		// when the owner has listeners; radical entities and entities without an owner use the EMF
		// default.
		if (!(this instanceof RadicalEntity))
		{
			RadicalEntityImpl owner = (RadicalEntityImpl) getOwner();
			if (owner != null)
			{
				return owner.eNotificationRequired();
			}
		}
		return super.eNotificationRequired();
	}

	@Override
	public void eNotify(Notification notification)
	{
		// While the owner delivers, a contained entity does not notify its own adapters: the
		// change is re-sent to the owner as a SET with this entity as notifier. Changes between
		// two radical entities whose old value is a proxy are dropped, which skips the events sent
		// when a proxy is replaced by its resolved object. With no owner, or an owner not
		// delivering, the notification goes to this object's own adapters.
		if (!(this instanceof RadicalEntity))
		{
			RadicalEntity owner = getOwner();
			if (owner != null && owner.eDeliver())
			{
				boolean notify = true;
				if (notification.getOldValue() instanceof RadicalEntity && notification.getNewValue() instanceof RadicalEntity)
				{
					RadicalEntity oldObject = (RadicalEntity) notification.getOldValue();
					if (oldObject.eIsProxy())
					{
						notify = false;
					}
				}
				if (notify)
				{
					owner.eNotify(
							new ENotificationImpl(this, Notification.SET, 9, notification.getOldValue(),
									notification.getNewValue()));
				}
				return;
			}
		}
		super.eNotify(notification);
	}

	/**
	 * Markers are placed on the owner's file, so an entity without an owner gets no marker.
	 */
	private IResource getMarkerResource()
	{
		RadicalEntity owner = getOwner();
		if (owner != null)
		{
			return owner.getFile(null);
		}
		return null;
	}

	/**
	 * Creates one marker carrying message, severity, priority and the feature name as its
	 * location. A CoreException is printed and not rethrown, so callers continue without the
	 * marker.
	 */
	protected void addMarker(EStructuralFeature feature, String message, int severity, int priority)
	{
		try
		{
			IResource markerResource = getMarkerResource();
			if (markerResource != null)
			{
				IMarker marker = getMarkerResource().createMarker(
						"com.ibm.pdp.explorer.design.marker"
						);
				marker.setAttribute(IMarker.MESSAGE, message);
				marker.setAttribute(IMarker.SEVERITY, severity);
				marker.setAttribute(IMarker.PRIORITY, priority);
				marker.setAttribute(IMarker.LOCATION, feature.getName());
			}
		}
		catch (CoreException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns -1 when the called entity resolves against the paths. Otherwise it returns 1:
	 * IMarker.SEVERITY_INFO is 0, so the max with 1 always yields 1. Before returning, it adds a
	 * warning marker naming the proxy when markResource is set and appends a Marker when a list is
	 * given.
	 */
	protected int checkFreeRelation(RadicalEntity calledObject, EStructuralFeature eFeature, boolean markResource, List<String> paths,
			List<Marker> markers)
	{
		int severity = IMarker.SEVERITY_INFO;
		if (!calledObject.isResolved(paths))
		{
			String[] array = { calledObject.getProxyName() };
			String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
			severity = Math.max(severity, 1);
			if (markResource)
			{
				addMarker(eFeature, message, IMarker.SEVERITY_WARNING, 2);
			}
			if (markers != null)
			{
				markers.add(new Marker(severity, eFeature, message));
			}
			return severity;
		}
		return -1;
	}

	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths)
	{
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	/**
	 * -1 means nothing to report; overrides such as DescriptionTypeImpl start from it through
	 * super and raise it with Math.max.
	 */
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers)
	{
		return -1;
	}

	@Override
	public RadicalEntity getOwner()
	{
		// A radical entity owns itself; any other entity is owned by its nearest radical ancestor,
		// or null when no ancestor in the container chain is radical.
		RadicalEntity owner = null;
		EObject parent = eContainer();
		while (parent != null && !(parent instanceof RadicalEntity))
		{
			parent = parent.eContainer();
		}
		if (this instanceof RadicalEntity)
		{
			owner = (RadicalEntity) this;
		}
		else
		{
			if (parent instanceof RadicalEntity)
			{
				owner = (RadicalEntity) parent;
			}
		}
		return owner;
	}

	@Override
	public String getLocation()
	{
		return getOwner().getLocation();
	}

	/**
	 * Final, so callers always get the proxy-merged map; behavior is changed through the protected
	 * helpers instead.
	 */
	@Override
	public final Map<RadicalEntity, List<String>> getSolidRelations()
	{
		return _getSolidRelations();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected Map _getSolidRelations()
	{
		// One URI map is shared by the whole walk, so proxies found in different branches with the
		// same URI collapse into one key; the root path is the root's class name.
		Map<RadicalEntity, List<String>> solidRelations = new HashMap<RadicalEntity, List<String>>();
		Map<URI, RadicalEntity> uris = new HashMap<URI, RadicalEntity>();
		_getSolidRelations(eClass().getName(), solidRelations, uris);
		return solidRelations;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void _getSolidRelations(String nodePath, Map solidRelations, Map uris)
	{
		// Volatile and transient references are skipped, as are the documentation, keyword and
		// export-info references, so only persistent model links are collected. Containment values
		// recurse with a longer path; other values are registered when they are radical entities.
		List<EReference> eReferences = eClass().getEAllReferences();
		for (EReference eReference : eReferences)
		{
			if (eReference.isVolatile() || eReference.isTransient())
			{
				continue;
			}
			KernelPackage kernelPackage = KernelPackage.eINSTANCE;
			if (eReference == kernelPackage.getRadicalEntity_FunctionalDocumentation()
					|| eReference == kernelPackage.getRadicalEntity_TechnicalDocumentation()
					|| eReference == kernelPackage.getRadicalEntity_UserDocumentation() || eReference == kernelPackage.getRadicalEntity_Keywords()
					|| eReference == kernelPackage.getRadicalEntity_ExportInfo())
			{
				continue;
			}
			Object eObject = eGet(eReference);
			if (eReference.isContainment())
			{
				if (eObject instanceof Entity)
				{
					// Path segment format: parent path, the reference name in parentheses
					// (suffixed [] when many-valued), a slash, the child's class name and, for a
					// Field, =name. With made-up names: Root(items[])/Field=CODE.
					StringBuilder buffer = new StringBuilder(nodePath);
					buffer.append("(").append(eReference.getName()).append(")");
					buffer.append("/").append(((Entity) eObject).eClass().getName());
					if (eObject instanceof Field)
					{
						buffer.append("=").append(((Field) eObject).getName());
					}
					((EntityImpl) eObject)._getSolidRelations(buffer.toString(), solidRelations, uris);
				}
				else if (eObject instanceof List)
				{
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for (int i = 0; i < size; i++)
					{
						eObject = eObjects.get(i);
						if (eObject instanceof Entity)
						{
							StringBuilder buffer = new StringBuilder(nodePath);
							buffer.append("(").append(eReference.getName()).append("[])");
							buffer.append("/").append(((Entity) eObject).eClass().getName());
							if (eObject instanceof Field)
							{
								buffer.append("=").append(((Field) eObject).getName());
							}
							((EntityImpl) eObject)._getSolidRelations(buffer.toString(), solidRelations, uris);
						}
					}
				}
			}
			else
			{
				// Only non-containment values reach registerRelation, so contained entities are
				// walked into but never listed as relations.
				if (eObject instanceof RadicalEntity)
				{
					registerRelation(nodePath, eReference.getName(), (RadicalEntity) eObject, solidRelations, uris);
				}
				else if (eObject instanceof List)
				{
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for (int i = 0; i < size; i++)
					{
						eObject = eObjects.get(i);
						if (eObject instanceof RadicalEntity)
						{
							registerRelation(nodePath, eReference.getName(), (RadicalEntity) eObject, solidRelations, uris);
						}
					}
				}
			}
		}
	}

	@Override
	public Map<RadicalEntity, List<String>> getFreeRelations()
	{
		return _getFreeRelations();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected Map _getFreeRelations()
	{
		// No URI map is used here, so proxies are not merged.
		Map<RadicalEntity, List<String>> freeRelations = new HashMap<RadicalEntity, List<String>>();
		_getFreeRelations(eClass().getName(), freeRelations);
		return freeRelations;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void _getFreeRelations(String nodePath, Map freeRelations)
	{
		// Same filter, recursion and path format as the solid walk, but this class adds nothing to
		// the map, so any entry comes from an override of this method in a contained entity's
		// class.
		List<EReference> eReferences = eClass().getEAllReferences();
		for (EReference eReference : eReferences)
		{
			if (eReference.isVolatile() || eReference.isTransient())
			{
				continue;
			}
			KernelPackage kernelPackage = KernelPackage.eINSTANCE;
			if (eReference == kernelPackage.getRadicalEntity_FunctionalDocumentation()
					|| eReference == kernelPackage.getRadicalEntity_TechnicalDocumentation()
					|| eReference == kernelPackage.getRadicalEntity_UserDocumentation() || eReference == kernelPackage.getRadicalEntity_Keywords()
					|| eReference == kernelPackage.getRadicalEntity_ExportInfo())
			{
				continue;
			}
			Object eObject = eGet(eReference);
			if (eReference.isContainment())
			{
				if (eObject instanceof Entity)
				{
					StringBuilder buffer = new StringBuilder(nodePath);
					buffer.append("(").append(eReference.getName()).append(")");
					buffer.append("/").append(((Entity) eObject).eClass().getName());
					if (eObject instanceof Field)
					{
						buffer.append("=").append(((Field) eObject).getName());
					}
					((EntityImpl) eObject)._getFreeRelations(buffer.toString(), freeRelations);
				}
				else if (eObject instanceof List)
				{
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for (int i = 0; i < size; i++)
					{
						eObject = eObjects.get(i);
						if (eObject instanceof Entity)
						{
							StringBuilder buffer = new StringBuilder(nodePath);
							buffer.append("(").append(eReference.getName()).append("[])");
							buffer.append("/").append(((Entity) eObject).eClass().getName());
							if (eObject instanceof Field)
							{
								buffer.append("=").append(((Field) eObject).getName());
							}
							((EntityImpl) eObject)._getFreeRelations(buffer.toString(), freeRelations);
						}
					}
				}
			}
		}
	}

	@Override
	public Set<RadicalEntity> getCalledProxies()
	{
		// Runs the solid walk with a null URI map, so registerRelation keys the map by the target
		// objects themselves and proxies sharing a URI are not merged by URI; the key set of a map
		// held nowhere else is returned.
		Map<RadicalEntity, List<String>> calledProxies = new HashMap<RadicalEntity, List<String>>();
		_getSolidRelations(eClass().getName(), calledProxies, null);
		return calledProxies.keySet();
	}

	/**
	 * When a URI map is given, the first proxy seen for a URI becomes the key and later proxies
	 * with that URI are redirected to it; resolved targets are keyed as they are. Each call
	 * appends one entry, so a target referenced twice has two entries; with made-up names, path
	 * Root(items[])/Field=CODE and relation type give Root(items[])/Field=CODE#type.
	 */
	protected static void registerRelation(String nodePath, String relationName, RadicalEntity targetObject,
			Map<RadicalEntity, List<String>> allRelations, Map<URI, RadicalEntity> uris)
	{
		if (uris != null && targetObject.eIsProxy())
		{
			URI proxyURI = targetObject.getProxyURI();
			RadicalEntity calledProxy = uris.get(proxyURI);
			if (calledProxy == null)
			{
				uris.put(proxyURI, targetObject);
			}
			else
			{
				targetObject = calledProxy;
			}
		}
		List<String> relations = allRelations.get(targetObject);
		if (relations == null)
		{
			relations = new ArrayList<String>();
			allRelations.put(targetObject, relations);
		}
		StringBuilder buffer = new StringBuilder(nodePath);
		buffer.append('#').append(relationName);
		relations.add(buffer.toString());
	}

	@Override
	public boolean isDefault()
	{
		// Returns false at the first feature whose value is non-null and not equal to its declared
		// default; null values and empty lists count as default, so a non-empty list is compared
		// with the default through equals.
		List<EStructuralFeature> features = eClass().getEAllStructuralFeatures();
		for (int i = 0; i < features.size(); i++)
		{
			EStructuralFeature eFeature = features.get(i);
			Object defaultValue = eFeature.getDefaultValue();
			Object currentValue = eGet(eFeature);
			if (!(currentValue instanceof List) || ((List<?>) currentValue).size() != 0)
			{
				if (currentValue != null && !currentValue.equals(defaultValue))
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isSame(Entity eObject)
	{
		boolean isSame = false;
		// Only the EClass is compared, so any two entities of one model class count as the same;
		// DescriptionTypeImpl narrows this by design URI.
		if (eClass() == eObject.eClass())
		{
			isSame = true;
		}
		return isSame;
	}
	
	@Override
	public int isSameHashCode()
	{
		// Consistent with the base isSame: objects of one class hash alike.
		int hashCode = eClass().getName().hashCode();
		return hashCode;
	}

	protected boolean isSameGeneric(Entity eOtherObject, boolean isRecursive)
	{
		// Requires the same Java class, then compares each identifier attribute with equals,
		// treating two nulls as equal and a single null as different. When recursive, identifier
		// references of entity classes are compared in order with isSame, and lists of different
		// sizes differ. With the base isSameIdentifierFeature nothing is compared, so any two
		// objects of one class match.
		if (eOtherObject.getClass() == getClass())
		{
			List<EAttribute> eAttributes = eClass().getEAllAttributes();
			for (EAttribute eAttribute : eAttributes)
			{
				if (isSameIdentifierFeature(eAttribute))
				{
					Object eAttr = eGet(eAttribute);
					Object eOtherAttr = eOtherObject.eGet(eAttribute);
					if (eAttr == null && eOtherAttr == null)
					{
						continue;
					}
					if (eAttr == null || eOtherAttr == null)
					{
						return false;
					}
					if (!eAttr.equals(eOtherAttr))
					{
						return false;
					}
				}
			}
			if (isRecursive)
			{
				List<EReference> eReferences = eClass().getEAllReferences();
				for (EReference eReference : eReferences)
				{
					if (Entity.class.isAssignableFrom(eReference.getContainerClass()) && isSameIdentifierFeature(eReference))
					{
						if (eReference.isMany())
						{
							@SuppressWarnings("unchecked")
							List<Entity> entities = (List<Entity>) eGet(eReference);
							@SuppressWarnings("unchecked")
							List<Entity> otherEntities = (List<Entity>) eOtherObject.eGet(eReference);
							if (entities.size() != otherEntities.size())
							{
								return false;
							}
							for (int i = 0; i < entities.size(); i++)
							{
								if (!entities.get(i).isSame(otherEntities.get(i)))
								{
									return false;
								}
							}
						}
						else
						{
							Entity eEntity = (Entity) eGet(eReference);
							Entity eOtherEntity = (Entity) eOtherObject.eGet(eReference);
							if (!eEntity.isSame(eOtherEntity))
							{
								return false;
							}
						}
					}
				}
			}
			return true;
		}
		return false;
	}
	
	protected int isSameHashCodeGeneric(boolean isRecursive)
	{
		// Adds the hash of each identifier reference's type name, not of its value, so the result
		// depends only on the class and stays equal for objects that isSameGeneric calls the same.
		int hashCode = eClass().getName().hashCode();
		if (isRecursive)
		{
			List<EReference> eReferences = eClass().getEAllReferences();
			for (EReference eReference : eReferences)
			{
				if (isSameIdentifierFeature(eReference) && Entity.class.isAssignableFrom(eReference.getContainerClass()))
				{
					hashCode += eReference.getEGenericType().getEClassifier().getName().hashCode();
				}
			}
		}
		return hashCode;
	}
	
	protected boolean isSameIdentifierFeature(EStructuralFeature feature)
	{
		// Returning true marks a feature as part of the identity used by isSameGeneric and
		// isSameHashCodeGeneric.
		return false;
	}

	@Override
	public String toString()
	{
		return "";
	}

	/** Tells whether a given class is on the current call stack. */
	static class MethodSecurityManager extends SecurityManager
	{
		public boolean isCallerClassPresent(Class<?> aClass)
		{
			// getClassContext gives the class of each method on the current stack, so the loop
			// answers whether any frame belongs to the given class. The comparison is by identity,
			// so a same-named class from another loader does not match.
			for (Class<?> c : getClassContext())
			{
				if (c == aClass)
				{
					return true;
				}
			}

			return false;
		}
	}
	
	/**
	 * One shared instance serves every entity; it is only used for its stack view and is not
	 * installed as the system security manager in this class.
	 */
	private static final MethodSecurityManager securityManager = new MethodSecurityManager();

	/** True while the call comes from XML deserialization. */
	public boolean isLoadingInstance()
	{
		// Any frame from XMLHelperImpl counts, so code running while EMF's XML loader builds
		// objects sees true; each call walks the whole stack.
		if (securityManager.isCallerClassPresent(XMLHelperImpl.class))
			return true;
		
		return false;
	}
} //EntityImpl
