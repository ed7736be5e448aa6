package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
  * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Entity</b></em>'.
 * <!-- end-user-doc -->
  *
 */
public abstract class EntityImpl extends EObjectImpl implements Entity {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected EntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.ENTITY;
	}

	
	protected RadicalEntity resolveReference(RadicalEntity radicalObject) {
		RadicalEntity owner = getOwner();
		if (owner != null && radicalObject != null) {
			if (owner.getDesignURI().equals(radicalObject.getDesignURI())) {
				radicalObject = owner; 
			}
			else {
				radicalObject.setLocation(getLocation());
				if (radicalObject.eResource() != null) {
					ResourceSet resourceSet = radicalObject.eResource().getResourceSet();
					if (resourceSet instanceof IResolver) {
						IResolver resolver = (IResolver) resourceSet;
						radicalObject = resolver.resolveReference(owner, radicalObject);
					}
				}
			}
		}
		return radicalObject;
	}

	/**
	 * Same as resolveReference(RadicalEntity) for an entity typed as Entity; any other entity gives
	 * null.
	 */
	protected RadicalEntity resolveReference(Entity object) {
		return object instanceof RadicalEntity ? resolveReference((RadicalEntity) object) : null;
	}

	public boolean eNotificationRequired(){
		if (!(this instanceof RadicalEntity)) {
			RadicalEntityImpl owner = (RadicalEntityImpl) getOwner();
			if (owner != null) {
				return owner.eNotificationRequired();
			}
		}
		return super.eNotificationRequired();
	}

	public void eNotify(Notification notification){

		if (!(this instanceof RadicalEntity)) {
			RadicalEntity owner = getOwner();
			if (owner != null && owner.eDeliver()) {
				boolean notify = true;
				if (notification.getOldValue() instanceof RadicalEntity && notification.getNewValue() instanceof RadicalEntity) {
					RadicalEntity oldObject = (RadicalEntity) notification.getOldValue();
					if (oldObject.eIsProxy()) {
						notify = false;
					}
				}
				if (notify) {
					owner.eNotify(new ENotificationImpl(this, Notification.SET, 9, notification.getOldValue(), notification.getNewValue()));
				}
				return;
			}
		}
		super.eNotify(notification);
	}

	
	private IResource getMarkerResource() {
		RadicalEntity owner = getOwner();
		if (owner != null) {
			return owner.getFile(null);
		}
		return null;
	}

	public void addMarker(EStructuralFeature feature, String type, String message, int severity, int priority) {
		try {
			IResource markerResource = getMarkerResource();
			if (markerResource != null) {
				IMarker marker = getMarkerResource().createMarker(type);
				marker.setAttribute(IMarker.MESSAGE, message);
				marker.setAttribute(IMarker.SEVERITY, severity);
				marker.setAttribute(IMarker.PRIORITY, priority);
				marker.setAttribute(IMarker.LOCATION, feature.getName());
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
	
	public void addMarker(EStructuralFeature feature, String type, String message, int severity, int priority, int start, int end, int lineNb) {
		try {
			IResource markerResource = getMarkerResource();
			if (markerResource != null) {
				IMarker marker = getMarkerResource().createMarker(type);
				marker.setAttribute(IMarker.MESSAGE, message);
				marker.setAttribute(IMarker.SEVERITY, severity);
				marker.setAttribute(IMarker.PRIORITY, priority);
				marker.setAttribute("FEATURE", feature.getName());
				marker.setAttribute(IMarker.CHAR_START, start);
				marker.setAttribute(IMarker.CHAR_END, end);
				marker.setAttribute(IMarker.LINE_NUMBER, lineNb);
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a design marker (Util._DESIGN_MARKER) on the owner's file.
	 */
	protected void addMarker(EStructuralFeature feature, String message, int severity, int priority) {
		addMarker(feature, Util._DESIGN_MARKER, message, severity, priority);
	}

	protected int checkFreeRelation(RadicalEntity calledObject, EStructuralFeature eFeature, boolean markResource, List<String> paths, List<Marker> markers) {
		return -1;
	}

	// @generated NOT 
	public RadicalEntity getOwner() {
		RadicalEntity owner = null;
		EObject parent = eContainer();
		while(parent != null && !(parent instanceof RadicalEntity)) {
			parent = parent.eContainer(); 
		}
		if (this instanceof RadicalEntity) {
			owner = (RadicalEntity) this;
		}
		else if (parent instanceof RadicalEntity) {
			owner = (RadicalEntity) parent;
		}
		return owner;
	}
	
	// @generated NOT 
	public String getLocation() {
		return getOwner().getLocation();
	}
	
	public final Map<RadicalEntity, List<String>> getSolidRelations() {
		return _getSolidRelations();
	}

	protected Map _getSolidRelations() {
		Map<RadicalEntity, List<String>> solidRelations = new HashMap<RadicalEntity, List<String>>();
		Map<URI, RadicalEntity> uris = new HashMap<URI, RadicalEntity>();
		_getSolidRelations(eClass().getName(), solidRelations, uris);
		return solidRelations;
	}
	
	protected void _getSolidRelations(String nodePath, Map solidRelations, Map uris) {
		List<EReference> eReferences = eClass().getEAllReferences();
		for (EReference eReference : eReferences) {
			if (eReference.isVolatile() || eReference.isTransient()) {
				continue;
			}
			KernelPackage kernelPackage = KernelPackage.eINSTANCE;
			if (eReference == kernelPackage.getRadicalEntity_FunctionalDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_TechnicalDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_UserDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_Keywords() ||
			    eReference == kernelPackage.getRadicalEntity_ExportInfo())		{
				continue;
			}
			
			Object eObject = eGet(eReference);
			if (eReference.isContainment()) {
				if(eObject instanceof Entity) {
					StringBuilder buffer = new StringBuilder(nodePath);
					buffer.append("(").append(eReference.getName()).append(")");
					buffer.append("/").append(((Entity) eObject).eClass().getName());
					if(eObject instanceof Field) {
						buffer.append("=").append(((Field) eObject).getName());
					}
					((EntityImpl) eObject)._getSolidRelations(buffer.toString(), solidRelations, uris);
				}
				else if(eObject instanceof List<?>) {
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for(int i = 0; i < size; i++) {
						eObject = eObjects.get(i);
						if (eObject instanceof Entity) {
							StringBuilder buffer = new StringBuilder(nodePath);
							buffer.append("(").append(eReference.getName()).append("[])");
							buffer.append("/").append(((Entity) eObject).eClass().getName());
							if(eObject instanceof Field) {
								buffer.append("=").append(((Field) eObject).getName());
							}
							((EntityImpl) eObject)._getSolidRelations(buffer.toString(), solidRelations, uris);
						}
					}
				}
			}
			else {
				if (eObject instanceof RadicalEntity) {
					registerRelation(nodePath, eReference.getName(), (RadicalEntity) eObject, solidRelations, uris);
				}
				else if(eObject instanceof List<?>) {
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for(int i = 0; i < size; i++) {
						eObject = eObjects.get(i);
						if (eObject instanceof RadicalEntity) {
							registerRelation(nodePath, eReference.getName(), (RadicalEntity) eObject, solidRelations, uris);
						}
					}
				}
			}
		}
	}

	public Map<RadicalEntity, List<String>> getFreeRelations() {
		Map<RadicalEntity, List<String>> freeRelations = _getFreeRelations();
		Map<RadicalEntity, List<String>> compactedFreeRelations = new HashMap<RadicalEntity, List<String>>();
		Map<String, RadicalEntity> calledInstances = new HashMap<String, RadicalEntity>();
		for (Map.Entry<RadicalEntity, List<String>> entry : freeRelations.entrySet()) {
			String identifier = entry.getKey().getIdentifier();
			RadicalEntity calledInstance = calledInstances.get(identifier); 
			if (calledInstance == null) {
				calledInstances.put(identifier, entry.getKey());
				List<String> relations = new ArrayList<String>(entry.getValue());
				compactedFreeRelations.put(entry.getKey(), relations);
			}
			else {
				List<String> relations = compactedFreeRelations.get(calledInstance);
				relations.addAll(entry.getValue());
			}
		}
		return compactedFreeRelations;
	}

	protected Map _getFreeRelations() {
		Map<RadicalEntity, List<String>> freeRelations = new HashMap<RadicalEntity, List<String>>();
		_getFreeRelations(eClass().getName(), freeRelations);
		return freeRelations;
	}

	protected void _getFreeRelations(String nodePath, Map freeRelations) {
		List<EReference> eReferences = eClass().getEAllReferences();
		for (EReference eReference : eReferences) {
			if (eReference.isVolatile() || eReference.isTransient()) {
				continue;
			}
			KernelPackage kernelPackage = KernelPackage.eINSTANCE;
			if (eReference == kernelPackage.getRadicalEntity_FunctionalDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_TechnicalDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_UserDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_Keywords() ||
			    eReference == kernelPackage.getRadicalEntity_ExportInfo())		{
				continue;
			}
			
			Object eObject = eGet(eReference);
			if (eReference.isContainment()) {
				if(eObject instanceof Entity) {
					StringBuilder buffer = new StringBuilder(nodePath);
					buffer.append("(").append(eReference.getName()).append(")");
					buffer.append("/").append(((Entity) eObject).eClass().getName());
					if(eObject instanceof Field) {
						buffer.append("=").append(((Field) eObject).getName());
					}
					((EntityImpl) eObject)._getFreeRelations(buffer.toString(), freeRelations);
				}
				else if(eObject instanceof List<?>) {
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for(int i = 0; i < size; i++) {
						eObject = eObjects.get(i);
						if (eObject instanceof Entity) {
							StringBuilder buffer = new StringBuilder(nodePath);
							buffer.append("(").append(eReference.getName()).append("[])");
							buffer.append("/").append(((Entity) eObject).eClass().getName());
							if(eObject instanceof Field) {
								buffer.append("=").append(((Field) eObject).getName());
							}
							((EntityImpl) eObject)._getFreeRelations(buffer.toString(), freeRelations);
						}
					}
				}
			}
		}
	}

	// allows to access proxies
	public Set<RadicalEntity> getCalledProxies() {
		Map<RadicalEntity, List<String>> calledProxies = new HashMap<RadicalEntity, List<String>>();
		_getSolidRelations(eClass().getName(), calledProxies, null);
		return calledProxies.keySet();
	}

	
	protected static void registerRelation(String nodePath, String relationName, RadicalEntity targetObject, Map<RadicalEntity, List<String>> allRelations, Map<URI, RadicalEntity> uris) {
		if (uris != null && targetObject.eIsProxy()) {
			URI proxyURI = targetObject.getProxyURI();
			RadicalEntity calledProxy = uris.get(proxyURI);
			if (calledProxy == null) {
				uris.put(proxyURI,  targetObject);
			}
			else {
				targetObject = calledProxy;
			}
		}
		List<String> relations = allRelations.get(targetObject);
		if (relations == null) {
			relations = new ArrayList<String>();
			allRelations.put(targetObject, relations);
		}
		StringBuilder buffer = new StringBuilder(nodePath);
		buffer.append('#').append(relationName);
		relations.add(buffer.toString());
	}
	
	
	public boolean isDefault() {
		List<EStructuralFeature> features = eClass().getEAllStructuralFeatures();
		for(int i = 0; i < features.size(); i++) {
			EStructuralFeature eFeature = features.get(i);
			Object defaultValue = eFeature.getDefaultValue();
			Object currentValue = this.eGet(eFeature);
			if(currentValue instanceof List<?> && ((List<?>)currentValue).size() == 0) {
				// an empty list counts as a null value
				currentValue = null;
			}
			if(currentValue != null && !currentValue.equals(defaultValue)) {
				return false;
			}
		}
		return true;
	}

	
	public boolean isSame(Entity eObject) {
		boolean isSame = false;
		
		if (eClass() == eObject.eClass()) {
			isSame = true;
		}

		return isSame;
	}
	
	public int isSameHashCode() {
		return eClass().getName().hashCode();
	}

	
	protected boolean isSameGeneric(Entity eOtherObject, boolean isRecursive) {

		if (eOtherObject.getClass() == this.getClass()) {
			Iterator iterator = eClass().getEAllAttributes().iterator();

			while (iterator.hasNext()) {
				EAttribute eAttribute = (EAttribute) iterator.next();
				if (isSameIdentifierFeature(eAttribute)) {
					Object eAttr = eGet(eAttribute);
					Object eOtherAttr = eOtherObject.eGet(eAttribute);
					if (eAttr == null && eOtherAttr == null) {
						// both unset: considered equal
					} else if (eAttr == null || eOtherAttr == null) {
						return false;
					} else if (!eAttr.equals(eOtherAttr)) {
						return false;
					}
				}
			}
			if (isRecursive) {
				for (EReference eReference : eClass().getEAllReferences()) {
					if (Entity.class.isAssignableFrom(eReference.getContainerClass())) {
						if (isSameIdentifierFeature(eReference)) {
							if (eReference.isMany()) {
								List<Entity> entities = (List<Entity>) eGet(eReference);
								List<Entity> otherEntities = (List<Entity>) eOtherObject.eGet(eReference);
								if (entities.size() != otherEntities.size()) {
									return false;
								} else {
									for (int i = 0; i < entities.size(); i++) {
										if (!entities.get(i).isSame(otherEntities.get(i))) {
											return false;
										}
									}
								}
							} else {
								Entity eEntity = (Entity) eGet(eReference);
								Entity eOtherEntity = (Entity) eOtherObject.eGet(eReference);
								if (!eEntity.isSame(eOtherEntity)) {
									return false;
								}
							}
						}
					}
				}
			}
			return true;
		}

		return false;
	}

	protected int isSameHashCodeGeneric(boolean isRecursive) {
		int hashCode = eClass().getName().hashCode();

		if (isRecursive) {
			for (EReference eReference : eClass().getEAllReferences()) {
				if (isSameIdentifierFeature(eReference)) {
					if (Entity.class.isAssignableFrom(eReference.getContainerClass())) {
						hashCode += eReference.getEGenericType().getEClassifier().getName().hashCode();
					}
				}
			}
		}
		return hashCode;
	}
	
	/**
	 * Certain features of the meta model, like bounds,.. may not contribute to the uniqueness and helping to define the EObject
	 * @param eFeature
	 */
	protected boolean isSameIdentifierFeature(EStructuralFeature eFeature) {
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String toString() {

		return "";
	}

	private static final MethodSecurityManager securityManager = new MethodSecurityManager();

	static class MethodSecurityManager extends SecurityManager {
		public boolean isCallerClassPresent(Class<?> aClass) {
			for (Class<?> c : getClassContext()) {
				if (c == aClass)
					return true;
			}
			return false;
		}
	}

	public boolean isLoadingInstance() {
		if (securityManager.isCallerClassPresent(XMLHelperImpl.class)) {
			return true;
		}
		return false;
	}

	/* pour le gen Analyse Dynamique */
	String getGenStateContent(Map<String, List<String>> patternExceptions) {
		EClass eClass = this.eClass();
		List<EStructuralFeature> eStructuralFeatures = eClass.getEAllStructuralFeatures();
		String className = eClass.getName();
		StringBuilder sb = new StringBuilder();
		/* Dans tous les cas on ajoute le nom de la Classe. */
		sb.append(className + '[');
		/*
		 * Comme on ne peut pas savoir à l'avance si un feature est null ou pas, on garde
		 *  un flag sur la concaténation.
		 */
		boolean firstAttibuteDone = false;
		/* 
		 * L'attribut ou la Entity (relation containment) servant de clé au pattern est connu. 
		 * Alors on recherche la liste des exceptions pour ce nom de classe. 
		 */
		List<String> attributeExceptions = null;
		if (patternExceptions != null) {
			attributeExceptions = patternExceptions.get(className);
		}
		for (EStructuralFeature eStructuralFeature : eStructuralFeatures) {
			/* on exclut les feature transient ou volatile */
			if (eStructuralFeature.isVolatile() || eStructuralFeature.isTransient()) {
				continue;
			}
			/*
			 *  pour un feature identifié dans la liste d'exception, on ne recherche même pas sa valeur
			 *  (gain d'appelé supplémentaire à eGet) 
			 */
			if ((attributeExceptions != null) && (attributeExceptions.contains(eStructuralFeature.getName()))) {
				continue;
			}
			Object eObject = eGet(eStructuralFeature);
			/* Les attributs ont toujours les priorités. */
			if (eStructuralFeature instanceof EAttribute) {
				if(firstAttibuteDone) {
					sb.append(","); // new attribute
				}
				/* pas de différenciation par le type de l'EAttribute. Une valeur null, String nulle rajoute une chaine vide.  */
				if(eObject != null) {
				   sb.append(eObject.toString());
				}
				firstAttibuteDone = true;
			}
			if (eStructuralFeature instanceof EReference) {
				EReference eReference = (EReference) eStructuralFeature;
				if (eReference.isContainment()) {
					if (eObject instanceof Entity) {
						String s = ((EntityImpl) eObject).getGenStateContent(patternExceptions);
						if(firstAttibuteDone) {
							sb.append(","); // new attribute
						}
						sb.append(s);
					} 
					else if (eObject instanceof List<?>) {
						List<?> eObjects = (List<?>) eObject;
						int size = eObjects.size();
						for (int i = 0; i < size; i++) {
							eObject = eObjects.get(i);
							if (eObject instanceof Entity) {
								String s = ((EntityImpl) eObject).getGenStateContent(patternExceptions);
								if(firstAttibuteDone) {
									sb.append(","); // new attribute
								}
								sb.append(s);
							}
						}
					}
				}
				else { // not containment
					if(firstAttibuteDone) {
						sb.append(","); // new attribute
					}
					/* Une ref a toujours sur le contenu pour l'analyse dynamique. */
					if (eObject != null) {
						if (eObject instanceof RadicalEntity) {
							sb.append(((RadicalEntity)eObject).getDesignURI());
						}
						else {
							sb.append(eObject.toString());
						}
					}
					firstAttibuteDone = true;
				}
			}
		}
		sb.append("]");
		return sb.toString();
	}

	protected boolean renameFreeReferences(String nodePath, String type, String oldName, String newName, List<String> changedArtifactIds) {
		boolean result = false;
		List<EReference> eReferences = eClass().getEAllReferences();
		for (EReference eReference : eReferences) {
			if (eReference.isVolatile() || eReference.isTransient()) {
				continue;
			}
			KernelPackage kernelPackage = KernelPackage.eINSTANCE;
			if (eReference == kernelPackage.getRadicalEntity_FunctionalDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_TechnicalDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_UserDocumentation() ||
			    eReference == kernelPackage.getRadicalEntity_Keywords() ||
			    eReference == kernelPackage.getRadicalEntity_ExportInfo())		{
				continue;
			}

			Object eObject = eGet(eReference);
			if (eReference.isContainment()) {
				if(eObject instanceof Entity) {
					StringBuilder buffer = new StringBuilder(nodePath);
					buffer.append("(").append(eReference.getName()).append(")");
					buffer.append("/").append(((Entity) eObject).eClass().getName());
					if(eObject instanceof Field) {
						buffer.append("=").append(((Field) eObject).getName());
					}
					boolean subResult = ((EntityImpl) eObject).renameFreeReferences(buffer.toString(), type, oldName, newName, changedArtifactIds);
					if (subResult) {
						result = true;
					}
				}
				else if(eObject instanceof List<?>) {
					List<?> eObjects = (List<?>) eObject;
					int size = eObjects.size();
					for(int i = 0; i < size; i++) {
						eObject = eObjects.get(i);
						if (eObject instanceof Entity) {
							StringBuilder buffer = new StringBuilder(nodePath);
							buffer.append("(").append(eReference.getName()).append("[])");
							buffer.append("/").append(((Entity) eObject).eClass().getName());
							if(eObject instanceof Field) {
								buffer.append("=").append(((Field) eObject).getName());
							}
							boolean subResult = ((EntityImpl) eObject).renameFreeReferences(buffer.toString(), type, oldName, newName, changedArtifactIds);
							if (subResult) {
								result = true;
							}
						}
					}
				}
			}
		}
		return result;
	}

} // EntityImpl
