package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * Manager of closing
 */
public class DesignViewClosingManager {

    /**
     * Shared between manageClosing and getListOfDesignsToBeSaved. It is reset to true at each
     * manageClosing and set to false only when the save dialog is cancelled.
     */
    private static boolean goOn;        // flag to continue on exit
                                        // (set to true in manageClosing)

    // Messages
    private static String EXIT_MESS1="EXIT_MESS1";
  
    /**
     * Like EXIT_MESS1, these fields hold key suffixes, not texts. getString turns "EXIT_MESS2"
     * into the key "DesignViewClosingManager.EXIT_MESS2".
     */
    private static String EXIT_MESS2="EXIT_MESS2";
    
    private static String EXIT_MESS3="EXIT_MESS3";
    
    private static String EXIT_MESS4="EXIT_MESS4";
    
    private static String EXIT_MESS5="EXIT_MESS5";
    
    private static String EXIT_TITLE="EXIT_TITLE";


    /**
     * Determines and returns the modified designs
     * @param designContextsList
     */
    private static List<String> determineAndReturnModifiedDesigns(Map<String, Context> designContextsList) {
        
    	List<String> mods = new ArrayList<String>();
        
        Iterator iter = designContextsList.keySet().iterator();
        while (iter.hasNext()) {
            
        	String designId = (String)iter.next();

        	Context context = (Context)designContextsList.get(designId);
            // Only dirty contexts are offered, in the map's iteration order.
            if (context.isDirty()) {
                mods.add(designId);
            }
        }
        
        return mods;
        
    }
    
    
    /**
     * Determines and returns the designs to be saved
     * @param dirtyDesignId
     */
    private static List<String> getListOfDesignsToBeSaved(List<String> dirtyDesignId) {
    	
    	//get the active shell
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        List<String> savedDesigns = new ArrayList<String>();
	
        ArrayContentProvider contentProvider = new ArrayContentProvider();
        LabelProvider labelProvider = new LabelProvider() {
            @Override
            public Image getImage(Object element) {
                return super.getImage(element);
            }

            public String getText(Object element) {
                String s = element.toString();
                return s;
            }
        };
        
        // The prompt joins five resource texts. The first is followed by a colon and a line break;
        // the fourth line gets no full stop.
        String msg = new StringBuilder(String.valueOf(getString(EXIT_MESS1))).append(":\n")
        								.append(getString(EXIT_MESS2)).append(".\n")
        								.append(getString(EXIT_MESS3)).append(".\n")
        								.append(getString(EXIT_MESS4)).append("\n")
        								.append(getString(EXIT_MESS5)).append(".")
        								.toString();	
	
        ListSelectionDialog dialog = new ListSelectionDialog(
	    		shell,
	    		dirtyDesignId.toArray(),  
	    		contentProvider, 
	    		labelProvider,
	    		msg);
        
	    // All dirty designs start checked, so OK without changes saves every one.
	    dialog.setInitialSelections(dirtyDesignId.toArray());
	    dialog.setTitle(getString(EXIT_TITLE));
	    dialog.open();
	    //ok
	    if (dialog.getReturnCode()==Window.OK) {
			
	    	// Only the designs left checked are returned. OK with none checked lets closing go on
	    	// without saving anything.
	    	for (int i = 0; i < dialog.getResult().length; i++) {
	    		savedDesigns.add((String)dialog.getResult()[i]);
		    }		
	    }
	    //cancel
	    else {
		    // Cancel, or closing the dialog window, stops the closing. The empty list is returned
		    // and nothing is saved.
		    goOn = false;
		    return savedDesigns;
	    }
   
	
	    return savedDesigns;
	    
    }

    
    /**
     * Manages the closing, according to modified designs
     * goOn is true if there was no modified design or if the selection is confirmed, 
     * goOn == false if the selection is canceled 
     * 
     * @param designContextsList
     * @param manager
     * @return
     */
    public static boolean manageClosing(Map<String, Context> designContextsList, PacDesignView manager) {
       
    	
        List<String> dirtyDesignId;
        List<String> savedDesigns;

        //initialize at true - the flag maybe modified into getListOfDesignsToBeSaved()
        goOn=true; 

        // With no dirty design no dialog is shown and closing proceeds.
        dirtyDesignId = determineAndReturnModifiedDesigns(designContextsList);
        //no modified designs
        if(dirtyDesignId.size() == 0) return goOn;
                
        //get now the list of the designs to be saved
        savedDesigns = getListOfDesignsToBeSaved(dirtyDesignId);
        
        //save only if the user has not canceled
        if (goOn) {
        	
			 // Designs are saved one by one in selection order; dirty designs left unchecked are
			 // not saved.
			 for( int i = 0; i < savedDesigns.size(); i ++ ) {
				  manager.saveOneInstanceOfDesign(savedDesigns.get(i));
			 }
        }  
    	
        return goOn;
    }
    
    /**
     * Get the string from the resource file
     * @param s
     * @return
     */
    private static String getString(String s)  {

    	String keyPrefix = DesignViewClosingManager.class.getSimpleName() + ".";
    	return PdpPacbasePlugin.getString(keyPrefix + s);
    	
    }
}
