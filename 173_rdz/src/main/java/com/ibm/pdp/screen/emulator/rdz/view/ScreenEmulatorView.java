package com.ibm.pdp.screen.emulator.rdz.view;

import com.ibm.etools.terminal.beans.Terminal;
import com.ibm.pdp.screen.emulator.ScreenEmulatorManager;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.listener.ScreenEmulator3270Listener;
import com.ibm.pdp.screen.emulator.rdz.Activator;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.HashedSet;

import java.beans.PropertyVetoException;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The ScreenEmulatorView view class.
 */
@SuppressWarnings("restriction")
public class ScreenEmulatorView extends ViewPart {

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03"
			+ "\n(C) Copyright IBM Corp. 2013, 2021.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public final static String ID = "com.ibm.pdp.screen.emulator.view.ScreenEmulatorView"; //$NON-NLS-1$

	private Terminal _terminal = null;
	private Action _linkAction;

	/**
	 * Size code for screens up to 24 rows by 80 columns, as mapped in setScreenSize. It is the
	 * code given to the first Terminal built by createTerminalPartControl.
	 */
	private String _currentScreenSize = "2"; //$NON-NLS-1$

	/**
	 * singleton
	 */
	private static ScreenEmulatorView _instance = null;

	/**
	 * Code of current printed screen
	 */
	private String _screenCode;

	/**
	 * The screen emulator link listener sets
	 */
	private Set<IScreenEmulatorClientLinkListener> _linkListeners = new HashedSet<IScreenEmulatorClientLinkListener>();

	/**
	 * The help plugin namespace
	 */
	public final static String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$
	private String CONTEXT_ID_FOR_HELP = "simu"; //$NON-NLS-1$

	/**
	 * Preferences (instance level)
	 */
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.screen.emulator.rdz"); //$NON-NLS-1$

	private static final String _PREF_VIEW_LINK_EDITOR = "PREF_VIEW_LINK_EDITOR"; //$NON-NLS-1$

	/**
	 * @return the instance or null if not opened
	 */
	public static ScreenEmulatorView getInstance() {
		return _instance;
	}

	/**
	 * The constructor.
	 */
	public ScreenEmulatorView() {
		super();
		// The most recently constructed view becomes the instance returned by getInstance.
		_instance = this;
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 */
	public void createPartControl(Composite aParent) {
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

			createTerminalPartControl(mainComposite);

			// makeActions must run before contributeToActionBars, because fillLocalToolBar adds
			// _linkAction.
			makeActions();
			contributeToActionBars();
		} catch (Exception exc) {
			Util.rethrow(exc);
		}
		setHelp(aParent);
	}

	/**
	 * Create the Terminal PartControl
	 * 
	 * @param aMainComposite
	 * @throws PropertyVetoException
	 */
	public void createTerminalPartControl(Composite aMainComposite) throws PropertyVetoException {
		_terminal = new Terminal(aMainComposite, getProperties());
		GridData gridData = new GridData(GridData.FILL_BOTH);
		_terminal.setLayoutData(gridData);
	}

