/*
 * A design view node that holds only a data object. getData and setData read and write it, while
 * every other getter returns null or false and every other setter ignores its argument. As a
 * result the node has no label, image, parent or children, and reports itself as neither editable
 * nor showable.
 */
package com.ibm.pdp.framework.editor.design.designview;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import java.util.List;

import org.eclipse.swt.graphics.Image;

public class EmptyDesignViewNode implements IDesignViewNode
{
    /** the copyright statement */
    public final static String copyright = "Licensed Materials - Property of Acme Systems\n" +
        "5725-H03\n" + 
        "(C) Copyright Acme Systems 2014.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";
    
    /**
     * The only state; it is set by the constructor and by setData.
     */
    Object data = null;
    
    public EmptyDesignViewNode(Object data)
    {
        this.data = data;
    }

    public Object getData()
    {
        return data;
    }

    public Image getImage()
    {
        return null;
    }

    public String getLabel()
    {
        return null;
    }

    public String getValue()
    {
        return null;
    }

    public String getToolTip()
    {
        return null;
    }

    public String getCategory()
    {
        return null;
    }

    public boolean isEditable()
    {
        return false;
    }

    public boolean isShowable()
    {
        // Always false, whatever setShowable was given.
        return false;
    }

    public List<IDesignViewNode> getChildren()
    {
        // Returns null rather than an empty list, so callers walking children must check for null.
        return null;
    }

    public IDesignViewNode getParent()
    {
        return null;
    }

    public void setSeverityMarker(int severityMarker)
    {
       ;
    }

    public void setEditable(boolean isEditable)
    {
        ;
    }

    public void setData(Object data)
    {
        this.data = data;
    }

    public void setChildren(List<IDesignViewNode> children)
    {
        ;
    }

    public void setParent(IDesignViewNode parent)
    {
        ;
    }

    public void setLabel(String label)
    {
        ;
    }

    public void setValue(String value)
    {
        ;
    }

    public void setImage(Image image)
    {
        ;
    }

    public void setShowable(boolean isShowable)
    {
        ;
    }

    public void setToolTip(String toolTip)
    {
        ;
    }

    public void setCategory(String category)
    {
        ;
    }
}
