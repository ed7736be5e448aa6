/*
 * Builds the tree that the compare framework diffs for each side. createStructureComparator loads
 * the side's stream as an XMI resource and takes its first root as a RadicalEntity. It then looks
 * up the registered adapter by the root's EClass name and has it build a usage-model tree with
 * children. That tree is wrapped in PDPStructureComparator, which exposes visible children lazily
 * and matches nodes across sides by unique id.
 */
package com.ibm.pdp.compare.viewer;

import com.ibm.pdp.compare.Activator;
import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.compare.editor.providers.IUsageModelAdapter;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.compare.ISharedDocumentAdapter;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.compare.structuremergeviewer.StructureCreator;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.graphics.Image;

/**
 * Class to create the adapted structure of the PDP Model cf.
 * org.eclipse.compare.structuremergeviewer.StructureCreator
 */
public class PDPStructureCreator extends StructureCreator {
	
	/** Copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Structure comparator for a node of the model.
	 */
	public class PDPStructureComparator implements IStructureComparator, ITypedElement {
		private UsageModelNode _node;
		/**
		 * Built on the first getChildren call and then cached, so later changes to the node's
		 * children are not reflected.
		 */
		private Object[] _children = null;

		/**
		 * @param node the usage model node to compare
		 */
		public PDPStructureComparator(UsageModelNode node) {
			_node = node;
		}

		// --- implements IStructureComparator
		// The two sides are loaded apart, so their nodes are matched by unique id, as
		// PDPDifferencer matches them.
		@Override
		public boolean equals(Object o) {
			if (o instanceof PDPStructureComparator) {
				// Two comparators are equal when their nodes' unique ids match; a null id reads as
				// empty, so two nodes without ids count as equal.
				return _node.uniqueId().equals(((PDPStructureComparator) o)._node.uniqueId());
			}
			// Any other object is compared with the node's equals, which UsageModelNode does not
			// override, so this is an identity check.
			return _node.equals(o);
		}

		@Override
		public int hashCode() {
			// Hashes the same id that equals compares, so equal comparators share a hash code.
			return _node.uniqueId().hashCode();
		}

		@Override
		public Object[] getChildren() {
			if (_children == null) {
				// Uses getChildren rather than getDirectChildren, so wrapped nodes are skipped and
				// their children take their place.
				Object[] nodeChildren = _node.getChildren().toArray();
				_children = new Object[nodeChildren.length];
				for (int i = 0; i < nodeChildren.length; ++i) {
					_children[i] = new PDPStructureComparator((UsageModelNode)nodeChildren[i]);
				}
			}
			return _children;
		}

		// ---- implements ITypedElement
		@Override
		public Image getImage() {
			return _node.getImage();
		}

		@Override
		public String getName() {
			return _node.getLabel();
		}

		@Override
		public String getType() {
			return _node.getType();
		}
		
		public UsageModelNode getNode() {
			return _node;
		}
	}
	
	/**
	 * The adapter registry is fetched once, when the creator is constructed, and reused for every
	 * side loaded.
	 */
	private Map<String, IUsageModelAdapter> _adapterMap =
			Activator.getDefault().getRegisteredModelAdapters();

	/*
	 * Overrides method from StructureCreator
	 */
	@Override
	public String getContents(Object node, boolean ignoreWhitespace) {
		// The comparable text is the object's toString; ignoreWhitespace is not applied.
		return node.toString();
	}

	/*
	 * Overrides method from StructureCreator
	 */
	@Override
	public String getName() {
		return "PDP Compare Merge Viewer";
	}

	/*
	 * Overrides method from StructureCreator to return our own root IStructureComparator
	 */
	@Override
	protected IStructureComparator createStructureComparator(Object element, IDocument document,
			ISharedDocumentAdapter sharedDocumentAdapter, IProgressMonitor monitor) throws CoreException {

		// Only stream-backed inputs are parsed; any other element yields null, meaning no
		// structure for that side.
		if (element instanceof IStreamContentAccessor) {
			IStreamContentAccessor sca = (IStreamContentAccessor) element;

			Map<String, Object> map = new HashMap<String, Object>(10);
			map.put(XMLResource.OPTION_EXTENDED_META_DATA, ExtendedMetaData.INSTANCE);
			map.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
			map.put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
			map.put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
			
			try {
				XMIResourceImpl resourceImpl = new XMIResourceImpl();
				InputStream inStream = sca.getContents();
				// The stream is closed even if loading fails; a null stream is still passed to
				// load and is only skipped at close.
				try {
					resourceImpl.load(inStream, map);
				} finally {
					if (inStream != null) {
						inStream.close();
					}
				}
				// An empty resource throws IndexOutOfBoundsException here, and a root of another
				// type throws ClassCastException.
				RadicalEntity root = (RadicalEntity) resourceImpl.getContents().get(0);
				IUsageModelAdapter adapter = getModelAdapter(root);
				// Passing true asks the adapter to include children, giving the full tree for the
				// diff.
				UsageModelNode usageModelRootNode = adapter.createNode(root, true);
				
				// Root node is the radical entity loaded from the stream
				return new PDPStructureComparator(usageModelRootNode);
			} catch (IOException e) {
				// Both checked failures go through Util.rethrow, and the exception it returns is
				// thrown, so the method still exits by throwing.
				throw Util.rethrow(e);
			} catch (ModelAdapterNotFoundException e) {
				throw Util.rethrow(e);
			}
		} else {
			return null;
		}
	}

	/**
	 * Retrieve the model adapter for this model element.
	 * 
	 * @param entity The model element.
	 * @return The corresponding model adapter.
	 */
	private IUsageModelAdapter getModelAdapter(Entity entity) throws ModelAdapterNotFoundException{
		// The lookup uses the EClass name unchanged, but a miss reports it lower-cased: a class
		// named Program is looked up as Program yet reported as program.
		IUsageModelAdapter adapter = _adapterMap.get(entity.eClass().getName());
		if (adapter == null) {
			throw new ModelAdapterNotFoundException(entity.eClass().getName().toLowerCase());
		}
		return adapter;
	}
}
