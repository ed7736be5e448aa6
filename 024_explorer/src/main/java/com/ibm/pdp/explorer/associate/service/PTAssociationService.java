package com.ibm.pdp.explorer.associate.service;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociationChangeListener;
import com.ibm.pdp.explorer.associate.PTAssociationChangeEvent;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.util.Util;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.IPath;

public class PTAssociationService {

	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5724-T07" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	private static PTAssociationService _instance = null;

	/**
	 * A HashSet, so adding the same listener twice keeps a single entry, and the order of
	 * notification is not defined.
	 */
	private HashSet<IPTAssociationChangeListener> _listeners = null;

	/**
	 * The listener set is created here along with the instance, so it exists only once getInstance
	 * has been called.
	 */
	public static PTAssociationService getInstance() {
		if (_instance == null) {
			_instance = new PTAssociationService();
			_instance._listeners = new HashSet<IPTAssociationChangeListener>();
		}
		return _instance;
	}

	/** add a PDP Association Change Listener
	 * 
	 * @param listener listener to add
	 */
	public void addAssociationChangeListener(IPTAssociationChangeListener listener) {
		_listeners.add(listener);
	}

	/** create and launch a PDP Association Change event
	 * 
	 * @param path path associated with the associate
	 * @param associate associate for which the event is launched
	 */
	public void fireAssociationChangeEvent(IPath path, IPTAssociate associate) {
		PTAssociationChangeEvent event = new PTAssociationChangeEvent(path, associate);
		Iterator<IPTAssociationChangeListener> iterator = _listeners.iterator();
		while (iterator.hasNext()) {
			IPTAssociationChangeListener listener = iterator.next();
			try {
				// The flag is read again for each listener. When it is disabled, the event is
				// still built but no listener is called.
				if (PTModelManager.isResourceChangeListenersEnabled()) {
					listener.associationChanged(event);
				}
			} catch (Exception e) {
				// A failure in one listener is rethrown through Util and ends the loop, so the
				// remaining listeners are not notified.
				throw Util.rethrow(e);
			}
		}
	}

	/** remove a PDP Association Change Listener
	 * 
	 * @param listener listener to remove
	 */
	public void removeAssociationChangeListener(IPTAssociationChangeListener listener) {
		_listeners.remove(listener);
	}

}
