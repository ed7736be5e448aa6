package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.pac.dialog.Dialog;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.program.Program;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

/**
 * The external name must be the same as the technical name.
 */
public class SameNameAsExternalName extends AbstractDesignRule {
	
	/**
	 * Analyze All resources
	 */
	public boolean analyzeResource(DesignEntityResource resource) {
		return analyzeSpecificType(resource);
	}
	/**
	 * The external name must be the same as the technical name.
	 */
	protected boolean analyzeDialog(DesignEntityResource resource) {
		Dialog d = resource.getDialog();
		// An empty external name passes; only a non-empty name different from the technical name
		// fails, e.g. name "ABC" with external name "ABD".
		if (!((d.getName().equals(d.getProgramExternalName()) || "".equals(d.getProgramExternalName()))))
			return false;
		return true;
	}
	/**
	 * The external name must be the same as the technical name.
	 */
	protected boolean analyzeDialogServer(DesignEntityResource resource) {
		DialogServer ds = resource.getDialogServer();
		if (!((ds.getName().equals(ds.getProgramExternalName()) || "".equals(ds.getProgramExternalName()))))
			return false;
		return true;
	}
	
	/**
	 * The external name must be the same as the technical name.
	 */
	protected boolean analyzeProgram(DesignEntityResource resource) {
		Program p = resource.getProgram();
		// Programs compare their technical name with the program id instead of an external name,
		// and an empty id passes.
		if (!((p.getName().equals(p.getProgramId()) || "".equals(p.getProgramId()))))
			return false;
		return true;
	}
	
	/**
	 * The external name must be the same as the technical name.
	 */
	protected boolean analyzeScreen(DesignEntityResource resource) {
		Screen s = resource.getScreen();
		if (!((s.getName().equals(s.getProgramExternalName()) || "".equals(s.getProgramExternalName()))))
			return false;
		return true;
	} 
	
	/**
	 * The external name must be the same as the technical name.
	 */
	protected boolean analyzeServer(DesignEntityResource resource) {
		Server s = resource.getServer();
		if (!((s.getName().equals(s.getProgramExternalName()) || "".equals(s.getProgramExternalName()))))
			return false;
		return true;
	} 
	
	

}
