package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.common.merge.GenericComparator;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.macro.pacbase.merge.PacbaseEditorComparator;

/**
 * Action to compare the generated source and the mdl model of an entity.
 * The content of the macro is customized depending on its content.
 * 
 */

public class PacbaseSkeletonAction implements ISkeleton {
	
/**
 * Specific Pacbase editor 
 */	
public GenericComparator getComparator() {
	// A null model gets the default comparator; subclasses return a model key to get the
	// model-specific one.
	return getModel() == null ? new PacbaseEditorComparator() : new PacbaseEditorComparator(getModel());
}

/**
 * Get the model as a NodeTree
 */
  public  NodeTree getModelSkeleton() {
	  // With no model there is no reference skeleton, so null is returned.
	  return getModel() == null ? null : PdpMacroPacbasePlugin.getDefault().getPacbaseRefNodeTree(getModel());
  }

  /**
	 * Get the macro tags and content 
  */
 @Override
 public  NodeTree getMacroNodeTree(String text, String name) {
  	return InitCblgenFromCbltxt.createStringIGIFromSource(text, name, getModel(), "LOW");
  }

	/**
	 * How to merge the comparison - specific Pacbase merge implementation
	 */
 @Override
 public IMerge getMerge() {
	return new Merge(); 
 }
 

/**
 * The base returns null; subclasses override it with keys such as "server" or "folder".
 */
public String getModel() {
	return null;
}




}
