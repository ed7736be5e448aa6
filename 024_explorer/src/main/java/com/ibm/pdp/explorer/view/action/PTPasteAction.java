/*
 * Paste action that reads an array of objects from the clipboard's local transfer and places them
 * under a destination set beforehand with setPasteContext. Documents pasted onto a folder go to
 * the current action policy one at a time. Entities pasted onto an entity are cloned and, when a
 * page section is given, added to the context feature through an EMF AddCommand. updateSelection
 * enables the action only when getDestination accepts the clipboard contents, and run clears the
 * destination and facet contributor afterwards.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

public class PTPasteAction extends SelectionListenerAction implements IPTUpdatableAction {

	public final static String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$ 
			"5725-H03\n" +
			"(C) Copyright Acme Corp. 2010, 2018.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
    public final static String _ID = PTPasteAction.class.getName()+"_ID";

	protected Shell _shell;
	protected Clipboard _clipboard;
	protected PTFlatPageSection _section;
	protected IPTFacetContributor _facetContributor;
	protected Object _destination;
	protected EStructuralFeature _feature;
	
	public PTPasteAction(Shell shell, Clipboard clipboard, String id) {
		super(PTViewLabel.getString(PTViewLabel._PASTE));
		_shell = shell;
		_clipboard = clipboard;
		setToolTipText(getText());
		setActionDefinitionId(id);
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("paste"));
		setId(_ID);
	}
	
	public void setPasteContext(Object destination, EStructuralFeature feature) {
		setPasteContext(destination, feature, null);
	}
	
	/**
	 * The facet contributor comes from a folder directly, or from an element's facet for its
	 * document type; any other destination leaves it null.
	 */
	public void setPasteContext(Object destination, EStructuralFeature feature, PTFlatPageSection section) {
		_facetContributor = null;
		if (destination instanceof PTFolder) {
			PTFolder folder = (PTFolder) destination;
			_facetContributor = folder.getFacetContributor();
		} else if (destination instanceof PTElement){
			PTElement element = (PTElement) destination;
			String type = element.getDocument().getType();
			_facetContributor = element.getFacet().getContributor(type);
		}
		_destination = destination;
		_feature = feature;
		_section = section;
	}
	
	public void run() {
		LocalTransfer transfer = LocalTransfer.getInstance();
        // This cast assumes the local transfer holds an Object[]; updateSelection checks that with
        // instanceof before it enables the action.
        Object[] elements = (Object[])_clipboard.getContents(transfer);
        if (elements != null && elements.length > 0) {
        	Object destination = getDestination(elements);
        	if (destination instanceof PTFolder) {
		        IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
		        for (int i = 0; i < elements.length; i++) {
		            Object argument = elements[i]; 
		            if (argument instanceof Document) {
			            Document metaDocument = (Document)argument;
			            // A document the policy refuses for Paste is skipped, along with the
			            // resource-change event that follows it.
			            if (!actionPolicy.acceptAction(IPTActionPolicy.PTActionKind.Paste, metaDocument.getId())) {
			            	continue;
			            }
			            actionPolicy.processPaste(metaDocument, _facetContributor, _shell);
		            }
		            PTModelManager.fireResourceChange(true);
		        }
        	} else if (destination instanceof Entity) {
        		Cursor waitCursor = _shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
        		_shell.setCursor(waitCursor);
        		try {
        			paste(elements, (Entity)destination);
        		} finally {
        			_shell.setCursor(null);
        		}
        	}
        }
        
        // Both are reset even when nothing was pasted, so a later run without a new
        // setPasteContext finds no destination.
        _facetContributor = null;
        _destination = null;
	}
	
	/**
	 * The selection argument is not consulted; enablement depends only on the clipboard contents
	 * and the context from setPasteContext.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
    	LocalTransfer transfer = LocalTransfer.getInstance();
        Object contents = _clipboard.getContents(transfer);
        if (!(contents instanceof Object[])) {
        	return false;
        }
        Object[] elements = (Object[]) contents;
        if (elements == null || elements.length == 0) {
        	return false;
        }
        Object destination = getDestination(elements);
        if (destination == null) {
        	return false;
        }
        return true;
    }
	
	/**
	 * The first clipboard element decides the mode. For a Document, the result is the folder whose
	 * name matches the document type: the element's own folder with an exact match, or the context
	 * folder with case ignored. For an Entity, the context destination is returned only if the
	 * copied entity's container has the destination's class and the entity sat in the context
	 * feature. Any exception, such as a failed cast or a null container, yields null.
	 */
	protected Object getDestination(Object[] elements) {
        try {
            if (elements == null || elements.length <= 0 || _destination == null) {
                return null;
            }
            if (elements[0] instanceof Document) {
		        Document metaDocument = (Document)elements[0];
	            if (_destination instanceof PTElement) {
		        	PTElement element = (PTElement) _destination;
		        	PTFolder folder = (PTFolder) element.getFolder();
		        	if (folder != null && folder.getName().equals(metaDocument.getType())) {
		        		return folder;
		        	} else {
		        		return null;
		        	}
	            } else if (_destination instanceof PTFolder) {
		        	PTFolder folder = (PTFolder) _destination;
		        	if (folder.getName().equalsIgnoreCase(metaDocument.getType())) {
		        		return folder;
		        	}
	            }
	            return null;
            } else if (elements[0] instanceof Entity) {
            	EObject object = (EObject) elements[0];
            	EStructuralFeature feature = object.eContainingFeature();
            	boolean accept = object.eContainer().getClass() == _destination.getClass();
            	accept &= (feature == _feature);
            	if (accept) {
            		return _destination;
            	} else {
            		return null;
            	}
            }
        } catch (Exception e) {
        	return null;
        }
    	return null;
    }
	
	@SuppressWarnings("unchecked")
	protected List<?> paste(Object[] elements, Entity destination) {
		List<Entity> objects = new ArrayList<Entity>();
		for (int i = 0; i < elements.length; i++) {
			EObject element = (EObject) elements[i];
			if (element instanceof Entity) {
				Entity entity = (Entity) element;
				Entity clone = PTResourceManager.clone(entity);
				objects.add(clone);
			}
		}
		// Without a section, the clones are created and returned but added nowhere.
		if (_section != null) {
			AdapterFactoryEditingDomain domain = _section.getEditorData().getEditingDomain();
			Command command = null;
			IStructuredSelection selection = (IStructuredSelection) _section.getSelection();
			// With a selection, the clones go right after its last item. If that item is at index
			// 2 of the feature list they are inserted at 3; if it is not in the list, indexOf
			// gives -1 and they go at index 0. Without a selection they are appended.
			if (selection.size() > 0) {
				Object sibling = selection.toList().get(selection.size()-1);
				List<?> list = (List<?>) destination.eGet(_feature);
				int index = list.indexOf(sibling);
				command = AddCommand.create(domain, destination, _feature, objects, index+1);
			} else {
				command = AddCommand.create(domain, destination, _feature, objects);
			}
			// Running the command through the editing domain's command stack makes the paste
			// undoable; the section is then refreshed and the clones selected.
			domain.getCommandStack().execute(command);
			selection = new StructuredSelection(objects.toArray());
			_section.refresh();
			_section.setSelection(selection, false);
		}
		return objects;
	}
	
	/**
	 * update always enables the action; only updateSelection disables it.
	 */
	public void update() {
		setEnabled(true);
	}
	
	/**
	 * Drops the clipboard, section and destination; run and updateSelection read the clipboard, so
	 * the action must not run after this.
	 */
	public void dispose() {
		_clipboard = null;
		_section = null;
		_destination = null;
	}

}
