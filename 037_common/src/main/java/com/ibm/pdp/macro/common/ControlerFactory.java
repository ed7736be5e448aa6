/*
 * Keeps one controler per editor resource name behind a lazily created singleton. getControler
 * returns the cached controler for a name, creating and storing a Controler on the first request.
 * dispose drops an entry by the controler's own resource name, which EditorLink does once its last
 * editor is removed, so a later request for that name builds a fresh controler.
 */
package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IControlerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton factory keeping one controler per resource name.
 */
public class ControlerFactory implements IControlerFactory {

    /**
     * Created together with the singleton in getInstance, so any instance reached through
     * getInstance has a non-null map.
     */
    private Map<String, IControler> controlers;
    private static ControlerFactory controlerFactoryUniqueInstance;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private ControlerFactory()
    {}

    public static synchronized ControlerFactory getInstance()
    {
        if (controlerFactoryUniqueInstance == null)
        {
           controlerFactoryUniqueInstance = new ControlerFactory();
           controlerFactoryUniqueInstance.controlers = new HashMap<String, IControler>();
        }
        return controlerFactoryUniqueInstance;
    }
    

    /**
     * @param selectedTextEditorName the selected text editor resource name
     * @return the Tags Tree View Controler for this resource
     */
    @Override
    public IControler getControler(String selectedTextEditorName)
    {
    	// A name seen before returns the same controler, so editors on one resource share its node
    	// tree and editor link.
    	IControler c = controlers.get(selectedTextEditorName);
    	if (c == null)
    	{
    		c = new Controler(selectedTextEditorName);
    		controlers.put(selectedTextEditorName,c);
    	}
       return c;
    }
    
    void dispose( IControler controler )
    {
    	// An empty map returns at once, before getResourceName is called.
    	if (controlers.size() == 0 ) return;
    	// The entry is removed by name, whatever controler is currently stored under that name.
    	controlers.remove(controler.getResourceName());
    }
}
