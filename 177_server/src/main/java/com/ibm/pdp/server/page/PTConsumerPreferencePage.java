/*
 * Preference page for an OAuth consumer key and secret. createContents builds two labelled text
 * fields and fills them from the server plugin's preferences, falling back to built-in default
 * texts. OK and Apply both push the typed values into the shared Config as OAuthConsumerProperties
 * and write them back to the same preferences. Restore Defaults only changes the fields, so
 * nothing is stored until OK or Apply. The preference store is fetched while the page contents are
 * built, so OK and Apply depend on createContents having run first.
 */
package com.ibm.pdp.server.page;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.teampdp.jfs.commons.Config;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Consumer Preference page
 */
public class PTConsumerPreferencePage extends PreferencePage implements	IWorkbenchPreferencePage, IPTServerPreferences {

	/**
	 * The preference page ID
	 */
	public static final String _ID = PTConsumerPreferencePage.class.getName() + "_ID";

	/**
	 * The consumer secret
	 */
	private Text _txtConsumerSecret;
	
	/**
	 * The consumer key
	 */
	private Text _txtConsumerKey;
	
	/**
	 * The preference store
	 */
	private Preferences _prefs = null;

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createContents(final Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		// Two columns put each label beside its text field in creation order, the secret row first
		// and then the key row.
		gridLayout.numColumns = 2;
		composite.setLayout(gridLayout);
		composite.setFont(parent.getFont());
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._CONSUMER_SECRET));
		_txtConsumerSecret = PTWidgetTool.createTextField(composite, false, false);
		_txtConsumerSecret.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
			}
		});
		PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._CONSUMER_KEY));
		_txtConsumerKey = PTWidgetTool.createTextField(composite, false, false);
		_txtConsumerKey.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
			}
		});
		// Must follow the creation of both fields, which it writes into; it also loads _prefs,
		// which updatePreferences needs.
		setInitialValues();
		return composite;
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IWorkbench workbench) {
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void performApply() {
		String consumerSecret = _txtConsumerSecret.getText();
		String consumerKey = _txtConsumerKey.getText();
		// The constructor takes the key first and the secret second, the reverse of the order in
		// which they are read above.
		OAuthConsumerProperties consumer = new OAuthConsumerProperties(consumerKey, consumerSecret);
		Config.getInstance().setConsumer(consumer);
		updatePreferences();
		super.performApply();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void performDefaults() {
		// Only the text fields are reset; the stored preferences and Config keep their values
		// until OK or Apply.
		setDefaultValues();
		super.performDefaults();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean performOk() {
		String consumerSecret = _txtConsumerSecret.getText();
		String consumerKey = _txtConsumerKey.getText();
		OAuthConsumerProperties consumer = new OAuthConsumerProperties(consumerKey, consumerSecret);
		Config.getInstance().setConsumer(consumer);
		updatePreferences();
		return super.performOk();
	}
	
	/**
	 * set the initial values
	 */
	private void setInitialValues() {
		String consumerSecret = "CONSUMER_SECRET_PLACEHOLDER"; //$NON-NLS-1$
		String consumerKey = "CONSUMER_KEY_PLACEHOLDER"; //$NON-NLS-1$
		_prefs = PTServerPlugin.getDefault().getPluginPreferences();
		// A stored value replaces the default only when its key is present in the store; otherwise
		// the default text stays.
		if (_prefs.contains("_PREF_CONSUMER_SECRET")) { //$NON-NLS-1$
			consumerSecret = _prefs.getString("_PREF_CONSUMER_SECRET"); //$NON-NLS-1$
		}
		if (_prefs.contains("_PREF_CONSUMER_KEY")) { //$NON-NLS-1$
			consumerKey = _prefs.getString("_PREF_CONSUMER_KEY"); //$NON-NLS-1$
		}
		
		_txtConsumerSecret.setText(consumerSecret);
		_txtConsumerKey.setText(consumerKey);
	}
	
	/**
	 * set the default values
	 */
	private void setDefaultValues() {
		_txtConsumerSecret.setText("CONSUMER_SECRET_PLACEHOLDER"); //$NON-NLS-1$
		_txtConsumerKey.setText("CONSUMER_KEY_PLACEHOLDER"); //$NON-NLS-1$
	}

	/**
	 * update preferences
	 */
	private void updatePreferences() {
		// Uses the same literal keys that setInitialValues reads, so a later call to it reads
		// these values back.
		_prefs.setValue("_PREF_CONSUMER_SECRET", _txtConsumerSecret.getText()); //$NON-NLS-1$
		_prefs.setValue("_PREF_CONSUMER_KEY", _txtConsumerKey.getText()); //$NON-NLS-1$
	}
	
}
