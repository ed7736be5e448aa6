/*
 * Language hook for renaming a tag: it checks whether the view context allows it, supplies the
 * dialog and applies the language update. Its before and after selection methods match ICopy's
 * pair, which CopyTagAction calls around its own selection handling.
 */
package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;

/**
 * This interface allows to specify context menu items provided by a given language
 */
public interface IRename {
        
    public boolean isContextValid(TagsTreeView view);
    
    public Dialog getSpecificDialog(TagsTreeView view, NodeTag node);
    
    public boolean specificLanguageUpdate(String sort, NodeTag node, String declaredCbl, String cblRefer);
    
    public void beforeSelectionChanged(IAction action, ISelection selection);
    
    public void afterSelectionChanged(IAction action, ISelection selection);
    
    public NodeTag getNode();
}
