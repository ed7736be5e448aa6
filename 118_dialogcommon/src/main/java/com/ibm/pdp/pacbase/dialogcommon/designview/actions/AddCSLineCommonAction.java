/*
 * Base for actions that add CS lines to a dialog or a dialog server. The constructor resolves the
 * owning radical entity from the selected node. setInitialValues fills a new line with defaults or
 * copies values from a reference line. The type-based helpers give the insertion index and feature
 * id that subclasses pass to their commands. _radicalEntity must be set before any helper runs,
 * since each one dispatches on its type.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;

public abstract class AddCSLineCommonAction extends CommonAction {

  protected PdpDesignView _view;

  public AddCSLineCommonAction(PdpDesignView view, IDesignViewNode node) {
    super(node);
    _view = view;
    // Recherche de l'entite radicale
    IDesignViewNode radEntityNode = null;
    // Category names are matched case-insensitively here. A managedfiles node is a direct child of
    // the entity, and header, iteration and footer nodes are grandchildren. A node with an empty
    // category is a CS line whose owner is the entity. Any other category, or an empty one whose
    // data is not a CS line, leaves _radicalEntity unassigned here.
    if (node.getCategory().equalsIgnoreCase("managedfiles")) {
      radEntityNode = node.getParent();
      _radicalEntity = (RadicalEntity) radEntityNode.getData();
    } else if (node.getCategory().equalsIgnoreCase("header")
        || node.getCategory().equalsIgnoreCase("iteration")
        || node.getCategory().equalsIgnoreCase("footer")) {
      radEntityNode = node.getParent().getParent();
      _radicalEntity = (RadicalEntity) radEntityNode.getData();      
    } else if ("".equals(node.getCategory())) {
      Object data = node.getData();
      if (data instanceof PacAbstractCSLine) {
      _radicalEntity = ((PacAbstractCSLine) data).getOwner();   
    }
    }
  }

  protected Object getContainer() {
    return _radicalEntity;
  }

  /**
   * @return the _radicalEntity
   */
  protected RadicalEntity getRadicalEntity() {
    return _radicalEntity;
  }

  /**
   * Define the command corresponding to the action
   */
  protected abstract void defineCommand();

  /**
   * Set default values for computed line
   * 
   * @param csline
   * @param absCSLine
   * @param selectedNode
   */
  protected void setInitialValues(PacAbstractCSLine csline, PacAbstractCSLine absCSLine, IDesignViewNode selectedNode) {
    // Every text field gets this empty string and every enum its NONE value, with the generate
    // level starting at 10. The new line therefore carries no stale values before the reference
    // copy below.
    String value = "";
    // Init common values
    absCSLine.setAccessKey(value);
    absCSLine.setAccessKeySource(value);
    absCSLine.setBlockBase(null);
    absCSLine.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
    absCSLine.setDataElement(null);
    absCSLine.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
    absCSLine.setDisplayUse(PacScreenDisplayUseValues._NONE_LITERAL);
    absCSLine.setExternalName(value);
    absCSLine.setGenerateLevel(10);
    absCSLine.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
    absCSLine.setLineNumber(0);
    absCSLine.setOrganization(PacScreenOrganizationValues._NONE_LITERAL);
    absCSLine.setPreviousSegmentCode(value);
    absCSLine.setReceptionUse(PacScreenReceptionUseValues._NONE_LITERAL);
    absCSLine.setSubSchema(PacScreenSubSchemaValues._NONE_LITERAL);
    // The two type checks are independent. A server gets a fresh server usage object and a dialog
    // gets a fresh client one, each with NONE display, reception and organization values.
    if (_radicalEntity instanceof PacAbstractDialogServer) {
      PacServerUsageAndOrganization serverUsageAndOrg = PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization();
      absCSLine.setServerUsageAndOrganization(serverUsageAndOrg);
      absCSLine.getServerUsageAndOrganization().setDisplayUse(PacServerDisplayUseValues._NONE_LITERAL);
      absCSLine.getServerUsageAndOrganization().setReceptionUse(PacServerReceptionUseValues._NONE_LITERAL);
      absCSLine.getServerUsageAndOrganization().setOrganization(PacServerOrganizationValues._NONE_LITERAL);
    }
    if (_radicalEntity instanceof PacAbstractDialog) {
      PacClientUsageAndOrganization clientUsageAndOrg = PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization();
      absCSLine.setClientUsageAndOrganization(clientUsageAndOrg);
      absCSLine.getClientUsageAndOrganization().setDisplayUse(PacClientDisplayUseValues._NONE_LITERAL);
      absCSLine.getClientUsageAndOrganization().setReceptionUse(PacClientReceptionUseValues._NONE_LITERAL);
      absCSLine.getClientUsageAndOrganization().setOrganization(PacClientOrganizationValues._NONE_LITERAL);
    }

    // Take the values of the reference adding line
    if (csline != null) {
      // With a reference line, the new line takes its category, segment and line number, replacing
      // the 0 set above.
      absCSLine.setCategoryNature(csline.getCategoryNature());
      absCSLine.setSegmentCode(csline.getSegmentCode());
      absCSLine.setLineNumber(csline.getLineNumber());
    }

    else {
      // Name segment according to the root node
      PacScreenCategoryNatureValues defaultCategory = null;
      // Without a reference line, the category follows the selected root node, compared
      // case-sensitively: header gives NONE, iteration gives R and footer gives Z. Any other
      // category leaves the nature null.
      if (selectedNode.getCategory().equals("header")) {
        defaultCategory = PacScreenCategoryNatureValues._NONE_LITERAL;
      } else if (selectedNode.getCategory().equals("iteration")) {
        defaultCategory = PacScreenCategoryNatureValues._R_LITERAL;
      } else if (selectedNode.getCategory().equals("footer")) {
        defaultCategory = PacScreenCategoryNatureValues._Z_LITERAL;
      }
      absCSLine.setCategoryNature(defaultCategory);

      // A segment-call line takes its segment's name as its segment code, so the segment must
      // already be set before this call. Other lines get an empty code.
      if (absCSLine instanceof PacCSLineSegmentCall) {
        absCSLine.setSegmentCode(((PacCSLineSegmentCall) absCSLine).getSegment().getName());
      } else {
        absCSLine.setSegmentCode(value);
      }
    }
  }

  /**
   * Computes the insertion position among the CS lines of the radical entity
   * 
   * @param node
   */
  protected int computeInsertionPosition(IDesignViewNode node) {
    // Dispatches to the inherited two-argument version with the entity's CS lines. Dialog is
    // tested first, and an entity of neither type raises a RuntimeException naming its instance
    // type.
    if (_radicalEntity instanceof PacAbstractDialog) {
      return computeInsertionPosition(node, ((PacAbstractDialog) _radicalEntity).getCSLines());
    } else if (_radicalEntity instanceof PacAbstractDialogServer) {
      return computeInsertionPosition(node, ((PacAbstractDialogServer) _radicalEntity).getCSLines());
    } else {
      throw new RuntimeException("AddCSLineComonAction. Type not supported : " + _radicalEntity.eClass().getInstanceTypeName());
    }
  }

  /**
   * Returns the feature id depending on the RadicalEntity type
   */
  protected int getFeatureId() {
    // Uses the same type order as computeInsertionPosition: a dialog yields 50, a dialog server
    // yields 28, and any other type throws.
    if (_radicalEntity instanceof PacAbstractDialog) {
      return 50;
    } else if (_radicalEntity instanceof PacAbstractDialogServer) {
      return 28;
    } else {
      throw new RuntimeException("AddCSLineComonAction. Type not supported : " + _radicalEntity.eClass().getInstanceTypeName());
    }
  }
}
