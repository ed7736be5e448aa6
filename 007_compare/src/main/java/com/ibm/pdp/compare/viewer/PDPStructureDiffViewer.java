/*
 * Shows a tree of differences between two model entities inside an Eclipse compare editor. When
 * the compare input changes, each side's content is read as a stream and loaded as an XMI
 * resource, and its first root object is taken as a RadicalEntity. The two entities go to a
 * PDPDifferencer, and the DiffNode it returns becomes the tree root served by getRoot. The nested
 * StructureCreator is installed only because the base viewer needs one, and both of its builders
 * return null. Selection changes copy the saved side labels and the selected items' images into
 * the compare configuration.
 */
package com.ibm.pdp.compare.viewer;

import com.ibm.pdp.compare.PDPCompareLabel;
import com.ibm.pdp.compare.editor.PDPCompareItem;
import com.ibm.pdp.compare.editor.PDPDifferencer;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareViewerSwitchingPane;
import org.eclipse.compare.ISharedDocumentAdapter;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.compare.structuremergeviewer.StructureCreator;
import org.eclipse.compare.structuremergeviewer.StructureDiffViewer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * The PacBase differences structured viewer
 */
public class PDPStructureDiffViewer extends StructureDiffViewer implements ISelectionChangedListener {
	
	/** The copyright */
	 public static final String copyright = 
	 "Licensed Materials - Property of Example Vendor\n" +
	 "5724-T07\n" +
	 "(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\n" +
	 "US Government Users Restricted Rights - Use, duplication or " +
	 "disclosure restricted by GSA ADP Schedule Contract with Example " +
	 "Vendor.";
	
	/**
	 * Used to show status text in the pane title; the constructor assumes the parent composite is
	 * this pane type.
	 */
	private CompareViewerSwitchingPane _parent;
	private PDPDifferencer _differencer;
	private RadicalEntity _leftEntity;
	private RadicalEntity _rightEntity;
	/**
	 * Root of the difference tree returned by getRoot; null when an entity is missing, the input
	 * lacks a side, or a model adapter is not found.
	 */
	private DiffNode _root;
	/**
	 * Computed when the input changes and written back to the configuration on each selection
	 * change.
	 */
	private String _leftLabel;
	private String _rightLabel;
	
	/**
	 * A structure creator.
	 */
	private class PDPStructureCreator extends StructureCreator {

		/**
		 * Returns null because the tree is built by diff through the differencer, not through the
		 * creator.
		 */
		public String getContents(Object node, boolean ignoreWhitespace) {
			// Not used
			return null;
		}
		
		public String getName() {
			return PDPCompareLabel.getString(PDPCompareLabel._STRUCTURE_LABEL);
		}

		@Override
		protected IStructureComparator createStructureComparator(Object element, IDocument document, 
			ISharedDocumentAdapter sharedDocumentAdapter, IProgressMonitor monitor) throws CoreException {
			// Not used
			return null;
		}
	}
	
	/**
	 * Creates a Structured PacBase differences viewer.
	 */
	public PDPStructureDiffViewer(Composite parent, CompareConfiguration configuration) {
		super(parent, configuration);
		// Throws ClassCastException if the viewer is created in any other kind of composite.
		_parent = (CompareViewerSwitchingPane) parent;
		_differencer = new PDPDifferencer(this, false);
		setStructureCreator(new PDPStructureCreator());
		// The viewer listens to its own selection so the side labels and images follow the
		// selected node; handleDispose removes this listener.
		addSelectionChangedListener(this);
	}
	
	@Override
	protected void diff(IProgressMonitor pm) {
		// The progress monitor is ignored and the diff runs synchronously.
		diff();
	}
	
	/**
	 * Makes a diff between left and right radical entities.
	 */
	protected void diff() {		
		if (getCompareConfiguration() != null) {	
			try {
				
				// Error cases
				_root = null;
				// The left side is checked first, so when both entities are missing only the left
				// message is shown.
				if (_leftEntity == null) {
					_parent.setTitleArgument(PDPCompareLabel.getString(PDPCompareLabel._LEFT_NOT_ACCESSIBLE));
				}
				else if (_rightEntity == null) {
					_parent.setTitleArgument(PDPCompareLabel.getString(PDPCompareLabel._RIGHT_NOT_ACCESSIBLE));
				}
				else {	
					// Find differences 	
					_root = _differencer.findDifferences(_leftEntity, _rightEntity);
					
					// Check if differences have been found
					if ((_root == null || _root.getChildren().length == 0)
							&& !getControl().isDisposed() 
							&& _parent != null) {
						// Reached when the differencer returned null or a root with no children,
						// and the control still exists to show the title.
						_parent.setTitleArgument(PDPCompareLabel.getString(PDPCompareLabel._NO_DIFFERENCES));
					}
				}
			}
			catch (ModelAdapterNotFoundException e) {
				// Clearing the root makes the next refresh show an empty tree; the exception key
				// is put into the message.
				_root = null;
				
				// Inform user that the adapter is missing
				String [] array = { e.getKey() };
				String title = PDPCompareLabel.getString(PDPCompareLabel._COMPARE_EDITOR);
				String message = PDPCompareLabel.getString(PDPCompareLabel._ADAPTER_NOT_FOUND, array);		
				// The dialog is modal and blocks until the user closes it.
				MessageDialog.openInformation(getControl().getShell(), title, message);
			}
		}
	}
	
