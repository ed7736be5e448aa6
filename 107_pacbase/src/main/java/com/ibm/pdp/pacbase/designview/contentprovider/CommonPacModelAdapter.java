package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.pacbase.DVConstants;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiOpenEditorAction;
import com.ibm.pdp.pacbase.designview.labelprovider.EAttributeNameLabelProvider;
import com.ibm.pdp.pacbase.designview.labelprovider.EAttributeValueLabelProvider;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelImageUtil;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Model adapter common for PacBase elements
 * This adapter is in charge of building the tree for each element
 */
public abstract class CommonPacModelAdapter implements IDesignViewModelAdapter {

	/**
	 * The text for Not found nodes
	 */
	private static final String NOT_FOUND = Messages.CommonPacModelAdapter_NOT_FOUND;

	/* this variables is using to save the number of nodes being created,
	 * most of the time it's used to write the audittrail:
	 * this count includes the tree nodes only for one model!!
	 */
	protected int _nbOfNodesCreated = 0;

	/**
	 * The ModelLabelProvider which is retrieving the labels for the model with this adapter
	 */
	protected ModelLabelProvider _labelProvider;

	/*
	 * PacLibrary referenced by the generation header
	 */
	protected PacLibrary _referencedLibraryByGenerationHeader;

	/**
	 * Constructor of the Common model adapter 
	 * @param labelProvider
	 * The label provider for this model
	 */
	public CommonPacModelAdapter(ModelLabelProvider labelProvider) {
		_labelProvider = labelProvider;
	}

	/**
	 * Standard method: to build the tree from the selected PacBase element
	 */
	public void buildTreeFor(Object obj, IDesignViewNode parentNode) {
	}

