/*
 * Keeps one text attribute of the two compared models in step with the edited text documents and
 * with a change group of the comparison snapshot. copyChange picks the editing domain of the
 * target side and finds the attribute change for the current attribute. It then runs an EMF set
 * command that writes that side's document text into that side's object. Editing domains are
 * looked up from the paths of the match model roots and cached. setChangeGroup and setAttribute
 * choose the group and attribute that every lookup uses, falling back to the snapshot's change
 * group and the macro source attribute; addAttributeChange and removeAttributeChange keep the
 * matching change entry present or absent.
 */
package com.ibm.pdp.compare.ui.internal;

import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeFactory;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.text.IDocument;

/**
 * Copies a text attribute value between the left and right models
 * and maintains the matching attribute change.
 */
public final class PTTextMerger {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Comparison snapshot */
	private PTComparisonSnapshot					_snapshot;

	/** Change group */
	private ChangeGroup								_changeGroup;
	
	/** Left content - editing domain */
	private AdapterFactoryEditingDomain				_leftEditingDomain;

	/** Right content - editing domain */
	private AdapterFactoryEditingDomain				_rightEditingDomain;

	/** Text attribute under display / modification */
	EAttribute 										_eAttribute = PacbasePackage.eINSTANCE
																		.getPacMacro_Source();
	
	/**
	 * Constructor
	 */
	public PTTextMerger(PTComparisonSnapshot snapshot) {
		_snapshot = snapshot;
	}

	/**
	 * Get left editing domain
	 */
	private AdapterFactoryEditingDomain getLeftEditingDomain() {
		// Lazy cache: once found, the domain is reused on later calls, while a null result is
		// looked up again on the next call.
		if(_leftEditingDomain == null) {
			// The cast requires the left root of the match model to be a RadicalEntity, whose
			// project-relative path identifies its editing domain.
			RadicalEntity radicalObject = (RadicalEntity) _snapshot.getMatchModel().getLeftRoot();
			IPath path = radicalObject.getPath(radicalObject.getProject());
			_leftEditingDomain = PTEditorService.getEditingDomain(path);
		}
		return _leftEditingDomain;
	}
	
	/**
	 * Get right editing domain
	 */
	private AdapterFactoryEditingDomain getRightEditingDomain() {
		if(_rightEditingDomain == null) {
			RadicalEntity radicalObject = (RadicalEntity) _snapshot.getMatchModel().getRightRoot();
			IPath path = radicalObject.getPath(radicalObject.getProject());
			_rightEditingDomain = PTEditorService.getEditingDomain(path);
		}
		return _rightEditingDomain;
	}

	/**
	 * Copy change
	 */
	public void copyChange(IDocument leftDocument, IDocument rightDocument, boolean leftToRight) {

		// Starts from the left domain and switches to the right one when copying left to right, so
		// the domain always belongs to the side being written.
		AdapterFactoryEditingDomain editingDomain = getLeftEditingDomain();
		if(leftToRight) {
			editingDomain = getRightEditingDomain();
		}
		// No editing domain is open for the target resource, so nothing is written.
		if(editingDomain == null) {
			return;
		}
		// Without a change for the current attribute there is no target object, so the copy is
		// skipped.
		AttributeChange attChange = getAttributeChange();
		if(attChange == null) {
			return;
		}
		// For example, with leftToRight true the target becomes the right object and the value
		// becomes the right document's text.
		EObject eTarget = attChange.getLeftObject();
		String value = leftDocument.get();
		if(leftToRight) {
			eTarget = attChange.getRightObject();
			value = rightDocument.get();
		}
		setCommand(editingDomain, eTarget, attChange.getAttribute(), value);
	}
	
	/**
	 * Get attribute differences for text value
	 */
	private AttributeChange getAttributeChange() {
		ChangeGroup changeGroup = getChangeGroup();
		// Linear scan in list order; the first AttributeChange whose attribute is the same
		// instance as _eAttribute wins.
		for(int i=0;i<changeGroup.getChangeElements().size();i++) {
			ChangeElement change = changeGroup.getChangeElements().get(i);
			if(change instanceof AttributeChange) {
				AttributeChange attChange = (AttributeChange)change;
				if(attChange.getAttribute() == _eAttribute) {
					return attChange;
				}
			}
		}
		return null;
	}
	
	/**
	 * Set the EAttribute
	 */
	public void setAttribute(EAttribute eAttribute) {
		_eAttribute = eAttribute;
	}
	
	/**
	 * Set the Change group
	 */
	public void setChangeGroup(ChangeGroup changeGroup) {
		_changeGroup = changeGroup;
	}	
	
	/**
	 * Remove attribute changes
	 */
	public boolean removeAttributeChange() {
		// Only the first matching change is removed; true tells the caller the group changed.
		AttributeChange attChange = getAttributeChange();
		if(attChange != null) {
			ChangeGroup changeGroup = getChangeGroup();
			changeGroup.getChangeElements().remove(attChange);
			return true;
		}
		return false;
	}
		
	/**
	 * Add attribute changes
	 */
	public boolean addAttributeChange() {
		
		// Returns false when a matching change already exists, so repeated calls never add a
		// duplicate.
		AttributeChange attChange = getAttributeChange();
		if(attChange == null) {
			MatchModel matchModel = _snapshot.getMatchModel();
			// The new change links the two match model roots and the current attribute, and it is
			// marked not remote.
			attChange = ChangeFactory.eINSTANCE.createAttributeChange();
			attChange.setLeftObject(matchModel.getLeftRoot());
			attChange.setRightObject(matchModel.getRightRoot());	
			attChange.setAttribute(_eAttribute);
			attChange.setRemote(false);
			ChangeGroup changeGroup = getChangeGroup();
			// The parent is set as well as the list entry, so the change and the group refer to
			// each other.
			attChange.setParent(changeGroup);
			changeGroup.getChangeElements().add(attChange);	
			return true;
		}		
		return false;
		
	}	
	
	/**
	 * Merge change
	 */
	public void merge(Notification notification) {
	}

	/**
	 * Set command
	 */
	private void setCommand(AdapterFactoryEditingDomain editingDomain, EObject owner, EStructuralFeature feature, Object value) {
		if(feature != null) {	
			// Running the command through the domain's command stack, instead of setting the
			// feature directly, records the edit so it can be undone; a null feature writes
			// nothing.
			Command command = SetCommand.create(editingDomain, owner, feature, value);
			editingDomain.getCommandStack().execute(command);
		}
	}

	/**
	 * Get the change group
	 */
	private ChangeGroup getChangeGroup() {
		// An explicitly set group takes precedence; otherwise the snapshot's change model group is
		// read on each call.
		return (_changeGroup == null) ? _snapshot.getChangeModel().getChangeGroup() : _changeGroup;
	}
	
}
