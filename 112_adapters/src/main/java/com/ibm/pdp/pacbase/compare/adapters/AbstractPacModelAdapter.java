package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.compare.editor.providers.AbstractUsageModelAdapter;
import com.ibm.pdp.compare.editor.providers.IUsageModelAdapter;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.compare.Activator;
import com.ibm.pdp.pacbase.designview.labelprovider.EAttributeNameLabelProvider;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelImageUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class is the computer to build the tree structure of
 * a Pacbase Model
 * 
 *
 */
public abstract class AbstractPacModelAdapter extends AbstractUsageModelAdapter {
	/**
	 * One shared fallback adapter for all subclasses, used when no adapter is registered for an
	 * entity's EClass name.
	 */
	private static DefaultEntityUsageModelAdapter DEFAULT_ADAPTER = new DefaultEntityUsageModelAdapter();
	
	/**
	 * Adapters are looked up by EClass name. A missing one falls back to the default adapter, so
	 * this override does not rethrow ModelAdapterNotFoundException.
	 */
	protected IUsageModelAdapter getModelAdapter(Entity modelElement) throws ModelAdapterNotFoundException {
		try {
			return super.getModelAdapter(modelElement.eClass().getName());
		}
		catch (ModelAdapterNotFoundException e) {
			return DEFAULT_ADAPTER;
		}
	}

	/**
	 * Populate the attributes children on a given Node
	 * 
	 * @param entity the Entity 
	 * @param parentNode the created Node were to put the attributes
	 */
	protected void populateNodeAttributes(Entity entity, UsageModelNode parentNode) {
		// Includes inherited attributes. Each node's data is the EAttribute itself, so getAsString
		// and updateContent read the owning entity from the parent node.
		EList<EAttribute> attributes = entity.eClass().getEAllAttributes();
		if (attributes.size() > 0) {  // Create attribute nodes
			for (EAttribute attribute : attributes) {
				// A null value from getAttributeValue is concatenated as the text "null".
				String label = getAttributeTranslatableLabel(attribute, entity) + ": " + getAttributeValue(entity, attribute);
				UsageModelNode node = new UsageModelNode(label, computeUniqueId(attribute),  this);
				node.setImage(PdpPacbasePlugin.getImage("icons/designview/element_obj.gif"));
				node.setData(attribute);
				String pattern = Activator.getDefault().getResourceString("attribute.format");
				node.setType(MessageFormat.format(pattern, getAttributeTranslatableLabel(attribute, entity)));
				node.setRelationshipName("Attribute");	
				parentNode.addChild(node);
			}
		}
	}

	/**
	 * Populate a sub-children on a given Node
	 * For an EReference is a one to one relation it adds a single child.
	 * For an ERference is a one to many relation it adds a child per referenced item.
	 * 
	 * @param parentEntity the Entity having the sub-entities
	 * @param parentNode the created Node were to put the sub-entities
	 * @param relationshipName the EReference name
	 */
	protected void populateNodeChildren(Entity parentEntity, UsageModelNode parentNode, String relationshipName) {
		populateNodeChildren(parentEntity, parentNode, relationshipName, false);
	}
	
