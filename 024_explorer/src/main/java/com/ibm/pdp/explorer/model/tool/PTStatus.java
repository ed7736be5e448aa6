/*
 * Carries a severity and message for failed model access as a single-level Eclipse status with no
 * children, code 0, no exception, and the explorer plugin class name as its plugin identifier.
 */
package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.core.runtime.IStatus;

/**
 * Status in order to return errors when model access fails
 *
 */
public class PTStatus implements IStatus {

	/*
	 * Attributes
	 */

	private int _severity;

	private String _message;
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/*
	 * Constructors
	 */
	
	public PTStatus( int severity, String message) {
		_severity = severity;
		_message = message;
	}
	
	
	/*
	 * Services
	 */
	
	/**
	 * {@inheritDoc}
	 */
	public IStatus[] getChildren() {
		// An empty array rather than null, so callers can loop over children without a null check.
		return new IStatus[0];
	}

	/**
	 * {@inheritDoc}
	 */
	public int getCode() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public Throwable getException() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPlugin() {
		// The plugin identifier is the fully qualified class name of PTExplorerPlugin.
		return PTExplorerPlugin.class.getName();
	}

	/**
	 * {@inheritDoc}
	 */
	public int getSeverity() {
		return _severity;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isMultiStatus() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isOK() {
		// True only when the severity equals IStatus.OK; for example, a status built with
		// IStatus.ERROR returns false.
		if (_severity == OK) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean matches( int severityMask) {
		return false;
	}

}
