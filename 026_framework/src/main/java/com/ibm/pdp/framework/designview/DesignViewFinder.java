package com.ibm.pdp.framework.designview;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IDesignView;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.util.Util;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible of managing design view.
 */
public class DesignViewFinder {
	
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n" + "(C) Copyright Acme Corp. 2010, 2016." + "   All rights reserved.\n"
		+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with Acme Corp.";

	/** true until a design view lookup has been done with forced creation */
	private static boolean firstTime = true;

	/**
	 * Find the design view associated to PDP basic generation process and force the creation if needed.
	 * 
	 * @param resourceName the resource name for which design view is needed
	 * @param forceCreation flag for creating design view
	 * @return the pdp design view.
	 */
	private static IDesignView findBasicPdpDesignView(String resourceName, boolean forceCreation) {
		IDesignView designView = null;
		// The generic lookup is tried first. The workbench page is consulted only when it finds no
		// design view.
		IViewPart viewPart = PdpTool.findView(PdpDesignView.ID);
		if (viewPart instanceof IDesignView) {
			designView = (IDesignView) viewPart;
		}
		else {
			// firstTime is static and shared with the specific lookup and all resources. Once any
			// forced lookup has run, a missing view is never looked for again, and null is
			// returned.
			if (!firstTime) {
				return null;
			}
			if (!forceCreation) {
				return null;
			}
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window == null) {
				return null;
			}
			IWorkbenchPage page = window.getActivePage();
			if (page == null) {
				return null;
			}
			
			try {
				// showView opens the view if needed and makes it visible (VIEW_VISIBLE) without an
				// explicit activation. The null argument means there is no secondary ID.
				viewPart = page.showView(PdpDesignView.ID, null, IWorkbenchPage.VIEW_VISIBLE);
			} catch (Exception e) {
				Util.rethrow(e);
			}
			
			if (viewPart != null) {
				// A found part that is not an IDesignView still yields null.
				if (viewPart instanceof IDesignView) {
					designView = (IDesignView) viewPart;
				}
			}
		}
		return designView;
	}

	/**
	 * Find the design view for Pac and force the creation if needed.
	 * 
	 * @param designViewID
	 * @param resourceName the resource name for which design view is needed
	 * @param forceCreation flag for creating design view
	 * @return the design view or null if the view does not exist.
	 */
	private static IDesignView findSpecificPdpDesignView(String designViewID, String resourceName, boolean forceCreation) {
		IDesignView designViewToReturn = null;
		IViewPart viewPart = PdpTool.findView(designViewID);
		if (viewPart instanceof IDesignView) {
			designViewToReturn = (IDesignView) viewPart;
		}
		else {
			if (!firstTime) {
				return null;
			}
			if (!forceCreation) {
				return null;
			}
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window == null) {
				return null;
			}
			IWorkbenchPage page = window.getActivePage();
			if (page == null) {
				return null;
			}
			
			try {
				// showView opens the view if needed and makes it visible (VIEW_VISIBLE) without an
				// explicit activation. The null argument means there is no secondary ID.
				viewPart = page.showView(designViewID, null, IWorkbenchPage.VIEW_VISIBLE);
			} catch (Exception e) {
				Util.rethrow(e);
			}
			
			if (viewPart != null) {
				if (viewPart instanceof IDesignView) {
					designViewToReturn = (IDesignView) viewPart;
				}
			}
		}
		return designViewToReturn;
	}
	
	/**
	 * Find the design view to use and force the creation if needed.
	 * 
	 * @param resourceName the resource name for which design view is needed. If null, the basic PDP design view is returned
	 * @param forceCreation flag for creating design view
	 * @return the design view or null if the view does not exist.
	 */
	public static IDesignView findPdpDesignView(String resourceName, boolean forceCreation) {
		IDesignView designViewToReturn = null;
		if (resourceName == null) {
			designViewToReturn = findBasicPdpDesignView(resourceName, forceCreation);
			// Cleared after any forced lookup, even one that returned null, so a forced lookup
			// that found no view is not repeated.
			if (forceCreation) {
				firstTime = false;
			}
			return designViewToReturn;
		}
		
		IPattern pattern = PdpTool.getPatternFor(resourceName);
		String designViewID = null;
		if (pattern instanceof IPacPattern) {
			designViewID = ((IPacPattern)pattern).getDesignViewID();
		}
		// A pattern that is not a Pac pattern, or a null or whitespace-only ID, falls back to the
		// basic design view.
		if (designViewID == null || designViewID.trim().length() == 0) {
			designViewToReturn = findBasicPdpDesignView(resourceName, forceCreation);
		} else {
			designViewToReturn = findSpecificPdpDesignView(designViewID, resourceName, forceCreation);
		}
		if (forceCreation) {
			firstTime = false;
		}
		return designViewToReturn;
	}
}
