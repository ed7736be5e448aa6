/*
 * Builds design-view tree nodes for dialog server parts and their client-server call lines. For a
 * server call line, the line's attributes, organisation and usage go onto the given parent node,
 * followed by the segment's data aggregate subtree and then a node for the called server. The
 * server's attributes sit beneath that server node. Nodes are created through helpers inherited
 * from the screen adapter.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider;

/**
 * Adapter of a dialog model for Server part and Client usages
 */
public abstract class CommonClientServerModelAdapter extends CommonScreenModelAdapter {

  /**
   * Usage & Organization Message
   */
  protected static final String USAGE_AND_ORG = Messages.CommonEBusinessModelAdapter_USAGE_AND_ORG;
  
	public static final String copyright =

		"Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by " //$NON-NLS-1$
			+ "GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$


	/** 
	 * Constructor 
	 */
	public CommonClientServerModelAdapter(ModelLabelProvider labelProvider) {
		super(labelProvider);
	}

	/**
	 * Construit l'arbre pour un serveur
	 */
	protected void buildTreeForServer (PacAbstractDialogServer server,
																		 IDesignViewNode parent) {
		// A null server adds no node, so a call line without a server still keeps its attributes
		// and aggregate children.
		if (server == null) { return; }
		// Serveur
		IDesignViewNode node = createNode (server.getName(),
																		   server,
																		   parent,
																		   true);
		// Constantes
		processAttributes (server,
											 node,
											 false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processCSLine (PacCSLineServerCall aCSLineServerCall,
																IDesignViewNode parent) {
		// Initialisation du node
		IDesignViewNode node = parent;
		// No node is created for the call line itself, so everything attaches directly to the
		// parent passed in.
		processAttributes (aCSLineServerCall,
											 node,
											 true);
		processCSLineOrganisationAndUsage(aCSLineServerCall,
																			node);
		// Data Aggregate
		DataAggregate da = aCSLineServerCall.getSegment();
		// The calls' order sets the children's order, with the aggregate subtree placed before the
		// server node.
		buildTreeForDataAggregate(da,
															node);
		// Serveur
		PacServer server = aCSLineServerCall.getServer();
		buildTreeForServer (server,
												node);
	}
}