	/**
	 * Populate a sub-children on a given Node
	 * For an EReference is a one to one relation it adds a single child.
	 * For an ERference is a one to many relation it adds a child per referenced item.
	 * 
	 * @param parentEntity the Entity having the sub-entities
	 * @param parentNode the created Node were to put the sub-entities
	 * @param relationshipName the EReference name
	 * @param wrapped wrapped the children ?
	 */
	protected void populateNodeChildren(Entity parentEntity, UsageModelNode parentNode, String relationshipName, boolean wrapped) {
		
		// Unresolved proxies have no content to walk, so they get no children.
		if (parentEntity.eIsProxy()) {
			return;
		}
		
		// relationshipName must name an EReference of the entity's EClass, or this cast fails.
		EReference reference = (EReference) parentEntity.eClass().getEStructuralFeature(relationshipName);
				
		if (reference.isMany()) {
			EList referenceItems = (EList) parentEntity.eGet(reference);
			try {
				for (Iterator i =  referenceItems.iterator(); i.hasNext();) {
					Entity item = (Entity) i.next();
					IUsageModelAdapter adapter = getModelAdapter(item);
					// Children are built with root false, so they get only their own attributes
					// and sub-parts, not the root-only children.
					UsageModelNode childNode = adapter.createNode(item, false);
					childNode.setRelationshipName(relationshipName);
					// The wrapped flag is only ever set, never cleared. defaultReplaceChild uses
					// it to find the intermediate entity under a wrapping node.
					if (wrapped) childNode.setWrapped(wrapped);
					parentNode.addChild(childNode);
				}
			} catch (ModelAdapterNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			Entity referedEntity = (Entity) parentEntity.eGet(reference);
			if (referedEntity != null) {
				try {
					IUsageModelAdapter adapter = getModelAdapter(referedEntity);
					UsageModelNode childNode = adapter.createNode(referedEntity, false);
					childNode.setRelationshipName(relationshipName);
					if (wrapped) childNode.setWrapped(wrapped);
					parentNode.addChild(childNode);
				} catch (ModelAdapterNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	/**
	 * Get the label of an attribute
	 * 
	 * @param attribute the attribute
	 * @param entity the entity owning the attribute
	 * @return the translatable label of the attribute
	 */
	private String getAttributeTranslatableLabel(EAttribute attribute, Entity entity) {
		return EAttributeNameLabelProvider.getText(attribute, entity);
	}

	/**
	 * Return a unique ID as a String for the specified attribute
	 * 
	 * @param attribute the attribute
	 * @return the unique id
	 */
	protected String computeUniqueId(EAttribute attribute) {
		// The id uses the declaring EClass, e.g. "Entity.name" for an inherited attribute. The
		// same attribute on two entities therefore gets the same id.
		return ((EClass) attribute.eContainer()).getName() + '.' + attribute.getName();
	}
	
	/**
	 * Get the value of an attribute
	 * @param entity the entity owning the attribute
	 * @param attribute the attribute
	 * @return the value as a String, or null if not set
	 */
	protected String getAttributeValue(Entity entity, EAttribute attribute) {
		Object attributeValue = entity.eGet(attribute);
		if (attributeValue != null) {
			return attributeValue.toString();
		}
		return null;
	}
	
	
	public String getAsString(UsageModelNode node) {
		Object modelElement = node.getData();

		if (modelElement instanceof Entity) {
			return getName((Entity) modelElement);
		} else if (modelElement instanceof EAttribute) {
			EAttribute attribute = ((EAttribute) modelElement);
			Entity targetEntity = (Entity) node.getParent().getData();
			Object value = targetEntity.eGet(attribute);
			// The value is rendered through the EMF data type, the inverse of createFromString in
			// updateContent.
			return EcoreUtil.convertToString(attribute.getEAttributeType(), value);
		} else {
			return "";
		}
	}

	/**
	 * Create a Node for a Radical Entity element (i.e a trunk element) 
	 * 
	 * @param entity the radical entity
	 * @param isRoot whether the entity is the root of the tree
	 * @return the created node
	 */
	protected UsageModelNode createRadicalEntityNode(RadicalEntity entity, boolean isRoot) {

		UsageModelNode node = basicCreateNode(entity);

		// Only a resolved root gets its attributes and trunk sub-parts. Non-root radical entities
		// stay as single leaf nodes.
		if (isRoot && !entity.eIsProxy()) {		// If its the first selected object we want to display all subParts of it
			populateNodeAttributes(entity, node);
			// Extensions are wrapped so that an edit under them targets the extension entity
			// rather than the radical entity.
			populateNodeChildren(entity, node, KernelPackage.eINSTANCE.getRadicalEntity_Extensions().getName(), true);
			populateNodeChildren(entity, node, KernelPackage.eINSTANCE.getRadicalEntity_Keywords().getName());
			populateNodeChildren(entity, node, KernelPackage.eINSTANCE.getRadicalEntity_FunctionalDocumentation().getName());
			populateNodeChildren(entity, node, KernelPackage.eINSTANCE.getRadicalEntity_TechnicalDocumentation().getName());
			populateNodeChildren(entity, node, KernelPackage.eINSTANCE.getRadicalEntity_UserDocumentation().getName());
			populateNodeChildren(entity, node, KernelPackage.eINSTANCE.getRadicalEntity_ExportInfo().getName());
		}
		
		return node;
	}

	
	protected UsageModelNode basicCreateNode(Entity entity) {
		UsageModelNode node = new UsageModelNode(getName(entity), computeUniqueId(entity), this);
		node.setData(entity);
		setNodeImage(node, entity);
		node.setType(getNodeType(entity));
		return node;
	}

	
	
	/**
	 * Create a Node for a Entity element (i.e a non-trunk element) 
	 * 
	 * @param entity the entity
	 * @return the created node
	 */
	protected UsageModelNode createEntityNode(Entity entity) {

		UsageModelNode node = basicCreateNode(entity);

		if (!entity.eIsProxy()) {		//  we want to display all Attributes of it
			populateNodeAttributes(entity, node);
		}
		return node;
	}



	protected String getNodeType(Entity entity) {
		String nodeType = Activator.getDefault().getResourceString(entity.eClass().getName() + ".type");
		// A resource value starting with "%" is treated as untranslated, and the raw EClass name
		// is shown instead.
		if (nodeType.startsWith("%")) {
			return entity.eClass().getName();
		} else {
			return nodeType;
		}
	}
	
	/**
	 * Setup the image associated to the node from the Model element
	 * 
	 * @param node an UsageModelNode
	 * @param entity an entity
	 */
	protected void setNodeImage(UsageModelNode node, Entity entity) {
		node.setImage(ModelImageUtil.getImage(entity));
	}

	/**
	 * Return a unique ID as a String for the specified entity
	 * 
	 * @param entity the entity to identify
	 * @return the unique id
	 */
	protected String computeUniqueId(Entity entity) {
		if (entity instanceof RadicalEntity) {
			RadicalEntity radicalEntity = (RadicalEntity) entity;
			// A proxy keeps its proxy URI as id, so a proxy and a resolved entity match when the
			// URI has the same form as below.
			if (radicalEntity.eIsProxy()) {
				return radicalEntity.getProxyURI().toString();
			} else {
				// E.g. package "a.b", name "FOO", EClass "DataElement" gives
				// "design:/a/b/FOO.dataelement#/".
				return "design:/" + radicalEntity.getPackage().replace('.', '/') + '/' +  
				radicalEntity.getName() + '.' + radicalEntity.eClass().getName().toLowerCase() + "#/";
			}
		} else {
			// For non-radical entities the id depends on toString, so it is only as stable as that
			// output.
			return entity.eClass().getName() + '.' + entity.toString();
		}
	}

	/**
	 * Return the entity name
	 * @param entity the entity
	 * @return the name, formatted with the label resource if one exists
	 */
	protected String getName(Entity entity) {
		String defaultName = entity.eClass().getName();
		if (entity instanceof RadicalEntity) {
			RadicalEntity radicalEntity = (RadicalEntity) entity;
			if (radicalEntity.eIsProxy()) {
				String proxyURIRAsStr = radicalEntity.getProxyURI().toString();
				// Recovers the name from a proxy URI. E.g. "design:/a/b/FOO.dataelement#/" splits
				// on ':' to "/a/b/FOO.dataelement#/". The last '/' token is "FOO.dataelement#",
				// and the text before its first '.' is "FOO".
				StringTokenizer st = new StringTokenizer(proxyURIRAsStr, ":");
				st.nextToken();
				st = new StringTokenizer(st.nextToken(), "/");
				String lastFragment = null;
				while (st.hasMoreTokens()) {
					lastFragment = st.nextToken();
				}
				int index = lastFragment.indexOf('.');
				defaultName = lastFragment.substring(0, index);
			} else {
				defaultName = radicalEntity.getName();
			}
		} else {
			// Non-radical entities use their "name" feature when the EClass has one, otherwise the
			// EClass name.
			EStructuralFeature nameAttribute = entity.eClass().getEStructuralFeature("name");
			if (nameAttribute != null) {
				defaultName = (String) entity.eGet(nameAttribute);
			}
		}
		String format = Activator.getDefault().getResourceString(entity.eClass().getName() + ".label");
		// Same "%" convention as getNodeType: no label pattern means the bare name is shown.
		if (format.startsWith("%")) {
			return defaultName;
		} else {
			return MessageFormat.format(format, defaultName);
		}
	}

	/**
	 * Replace a UsageModelNode by another one
	 * 
	 * @param parentNode the parent's node
	 * @param fromNode the from node
	 * @param toNode the to node
	 */
	public void replace(UsageModelNode parentNode, UsageModelNode fromNode, UsageModelNode toNode) {
		defaultReplaceChild(parentNode, fromNode, toNode);
		// Every replace persists the whole root resource immediately.
		saveRootEntity(parentNode);
	}
	
	/**
	 * Remove the data of fromNode from its parent entity, or add a clone of the
	 * data of toNode when there is no fromNode
	 * 
	 * @param parentNode the parent's node
	 * @param fromNode the from node
	 * @param toNode the to node
	 */
	protected void defaultReplaceChild(UsageModelNode parentNode, UsageModelNode fromNode, UsageModelNode toNode) {	
		// Determine parent & relationship name
		Entity parentEntity = (Entity) parentNode.getData();
		// A non-null fromNode means removal; otherwise toNode's data is cloned and inserted. The
		// relationship comes from whichever node exists.
		String relationshipName = fromNode==null ? toNode.getRelationshipName() : fromNode.getRelationshipName();
		Entity leftData = fromNode==null ? null : (Entity) fromNode.getData();
		Entity rightData = toNode==null ? null : (Entity) toNode.getData();
		if (fromNode != null) {
			// On removal the entity is taken from fromNode's actual parent rather than parentNode.
			parentEntity = (Entity) fromNode.getParent().getData();
		}
		/*
		 * Normally, parentEntity and parentNode should be the same
		 * But if there is an intermediate wrap in the model (like RadicalEntity.extension) then, parentEntity != parentNode // Data 
		 * So, we need to find the alternative Entity
		 * Need to test first if toNode is contained by an intermediate wrapping node
		 */
		if (toNode != null && toNode.getParent().isWrapped()){
			String relation = toNode.getParent().getRelationshipName();
			boolean found = false;
			// Stops at the first wrapped direct child with the same relationship as toNode's
			// parent. If none matches, parentEntity is left unchanged.
			for (Iterator<UsageModelNode> i = parentNode.getDirectChildren().iterator(); i.hasNext() && !found;) {
				UsageModelNode child = i.next();
				if (child.isWrapped() && relation.equals(child.getRelationshipName())
						&& ((Entity) child.getData()).eClass() == ((Entity) toNode.getParent().getData()).eClass()) {
					found = true;
					parentEntity = (Entity) child.getData();
				}
			}
		}
				
		EReference reference = (EReference) parentEntity.eClass().getEStructuralFeature(relationshipName);
		

		if (reference != null) {
			if (leftData != null) {
				removeChild(parentEntity, leftData, relationshipName);
			}
			else {
				int index = findChildIndex(toNode);
				addChild(parentEntity, rightData, relationshipName, index, toNode.getAdapter());
			}
		}
		else {
			// A relationship that is not a feature of the parent's EClass is left to the subclass.
			customReplaceChild(parentNode, fromNode, toNode, relationshipName);
		}
	}
	
	
	protected void customReplaceChild(UsageModelNode parentNode, UsageModelNode fromNode, UsageModelNode toNode, String relationshipName) {
		System.out.println("WARNING: " + this.getClass().getCanonicalName() + " should implement customReplaceChild()");
	}
	
	/**
	 * Retrieve the index of the childNode element relative to its parent if parent exists
	 * 
	 * @param childNode the UsageModelNode child
	 * @return the index of the child UsageModelNode  or -1 if parentNode is undetermined
	 */
	protected int findChildIndex(UsageModelNode childNode) {
		int index = -1;
		
		if (childNode.getParent() != null) {
			UsageModelNode parent = childNode.getParent();
			int n = -1;
			// Counts only siblings sharing the child's relationship name. E.g. children [A(x),
			// B(y), C(x)] give C the index 1.
			for (Iterator<UsageModelNode> i = parent.getChildren().iterator(); i.hasNext(); ) {
				UsageModelNode aChild = i.next();
				if (aChild.getRelationshipName().equals(childNode.getRelationshipName())) {
					n++;
					if (aChild.equals(childNode)) {
						return n;
					}
				}
			}
		} 
		// Reached when there is no parent or the child is not found among its siblings.
		return index;
	}
	
	
	/**
	 * Add a child to the given parent
	 * 
	 * @param parent the parent Entity
	 * @param childToClone the child Entity
	 * @param relationshipName the relation name (eReference name)
	 */
	protected void addChild(Entity parent, Entity childToClone, String relationshipName, int index, IUsageModelAdapter childAdapter) {
		// The child is always cloned through its own adapter, so the model never shares the
		// compared element.
		Object child = childAdapter.clone(childToClone);

		EStructuralFeature feature = parent.eClass().getEStructuralFeature(relationshipName);
		if (feature.isMany()) {
			EList childrenList = (EList) parent.eGet(feature);
			// Out-of-range indexes, including -1, append at the end.
			if (index >=0 && index < childrenList.size()) {
				childrenList.add(index, child);
			} else {
				childrenList.add(child);
			}
		} else {
			parent.eSet(feature, child);
		}
	}
	
	/**
	 * Removed the child from the parent
	 * @param parent the parent Entity
	 * @param childToRemove the child Entity
	 * @param relationshipName the relation name (eReference name)
	 */
	protected void removeChild(Entity parent, Entity childToRemove, String relationshipName) {
		EStructuralFeature feature = parent.eClass().getEStructuralFeature(relationshipName);
		if (feature.isMany()) {
			EList featureAsList = (EList) parent.eGet(feature);
			featureAsList.remove(childToRemove);
		} else {
			// A single-valued reference is cleared whatever childToRemove is.
			parent.eSet(feature, null);
		}
	
	}
	
	/**
	 * Perform a save of the root object (to be optimized)
	 * 
	 * @param node
	 */
	private void saveRootEntity(UsageModelNode node) {
		UsageModelNode rootNode = node;
		// Walks to the topmost node, whose data must be a RadicalEntity.
		while (rootNode.getParent() != null) {
			rootNode = rootNode.getParent();
		}
		RadicalEntity rootRadicalEntity = (RadicalEntity) rootNode.getData();
		try {
			rootRadicalEntity.save();
		} catch (IOException e) {
			// A failed save is only printed; the in-memory change remains.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Deep clone - clones an Entity as well as it's children (based on the EReferences)
	 */
	@Override
	public Object clone(Object modelElement) {
		// A radical entity is not copied. The clone is an empty instance whose proxy URI points at
		// the source's id, so only the reference is copied.
		if(modelElement instanceof RadicalEntity) {
			RadicalEntity entity =  (RadicalEntity) modelElement;
			RadicalEntity clone = null;
			clone = (RadicalEntity) entity.eClass().getEPackage().getEFactoryInstance()
			.create(entity.eClass());			
			URI proxyURI = URI.createURI( computeUniqueId(entity));
			clone.setProxyURI(proxyURI);
			return clone;
		} else {
			Entity clone = cloneEntity((Entity) modelElement);
			return clone;
		}
	}

	protected Entity cloneEntity(Entity entity) {
		Entity clone = (Entity) entity.eClass().getEPackage().getEFactoryInstance()
			.create(entity.eClass());
		
		synchronizeAttributes(entity, clone);
		try {
			// A failed adapter lookup stops reference copying midway, and the partly filled clone
			// is still returned.
			synchronizeReferences(entity, clone);
		} catch (ModelAdapterNotFoundException e) {
			e.printStackTrace();
		}
		
		return clone;
	}
	
	/**
	 * Clone all the Attributes values from source to target
	 * 
	 * @param source an EObject
	 * @param target an EObject
	 */
	protected void synchronizeAttributes(EObject source, EObject target) {
		
		for (Iterator i = source.eClass().getEAllAttributes().iterator(); i.hasNext();) {
			EAttribute anAttribute = (EAttribute) i.next();
			// Only set attributes are copied, so unset ones keep their default state in the clone.
			if (source.eIsSet(anAttribute)) {
				Object attributeValue = source.eGet(anAttribute);
				target.eSet(anAttribute, attributeValue);
			}
		}
	}
	
	/**
	 * Clone all the References values from source to target
	 * 
	 * @param source an EObject
	 * @param target an EObject
	 * @throws ModelAdapterNotFoundException 
	 */
	protected void synchronizeReferences(EObject source, EObject target) throws ModelAdapterNotFoundException {
		
		for (Iterator i = source.eClass().getEAllReferences().iterator(); i.hasNext();) {
			EReference reference = (EReference) i.next();
			
			Object referencedItem = source.eGet(reference);
			if (referencedItem != null) {
				if (reference.isMany()) {
					EList referedItemList = (EList) referencedItem;
					for (Iterator j =  referedItemList.iterator(); j.hasNext();) {
						Entity referedEntity = (Entity) j.next();
						// Each referenced element is cloned by its own adapter. Radical entities
						// reached here therefore become proxies instead of deep copies.
						IUsageModelAdapter adapter = getModelAdapter(referedEntity);
						Object clonedEntity = adapter.clone(referedEntity);
						((EList) target.eGet(reference)).add(clonedEntity);
					}
				} else {
					Entity referedEntity = (Entity) source.eGet(reference);
					IUsageModelAdapter adapter = getModelAdapter(referedEntity);
					Object clonedEntity = adapter.clone(referedEntity);
					target.eSet(reference, clonedEntity);
				}
			}
		}
	}
	
	
	@Override
	public void updateContent(UsageModelNode targetNode, byte[] newContent) {
		if (targetNode.getData() instanceof EAttribute) {
			EAttribute attribute = ((EAttribute) targetNode.getData());
			// The owning entity is the parent node's data, matching how populateNodeAttributes
			// builds attribute nodes.
			Entity targetEntity = (Entity) targetNode.getParent().getData();

			// The bytes are decoded with the platform default charset.
			Object newValue = EcoreUtil.createFromString(
					attribute.getEAttributeType(), new String(newContent));
			targetEntity.eSet(attribute, newValue);
			// Nodes whose data is not an attribute are ignored and nothing is saved.
			saveRootEntity(targetNode);
			return;
		}
	}
}
