/*
 * Hosts a 3270 terminal bean set up to reach the loopback host on the emulator read port, plus a
 * checkbox toolbar action whose toggles are sent to registered link listeners. createPartControl
 * builds the terminal first, then the action, then the toolbar. connect and setFocus rely on that
 * terminal existing. The most recently constructed view is kept in a static field for getInstance.
 * Disposal stops communication, drops listeners and shuts down emulator-wide resources through
 * Zar980ScreenEmulator.CloseAll and the SimulWin32Process singleton.
 */
package com.ibm.pdp.screen.emulator.zar980.rdz.view;

import com.ibm.etools.terminal.beans.Terminal;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.zar980.Messages;
import com.ibm.pdp.screen.emulator.zar980.SimulWin32Process;
import com.ibm.pdp.screen.emulator.zar980.Zar980ScreenEmulator;
import com.ibm.pdp.screen.emulator.zar980.rdz.Activator;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.HashedSet;

import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Screen emulator view
 * 
 * 
 */
public class ScreenEmulatorView extends ViewPart {

	/**
	 * View identifier
	 */
	public static String ID = "com.ibm.pdp.screen.emulator.view.ScreenEmulatorView";

	/**
	 * 3270 terminal
	 */
	private Terminal terminal = null;
	/**
	 * Action for link
	 */
	private Action linkAction;
	/**
	 * Last created instance
	 */
	private static ScreenEmulatorView instance = null;
	/**
	 * List of link listeners
	 */
	private Set<IScreenEmulatorClientLinkListener> linkListeners = new HashedSet<IScreenEmulatorClientLinkListener>();

	/**
	 * Returns the last constructed view, or null if none has been built; dispose does not clear
	 * this field.
	 */
	public static ScreenEmulatorView getInstance() {
		return instance;
	}

	/**
	 * Constructor
	 */
	public ScreenEmulatorView() {
		// Each new view replaces the previous one as the static instance.
		instance = this;
	}

	@Override
	public void createPartControl(Composite aParent) {

		// Any exception while building the widgets or the terminal is handed to Util.rethrow.
		try {
			Composite mainComposite = new Composite(aParent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginHeight = 1;
			layout.marginWidth = 1;
			layout.verticalSpacing = 1;
			mainComposite.setLayout(layout);

			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.verticalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			mainComposite.setLayoutData(gridData);

			Properties properties = new Properties();
			properties.put("fixedFontSize", "false");
			properties.put("screenSize", "2");//$NON-NLS-1$
			properties.put("fontName", "IBM3270");//$NON-NLS-1$//$NON-NLS-2$
			// This is the same ReadPort string the client parses as an integer, so both sides
			// agree on the port.
			properties.put("port", Zar980ScreenEmulator.ReadPort);//$NON-NLS-1$
			properties.put("codePage", "037");//$NON-NLS-1$//$NON-NLS-2$
			properties.put("3D", "false");//$NON-NLS-1$//$NON-NLS-2$
			properties.put("pasteTabSpaces", "0");//$NON-NLS-1$//$NON-NLS-2$
			properties.put("pasteTabOptions", "2");//$NON-NLS-1$//$NON-NLS-2$
			// With autoConnect off, the session is started explicitly through connect().
			properties.put("autoConnect", "false");
			properties.put("centered", "true");
			properties.put("autoFontSize", "true");
			properties.put("connectionTimeout", "0");//$NON-NLS-1$//$NON-NLS-2$
			properties.put("SSL", "false");
			properties.put("sessionType", "1");
			// The terminal always targets the local machine, where the emulator listens on
			// ReadPort.
			properties.put("host", "127.0.0.1");//$NON-NLS-1$
			properties.put("autoReconnect", "false");//$NON-NLS-1$//$NON-NLS-2$

			/**
			 * Terminal creation
			 */
			terminal = new Terminal(mainComposite, properties);
			// makeActions must run before contributeToActionBars, because fillLocalToolBar adds
			// linkAction, which is null until created here.
			makeActions();
			terminal.setLayoutData(new GridData(GridData.FILL_BOTH));
			contributeToActionBars();
		} catch (Exception e) {
			Util.rethrow(e);
		}
		setHelp(aParent);
	}
	
	/**
	 * View dispose()
	 */
	public void dispose() {
		// Communication is stopped only when a session has actually started.
		if (terminal != null && terminal.getSession().isCommStarted())
			terminal.stopCommunication();
		linkListeners.clear();
		terminal = null;
		// These calls act on emulator-wide state, so closing this view shuts down the emulator for
		// every user of it.
		Zar980ScreenEmulator.CloseAll();
		SimulWin32Process.getInstance().stop();
		super.dispose();
	}

	/**
	 * Is screen emulator connected ?
	 * 
	 * @return true if the terminal communication is started
	 */
	public boolean isConnected() {
		if (terminal != null && terminal.getSession().isCommStarted())
			return true;
		return false;
	}

	/**
	 * Set focus
	 */
	public void setFocus() {
		// Requires createPartControl to have run, because terminal is null before that and after
		// dispose.
		terminal.setFocus();
	}

	/**
	 * Is synchronization checked
	 */
	public boolean isLinked() {
		// Returns false until makeActions has created the action, then reflects the toolbar
		// checkbox state.
		if (linkAction != null && linkAction.isChecked())
			return true;
		return false;
	}

	/**
	 * Add synchronization listener
	 */
	public void addScreenEmulatorViewLinkListener(IScreenEmulatorClientLinkListener linkListener) {
		// The field is a Set, so adding the same listener twice keeps a single registration and a
		// single notification.
		linkListeners.add(linkListener);
	}

	/**
	 * Remove synchronization listener
	 */
	public void removeScreenEmulatorViewLinkListener(IScreenEmulatorClientLinkListener linkListener) {
		linkListeners.remove(linkListener);
	}

	/**
	 * Connect
	 */
	public boolean connect() {
		// If no session is running, the results of the status queries are discarded and the
		// session is stopped and then started again. The method returns true whether or not that
		// start succeeds.
		if (!terminal.getSession().isCommStarted()) {
			terminal.getSession().isDeviceNameReady();
			terminal.getSession().isCommReady();
			terminal.getSession().isCommStarted();
			terminal.stopCommunication();
			terminal.startCommunication();
		}
		return true;
	}

	/**
	 * Contribute to toolbar
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(linkAction);
	}

	private void makeActions() {
		// For an AS_CHECK_BOX action, JFace flips the checked state before calling run, so
		// isChecked gives the new state that every listener receives.
		linkAction = new Action("", IAction.AS_CHECK_BOX) {
			public void run() {
				for (IScreenEmulatorClientLinkListener linkListener : linkListeners) {
					linkListener.linkChanged(isChecked());
				}
			}
		};
		linkAction.setToolTipText(Messages.ViewSimulationLinkTooltip);
		// The icon path is resolved through Activator, relative to the plug-in.
		linkAction.setImageDescriptor(Activator.getImageDescriptor("icons/screenemulator/synched.gif"));
	}

	/**
	 * Help plugin
	 */
	public static String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp";
	/**
	 * Context id for help
	 */
	private String CONTEXT_ID_FOR_HELP = "simu";

	/**
	 * Get the context id for help
	 * 
	 * @return complete help context name
	 */
	protected String getContextId() {
		// With the current values this returns "com.ibm.pdp.doc.cshelp.simu", which setHelp
		// attaches to the parent composite.
		return _HELP_PLUGIN + "." + CONTEXT_ID_FOR_HELP;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
	
	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //
			"5724-T07\n" + //
			"(C) Copyright Example Corp. 2013. " +  //
			"  All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
