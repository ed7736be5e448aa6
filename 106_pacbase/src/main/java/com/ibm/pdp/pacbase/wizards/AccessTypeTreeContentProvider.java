/*
 * Supplies a two-level tree of access types to a JFace tree viewer. There are three root
 * categories, and each one expands to a fixed array of coded access types. getElements ignores its
 * input and returns the roots. getChildren and hasChildren decide by comparing the element's
 * access type code with the root codes. No state is kept between calls, so inputChanged and
 * dispose have nothing to do.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AccessTypeTreeContentProvider implements ITreeContentProvider, IPacFunctionConstants
{	
	/**
	 * getChildren and hasChildren compare element codes against these three category codes, so a
	 * child carrying one of these codes would be treated as a category.
	 */
	private static final String STANDARD = "STANDARD";
	private static final String SERVER = "SERVER";
	private static final String DLI = "DLI";

	/**
	 * Root nodes in display order; getFirstElement returns index 0, which is the standard
	 * category.
	 */
	public static final AccessTypeFunction[] FIRST_LEVELS = {
		new AccessTypeFunction(STANDARD, Messages.ACCESS_TYPE_STANDARD),
		new AccessTypeFunction(SERVER, Messages.ACCESS_SERVER),
		new AccessTypeFunction(DLI, Messages.ACCESS_DL1)
	};
	
	/**
	 * Children of the standard category, each pairing a short code with a localized label.
	 */
	public static final AccessTypeFunction[] PREDEFINED_ACCESS_TYPES = {
		new AccessTypeFunction("CL", Messages.ACCESS_CLOSE),
		new AccessTypeFunction("D", Messages.ACCESS_DELETE),
		new AccessTypeFunction("EB", Messages.ACCESS_END_BROWSE),
		new AccessTypeFunction("R", Messages.ACCESS_READ),
		new AccessTypeFunction("RA", Messages.ACCESS_READ_ALL),
		new AccessTypeFunction("RN", Messages.ACCESS_READ_NEXT),
		new AccessTypeFunction("RU", Messages.ACCESS_READ_UPDATE),
		new AccessTypeFunction("RW", Messages.ACCESS_REWRITE),
		new AccessTypeFunction("P", Messages.ACCESS_START),
		new AccessTypeFunction("UN", Messages.ACCESS_UNLOCK),
		new AccessTypeFunction("W ", Messages.ACCESS_WRITE)
	};

	public static final AccessTypeFunction[] PREDEFINED_ACCESS_TYPES_SERVER = { 
		new AccessTypeFunction("R1", Messages.CALL_ALIM),
		new AccessTypeFunction("R2", Messages.CALL_CALL),
		new AccessTypeFunction("R3", Messages.CALL_RETC)			
	};
	
	public static final AccessTypeFunction[] PREDEFINED_ACCESS_TYPES_DLI = { 
		new AccessTypeFunction("1", "CALL 1"),
		new AccessTypeFunction("2", "CALL 2"),
		new AccessTypeFunction("3", "CALL 3")			
	};
	
     /**
      * Disposes any resources
      */
    public void dispose() {}

    /**
     * Called when the input changes.
     * @param viewer
    * @param newInput
    * @param oldInput
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

    /**
     * Returns the nodes children
     */
    public Object[] getChildren(Object parentElement) 
    {
      	// The casts are unchecked, so every element passed in must be an AccessTypeFunction; for
      	// example, code "SERVER" selects the three R1 to R3 entries.
      	if (STANDARD.equals(((AccessTypeFunction)parentElement).getAccesType()))
    	{
    		return PREDEFINED_ACCESS_TYPES;
    	}
      	else if (SERVER.equals(((AccessTypeFunction)parentElement).getAccesType()))
      	{
      		return PREDEFINED_ACCESS_TYPES_SERVER;
      	}
      	else if (DLI.equals(((AccessTypeFunction)parentElement).getAccesType()))
      	{
      		return PREDEFINED_ACCESS_TYPES_DLI;
      	}
	    // Leaf codes such as "R" match no category and get null here; hasChildren reports false
	    // for the same elements.
	    return null;
    }

    /**
     * Returns the root elements
     */
    public Object[] getElements(Object inputElement) 
    {
		return FIRST_LEVELS;
    }

    /**
     * Returns the nodes parent
     */
    public Object getParent(Object element) 
    {
		// Parent links are not tracked, so every element reports no parent.
		return null;
    }

    /**
     * Returns whether the node has children
     */
    public boolean hasChildren(Object element) 
    {
		// An element has children exactly when its code equals a root code; for example, "DLI"
		// gives true and "1" gives false.
		for (AccessTypeFunction firstLevel : FIRST_LEVELS)
		{
			if (firstLevel.getAccesType().equals(((AccessTypeFunction)element).getAccesType()))
			{
				return true;
			}
		}
		return false;
    }
    
    public AccessTypeFunction getFirstElement() 
    {
    	return FIRST_LEVELS[0];
    }

}
