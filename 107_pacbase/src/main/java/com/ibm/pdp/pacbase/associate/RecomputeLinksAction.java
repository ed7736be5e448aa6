/*
 * Runs a rebuild of the design-to-generated-file associations for one location through the
 * singleton manager, then tells the user it is done. The menu label, dialog title and message are
 * all looked up from the plugin's message keys.
 */
package com.ibm.pdp.pacbase.associate;

import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Contextual menu allowing the user to recompute the links between
 * the elements in PacBase and the COBOL files associated.
 */
public class RecomputeLinksAction extends Action 
{
	private static String MAPPING_REBUILD_TITLE = "MAPPING_REBUILD_TITLE";
	private static String MAPPING_REBUILD_MESSAGE = "MAPPING_REBUILD_MESSAGE";
	private static String MAPPING_REBUILD_ACTION_LABEL = "MAPPING_REBUILD_ACTION_LABEL";
	
	PTShadowLocation _location = null;

	public RecomputeLinksAction(PTShadowLocation location)
	{
		_location = location;
	}
	
	public void run()
	{
		DesignGeneratedAssocManager m = DesignGeneratedAssocManager.getInstance();
		// The rebuild runs on the calling thread inside a busy indicator, so the dialog below
		// appears only after it finishes.
		m.recomputeMappings(_location);
		
		MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), getString(MAPPING_REBUILD_TITLE), getString(MAPPING_REBUILD_MESSAGE));
	}
	
	private String getString(String key)
	{
		String prefix = RecomputeLinksAction.class.getSimpleName();
		// For example, the title key resolves to "RecomputeLinksAction.MAPPING_REBUILD_TITLE".
		return PdpPacbasePlugin.getString(prefix + "." + key);	//$NON-NLS-1$
	}
	
	public String getText()
	{
		return getString(MAPPING_REBUILD_ACTION_LABEL);
	}
}
