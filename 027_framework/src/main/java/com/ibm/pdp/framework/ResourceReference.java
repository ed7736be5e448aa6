/*
 * Holds a resource name with its state id and, optionally, a generation state id. There are no
 * setters, so all three values are fixed once the object is built and are only read through the
 * interface getters.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IResourceReference;

public class ResourceReference implements IResourceReference {

	private String _resource;
	private String _stateId;
	private String _genStateId;
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"//$NON-NLS-1$
		+ "5725-H03\n"//$NON-NLS-1$
		+ "(C) Copyright Acme Software 2010, 2017.   All rights reserved.\n"//$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";

	/**
	 * The generation state id is left null here, so getGenStateId returns null for references
	 * built with this constructor.
	 */
	public ResourceReference(String resource, String stateId) {
		super();
		_resource = resource;
		_stateId = stateId;
	}

	public ResourceReference(String resource, String stateId, String genStateId){
		super();
		_resource = resource;
		_stateId = stateId;
		_genStateId = genStateId;
	}

	@Override
	public String getResource() {
		return _resource;
	}
	
	@Override
	public String getStateId() {
		return _stateId;
	}

	@Override
	public String getGenStateId(){
		return _genStateId;
	}
}
