/*
 * Keeps a chain of MetaModelDataListElement nodes addressed by absolute position from a head node,
 * and stores per position a list of features, a selected instance and a selected reference. Every
 * accessor finds its node through getNode, which walks the next links from the head, so each call
 * costs time in proportion to its position. Writers at position 0 reuse the head, while writers at
 * a higher position either append one node after an existing predecessor or overwrite the existing
 * node there. Selecting a reference also tells the given view part, passing it the head so it can
 * rebuild its subtitle from the whole chain.
 */
package com.ibm.pdp.mdl.generic.editor.metamodel;

import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;
import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * List which contains all the metamodel data
 * displayed within the views part.
 * The list is a collection of MetaModelDataListElement
 * linked to their previous and next elements.
 * 
 *
 */
public class MetaModelDataListWrapper {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Example Corp. 2014. All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	
	/**
	 * Head of the chain; the constructor creates an empty one, so a new wrapper already has size 1
	 * and position 0 resolves without any add.
	 */
	private MetaModelDataListElement node;
	private int firstWindowPosition;
	private int selectedWindowPosition;
	
	public MetaModelDataListWrapper() {
		node = new MetaModelDataListElement();
		firstWindowPosition = 0;
	}
	
	public int getSelectedWindowPosition() {
		return selectedWindowPosition;
	}

	public void setSelectedWindowPosition(int selectedWindowPosition) {
		// Only 0, 1 and 2 are accepted; any other value is ignored and the previous selection
		// stays.
		if(selectedWindowPosition >= 0 && selectedWindowPosition <= 2) {
			this.selectedWindowPosition = selectedWindowPosition;
		}
	}

	public int getFirstWindowPosition() {
		return firstWindowPosition;
	}

	public void setFirstWindowPosition(int firstWindowPosition) {
		// Negative values are ignored rather than clamped, so the field never holds a value below
		// zero.
		if(firstWindowPosition >= 0) {
			this.firstWindowPosition = firstWindowPosition;
		}
	}

	public MetaModelDataListElement getNode(int absPosition) {
		if(absPosition < 0) {
			return null;
		}
		MetaModelDataListElement cursor = node;
		int i = 0;
		// The null test runs before each advance, so a position equal to the size ends with cursor
		// null and returns null; with two nodes, position 2 passes both checks and returns the
		// null that follows the second node.
		for(i = 0; i < absPosition; i++, cursor = cursor.getNext()) {
			if(cursor == null) {
				return null;
			}
		}
		return cursor;
	}
	
	public void addEReferenceList(int absPosition, List<EStructuralFeature> eReferences) {
		MetaModelDataListElement tmp = null;
		
		// Position 0 replaces the head only when it is null, which is the state after dispose;
		// otherwise it updates the existing head in place.
		if(absPosition == 0) {
			if((tmp = getNode(absPosition)) == null) {
				MetaModelDataListElement newNode = new MetaModelDataListElement();
				newNode.setEReferenceList(eReferences);
				node = newNode;
			} else { //node not null
				tmp.setEReferenceList(eReferences);
			}
		} 
		
		if(absPosition > 0) {
			// A node is appended only when the predecessor exists and is the current tail; when
			// position 1 and above is more than one past the tail, getNode returns null and the
			// call does nothing.
			if((tmp = getNode(absPosition - 1)) != null && tmp.getNext() == null) {
				MetaModelDataListElement newNode = new MetaModelDataListElement();
				newNode.setEReferenceList(eReferences);
				tmp.setNext(newNode);
			} else if((tmp = getNode(absPosition - 1)) != null && tmp.getNext() != null) {
				tmp.getNext().setEReferenceList(eReferences);
			}
		}
	}
	
	public Object getEReferenceList(int absPosition) {
		if(absPosition >= 0) {
			MetaModelDataListElement tmp = getNode(absPosition);
			if(tmp != null) {
				return tmp.getEReferenceList();
			}
		}
		return null;
	}
	
	public void removeEReferenceList(int absPosition) {
		if(absPosition >= 0) {
			MetaModelDataListElement tmp = getNode(absPosition);
			if(tmp != null) {
				tmp.removeEReferenceList();
			}
		}
	}
	
