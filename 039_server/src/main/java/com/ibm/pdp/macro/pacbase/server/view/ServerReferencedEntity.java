package com.ibm.pdp.macro.pacbase.server.view;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.PTServerElement;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.service.IPTServerReference;

public class ServerReferencedEntity extends ReferencedEntity {
	
	/**
	 * Set only by the three-argument constructor; it stays null when the two-argument constructor
	 * is used.
	 */
	PTServerElement ptServerElement;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Constructor
	 * 
	 * @param re the actual referenced entity
	 * @param cpLine the pacCpLine
	 */
	public ServerReferencedEntity(RadicalEntity re, PacCPLine cpLine) {
		super(re, cpLine);
	}
	
	/**
	 * Constructor
	 * 
	 * @param re the actual referenced entity
	 * @param iptServerReference a querying tool
	 * @param cpLine the pacCpLine
	 */
	public ServerReferencedEntity(RadicalEntity re, IPTServerReference iptServerReference, PacCPLine cpLine) {
		this(re, cpLine);
		// This runs after this(re, cpLine), so the superclass is fully built before getDocument()
		// is called.
		ptServerElement = new PTServerElement(iptServerReference.getStreamID(), iptServerReference.getSourceComponentID(), getDocument());
		PTServerLocation location = new PTServerLocation(re.getLocation(), null);
		// Registers the element in a location built from the entity's own location.
		location.addElement(ptServerElement);
	}

	@Override
	public IPTElement getElement() {
		return ptServerElement;
	}

	/**
	 * @return a server adapter of the desired type
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// Each request builds a new artifact rather than reusing one; other adapter types, or any
		// request made without a server element, go to the superclass.
		if (adapter == PTServerArtifact.class && ptServerElement != null) {
			// create the PTServerArtifact
			return new PTServerArtifact(ptServerElement.getStreamID(), ptServerElement.getComponentID(), getDocument());
		}
		return super.getAdapter(adapter);
	}

}
