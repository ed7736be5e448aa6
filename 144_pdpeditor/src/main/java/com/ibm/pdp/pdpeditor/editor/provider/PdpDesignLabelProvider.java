/*
 * Supplies the images and text that JFace viewers show for design elements by handing each
 * IPTElement to the label provider that the "pacbase" facet registers for the element's document
 * type. getImage and getText both start from a fallback (the plugin's "unknown" image, the unknown
 * label) and keep it when the object is not an IPTElement or no provider exists for that type.
 * Only the text is then passed through the shared PTDecorator, and only when the display mode
 * differs from 1, the undecorated mode set by the no-argument constructor. setDisplayMode changes
 * which decoration later getText calls apply.
 */
package com.ibm.pdp.pdpeditor.editor.provider;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The label provider of PDP design elements, based on the pacbase facet
 */
public class PdpDesignLabelProvider
    extends LabelProvider
    implements IPTLabelProvider
{
    /**
     * The copyright
     */
    final static public String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** The decorator */
    protected PTDecorator _decorator = PTDecorator.getInstance();

    /** The display mode */
    protected int _displayMode;

    /**
     * Facet filter enabled
     */
    private boolean _facetFilterEnabled = false;

    /**
     * ZOOM enabled
     */
    private boolean _zoomEnabled = false;

    /**
     * FILTER enabled
     */
    private boolean _filterEnabled = false;

    /**
     * Creates a new PdpDesignLabelProvider
     */
    public PdpDesignLabelProvider()
    {
        // Display mode without decoration
        _displayMode = 1;
    }

    /**
     * Creates a new PdpDesignLabelProvider
     * 
     * @param displayMode the display mode
     */
    public PdpDesignLabelProvider(int displayMode)
    {
        // The mode is stored as given and later passed unchanged to the decorator; only the value
        // 1 switches decoration off.
        _displayMode = displayMode;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    public Image getImage(Object object)
    {
        // Fallback returned for non-IPTElement objects and for document types without a facet
        // provider.
        Image image = PTExplorerPlugin.getDefault().getImage("unknown");
        if (object instanceof IPTElement)
        {
            IPTElement element = (IPTElement) object;
            PTFacet pdpFacet = PTModelManager.getFacet("pacbase");
            // The provider lookup is keyed on the element's document type, so elements of the same
            // type share one provider.
            PTFacetLabelProvider facetLabelProvider = pdpFacet.getLabelProvider(element.getDocument().getType());
            if (facetLabelProvider != null)
                image = facetLabelProvider.getImage(element);
        }
        return image;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object object)
    {
        // Fallback text, kept when the object is not an IPTElement or no provider matches its
        // type.
        String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
        if (object instanceof IPTElement)
        {
            IPTElement element = (IPTElement) object;
            Document metaDocument = element.getDocument();
            PTFacet pdpFacet = PTModelManager.getFacet("pacbase");
            PTFacetLabelProvider facetLabelProvider = pdpFacet.getLabelProvider(metaDocument.getType());
            if (facetLabelProvider != null)
                label = facetLabelProvider.getText(element);

            // Decorate
            if (_displayMode != 1)
            {
                // Decoration also applies to the fallback label when an IPTElement's type has no
                // provider.
                label = _decorator.decorateLabel(label, element, _displayMode);
            }
        }
        return label;
    }
    
    /** 
     * Set the display mode
     * 
     * @param displayMode the display mode
     */
    public void setDisplayMode(int displayMode)
    {
        // Only stores the mode; viewers pick it up the next time they ask for text.
        _displayMode = displayMode;
    }
}
