/*
 * Feeds a wizard tree of locations, folders and elements. The input list becomes the roots. A
 * location gives either the folders named in the constructor's list or, when that list is empty,
 * all its folders. A folder's children come from the current view selection and not from the
 * folder itself: each selected element, plus, for a data unit, the element of each data definition
 * it calls. The result is sorted by a text key.
 */
package com.ibm.pdp.liberr.provider;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class LibErrGenerateContentProvider implements ITreeContentProvider {
	
	/**
	 * Replaced by the constructor argument; getChildren calls isEmpty on it, so a null argument
	 * fails there.
	 */
	private List<?> _availableFolders = new ArrayList(); 
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public LibErrGenerateContentProvider(List<?> availableFolders){
		_availableFolders = availableFolders;
	}

	/**
	 * A List input yields its items as roots; any other input yields no roots.
	 */
	public Object[] getElements(Object object) {
		Object[] array = new Object[0];
        
		if (object instanceof List){
			array = ((List) object).toArray();
		}
		return array;
	}


	public Object[] getChildren(Object parent) {
		Object[] array = new Object[0];

		if (parent instanceof IPTLocation) {
			List<IPTFolder> displayedFolders = new ArrayList<IPTFolder>();
			IPTLocation location = (IPTLocation) parent;
			
			// The names must be folder names known to the location, such as "DataUnit".
			if (!_availableFolders.isEmpty()){
				for (int i=0; i < _availableFolders.size(); i++){
					String folderName = (String)_availableFolders.get(i) ;
					IPTFolder shadowFolder = location.getFolder(folderName);
					displayedFolders.add(shadowFolder);
				}
			}else{
				for (Iterator folders = location.folders(); folders.hasNext();) {
					IPTFolder iptFolder = (IPTFolder) folders.next();
					displayedFolders.add(iptFolder);
				}
			}
 
			array = displayedFolders.toArray();

		} else if (parent instanceof IPTFolder) {
			IPTFolder folder = (IPTFolder) parent;
		    ArrayList<IPTElement> al = new ArrayList<IPTElement>();
			TreeSet<String>ts = new TreeSet<String>();
			HashMap<String, IPTElement> hm =new HashMap<String, IPTElement>();
			PTViewService.getSelection();
			Iterator iteratorDU = PTViewService.getSelection().iterator();
			while(iteratorDU.hasNext()){
				// Assumes every selected item is an IPTElement; anything else fails the cast.
				IPTElement element = (IPTElement)iteratorDU.next();
				// The key is the project followed by the document name, for example "P1" + "DU1"
				// gives "P1DU1".
				StringBuffer keyHm = new StringBuffer();
				keyHm.append(element.getProject());
				keyHm.append(element.getDocument().getName());
				// The TreeSet keeps keys sorted and drops duplicates; for a repeated key the map
				// keeps the last element stored.
				ts.add(keyHm.toString());
				hm.put(keyHm.toString(),element);
				RadicalEntity  objDU = PTModelService.getResource(element.getPath());
				if(objDU instanceof DataUnit){
					DataUnit du = (DataUnit)objDU;
					Iterator iDataCall = du.getComponents().iterator();
					while (iDataCall.hasNext()) {
						DataCallImpl da =(DataCallImpl)iDataCall.next();
						// The key buffer is never reset, so each call's key extends the one
						// before: "P1DU1", then "P1DU1P2D1", then "P1DU1P2D1P2D2". The data unit's
						// key is therefore a prefix and sorts before its calls.
						keyHm.append(da.getDataDefinition().getProject());
						keyHm.append(da.getDataDefinition().getName());
						// Looks up the called definition's element in the selected location by its
						// design id for that definition's project.
						IPTElement ipte = PTViewService.getSelectedLocation().getElement(da.getDataDefinition().getDesignId(da.getDataDefinition().getProject()));
						ts.add(keyHm.toString());
						hm.put(keyHm.toString(),ipte); 
					}										
				}
			}
			// Elements come out in key order rather than in selection order.
			Iterator<?> it = ts.iterator();
			while(it.hasNext()){
				al.add(hm.get(it.next()));
				
			}
		       array = al.toArray();
		}
		return array;
	}

	public Object getParent(Object object) {
		Object parent = null;
		if (object instanceof IPTFolder) {
			IPTFolder folder = (IPTFolder) object;
			parent = folder.getLocation();		
		} else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			parent = element.getFolder();	
		}

		return parent;
	}

	/**
	 * Builds the full child list just to test its size, so for a folder it rereads the whole
	 * selection each time.
	 */
	public boolean hasChildren(Object parent) {
		if(getChildren(parent).length > 0 ) {
			return true;
		} else {
			return false;
		}
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
