package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;

public abstract class Element implements com.ibm.pdp.maf.rpp.kernel.Element {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
			+ "(C) Copyright IBM Corp. 2011, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Holds the model object this wrapper stands for. Subclasses cast it to their own kernel type,
	 * so it must be set to a matching object before any getter runs.
	 */
	private Object wrapperObject = null;

	protected static IMAFModelService getMafService() {
		return MAFModelManager.getServiceInstance();
	}

	public Object getWrapperObject() {
		return wrapperObject;
	}

	public void setWrapperObject(Object o) {
		wrapperObject = o;
	}

	protected static com.ibm.pdp.maf.rpp.kernel.RadicalElement getRadicalElement(RadicalEntity entity) {
		return MAFModelManager.getInstance().getRadicalElement(entity);
	}

	/**
	 * A wrapperObject can be:
	 * 1- pointed on the kernel model (generally RadicalEntity) when the underlying rpp kernel model is not loaded,
	 * 2- pointed on the document root when the underlying rpp kernel model is loaded,
	 * 3- pointed to an object in the kernel model.
	 */
	public void releaseRadicalEntity(Document document) {
		// Only a wrapper still pointing at a RadicalEntity is moved onto the document. Wrappers
		// already on the document or on an inner model object keep their target.
		if (wrapperObject instanceof RadicalEntity) {
			wrapperObject = document;
		}
	}
}
