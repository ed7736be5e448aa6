/*
 * Keeps shared resolver state in one lazily created instance and maps model entities to the entity
 * that contains them. Callers reach the state through getInstance, which builds the object
 * together with its path list and its registry map of RadicalEntity values keyed by string. Both
 * getters recreate their collection if it is null and return that same collection, so edits made
 * through one caller are seen by every holder of the instance. The resolving mode is stored as a
 * plain int, while getParent works only from the argument's concrete type and touches no state.
 */
package com.ibm.pdp.maf.rpp.util.impl;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MAFResolver {

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03" //$NON-NLS-1$
			+ "\n(C) Copyright IBM Corp. 2018.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * These are the only two modes the getter reports; any other stored int is read back as
	 * _MAF_NORMAL.
	 */
	public static final int _MAF_NORMAL = 0;
	public static final int _MAF_REGISTRY = 1;
	
	/**
	 * Singleton instance 
	 */
	private static MAFResolver _instance = null;
	
	
	/**
	 * Get Singleton instance
	 */
	public static MAFResolver getInstance() {
		// The first call creates the instance and fills both collections; every later call returns
		// that same object.
		if (_instance == null) {
			_instance = new MAFResolver();
			_instance._mafPaths = new ArrayList<String>();
			_instance._mafRegistry = new HashMap<String, RadicalEntity>();
		}
		return _instance;
	}
	
	private int _mafResolvingMode = _MAF_NORMAL;
	
	public int getMAFResolvingMode() {
		// For example, after setMAFResolvingMode(5) the field holds 5, yet this method returns 0.
		if (_mafResolvingMode == _MAF_NORMAL ||
				_mafResolvingMode == _MAF_REGISTRY) {
			return _mafResolvingMode;
		} else {
			return _MAF_NORMAL;
		}
	}
	
	/**
	 * Any int is stored as given; the range check happens only when the mode is read back.
	 */
	public void setMAFResolvingMode(int mafResolvingMode) {
		_mafResolvingMode = mafResolvingMode;
	}
	
	private Map<String, RadicalEntity> _mafRegistry = null;
	public Map<String, RadicalEntity> getMAFRegistry() {
		if (_mafRegistry == null) {
			_mafRegistry = new HashMap<String, RadicalEntity>();
		}
		return _mafRegistry;
	}
	
	private List<String> _mafPaths = null;
	public List<String> getMAFPaths() {
		if (_mafPaths == null) {
			_mafPaths = new ArrayList<String>();
		}
		return _mafPaths;
	}
	
	/**
	 * Checks the argument against six model types in turn and returns the link of the first match;
	 * a null argument or any other type leaves the result null.
	 */
	public RadicalEntity getParent(RadicalEntity radicalObject) {
		RadicalEntity parentObject = null;
		
		if (radicalObject instanceof DataElement) {
			DataElement de = (DataElement)radicalObject;
			List<DataDescriptionExtension> ddes = ((DataElementDescription)de.getDataDescription()).getExtensions();
			// Only the first PacDataElementDescription among the extensions supplies the parent;
			// when there is none, the result stays null.
			for (DataDescriptionExtension dde : ddes) {
				if (dde instanceof PacDataElementDescription) {
					PacDataElementDescription pdde = (PacDataElementDescription)dde;
					parentObject = pdde.getParent();
					break;
				}
			}
			
		} else {
			if (radicalObject instanceof PacScreen) {
				PacScreen ps = (PacScreen)radicalObject;
				parentObject = ps.getDialog();
			} else {
				if (radicalObject instanceof PacFolder) {
					PacFolder pf = (PacFolder)radicalObject;
					parentObject = pf.getPacDialogFolder();
				} else {
					if (radicalObject instanceof PacCommunicationMonitor) {
						PacCommunicationMonitor pcm = (PacCommunicationMonitor)radicalObject;
						parentObject = pcm.getPacDialogCommunicationMonitor();
					} else {
						if (radicalObject instanceof PacFolderView) {
							PacFolderView pfv = (PacFolderView) radicalObject;
							parentObject = pfv.getFolder();
						} else {
							if (radicalObject instanceof PacServer) {
								PacServer ps = (PacServer) radicalObject;
								parentObject = ps.getDialog();
							}
						}
					}
				}
			}
		}
		return parentObject;
	}
}
