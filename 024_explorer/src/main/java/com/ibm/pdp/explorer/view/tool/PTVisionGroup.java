/*
 * Shows a context combo and four radio buttons that choose a vision (0 one, 1 up, 2 down, 3 all),
 * and reports changes to registered listeners through handleVisionChange(context, vision).
 * Clicking a radio button reports at once, while typing in the combo is debounced: each keystroke
 * snapshots the text and vision into _context and _vision and starts or restarts a 500 ms Swing
 * timer. When the timer fires, the notification is posted back to the SWT display thread. Losing
 * focus or picking a combo item while a timer is pending cancels it and reports the current values
 * immediately, so _timer is the state shared between the UI thread, the timer thread and these
 * paths.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Timer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Group with a context combo and vision buttons, notifying vision listeners.
 */
public class PTVisionGroup 
   extends Composite 
{
   /**
    * The copyright
    */
   public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /** The listeners */
   private Set<IPTVisionListener> _listeners = null;
   
   /** The context box */
   private Combo _cbbContext;
   
   /** The one pushbutton */
   private Button _pbOne;
   
   /** The up pushbutton */
   private Button _pbUp;
   
   /** The down pushbutton */
   private Button _pbDown;
   
   /** The all pushbutton */
   private Button _pbAll;
   
   /** The associated timer */
   private Timer _timer = null;
   
   /** The temporary context, in background thread */
   private String _context = "";
   
   /** The temporary vision, in background thread */
   private int _vision = 1;

   /**
    * Constructor
    * 
    * @param parent
    * @param style
    */
   public PTVisionGroup(Composite parent, int style) {
      
      // Six columns hold the label, the combo and the four buttons in one row, and the group fills
      // its parent's width.
      super(parent,style);
      setLayout(new GridLayout(6,false));
      GridData gridData = new GridData(GridData.FILL,GridData.FILL,true,false);
      setLayoutData(gridData);

      //label
      PTWidgetTool.createLabel(this,PTViewLabel.getString(PTViewLabel._VISION_CONTEXT));

      //context
      _cbbContext = createCombo();

      //one
      _pbOne = createButton(this,"vision_one",PTViewLabel._TOOLTIP_VISION_ONE);
      // This reuses the GridData that createButton set. This cell takes the spare width and the
      // button sits at its right end, so the four buttons stay grouped on the right.
      gridData = (GridData)_pbOne.getLayoutData();
      gridData.horizontalAlignment = GridData.END;
      gridData.grabExcessHorizontalSpace = true;
      
      //up
      _pbUp = createButton(this,"vision_up",PTViewLabel._TOOLTIP_VISION_UP);
      
      //down
      _pbDown = createButton(this,"vision_down",PTViewLabel._TOOLTIP_VISION_DOWN);
      
      //all
      _pbAll = createButton(this,"vision_all",PTViewLabel._TOOLTIP_VISION_ALL);
      
      //listeners
      _listeners = new HashSet<IPTVisionListener>(1);
   }

   /**
    * Create the combo box
    *
    */
   private Combo createCombo() {
     
      // This assigns the field as well as returning it, so the constructor's assignment stores the
      // same combo.
      _cbbContext = PTWidgetTool.createDropDownCombo(this);
      _cbbContext.addFocusListener(new FocusListener() {
         
         public void focusGained(FocusEvent e) {
            
            //inform
            for (IPTVisionListener listener : _listeners) {
               listener.handleContextFocusGained();
            }
         }

         // A pending timer means typed text has not been reported yet, so it is cancelled and
         // reported now rather than after the delay. Without a timer, nothing is outstanding.
         public void focusLost(FocusEvent e) {
            
            if (_timer != null) {
               _timer.stop();
               _timer = null;
               for (IPTVisionListener listener : _listeners) {
                  listener.handleVisionChange(getContext(),getVision());
               }
            }
            else {
               return;
            }
         }
      });
      _cbbContext.addModifyListener(new ModifyListener() {

         public void modifyText(ModifyEvent e) {
            
            // Each keystroke overwrites the snapshot, so the delayed notification carries the
            // latest text and vision, not those of the first keystroke.
            if (_listeners.size() > 0) { 
               _context = getContext();
               _vision = getVision();
               // notify listeners once typing has paused for 500 ms
               if (_timer == null) {
                  // The Swing timer fires on the AWT event thread, not the SWT UI thread, so
                  // listeners are reached only through asyncExec below.
                  _timer = new Timer(500, new ActionListener() {
                
                     public void actionPerformed(ActionEvent e) {
                        
                        // The timer is set not to repeat. It is cleared on the UI thread, and only if
                        // it is still the current one, so the next keystroke starts a fresh one.
                        final Object source = e.getSource();
                        getDisplay().asyncExec(new Runnable() {
                           
                           public void run() {
                           
                              // If focus loss or a selection cleared or replaced the timer before
                              // this runnable ran, this firing is stale and is dropped, so the
                              // change is not reported twice.
                              if (_timer != source) return;
                              _timer = null;
                              for (IPTVisionListener listener : _listeners) {
                                 listener.handleVisionChange(_context,_vision);
                              }
                           }
                        });
                     }
                  });
                  _timer.setRepeats(false);
                  _timer.start();
               }
               else {
                  // Restarting resets the full delay. For example, keystrokes at 0, 300 and 700 ms
                  // give a single notification at about 1200 ms.
                  _timer.restart();
               }
            }
         }
      });
      // Like focus loss, this reports only when typed text is still pending, and it cancels the
      // timer so the change is reported at once.
      _cbbContext.addSelectionListener(new SelectionAdapter() {
         
         public void widgetSelected(SelectionEvent e) {
            
            if (_timer != null) {
               _timer.stop();
               _timer = null;
               for (IPTVisionListener listener : _listeners) {
                  listener.handleVisionChange(getContext(),getVision());
               }
            }
            else {
               return;
            }
         }
      });
      return _cbbContext;
   }
   
   /**
    * @param imageKey 
    * @param tooltipKey
    * 
    */
   private Button createButton(Composite parent, String imageKey, String tooltipKey) {
      
     // SWT radio buttons in the same parent are mutually exclusive, so the four vision buttons
     // form a single choice.
     final Button pbButton = new Button(parent, SWT.RADIO);
     pbButton.setLayoutData(new GridData(GridData.FILL,GridData.FILL,false,false));
     pbButton.setToolTipText(PTViewLabel.getString(tooltipKey));
     pbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey));
     pbButton.addSelectionListener(new SelectionAdapter() {
         
         public void widgetSelected(SelectionEvent e) {
            
            if (e.widget instanceof Button) {
               final Button button = (Button)e.widget;
               // A radio change sends selection events to both the button losing selection and the
               // one gaining it. Only the selected one notifies, which gives one report per
               // change.
               if (button.getSelection()) {
                  for (IPTVisionListener listener : _listeners) {
                     listener.handleVisionChange(getContext(),getVision());
                  }
               }
               else {
                  return;
               }
            }
         }
      });
      //get instance of the accessible object
      pbButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
         
         @Override
         public void getName(AccessibleEvent e) {
            // The buttons show only an image, so assistive tools get the tooltip text as their
            // name.
            e.result = pbButton.getToolTipText();
         }
      });      
      return pbButton;
   }
   
   /**
    * Get the temporary context
    * 
    * @return the context
    */
   private String getContext() {
      // This reads the live combo text, unlike _context, which is the snapshot taken at the last
      // keystroke.
      return _cbbContext.getText();
   }
   
   /**
    * Set the context
    * 
    * @param context the context to set
    */
   public void setContext(String context) {
      // A null context becomes an empty string, so the combo is simply cleared. Setting the text
      // fires the modify listener, so with listeners registered this schedules a delayed
      // notification, just as typing does.
      if (context == null) context = "";
      _cbbContext.setText(context);
   }
   
   /**
    * Set the list
    * 
    * @param items
    */
   public void setList(Collection<String> items) {
      
      // The current text is saved and restored around the refill, so replacing the items keeps the
      // context the user sees.
      String text = _cbbContext.getText();
      _cbbContext.removeAll();
      for (String item : items) {
         _cbbContext.add(item);
      }
      _cbbContext.setText(text);
      // The drop-down shows at most 20 rows. For example, 35 items show 20 rows and 3 items show
      // 3.
      _cbbContext.setVisibleItemCount(Math.min(items.size(),20));
   }
   
   /**
    * Get the temporary vision (0: one, 1: up, 2: down, 3: all)
    * 
    * @return the vision
    */
   private int getVision() {
      
      // With no button selected the result is 1 (up), the same as the initial _vision.
      int vision = 1;
      if (_pbOne.getSelection()) {
         vision = 0;
      }
      else if (_pbUp.getSelection()) {
         vision = 1;
      }
      else if (_pbDown.getSelection()) {
         vision = 2;
      }
      else if (_pbAll.getSelection()) {
         vision = 3;
      }
      return vision;
   }
   
   /**
    * Set the vision (0: one, 1: up, 2: down, 3: all, up for any other value)
    * 
    * @param vision the vision to set
    */
   public void setVision(int vision) {
      // Out-of-range values such as -1 or 7 fall back to 1 (up), matching getVision's default.
      if ((vision < 0) ||
          (vision > 3)) vision = 1;
      
      // All four are cleared first so only the requested button ends up selected. Programmatic
      // setSelection sends no selection event, so no listener is notified here.
      _pbOne.setSelection(false);
      _pbUp.setSelection(false);
      _pbDown.setSelection(false);
      _pbAll.setSelection(false);
      if (vision == 0) {
         _pbOne.setSelection(true);
      }
      else if (vision == 1) {
         _pbUp.setSelection(true);
      }
      else if (vision == 2) {
         _pbDown.setSelection(true);
      }
      else if (vision == 3) {
         _pbAll.setSelection(true);
      }
   }
   
   /**
    * Add the listener.
    * 
    * @param listener
    */
   public void addListener(IPTVisionListener listener) {
      
      // The listeners are held in a HashSet, so adding the same listener twice keeps one entry,
      // and notification order is not defined.
      _listeners.add(listener);
   }
   
   /**
    * Remove the listener.
    * 
    * @param listener
    */
   public void removeListener(IPTVisionListener listener) {
      
      _listeners.remove(listener);
   }
}