	/**
	 * Checks that the data of the node does not already appear among its ancestors
	 * @param currentNode : the node we check its parents, to check that we don't have already the node!
	 * @return : true if we need to createNode, meaning we won't have a loop!
	 */
	protected boolean checkWithoutCycle(IDesignViewNode currentNode) {
		// A null node gives false, so the caller creates nothing for it.
		if (currentNode == null)
			return false;
		Object sourceData = currentNode.getData();

		for (IDesignViewNode currentParent = currentNode
				.getParent(); currentParent != null; currentParent = currentParent
						.getParent()) {
			Object targetData = currentParent.getData();
			// Identity comparison, not equals: the walk goes up to the root, and any ancestor
			// holding the very same object means expanding this node would loop forever. A node
			// with null data also matches any ancestor whose data is null.
			if (targetData == sourceData) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method to create a new node for the tree, and to add in the parent children one
	 * @param name : name displayed in the node, used if we can't get the value from the data
	 * @param data : data associated to the node
	 * @param parentNode : node which will contain the created node
	 * @param showable : Indicates if it can be shown in the global design view
	 * @return the created node
	 */
	protected IDesignViewNode createNode(String name, EObject data, IDesignViewNode parentNode,
			boolean showable) {
		// data must not be null here. An unresolved RadicalEntity proxy gets a placeholder node:
		// its proxy name as label and a value of "[" + proxy URI + "]  " + the not-found text.
		if (data.eIsProxy() && data instanceof RadicalEntity) {
			RadicalEntity proxyData = (RadicalEntity) data;
			DesignViewNode node = new DesignViewNode(this, proxyData.getProxyName());
			node.setImage(ModelImageUtil.getImage(data));
			StringBuilder sb = new StringBuilder("["); //$NON-NLS-1$
			sb.append(proxyData.getProxyURI());
			sb.append("]  "); //$NON-NLS-1$
			sb.append(NOT_FOUND);
			node.setValue(sb.toString());
			// With null data the node points at nothing that could be opened or expanded. This
			// node is also left out of _nbOfNodesCreated.
			node.setData(null);
			node.setEditable(false);
			node.setParent(parentNode);
			node.setShowable(showable);
			parentNode.getChildren().add(node);
			return node;
		} else {
			IDesignViewNode node = new DesignViewNode(this, name);
			node.setImage(ModelImageUtil.getImage(data));
			// Column 1 of the label provider supplies the value shown beside the name.
			node.setValue(_labelProvider.getColumnText(data, 1));
			node.setData(data);
			node.setEditable(false);
			node.setParent(parentNode);
			node.setShowable(showable);
			parentNode.getChildren().add(node);
			// Only nodes backed by real model data are counted here.
			_nbOfNodesCreated++;
			return node;
		}
	}

	/**
	 * To write some stats information in the log, with the model
	 * @param modelName : name of the model (class) like Program, Macro...
	 * @param rootElement : the root element for the current model
	 * @param beginTime : time when the model build started
	 * @param endTime : time when the model build finished
	 */
	protected void auditTrail(String modelName, RadicalEntity rootElement,
			long beginTime, long endTime) {
		if (Trace.traceOn) {
			// String.valueOf turns a null model name into "null". rootElement must be non-null
			// when tracing is on. Example output: "Program. Nb of nodes created = 42 for model(X).
			// Elapsed (ms) = 15".
			StringBuilder sb = new StringBuilder(String.valueOf(modelName));
			sb.append(". Nb of nodes created = "); //$NON-NLS-1$
			// The counter is never reset in this class, so it keeps growing across builds unless a
			// subclass resets it.
			sb.append(_nbOfNodesCreated);
			sb.append(" for model("); //$NON-NLS-1$
			sb.append(rootElement.getName());
			sb.append("). Elapsed (ms) = "); //$NON-NLS-1$
			sb.append(endTime - beginTime);
			Trace.outPrintln(sb.toString());
		}
	}

	/**
	 * processKeywords setting the root keywords node
	 * @param entity : the main entity to take keywords from
	 * @param parentNode : node which contains the keywords node
	 * @param showable : Indicates if it can be shown in the global design view
	 */
	protected void processKeywords(RadicalEntity entity, IDesignViewNode parentNode, boolean showable) {
		EList<?> keywords = entity.getKeywords();
		int keywordsSize = keywords.size();
		// The keywords folder is always created, even when the entity has no keywords. A null
		// image key makes it use the image for the "keywords" category.
		IDesignViewNode keywordsNode = createNonDataNode(DVConstants.KEYWORDS, "", "keywords", null, parentNode); //$NON-NLS-1$ //$NON-NLS-2$
		// to create keywords children nodes
		for (int i = 0; i < keywordsSize; i++) {
			Keyword aKeyword = (Keyword)keywords.get(i);
			IDesignViewNode lastNode = createNode(aKeyword.getName(), aKeyword, keywordsNode, true);
			// Attributes of each keyword go directly under that keyword's node, with no
			// intermediate Attributes node.
			processAttributes(aKeyword, lastNode, false);
		}
	}

	/** 
	 * Check whether this attribute should be displayed or not
	 * @param attribute : the attributed being checked
	 * @param modelElement : the model attribute associated with the attribute
	 */
	private boolean isTechnicalAttribute(
			EAttribute attribute,
			Entity modelElement) {
		String value = attribute.getName();
		// Names are compared ignoring case. "id" is hidden only for PacMacroParameter and stays
		// visible on every other element.
		if (value.equalsIgnoreCase("location") || value.equalsIgnoreCase("package") || //$NON-NLS-1$ //$NON-NLS-2$
				value.equalsIgnoreCase("nativeCall") || value.equalsIgnoreCase("nativeSelection") || //$NON-NLS-1$ //$NON-NLS-2$
				value.equalsIgnoreCase("groupSegments") || value.equalsIgnoreCase("modelVersion") || //$NON-NLS-1$ //$NON-NLS-2$
				value.equalsIgnoreCase("userInfo") || value.equalsIgnoreCase("masterStateId") || //$NON-NLS-1$ //$NON-NLS-2$
	value.equalsIgnoreCase("entityVersion") || value.equalsIgnoreCase("blankWhenZero") || value.equalsIgnoreCase("serverExternalName") || //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
				(value.equalsIgnoreCase("id") && modelElement instanceof PacMacroParameter)) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	/**
	 * processAttributes
	 * to get attributes from the main Entity -> Element node with its attributes
	 * @param entity : entity (main element) which will be used to get attributes
	 * @param parentNode : node which contains the attributes node
	 * @param gatheredUnderAttributesNode : to indicate if we want an intermediate node to help separate the node
	 */
	protected void processAttributes(Entity entity, IDesignViewNode parentNode,
			boolean gatheredUnderAttributesNode) {
		String name = ""; //$NON-NLS-1$
		// Only a RadicalEntity has a name; other entities leave the Attributes node label argument
		// empty.
		if (entity instanceof com.ibm.pdp.mdl.kernel.RadicalEntity) {
			name = ((RadicalEntity)entity).getName();
		}
		EClass modelElementEClass = entity.eClass();
		// get ALL attributes !!! even attributes hidden from xmi file
		EList<EAttribute> attributes = modelElementEClass.getEAllAttributes();
		IDesignViewNode attributesNode;
		int nbAtt = attributes.size();
		// When the EClass has no attributes, no Attributes node is created even if one was
		// requested.
		if (nbAtt > 0) {
			if (gatheredUnderAttributesNode) {
				attributesNode = createNonDataNode(DVConstants.ATTRIBUTES, name, "attributes", "elements_obj", parentNode); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				// Without the intermediate node, attribute nodes are added directly under
				// parentNode.
				attributesNode = parentNode;
			}
			// for the entity we create node with their attributes
			if (Trace.traceOn);
			for (EAttribute at : attributes) {
				if (!isTechnicalAttribute(at, entity)) {
					createNode(at, entity, attributesNode);
				}
			}
			if (Trace.traceOn);
		}
	}

	/**
	 * createNode
	 * to create the node from the model with attributes and their values
	 * @param attribute : the attribute from the main entity we want to create the node for
	 * @param entity : entity which will be used to get attributes
	 * @param parentNode : node which contains the attributes node
	 * @return the created node for the attribute
	 */
	protected IDesignViewNode createNode(EAttribute attribute, EObject entity,
			IDesignViewNode parentNode) {
		IDesignViewNode node = new DesignViewNode(this, EAttributeNameLabelProvider.getText(attribute, entity));
		if (Trace.traceOn);
		Object value = entity.eGet(attribute);
		if (value != null) {
			node.setValue(EAttributeValueLabelProvider.getText(attribute, entity));
		} else {
			// A null attribute value shows as an empty string rather than going through the value
			// label provider.
			node.setValue(""); //$NON-NLS-1$
		}
		// entity must be an Entity or the cast fails. Attribute nodes are the only nodes this
		// class marks editable; the wrapper carries the owner and the attribute an edit needs.
		node.setData(new AttributeWrapper((Entity) entity, attribute));
		node.setEditable(true);
		node.setImage(getGifImage("element_obj")); //$NON-NLS-1$
		node.setParent(parentNode);
		parentNode.getChildren().add(node);
		_nbOfNodesCreated++;
		return node;
	}

	/**
	 * to create the major node with the name of the model (like: XBT Program)
	 * @param element : element to get the name and the type
	 * @return a created node for the major element
	 */
	protected IDesignViewNode createNode(RadicalEntity element) {
		// Root node of a tree. It has no parent and is not added to any children list, so the
		// caller must use it as the root. Its second text is the runtime class's simple name.
		IDesignViewNode node = new DesignViewNode(this, element.getName(), element.getClass()
				.getSimpleName());
		node.setImage(ModelImageUtil.getImage(element));
		node.setData(element);
		node.setEditable(false);
		node.setParent(null);
		_nbOfNodesCreated++;
		return node;
	}

	/**
	 * this method creates a new node for the tree
	 * @param name : name displayed in the node
	 * @param defaultValue : value displayed if we have one from this creation moment
	 * @param category : category for the node to create
	 * @param image : key for image in the plugin gif list
	 * @param parentNode : node which contains the created node
	 * @return a created node with the properties in parameters
	 */
	protected IDesignViewNode createNonDataNode(String name, String defaultValue, String category, String image, IDesignViewNode parentNode) {
		IDesignViewNode node = new DesignViewNode(this, name, defaultValue);
		node.setCategory(category);
		// An explicit image key wins over the category's default image.
		if (image != null) {
			node.setImage(getGifImage(image));
		} else {
			node.setImage(getImage(category));
		}
		node.setParent(parentNode);
		parentNode.getChildren().add(node);
		_nbOfNodesCreated++;
		return node;
	}

	/**
	 * to get a gif image from the plugin
	 * @param imageKey : key for the image: to search in the plugin gif list
	 * @return the image retrieve from the plugin
	 */
	private Image getGifImage(String imageKey) {
		// Example: key "element_obj" resolves to "icons/designview/element_obj.gif".
		StringBuilder path = new StringBuilder("icons/designview"); //$NON-NLS-1$
		path.append("/"); //$NON-NLS-1$
		path.append(imageKey);
		path.append("."); //$NON-NLS-1$
		path.append("gif"); //$NON-NLS-1$
		return PdpPacbasePlugin.getImage(path.toString());
	}

	/**
	 * to get an image for a category
	 * @param category : category to retrieve image
	 * @return a image corresponding to the category
	 */
	protected Image getImage(String category) {
		String imageKey;
		// A null or empty category uses the workbench's shared elements image.
		if (category == null || "".equals(category)) { //$NON-NLS-1$
			imageKey = "IMG_OBJ_ELEMENTS"; //$NON-NLS-1$
			return PlatformUI.getWorkbench().getSharedImages().getImage(
					imageKey);
		} else if (category.equals("attributes")) { //$NON-NLS-1$
			return getGifImage("elements_obj"); //$NON-NLS-1$
		} else if (category.equals("header") //$NON-NLS-1$
				|| category.equals("iteration") //$NON-NLS-1$
				|| category.equals("footer")) { //$NON-NLS-1$
			return getGifImage("category_obj"); //$NON-NLS-1$
		} else if (category.equals("working_data") //$NON-NLS-1$
				|| category.equals("working_files") //$NON-NLS-1$
				|| category.equals("parameter") //$NON-NLS-1$
				|| category.equals("keywords") //$NON-NLS-1$
				|| category.equals("report_labels") //$NON-NLS-1$
				|| category.equals("report_categories") //$NON-NLS-1$
				|| category.equals("report_structures") //$NON-NLS-1$
				|| category.equals("report_source_lines") //$NON-NLS-1$
				|| category.equals("referenced_dialog")) { //$NON-NLS-1$
			imageKey = "IMG_OBJ_FOLDER"; //$NON-NLS-1$
			return PlatformUI.getWorkbench().getSharedImages().getImage(
					imageKey);
		}

		// An unknown category gets no image.
		return null;
	}

	/**
	 * Returns the plugin associated with this adapter.
	 * @return the plugin
	 */
	protected AbstractUIPlugin getPlugin() {
		return PdpPacbasePlugin.getDefault();
	}

	/**
	 * Returns the plugin ID associated with this adapter.
	 * @return the plugin ID
	 */
	protected String getPluginID() {
		return "com.ibm.pdp.pacbase"; //$NON-NLS-1$
	}

	/**
	 * handleKeyEvent
	 * opens the editor when Enter is pressed
	 */
	public boolean handleKeyEvent(PdpDesignView designView, KeyEvent keyEvent){
		boolean actionProcessed = false;
		// Only SWT.CR opens the editor and returns true; every other key returns false so the
		// caller may handle it.
		switch(keyEvent.keyCode){
		// to open the editor: pressing enter opens the editor
		case SWT.CR: {
			actionProcessed = true;
			GuiOpenEditorAction openAction = new GuiOpenEditorAction(designView);
			openAction.run();
		}
		break;
		}
		return actionProcessed;
	}// end handleKeyEvent

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - " + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
