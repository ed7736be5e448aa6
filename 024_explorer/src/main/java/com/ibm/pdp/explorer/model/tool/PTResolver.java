package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolver
 *
 */
public class PTResolver {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	
	/*
	 * Attributes
	 */
	
	// Resolving modes
	public static final int _BASIC = 0;
	public static final int _PROXY = 1;
	public static final int _FILE = 2;
	public static final int _SHARED = 3;

	// RPP organizations
	public static final String _ORGANIZATION_BASIC = "basic"; //$NON-NLS-1$
	public static final String _ORGANIZATION_TREE = "tree"; //$NON-NLS-1$
	public static final String _ORGANIZATION_LAYER = "layer"; //$NON-NLS-1$
	
	// CIR paths mode
	public static final String _PATH_MODE_NORMAL = "normal"; //$NON-NLS-1$
	public static final String _PATH_MODE_FLOATING = "floating"; //$NON-NLS-1$
		
	// Static
	private static PTResolver _instance = null;
	// Thread local so that each thread has its own resolving mode
	private static ThreadLocal<Integer> _resolvingMode = new ThreadLocal<Integer>();
	
	// Shared instances
	private Map<String,WeakReference<RadicalEntity>> _sharedInstances = null;
	
	
	/*
	 * Tools
	 */
	
	/**
	 * Gets the resolving mode
	 * 
	 * @return the resolving mode ( _BASIC, _PROXY, _FILE, _SHARED )
	 */
	public static int getResolvingMode() {				
		// Each thread sees only the mode it set itself. A thread that never called
		// setResolvingMode gets null here.
		Integer intObject = _resolvingMode.get();
		if (intObject != null) {
			int resolvingMode = intObject;
			// Any other value, including an unset one, falls back to _BASIC.
			if (resolvingMode == _PROXY || resolvingMode == _FILE || resolvingMode == _SHARED) {
				return resolvingMode;
			}
		}
		return _BASIC;
	}
			
	/**
	 * Sets the resolving mode
	 * 
	 * @param resolvingMode the resolving mode ( _BASIC, _PROXY, _FILE, _SHARED )
	 */
	public static void setResolvingMode( int resolvingMode) {
		
		Integer intObject = new Integer(resolvingMode);			
		_resolvingMode.set(intObject);
	}

	/**
	 * Gets the unique resolver instance
	 * 
	 * @return the resolver instance
	 */
	public static synchronized PTResolver getInstance() {
		if (_instance == null) {
			_instance = new PTResolver();
			// The shared map is created together with the instance, so getSharedInstances on an
			// instance obtained here never returns null. Its values are weak references, so a key
			// can outlive its entity and readers must expect a null referent.
			_instance._sharedInstances = new HashMap<String,WeakReference<RadicalEntity>>();
		}
		return _instance;
	}

	/**
	 * Gets the shared instances
	 * 
	 * @return the shared instances map
	 */
	public Map<String,WeakReference<RadicalEntity>> getSharedInstances() {
		return _sharedInstances;
	}

}