	@Override
	protected void compareInputChanged(ICompareInput input) {
		// Both entities are cleared first so a null configuration or an incomplete input keeps
		// nothing from the previous input.
		_rightEntity = null;
		_leftEntity = null;
		
		if (getCompareConfiguration() != null) {
			
			// Both sides are needed; an input with only one side gets an empty tree.
			if (input != null && input.getLeft() != null && input.getRight() != null) {	
				// Compute the labels
				_leftLabel = getCompareConfiguration().getLeftLabel(input.getLeft());
				_rightLabel = getCompareConfiguration().getRightLabel(input.getRight());
			
				// Lookup entity structures
				try {
					// Checked IOException and CoreException are passed to Util.rethrow and the
					// result is thrown, so callers see no checked exception.
					_leftEntity = lookupEntity(input.getLeft());
					_rightEntity = lookupEntity(input.getRight()); 
				} catch (IOException e) {
					throw Util.rethrow(e);
				} catch (CoreException e) {
					throw Util.rethrow(e);
				}
				
				// Makes diff
				diff();		
				
				// Select first difference
				initialSelection();
			}
			else {
				_root = null;
			}
			
			// Refreshes after the diff so the tree shows the new root.
			refresh(true);
		}
		else {
			_root = null;
		}
	}
	
	/**
	 * Returns the induced structure of the given file.
	 * @param inputElement compare input element to convert to entity
	 * @return {@link RadicalEntity} entity structure of the given file
	 * @throws IOException
	 * @throws CoreException
	 */
	private RadicalEntity lookupEntity(ITypedElement inputElement) throws IOException, CoreException {
		// Stays null if a ResourceNode wraps a resource that is not a file, if the stream is null,
		// or if loading fails; diff then reports that side as not accessible.
		RadicalEntity radicalObject = null;
		InputStream inputStream = null;
		
		// Read input
		if (inputElement instanceof ResourceNode) {
			IResource resource = ((ResourceNode) inputElement).getResource();
			if (resource instanceof IFile) {
				inputStream = ((IFile) resource).getContents();
			}
		}
		else if (inputElement instanceof IStreamContentAccessor) {
			IStreamContentAccessor streamAccessor = (IStreamContentAccessor) inputElement;
			inputStream = streamAccessor.getContents();
		}		
		else {
			// An element of any other type ends the comparison with an unchecked exception that
			// propagates out of compareInputChanged.
			throw new RuntimeException("Unsuported input type: " + inputElement.getClass().getCanonicalName());
		}
		
		if (inputStream != null) {
			// Create the resource
			Map<String, Object> options = new HashMap<String, Object>(10);
			// Loader options for XMI with extended metadata, schema locations, encoded attribute
			// references and a lexical handler.
			options.put(XMLResource.OPTION_EXTENDED_META_DATA, ExtendedMetaData.INSTANCE);
			options.put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
			options.put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
			options.put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
			
			try {			
				// Load
				XMIResourceImpl resourceImpl = new XMIResourceImpl();
				resourceImpl.load(inputStream, options);
				// An empty contents list or a root of another type throws here, and the catch
				// below turns that into a null result.
				radicalObject = ((RadicalEntity) resourceImpl.getContents().get(0));
			}
			catch (Exception e) {
				// There is nothing to parse
			}
			finally {
				// The stream is closed whether or not loading succeeded; an IOException from close
				// reaches the caller.
				inputStream.close();
			}
		}
		return radicalObject;
	}

	/** 
	 * Returns the root node for the structural differences.
	 * 
	 * @return the root node of the difference tree
	 * @see StructureDiffViewer#getRoot
	 */
	@Override
	protected Object getRoot() {
		return _root;
	}
	
	/**
	 * Update labels when there is a change in the selection
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Any selection that is not structured is ignored.
		if (!(event.getSelection() instanceof IStructuredSelection)) return;
		
		// Get selected difference
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		if (!(selection.getFirstElement() instanceof DiffNode)) return;
		DiffNode selectedNode = (DiffNode) selection.getFirstElement();
		// Both sides of the node are cast to PDPCompareItem; when a side is null, its image is
		// left as it was.
		PDPCompareItem leftItem = (PDPCompareItem) selectedNode.getLeft();
		PDPCompareItem rightItem = (PDPCompareItem) selectedNode.getRight();
		
		// Updates compare configuration labels and images
		getCompareConfiguration().setLeftLabel(_leftLabel);
		if (leftItem != null) {
			getCompareConfiguration().setLeftImage(leftItem.getImage());
			getCompareConfiguration().setLeftImage(leftItem.getImage());
		}
		
		getCompareConfiguration().setRightLabel(_rightLabel);
		if (rightItem != null) {
			getCompareConfiguration().setRightImage(rightItem.getImage());
			getCompareConfiguration().setRightImage(rightItem.getImage());
		}
	}

	/** 
	 * Refreshes the content of the compare viewer.
	 */
	public void refreshEditorContent() {
		// Drops both entities, blanks the labels, then reruns compareInputChanged on the current
		// input, so both sides are reloaded from their sources and diffed again.
		_leftEntity = null;
		_rightEntity = null;
		
		getCompareConfiguration().setRightLabel(""); //$NON-NLS-1$
		getCompareConfiguration().setLeftLabel(""); //$NON-NLS-1$
		
		// The current input is cast to ICompareInput, so this only works once such an input is
		// set.
		compareInputChanged((ICompareInput) getInput());
	}
	
	@Override
	protected void handleDispose(DisposeEvent event) {
		// The self-listener is removed before the base class disposes the viewer.
		removeSelectionChangedListener(this);
		super.handleDispose(event);
	}
}
