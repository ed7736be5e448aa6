package com.ibm.pdp.pacbase.csserver.designview.contentprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.pacbase.DVConstants;
import com.ibm.pdp.pacbase.csserver.designview.actions.GuiDialogServerDeleteAction;
import com.ibm.pdp.pacbase.csserver.designview.labelprovider.CSServerModelLabelProvider;
import com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonClientServerModelAdapter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Builds the design-view tree for a PacServer. It is the only root type createTreeRootFor accepts.
 */
public class CSServerModelAdapter extends CommonClientServerModelAdapter {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Constructor
   */
  public CSServerModelAdapter() {
    super(new CSServerModelLabelProvider());
  }

  /**
   * Process an abstract CSLine
   * 
   * @param aCSLineLogicalViewCall the abstract CSLine
   * @param node the CSLine's design view node
   */
  protected void processCSLine(PacCSLineLogicalViewCall aCSLineLogicalViewCall,
      IDesignViewNode node) {
    // CSLine attributes
    processAttributes(aCSLineLogicalViewCall, node, true);

    // CSLine organisation and usage
    processCSLineOrganisationAndUsage(aCSLineLogicalViewCall, node);

    // CSLine logical view
    DataAggregate da = aCSLineLogicalViewCall.getLogicalView();
    // The logical view goes under the CS line node, after its attributes and usage nodes.
    buildTreeForDataAggregate(da, node);
  }

  /**
   * Returns the CS lines of the server
   * 
   * @param radicalEntity the PacServer
   * @return the CS lines
   */
  protected EList<?> getCSLines(RadicalEntity radicalEntity) {
    // The cast assumes the entity is a PacServer.
    return ((PacServer)radicalEntity).getCSLines();
  }

  /**
   * Process the server usage and organization
   * 
   * @param abstractCSLine the abstract CSLine
   * @param parent the parent node
   */
  protected void processCSLineOrganisationAndUsage(PacAbstractCSLine abstractCSLine,
      IDesignViewNode parent) {
    PacServerUsageAndOrganization usageAndOrg = abstractCSLine.getServerUsageAndOrganization();
    // A CS line without usage and organization gets no node.
    if (usageAndOrg != null) {
      IDesignViewNode node = createNode(USAGE_AND_ORG, usageAndOrg, parent, true);
      processAttributes(usageAndOrg, node, false);
    }
  }

  /**
   * Builds the design view node for the dialog server
   * 
   * @param dialogServer the dialog server
   * @param parent the parent design view node
   */
  protected void buildTreeForDialogServer(PacDialogServer dialogServer, IDesignViewNode parent) {
    // An empty-labelled grouping node sits between the parent and the dialog node. Attributes and
    // children go under the dialog node.
    IDesignViewNode node = createNonDataNode(DVConstants.REFERENCED_DIALOG, "", "referenced_dialog", null, parent); //$NON-NLS-1$ //$NON-NLS-2$
    IDesignViewNode dvn = createNode(DVConstants.REFERENCED_DIALOG, dialogServer, node, true);
    processAttributes(dialogServer, dvn, true);

    // PacDialogServer common area
    DataUnit du = dialogServer.getCommonArea();
    // dialogServer must be non-null. A missing common area simply adds no node.
    if (du != null) {
      buildTreeForDataUnit(dialogServer.getCommonArea(), dvn);
    }

    // PacDialogServer CS lines
    buildTreeForCSLines(dialogServer.getCSLines(), dvn);

    // PacDialogServer W lines
    buildTreeForWLines(dialogServer.getWLines(), dvn);

    // PacDialogServer CP lines
    buildTreeForMacros(dialogServer.getCPLines(), dvn);
  }

  /**
   * Returns the generation header
   * 
   * @param radicalEntity the radical entity
   * @return the generation header
   */
  protected PacGenerationHeader getGeneration(RadicalEntity radicalEntity) {
    return ((PacServer)radicalEntity).getGenerationHeader();
  }

  /**
   * Builds the design view node tree for a PacServer
   * 
   * @param server the PacServer
   */
  public IDesignViewNode buildTreeForPacServer(PacServer server) {
    // The start time is measured only for the trace audit below.
    long timeStamp = System.currentTimeMillis();
    IDesignViewNode root = createNode(server);

    // gets the corresponding server containing attributes, ...
    PacServer referencedEntity = server;
    IDesignViewNode subRoot = root;
    PacGenerationHeader pgh = server.getGenerationHeader();
    // With a header, root gets a "derives from" node, and a separate subRoot shows the referenced
    // server. All content goes under that subRoot. Without a header, subRoot stays root.
    if (pgh != null) {
      IDesignViewNode dvn = createNonDataNode(server.getName(), DVConstants.DERIVES_FROM,
          "pac_generation_header", "PacGenerationHeader", root); //$NON-NLS-1$ //$NON-NLS-2$
      // The cast assumes the header resolves to a PacServer.
      referencedEntity = (PacServer)buildTreeForGenerationHeader(pgh, dvn);

      // displays the referenced radical entity
      subRoot = createNode(referencedEntity.getName(), referencedEntity, root, true);
    }

    processAttributes(referencedEntity, subRoot, true);

    // displays dialog
    buildTreeForDialogServer(referencedEntity.getDialog(), subRoot);

    // displays CSLine
    buildTreeForCSLines(referencedEntity.getCSLines(), subRoot);

    // displays W line call
    buildTreeForWLines(referencedEntity.getWLines(), subRoot);

    // displays CP line call
    buildTreeForMacros(referencedEntity.getCPLines(), subRoot);

    // display PacLibrary attached to the Proxy Generation
    if (pgh == null) { // no generation header -> direct processing
      // The library source depends on the case. Without a header it comes from this server, under
      // root. Otherwise the header's library is used, under root. If the header has none, the
      // referenced server's library is used, under subRoot.
      processPacLibrary(server.getGenerationParameter(), root);
    } else if (_referencedLibraryByGenerationHeader != null) {
      processPacLibrary(_referencedLibraryByGenerationHeader, root);
    } else {
      processPacLibrary(referencedEntity.getGenerationParameter(), subRoot);
    }

    // displays Keywords
    processKeywords(server, root, true);
    long timeStamp2 = System.currentTimeMillis();
    if (Trace.traceOn){
      auditTrail("CSServerModelAdapter", server, timeStamp, timeStamp2); //$NON-NLS-1$
    }
    return root;
  }

  /**
   * Creates a design view node tree for the given object
   * 
   * @param object the object to which create the tree
   * @return the design view node tree
   */
  public IDesignViewNode createTreeRootFor(Object object) {
    // The node counter restarts for every tree.
    _nbOfNodesCreated = 0;
    if (object instanceof PacServer) {
      return buildTreeForPacServer((PacServer)object);
    } else {
      // A null object throws NullPointerException before this message is built.
      throw new RuntimeException("Type not supported : " + object.getClass().getName());
    }
  }

  /**
   * Manage the key event action handled in the design view
   * 
   * @param designView the design view
   * @param event the event
   * 
   * @return true if the key event is handled, else false
   */
  public boolean handleKeyEvent(PdpDesignView designView, KeyEvent event) {
    boolean actionProcessed = false;
    switch (event.keyCode) {
    // Delete is always reported as handled, even when nothing was removed. Other keys fall through
    // to the superclass.
    case SWT.DEL:
      actionProcessed = true;
      GuiDialogServerDeleteAction delAction = new GuiDialogServerDeleteAction(designView);
      delAction.run();
      break;
    default:
      break;
    }
    if (actionProcessed) {
      return true;
    } else {
      return super.handleKeyEvent(designView, event);
    }
  }
}
