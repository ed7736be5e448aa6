package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.MacroTool;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.interfaces.ISkeleton;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IViewPart;

/**
 * Menu action that applies one skeleton to the Macro Tool view. The chosen skeleton's action is
 * disabled and the others are re-enabled, so the disabled item marks the current choice.
 */
public class SkeletonAction extends Action {
  
  public final static String copyright = 
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  private ISkeleton _skeleton;
  
  public SkeletonAction(ISkeleton skeleton) {
    _skeleton = skeleton;
  }
  
  public ISkeleton getSkeleton() {
	return _skeleton;
  }
  
  /**
   * Merge the both nodes trees of the current skeleton (model) to display it in the structured view and configure the synchronized action
   * @param skeleton: The added skeleton
   */
  public static void mergeNodeTrees(ISkeleton skeleton) {
    ArrayList<NodeTree> nTrees = new ArrayList<NodeTree>();

    // The macro tree is built from the full editor text, and the same text is compared with the
    // merged result below to decide synchronization.
    NodeTree macroTree = skeleton.getMacroNodeTree(getView().getAssociatedEditor().getDocument().get(), getView().getControler().getResourceName());

    NodeTree skeletonTree = skeleton.getModelSkeleton();
    // Skeleton and selected model are recorded even when the skeleton tree is null; in that case
    // the unmerged macro tree is shown as it is.
    getView().getControler().setSkeleton(skeletonTree);
    getView().getControler().setSelectedModel(skeleton.getModel());

    if (skeletonTree != null) {
      Properties properties = new Properties();

      // the text object is just used like a tag to identify the element in the structured view
      properties.setProperty("model", "skeleton"); //$NON-NLS-1$ //$NON-NLS-2$
      skeletonTree.getRootTag().setProperties(properties);
      // Both trees get the skeleton's comparator before the merge, so tags on both sides are
      // matched by the same rules.
      skeletonTree.setComparator(skeleton.getComparator());
      macroTree.setComparator(skeleton.getComparator());  
      nTrees.add(macroTree);

      IMerge merge = skeleton.getMerge();
      macroTree = merge.mergeFromTrees(skeletonTree, nTrees);
      // Only whitespace at both ends is ignored; any other difference between the merged text and
      // the editor text marks the editor as desynchronized.
      if (macroTree.getAllText().toString().trim().equals(getView().getAssociatedEditor().getDocument().get().trim())) {
        getView().getControler().getEditorLink().setEditorDesynchronized(false);
      } else {
        getView().getControler().getEditorLink().setEditorDesynchronized(true);
      }
    }

    getView().getControler().setNodeTree(macroTree);
    getView().setNodeTree(macroTree);
    getView().update();
  }

  /**
   * @return The Macro Tool view
   */
  private static TagsTreeView getView() {
    // Null when the view is not open or has another type; mergeNodeTrees uses the result without
    // checking.
    TagsTreeView view = null;
    IViewPart viewPart = MacroTool.findView("com.ibm.pdp.macro.common.views.TagsTreeView"); //$NON-NLS-1$
    if (viewPart instanceof TagsTreeView) {
      view = (TagsTreeView) viewPart;
    }
    return view;
  }
  
  /**
   * We set the current skeleton in the menu to be able to modify it if several have been added
   */
  public void run() {
    mergeNodeTrees(_skeleton);
    // After choosing a skeleton, we disable it
    setEnabled(false);
    // After choosing a skeleton, we need to enable the other skeletons
    configureEnabledItems();
  }
  
  /**
   * Configure the enabled items skeletons (in the Macro Tool view)
   */
  private void configureEnabledItems() {
    TagsTreeView view = getView();
    IMenuManager barMenuMgr = view.getViewSite().getActionBars().getMenuManager();
    IContributionItem item[] = barMenuMgr.getItems();
    for (int i=0;i<item.length;i++) {
      // Only actions one level down, inside submenus of the view menu, are visited; actions placed
      // directly in the menu are skipped.
      if (item[i] instanceof MenuManager) {
        IContributionItem skeletonItem[] = ((MenuManager)item[i]).getItems();
        for (int j = 0; j < skeletonItem.length; j++) {
          if (skeletonItem[j] instanceof ActionContributionItem) {
            IAction skeletonAction = ((ActionContributionItem)skeletonItem[j]).getAction();
            if ((skeletonAction instanceof SkeletonAction) && !skeletonAction.equals(this)) {
              ((SkeletonAction)skeletonAction).setEnabled(true);
            }
          }
        }
      }
    }
    if (getView() != null) {
      getView().getControler().setSelectedModel(_skeleton.getModel());
    }
  }

}
