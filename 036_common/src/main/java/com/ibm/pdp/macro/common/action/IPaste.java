package com.ibm.pdp.macro.common.action;

import com.ibm.pdp.macro.common.dialog.CommonDialog;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.views.TagsTreeView;

/**
 * This interface allows to specify context menu items provided by a given language
 */
public interface IPaste {

    public boolean specificLanguageUpdate(String sort, NodeTag copiedNode, String declaredCbl, String cblRefer);

    /**
     * Language-specific dialog for the pasted tag, built for the given tree view.
     */
    public CommonDialog getSpecificDialog(TagsTreeView tagsTreeView, NodeTag nTag);

    public boolean isSingleTag(NodeTag copiedNode);

    public NodeTag getNode();
}
