package com.ibm.pdp.engine.internal;

import com.ibm.pdp.engine.IGeneratedInfo;

/**
 * Extension point for engine framework users to help refactor the Code.
 * This refactor is done when text is generated from a PDP model :
 * 	- runs before offset computation
 *  - can reorganize the sons of a generated tag
 *  - can add message markers
 */
public interface IOrganizeExtension
{
    /** Contributor Copyright */
    String copyright = 
            "Licensed Materials - Property of Northwind Labs\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Northwind Labs 2015, 2016.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /**
     * Refactor the code to apply :
     *  - destructive layout rules (ie. spaces, tabs, etc.)
     *  - add message markers
     *  - move order of declarations and blank lines
     * @param textProcessor the text processor
     * @return a modified generatedInfo
     */
    com.ibm.pdp.engine.IGeneratedInfo refactor(com.ibm.pdp.engine.ITextProcessor textProcessor);

    /**
     * Move sub functions that have been deleted to the bottom
     * @return a new generated info, with sub functions deleted moved to the end of the whole text
     */
    IGeneratedInfo moveDeletedSubFunctions();

    /**
     * This method will merge the tag corresponding to the source model with the output generatedInfo.<br/>
     * The syntactic comment tags will be added.
     * 
     * @param generatedInfo
     *     the IGeneratedInfo of the source code.
     * @return the output generatedInfo with the tag of source code (comment ... ).
     */
    IGeneratedInfo mergeSyntacticTagsWithGeneratedInfo(IGeneratedInfo generatedInfo);
    
    /**
     * Does whole IGeneratedInfo contain virtual Macro Tag?
     * Virtual Macro Tag of type "VM_elseif" or "VM_elsedef".
     * @param genInfo IGeneratedInfo
     * @return is any VM_elseif or VM_elsedef tag present ?
     */
    boolean isVirtualMacroUsed(IGeneratedInfo genInfo);
    
    /**
     * Remove tags of type "VM_elseif" or "VM_elsedef".
     * Children of removed tags are inserted to parent of removed tag.
     * @param genInfo IGeneratedInfo
     * @return new IGeneratedInfo, copy of initial IGeneratedInfo
     */
    IGeneratedInfo cleanVirtualMacroTags(IGeneratedInfo genInfo);
    
    /**
     * Instanciate a new text processor with the given generated info and the given reference logical generated info (non organized)
     * @param generatedInfo
     * @param logicalGeneratedInfo
     * @return a new instance of the ITextProcessor SPI
     */
    com.ibm.pdp.engine.ITextProcessor instanciateNewTextProcessor(IGeneratedInfo generatedInfo, IGeneratedInfo logicalGeneratedInfo);
}
