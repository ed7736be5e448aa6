/*
 * Creates a single category CE line and adds it to the screen through an EMF AddCommand. Unlike
 * the other single-line actions, it always places the line after the existing CE lines, not at a
 * position derived from the selected node.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;

public class AddCELineCategoryAction extends AddCELineSingleCommonAction {

  public AddCELineCategoryAction(PdpDesignView view, IDesignViewNode node) {
    super(view, node);   
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pacbase.dialogcommon.designview.actions.AddCELineSingleCommonAction#getNewCELine()
   */
  protected PacAbstractCELine getNewCELine() {
    // The new category starts with a placeholder name and the Z nature. Returning a non-null line
    // is what lets defineCommand build a command.
    PacCELineCategory ceLineCategory = PacbaseFactory.eINSTANCE.createPacCELineCategory();
    ceLineCategory.setCategoryName("New Category");
    ceLineCategory.setCategoryNature(PacScreenCECategoryNatureValues._Z_LITERAL);
    return ceLineCategory;
  }
  
  protected void defineCommand() {
    // A new category is appended after the existing CE lines
    PacAbstractCELine ceLine = getNewCELine();
    if (ceLine != null) {
      // Using the list size as the index appends the line: with four existing CE lines the index
      // is 4, so the category becomes the fifth line.
      int insertionPosition = ((PacScreen) _radicalEntity).getCELines().size();
      // feature id of the screen's CE lines
      int featureID = 58;
      EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
      _command = AddCommand.create(_editingDomain, _radicalEntity, feature, ceLine, insertionPosition);
    }
  }
}
