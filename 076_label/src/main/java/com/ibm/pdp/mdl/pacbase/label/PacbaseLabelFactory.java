/*
 * Gives Pacbase model objects their images, labels and accept checks for the "pacbase" policy by
 * passing each label and accept request to one of three helpers: one for EObjects, one for
 * references and one for attributes. Overloads that take fewer arguments fill the gaps themselves,
 * passing null for a missing source, target or owner class and the JVM default locale when none is
 * given. The only state shared between instances is the static policy set, which is built on first
 * use.
 */
package com.ibm.pdp.mdl.pacbase.label;

import com.ibm.pdp.mdl.kernel.label.IPTLabelFactory;
import com.ibm.pdp.mdl.pacbase.label.eattribute.PacbaseEAttributeLabelFactory;
import com.ibm.pdp.mdl.pacbase.label.eobject.PacbaseEObjectLabelFactory;
import com.ibm.pdp.mdl.pacbase.label.ereference.PacbaseEReferenceLabelFactory;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.swt.graphics.Image;

/**
 * Pacbase label factory
 *
 */
public class PacbaseLabelFactory implements IPTLabelFactory {
	
    /**
    * Copyright
    */
    public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n"
            + "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	/**
	 * All valid policies of our label factory
	 */
	private static Set<String> _policies;
	
	/**
	 * EObject label factory
	 */
	private PacbaseEObjectLabelFactory _eObjectFactory = new PacbaseEObjectLabelFactory();
	
	/**
	 * EReference label factory
	 */
	private PacbaseEReferenceLabelFactory _eReferenceFactory = new PacbaseEReferenceLabelFactory();
	
	/**
	 * EAttribute label factory
	 */
	private PacbaseEAttributeLabelFactory _eAttributeFactory = new PacbaseEAttributeLabelFactory();

	/**
	 * {@inheritDoc}
	 */
	public synchronized Set<String> getPolicies() {
		// The set is built on the first call and then reused by every later call and every
		// instance, because the field is static.
		if(_policies == null) {
			_policies = new HashSet<String>();
			// "pacbase" is the only policy this factory reports.
			_policies.add("pacbase");
		}
		// Callers get a fresh copy, so adding to or removing from the returned set never changes
		// the shared one; each call returns a new set holding just "pacbase".
		return new HashSet<String>(_policies);
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getImage(final EObject eObject) {
		// Images and the class, short and full labels all come from the EObject helper unchanged.
		return _eObjectFactory.getImage(eObject);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getClassLabel(final EObject eObject) {
		return _eObjectFactory.getClassLabel(eObject);
	}
 
	/**
	 * {@inheritDoc}
	 */
	public String getShortLabel(final EObject eObject) {
		return _eObjectFactory.getShortLabel(eObject);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLabel(final EObject eObject) {
		return _eObjectFactory.getLabel(eObject);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getReferenceLabel(String referenceName, boolean toLowerCase) {
		// This is the five-argument form called with (referenceName, null, null, toLowerCase,
		// Locale.getDefault()), so no source or target class narrows the label.
		return _eReferenceFactory.getLabel(referenceName, null, null, toLowerCase, Locale.getDefault());
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getReferenceLabel(String referenceName, String sourceClass, String targetClass, boolean toLowerCase) {
		// The default locale is read on every call, so a change to it at run time affects the next
		// label returned.
		return _eReferenceFactory.getLabel(referenceName, sourceClass, targetClass, toLowerCase, Locale.getDefault());
	}

	/**
	 * {@inheritDoc}
	 */
	public String getReferenceLabel(String referenceName, String sourceClass, String targetClass, boolean toLowerCase, Locale locale) {
		// The caller's locale is passed through as given, with no fallback here.
		return _eReferenceFactory.getLabel(referenceName, sourceClass, targetClass, toLowerCase, locale);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getAttributeLabel(String attributeName, boolean toLowerCase) {
		// A null owner class asks the attribute helper for the label without narrowing it to one
		// class.
		return _eAttributeFactory.getLabel(attributeName, null, toLowerCase);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getAttributeLabel(String attributeName, String ownerClass, boolean toLowerCase) {
		// The owner class is passed through unchanged, together with the case flag.
		return _eAttributeFactory.getLabel(attributeName, ownerClass, toLowerCase);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean accept(final EObject eObject) {
		// Whether an EObject is handled is decided entirely by the EObject helper.
		return _eObjectFactory.accept(eObject);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean acceptReference(final EReference eReference) {
		// This is the same as the three-argument form called with null source and target classes.
		return _eReferenceFactory.accept(eReference, null, null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean acceptReference(final EReference eReference, String sourceClass, String targetClass) {
		// Both class names go to the reference helper as given.
		return _eReferenceFactory.accept(eReference, sourceClass, targetClass);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean acceptAttribute(final EAttribute eAttribute) {
		// This is the same as the two-argument form called with a null owner class.
		return _eAttributeFactory.accept(eAttribute, null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean acceptAttribute(final EAttribute eAttribute, String ownerClass) {
		// The owner class is passed through unchanged to the attribute helper's check.
		return _eAttributeFactory.accept(eAttribute, ownerClass);
	}
}
