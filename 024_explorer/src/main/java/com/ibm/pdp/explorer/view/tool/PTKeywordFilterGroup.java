/*
 * Shows a labelled text field and tells the registered listeners what filter text was typed, once
 * typing settles. Each edit records the text and starts or restarts a single 500 ms Swing timer.
 * When the timer fires, the notification is handed to the SWT display thread; losing focus instead
 * reports a pending change at once. The shared _timer field marks whether a report is pending, and
 * both paths clear it so that each change is reported only once.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Timer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Keyword filter panel
 *   
 */

public class PTKeywordFilterGroup extends Composite {
    public static final String copyright =
        "Licensed Materials - Property of Sample Vendor\n" +
        "5724-T07\n" +
        "(C) Copyright Sample Vendor 2011, 2012.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /** Listeners */
    private Set<IPTKeywordFilterListener> _listeners                             = null;

    /**
     * Set by the constructor through createText, and getCriteria and setCriteria read it, so they
     * depend on construction having finished.
     */
    private Text                          _txtCriteria;
    /**
     * Non-null only while a change waits to be reported; the focus path and the timer path each
     * set it to null before notifying.
     */
    private Timer                         _timer                                 = null;
    /**
     * Text captured at the last edit; the timer path reports this value rather than reading the
     * field again.
     */
    private String                        _criteria                              = "";

    /**
     * Constructor
     * 
     * @param parent the parent Composite
     * @param style the style
     */
    public PTKeywordFilterGroup(Composite parent, int style) {
        super(parent, style);
        setLayout(new GridLayout(2, false));
        GridData gridData = new GridData(SWT.BEGINNING, SWT.FILL, true, false);
        setLayoutData(gridData);

        // keyword label
        PTWidgetTool.createLabel(this, PTViewLabel.getString(PTViewLabel.getString(PTViewLabel._FILTER_KEYWORD)));

        // criteria text field
        _txtCriteria = createText();
        ((GridData) _txtCriteria.getLayoutData()).widthHint = 400;

        // A hash set ignores a listener added twice, and the order in which listeners are notified
        // is unspecified.
        _listeners = new HashSet<IPTKeywordFilterListener>(1);
    }

    /**
     * Create the criteria text field; listeners are notified after a
     * 500 ms pause in typing or when the field loses focus
     */
    private Text createText() {
        _txtCriteria = PTWidgetTool.createTextField(this, false, false);
        _txtCriteria.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
                // nothing;
            }

            public void focusLost(FocusEvent e) {
                // With no timer pending, nothing has changed since the last report, so losing
                // focus notifies no one.
                if (_timer != null) {
                    _timer.stop();
                    _timer = null;
                    for (IPTKeywordFilterListener listener : _listeners) {
                        listener.handleKeywordFilterChange(PTKeywordFilterGroup.this.getCriteria());
                    }
                }
            }
        });

        _txtCriteria.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // With no listeners, edits start no timer, so a listener added later hears nothing
                // until the next edit.
                if (_listeners.size() > 0) {
                    _criteria = getCriteria();
                    if (_timer == null) {
                        // javax.swing.Timer fires on the AWT event thread, not the SWT UI thread;
                        // it is stopped inside the action and the field is cleared on the UI thread.
                        _timer = new Timer(500, new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                // The event source tells which timer fired, because by the time
                                // the UI runnable runs, _timer may be null or may have been
                                // stopped by focus loss.
                                final Timer source = (Timer) e.getSource();
                                source.stop();
                                getDisplay().asyncExec(new Runnable() {
                                    public void run() {
                                        // This covers a timer that fired while already reported.
                                        // If an edit restarts it after its runnable was queued,
                                        // that runnable reports the newest _criteria. The second
                                        // firing then finds _timer null and returns, and the same
                                        // happens after focusLost has reported.
                                        if (_timer != source) {
                                            return;
                                        }
                                        _timer = null;
                                        for (IPTKeywordFilterListener listener : _listeners) {
                                            listener.handleKeywordFilterChange(_criteria);
                                        }
                                    }
                                });
                            }
                        });
                        _timer.start();
                    } else {
                        // Each edit within 500 ms pushes the report back. For example, typing
                        // "abc" at 100 ms intervals gives one report of "abc" about 500 ms after
                        // the "c".
                        _timer.restart();
                    }
                }
            }
        });
        return _txtCriteria;
    }

    private String getCriteria() {
        return _txtCriteria.getText();
    }

    /**
     * Set the filter criteria; null is treated as empty
     * 
     * @param criteria filter criteria
     */
    public void setCriteria(String criteria) {
        if (criteria == null) {
            criteria = "";
        }
        // SWT raises a modify event for setText, so this value reaches the listeners through the
        // same delayed path, not immediately.
        _txtCriteria.setText(criteria);
    }

    /**
     * Add listener
     * 
     * @param listener
     */
    public void addListener(IPTKeywordFilterListener listener) {
        _listeners.add(listener);
    }

    /**
     * Remove listener
     * 
     * @param listener
     */
    public void removeListener(IPTKeywordFilterListener listener) {
        _listeners.remove(listener);
    }
}