	public void addSelectedEInstance(int absPosition, Entity instance) {
		MetaModelDataListElement tmp = null;
		
		if(absPosition == 0) {
			// Uses the same head, append and overwrite rules as addEReferenceList, but stores the
			// instance instead of the list.
			if((tmp = getNode(absPosition)) == null) {
				MetaModelDataListElement newNode = new MetaModelDataListElement();
				newNode.setSelectedInstance(instance);
				node = newNode;
			} else { //node not null
				tmp.setSelectedInstance(instance);
			}
		} 
		
		if(absPosition > 0) {
			if((tmp = getNode(absPosition - 1)) != null && tmp.getNext() == null) {
				MetaModelDataListElement newNode = new MetaModelDataListElement();
				newNode.setSelectedInstance(instance);
				tmp.setNext(newNode);
			} else if((tmp = getNode(absPosition - 1)) != null && tmp.getNext() != null) {
				tmp.getNext().setSelectedInstance(instance);
			}
		}
	}
	
	public Entity getSelectedEInstance(int absPosition) {
		if(absPosition >= 0) {
			MetaModelDataListElement tmp = getNode(absPosition);
			if(tmp != null) {
				return tmp.getSelectedInstance();
			}
		}
		return null;
	}
	
	/**
	 * Unlike the other add methods, this only updates an existing node and never appends one; a
	 * missing position is skipped silently.
	 */
	public void addSelectedEReference(int absPosition, EStructuralFeature eReference, AbstractViewPart editpart) {
		if(absPosition >= 0) {
			MetaModelDataListElement tmp = getNode(absPosition);
			if(tmp != null) {
				tmp.setSelectedEReference(eReference);
			}
		} 
		// The edit part is notified on every call, even when no node was updated.
		notifyEditPart(editpart);
	}
	
	public EStructuralFeature getSelectedEReference(int absPosition) {
		if(absPosition >= 0) {
			MetaModelDataListElement tmp = getNode(absPosition);
			if(tmp != null) {
				return tmp.getSelectedEReference();
			}
		}
		return null;
	}
	
	public MetaModelDataListElement getLastElement() {
		// On a list of size 0, getNode(-1) returns null.
		return getNode(getSize() - 1);
	}
	
	/**
	 * Returns the absolute position of the last selected
	 * EReference (not null).
	 * 
	 * @return position of the last not null selected EReference
	 */
	public int getLastSelectedReferencePosition() {
		int pos = -1;
		MetaModelDataListElement tmp = node;
		// Stops at the first node without a reference, so for references set at positions 0 and 1
		// but not at 2, the result is 1 even if position 3 has one; it is -1 when the head has
		// none.
		for(; tmp != null && tmp.getSelectedEReference() != null; tmp = tmp.getNext()) {
			pos++;
		}
		return pos;
	}
	
	/**
	 * Returns the absolute position of the last selected
	 * instance (not null).
	 * @return the absolute position of last instance
	 */
	public int getLastSelectedInstancePosition() {
		int pos = -1;
		MetaModelDataListElement tmp = node;
		// Counts the same unbroken run from the head, using instances instead of references.
		for(; tmp != null && tmp.getSelectedInstance() != null; tmp = tmp.getNext()) {
			pos++;
		}
		return pos;
	}
	
	public int getSize() {
		int size = 0;
		MetaModelDataListElement tmp = node;
		while(tmp != null) {
			tmp= tmp.getNext();
			size++;
		}
		return size;
	}
	
	public void dispose() {
		MetaModelDataListElement tmp = null;
		// Each element is cleared only after its successor has been saved in tmp, so the walk can
		// continue after the links are nulled.
		while((tmp = node.getNext()) != null) {
			node.dispose();
			node = tmp;
		}
		node = null;
		tmp = null;
	}
	
	private void notifyEditPart(AbstractViewPart editpart) {
		// Always passes the head, not the changed node, so the receiver can rebuild its subtitle
		// from the whole chain.
		editpart.updateSubTitle(node);
	}
	
	
}
