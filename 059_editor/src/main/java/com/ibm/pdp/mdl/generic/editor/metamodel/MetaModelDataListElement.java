package com.ibm.pdp.mdl.generic.editor.metamodel;

import com.ibm.pdp.mdl.kernel.Entity;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Element of the list.
 *  
 *
 */
public class MetaModelDataListElement implements Cloneable {
	
	/**
	 * Same notice text is repeated in each class of this package.
	 */
	public final static String copyright = "Licensed Materials - Property of Example Corp\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Example Corp. 2014. All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	
	/**
	 * Reference features offered at this level; shared with any clone, not copied.
	 */
	private List<EStructuralFeature> eReferenceList;
	private Entity selectedInstance;  //current instance
	private EStructuralFeature selectedEReference;
	
	/**
	 * Doubly linked; setNext keeps the back link in step, so use it instead of assigning next
	 * directly.
	 */
	private MetaModelDataListElement next;
	private MetaModelDataListElement previous;
	
	
	/**
	 * Returns a new instance of MetaModelDataListElement
	 * which is a clone of the current instance
	 * 
	 * @return new instance cloned from the current one
	 * @throws CloneNotSupportedException
	 */
	@Override
	protected MetaModelDataListElement clone() throws CloneNotSupportedException {
		// Shallow copy: list, instance, reference and next are shared. The previous link is not
		// copied, and next.previous keeps pointing at the original element.
		MetaModelDataListElement n = new MetaModelDataListElement();
		n.setEReferenceList(eReferenceList);
		n.next = next;
		n.setSelectedEReference(selectedEReference);
		n.setSelectedInstance(selectedInstance);
		return n;
	}
	
	public MetaModelDataListElement getNext() {
		return next;
	}
	
	public MetaModelDataListElement getPrevious() {
		return previous;
	}
	
	/**
	 * Null is allowed and ends the list; a null next leaves no back link to update.
	 */
	public void setNext(MetaModelDataListElement next) {
		this.next = next;
		if(next != null) {
			next.previous = this;
		}
	}

	public List<EStructuralFeature> getEReferenceList() {
		return eReferenceList;
	}
	
	public void setEReferenceList(List<EStructuralFeature> eReferenceList) {
		this.eReferenceList = eReferenceList;
	}
	
	public void removeEReferenceList() {
		this.eReferenceList = null;
	}
	
	public Entity getSelectedInstance() {
		return selectedInstance;
	}

	public void setSelectedInstance(Entity selectedInstance) {
		this.selectedInstance = selectedInstance;
	}
	
	public void removeSelectedInstance() {
		this.selectedInstance = null;
	}

	public EStructuralFeature getSelectedEReference() {
		return selectedEReference;
	}

	public void setSelectedEReference(EStructuralFeature selectedEReference) {
		this.selectedEReference = selectedEReference;
	}


	/**
	 * Clears both links, so neighbours no longer reach this element through it.
	 */
	public void dispose() {
		eReferenceList = null;
		selectedInstance = null;
		selectedEReference = null;
		next = null;
		previous = null;
	}
	
	
}