	/**
	 * Get the terminal properties
	 */
	private Properties getProperties() {
		Properties properties = new Properties();
		properties.put("fixedFontSize", "false"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("screenSize", _currentScreenSize); //$NON-NLS-1$
		properties.put("fontName", "IBM3270"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("port", ScreenEmulator3270Listener.getViewReadPort()); //$NON-NLS-1$
		// "IBM-" is stripped before "IBM"; the other order would turn "IBM-037" into "-037".
		// Examples: "IBM-037" gives "037" and "IBM1047" gives "1047".
		properties.put("codePage", ScreenEmulator3270Listener.getCharset().replace("IBM-", "").replace("IBM", "")); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("3D", "false"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("pasteTabSpaces", "0"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("pasteTabOptions", "2"); //$NON-NLS-1$//$NON-NLS-2$
		// The connection is only started explicitly by connect(), to the local host at the
		// listener's view read port.
		properties.put("autoConnect", "false"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("centered", "true"); //$NON-NLS-1$
		properties.put("autoFontSize", "true"); //$NON-NLS-1$
		properties.put("connectionTimeout", "0"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("SSL", "false"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("sessionType", "1"); //$NON-NLS-1$//$NON-NLS-2$
		properties.put("host", "127.0.0.1"); //$NON-NLS-1$
		properties.put("autoReconnect", "false"); //$NON-NLS-1$//$NON-NLS-2$
		return properties;
	}

	/**
	 * Disposal
	 */
	public void dispose() {
		// Communication stops before the terminal reference is dropped, because disconnect needs
		// _terminal.
		disconnect();
		_linkListeners.clear();
		_terminal = null;
		ScreenEmulatorManager.getInstance().getScreenEmulator().close();
		// The link state is read from _linkAction, which still exists here. makeActions reads it
		// back as the initial check state.
		_prefs.putBoolean(_PREF_VIEW_LINK_EDITOR, isLinked());
		super.dispose();
	}

	/**
	 * @return true if connected
	 */
	public boolean isConnected() {
		// A view whose part control was never created reports not connected.
		if (_terminal == null || !_terminal.getSession().isCommStarted()) {
			return false;
		}
		return true;
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		// Requires createPartControl to have run, otherwise _terminal is null.
		_terminal.setFocus();
	}

	/**
	 * @return the link status
	 */
	public boolean isLinked() {
		if (_linkAction == null || !_linkAction.isChecked()) {
			return false;
		}
		return true;
	}

	/**
	 * Add a link listener
	 * 
	 * @param aLinkListener
	 *            The link listener to add
	 */
	public void addScreenEmulatorViewLinkListener(IScreenEmulatorClientLinkListener aLinkListener) {
		_linkListeners.add(aLinkListener);
	}

	/**
	 * Remove a link listener
	 * 
	 * @param aLinkListener
	 *            The link listener to remove
	 */
	public void removeScreenEmulatorViewLinkListener(IScreenEmulatorClientLinkListener aLinkListener) {
		_linkListeners.remove(aLinkListener);
	}

	/**
	 * @return always true
	 */
	public boolean connect() {
		// Requires a created terminal. Properties are re-applied before each start, so size, port
		// and code page changes take effect on reconnect.
		if (!_terminal.getSession().isCommStarted()) {
			try {
				_terminal.setProperties(getProperties());
			} catch (PropertyVetoException exc) {
				// ignored
			}
			_terminal.startCommunication();
		}
		return true;
	}

	/**
	 * @return always true
	 */
	public boolean disconnect() {
		// The null checks let this run from dispose even if the part control was never created.
		if (_terminal != null && _terminal.getSession() != null && _terminal.getSession().isCommStarted()) {
			_terminal.stopCommunication();
		}
		return true;
	}

	/**
	 * Contributes to action bars
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalToolBar(bars.getToolBarManager());
	}

	/**
	 * Initialize the toolbar
	 * 
	 * @param aManager
	 */
	private void fillLocalToolBar(IToolBarManager aManager) {
		aManager.add(_linkAction);
	}

	/**
	 * Create the different actions
	 */
	private void makeActions() {
		_linkAction = new Action("", Action.AS_CHECK_BOX) { //$NON-NLS-1$
			public void run() {
				// For a check-box action, isChecked already holds the toggled state when run is
				// called.
				for (IScreenEmulatorClientLinkListener linkListener : _linkListeners) {
					linkListener.linkChanged(isChecked());
				}
			}
		};
		_linkAction.setToolTipText(Messages.ViewSimulationLinkTooltip);
		_linkAction.setImageDescriptor(Activator.getImageDescriptor("icons/screenemulator/synched.gif"));
		_linkAction.setChecked(_prefs.getBoolean(_PREF_VIEW_LINK_EDITOR, false));
	}

	protected String getContextId() {
		// Gives "com.ibm.pdp.doc.cshelp.simu".
		return new StringBuilder().append(_HELP_PLUGIN).append('.').append(CONTEXT_ID_FOR_HELP).toString();
	}

	public void setHelp(Composite aParentComposite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(aParentComposite, getContextId());
	}

	/**
	 * Provides the aimed simulation screen size
	 * 
	 * @param aScreenRowNumber
	 *            : the number of rows
	 * @param aScreenColumnNumber
	 *            : the number of columns
	 * @return whether the measure needs to be refreshed
	 */
	public boolean setScreenSize(int aScreenRowNumber, int aScreenColumnNumber) {
		try {
			String screenSize = "2"; //$NON-NLS-1$
			// The first matching range wins. 25x80 gives "3", 26x100 gives "5", and sizes beyond
			// every range, such as 50x80 or 30x140, fall back to "2".
			if (aScreenRowNumber <= 24 && aScreenColumnNumber <= 80) {
				screenSize = "2"; //$NON-NLS-1$
			} else if (aScreenRowNumber <= 32 && aScreenColumnNumber <= 80) {
				screenSize = "3"; //$NON-NLS-1$
			} else if (aScreenRowNumber <= 43 && aScreenColumnNumber <= 80) {
				screenSize = "4"; //$NON-NLS-1$
			} else if (aScreenRowNumber <= 27 && aScreenColumnNumber <= 132) {
				screenSize = "5"; //$NON-NLS-1$
			}
			if (!_currentScreenSize.equals(screenSize)
					|| "macosx".equals(System.getProperty("osgi.os"))) {//$NON-NLS-1$//$NON-NLS-2$
				// on macOS the terminal is reconnected even if the size is unchanged
				disconnect();
				// The new code is stored before connect, which rebuilds the properties from
				// _currentScreenSize.
				_currentScreenSize = screenSize;
				_terminal.setScreenSize(_currentScreenSize);
				connect();
				return true;
			}
			return false;
		} catch (PropertyVetoException exc) {
			Util.rethrow(exc);
			return false;
		}
	}

	/**
	 * set screen code to title the emulator view
	 */
	public void setScreenCode(String aScreenCode) {
		_screenCode = aScreenCode;
		setPartName(getTitle());
	}

	/**
	 * title
	 */
	public String getTitle() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(Messages.EmulatorTitle);
		buffer.append(" : "); //$NON-NLS-1$
		// A null screen code is appended as the text "null".
		buffer.append(_screenCode);
		return buffer.toString();
	}

}
