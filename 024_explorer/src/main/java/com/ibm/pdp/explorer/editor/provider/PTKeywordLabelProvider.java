/*
 * Supplies the icon and text that JFace viewers show for keywords: a Keyword gets the "keyword"
 * image and its own name, while any other object falls back to the unknown image and the unknown
 * label.
 */
package com.ibm.pdp.explorer.editor.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Keyword;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * label provider for keywords
 * add the keyword icon
 * 
 */
public class PTKeywordLabelProvider extends LabelProvider {
    
    /**
     * Component Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5724-T07\n" + "(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
    
    @Override
    public Image getImage(Object pKeyword) {
        // Starts from the unknown icon, so null or a non-keyword element still gets an image,
        // because instanceof is false for null.
        Image lReturnImage = PTExplorerPlugin.getDefault().getImage("unknown"); 
        if (pKeyword instanceof Keyword) {
        	lReturnImage = PTExplorerPlugin.getDefault().getImage("keyword");
        }
        return lReturnImage;
    }
    
    @Override
    public String getText(Object pKeyword) {
        // Default label for anything that is not a Keyword, null included.
        String lReturnText = PTModelLabel.getString(PTModelLabel._UNKNOWN);
        if (pKeyword instanceof Keyword) {
        	Keyword keyword = (Keyword) pKeyword;
        	lReturnText = keyword.getName();
        }
        return lReturnText;
    }
}
