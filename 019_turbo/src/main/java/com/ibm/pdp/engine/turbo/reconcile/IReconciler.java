package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * This interface defines the files re-conciliator algorithm.
 * 
 */
public interface IReconciler {

    /**
     * Fields in an interface are implicitly public static final, so every implementing class
     * inherits this constant.
     */
    String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * Create a new reconciler state.
	 * 
	 * @param changeSet the user change set to reconcile.
	 * 
	 * @return a new reconciler state.
	 */
	IReconcilerState newReconcilerState(UserChangeSet changeSet);

	/**
	 * Perform the reconcile action into a new reconciler state.
	 * 
	 * @param fromState
	 *            the old reconciler state.
	 * @param newChangeSet
	 *            the new user change set to reconcile.
	 * 
	 * @return a new reconciler state.
	 */
	IReconcilerState reconcile(IReconcilerState fromState,
			UserChangeSet newChangeSet);

	/**
	 * Translate given index of a location from a reconciler state (referential)
	 * to a reconciler state (target).
	 * 
	 * @param index
	 *            the index of the location to translate
	 * @param changeSetReferent
	 *            the reconciler state referent
	 * @param changeSetTarget
	 *            the reconciler state target
	 * 
	 * @return the translated index.
	 */
	int translateIndex(int index, IReconcilerState changeSetReferent,
			IReconcilerState changeSetTarget);

	/**
	 * Translate given index interval from a reconciler state (referential) to a
	 * reconciler state (target).
	 * 
	 * @param beginIndex
	 *            the beginning index of the interval to translate.
	 * @param endIndex
	 *            the end index of the interval to translate.
	 * @param changeSetReferent
	 *            the reconcile state referent.
	 * @param changeSetTarget
	 *            the reconcile state target.
	 * 
	 * @return a new text interval.
	 */
	ITextInterval translateInterval(int beginIndex, int endIndex,
			IReconcilerState changeSetReferent,
			IReconcilerState changeSetTarget);

	/**
	 * Write the reconciler state into xml format.
	 * 
	 * @param state
	 *            the specified reconciler state.
	 * @param xmlWriter
	 *            the XML file output stream writer
	 */
	void writeState(IReconcilerState state, XMLStreamWriter xmlWriter);

	/**
	 * Read the reconciler state from XML format.
	 * 
	 * @param state
	 *            the specified reconciler state.
	 * @param xmlReader
	 *            the XML file input stream reader
	 */
	void readState(IReconcilerState state, XMLStreamReader xmlReader);

	/**
	 * Set the reconcile extension
	 * 
	 * @param reconcileExtension
	 *            the reconcile extension
	 */
	void setReconcileExtension(IReconcileExtension reconcileExtension);

	/**
	 * Get the reconcile extension
	 * 
	 * @return the reconcile extension
	 */
	IReconcileExtension getReconcileExtension();
}
