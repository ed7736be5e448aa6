/*
 * A JFace dialog that shows generation results as a tree, drawing its own check box beside each
 * result node and an error icon beside each error node, then reports the texts of the checked
 * items when OK is pressed. open() builds the two static check box images on first use, before
 * super.open() runs createDialogArea, which fills the tree through recursive addNode calls and
 * wires the listeners in initializeTree. Each item's data holds its state: a Boolean for the check
 * state of a result node, an ImageAndText for an error node, nothing for other nodes. The
 * MeasureItem, EraseItem and PaintItem listeners draw from that data, and okPressed walks the tree
 * and fills generatedObjectsToOpen, which callers read through getGeneratedObjectsToOpen after the
 * dialog closes.
 */
package com.ibm.pdp.generation.menu;

import com.ibm.pdp.references.ReferencesPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class is a generic dialog that displays a tree with a check box for each element.
 */
public class GenerationResultMultipleTreeDialog extends Dialog {

  // The tree
  protected Tree tree;
  
  // The generation items
  protected ArrayList<GenerationResultNode> nodes;
  
  /**
   * Shared by every instance and built once by open(); the MouseDown, MeasureItem and PaintItem
   * listeners call checked.getBounds(), so open() must run before the tree receives those events.
   */
  private static Image checked;
  private static Image unChecked;
  
  /**
   * Stays null until OK is pressed with at least one checked item; it then holds the texts
   * (Strings) of those items in depth-first tree order.
   */
  protected List<Object> generatedObjectsToOpen;
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright Example Corp. 2011.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure " +
                                         "restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * Constructor
   * @param parentShell
   * @param nodes
   */
  protected GenerationResultMultipleTreeDialog(Shell parentShell, ArrayList<GenerationResultNode> nodes) {
    super(parentShell);
    // The list is kept by reference and iterated in initializeTree, so it must be non-null by the
    // time the dialog area is created.
    this.nodes = nodes;
  }

  /**
   * class to be able to give an image to a tree Item
   */
  public class ImageAndText {
    /**
     * Item data for error nodes: the image is painted before the text, and the text keeps the
     * unnormalized node name for the hover tip.
     */
    private Image image;
    private String text;

    ImageAndText(Image image, String text) {
      this.image = image;
      this.text = text;
    }

    Image getImage() {
      return this.image;
    }

    String getText() {
      return this.text;
    }
  }

  /**
   * Builds buttons
   * @param composite
   */
  private void addSelectionButtons(Composite composite) {
    Composite buttonComposite = new Composite(composite, SWT.NONE);
    GridLayout layout = new GridLayout();
    // Starts at zero because Dialog.createButton adds one column to the parent's GridLayout for
    // each button it creates, so the two buttons below end up on one row of two columns.
    layout.numColumns = 0;
    layout.marginWidth = 0;
    layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
    buttonComposite.setLayout(layout);
    GridData data =
        new GridData(SWT.END, SWT.TOP, true, false);
    buttonComposite.setLayoutData(data);
    // Dialog.buttonPressed only acts on the OK and Cancel ids, so this id does nothing by itself
    // and the selection listener below does the work.
    Button selectButton =
        createButton(buttonComposite,
            IDialogConstants.SELECT_ALL_ID,
            Messages.GenerationResultListDialog_Select_all, false);

    SelectionListener listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        TreeItem[] items = tree.getItems();
        changeCheckStateForAllItems(items, true);
        // The check state lives only in item data, which SWT does not watch, so without a redraw
        // the painted boxes would keep their old look.
        tree.redraw();
      }
    };
    selectButton.addSelectionListener(listener);
    Button deselectButton =
        createButton(buttonComposite,
            IDialogConstants.DESELECT_ALL_ID,
            Messages.GenerationResultListDialog_Deselect_all, false);

    listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        TreeItem[] items = tree.getItems();
        changeCheckStateForAllItems(items, false);
        tree.redraw();
      }
    };
    deselectButton.addSelectionListener(listener);
  }

  /**
   * Regular recursive reSelect
   * @param items
   * @param checked
   */
  private void changeCheckStateForAllItems(TreeItem[] items, boolean checked) {
    // Depth first over the whole subtree: only items whose data is a Boolean change, but the
    // children of error items and plain items are still visited.
    if (items == null || items.length == 0) {
      return;
    }
    for (TreeItem treeItem : items) {
      Object data = treeItem.getData();
      if (data instanceof Boolean) {
        boolean b = ((Boolean)data).booleanValue();
        if (b != checked) {
          treeItem.setData(Boolean.valueOf(checked));
        }
      }
      changeCheckStateForAllItems(treeItem.getItems(), checked);
    }
  }

  /**
   * Create the buttonBar
   */
  protected void createButtonsForButtonBar(Composite parent) {
    // Only an OK button is created; closing through the title bar still ends the dialog without
    // okPressed, so nothing is collected.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
  }

  /**
   * Create the dialog area
   */
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    GridLayout layout = new GridLayout();
    composite.setLayout(layout);
    // Must come before addSelectionButtons, whose convertHorizontalDLUsToPixels call needs the
    // font metrics this sets up.
    initializeDialogUnits(composite);
    GridData textGD = new GridData(GridData.FILL_HORIZONTAL);
    textGD.grabExcessHorizontalSpace = true;

    // creation of the text
    Label _filterLabel = new Label(composite, SWT.NULL);
    _filterLabel.setText(Messages.GenerationResultListDialog_Following_files);
    // creation of the text
    Label _filterLabel2 = new Label(composite, SWT.NULL);
    _filterLabel2.setText(Messages.GenerationResultListDialog_Select_a_file);
    // Created without SWT.CHECK: the check boxes are images painted by the listeners in
    // initializeTree, and their state is kept in item data.
    tree = new Tree(composite, SWT.BORDER);
    // to load the tree
    initializeTree();
    // Starts the tree at about 500 by 300 pixels, lets it fill and grab all spare space, and stops
    // it shrinking below 50 by 50.
    GridData data =
        new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
            | GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
    data.minimumHeight = 50;
    data.minimumWidth = 50;
    data.heightHint = 300;
    data.widthHint = 500;
    tree.setLayoutData(data);
    addSelectionButtons(composite);
    applyDialogFont(composite);
    return composite;
  }

  /**
   * Load the tree with the items
   */
  @SuppressWarnings("unused")
  private void initializeTree() {
    // Preparation of the items
    for (GenerationResultNode generationResultNode : nodes) {
      // A null parent makes addNode create a root item of the tree.
      addNode(null, generationResultNode);
    }

    // Setting tooltip
    tree.setToolTipText("");

    // Used to handle widget disposal
    // and user selection in the tooltip
    Listener labelListener = new Listener() {
      // A click on the tip label acts like a click on the hidden item: it selects that item, fires
      // Selection so tree listeners react, closes the tip and gives focus back to the tree.
      public void handleEvent(Event event) {
        Label label = (Label) event.widget;
        Shell shell = label.getShell();
        switch (event.type) {
          case SWT.MouseDown :
            Event e = new Event();
            e.item = (TreeItem) label.getData("_TREEITEM");
            // Select the item
            tree.setSelection(new TreeItem[] {(TreeItem) e.item});
            tree.notifyListeners (SWT.Selection, e);
            shell.dispose ();
            tree.setFocus();
            break;
          case SWT.MouseExit :
            shell.dispose ();
            break;
        }
      }
    };

    // Used to handle tooltips disappearing in case of interactions
    Listener treeListener = new Listener() {
      // Held between events so a later key, mouse move or disposal can close the tip opened on
      // hover.
      Shell tip = null;
      Label label = null;
      public void handleEvent(Event event) {
        switch (event.type) {
          case SWT.Dispose :
          case SWT.KeyDown :
          case SWT.MouseMove : {
            // Any of these events closes an open tip; with no tip there is nothing to do.
            if (tip == null) break;
            tip.dispose ();
            tip = null;
            label = null;
            break;
          }

          case SWT.MouseDown : {
            TreeItem item = tree.getItem(new Point(event.x, event.y));
            if (item != null) {
              Object data = item.getData();
              if (data instanceof Boolean) {
                boolean b = ((Boolean)data).booleanValue();
                Rectangle bounds = item.getBounds();
                // Only a click within the check box width from the item's left edge toggles it;
                // for example with bounds.x 40 and an image 13 pixels wide, x 53 toggles and x 54
                // leaves the state alone.
                if (event.x > bounds.x + checked.getBounds().width) {
                  return;
                }
                item.setData(Boolean.valueOf(!b));
                tree.redraw();
              }
            }
            break;
          }

          /*
           * Shows the full text of an item that does not fit in the tree
           */
          case SWT.MouseHover : {
            TreeItem item = tree.getItem(new Point(event.x, event.y));
            if (item != null) {
              if (tip != null && !tip.isDisposed())
                tip.dispose();
              // A tip appears only when the item is clipped: scrolled off to the left, or ending
              // at or past the right edge, e.g. client width 500 with x 20 and width 480 gives 500
              // >= 500.
              if (item.getBounds().x < 0 ||
                  item.getBounds().width + item.getBounds().x >= tree
                      .getClientArea().width) {
                Display disp = tree.getDisplay();
                // ON_TOP and NO_FOCUS let the tip float above the item without taking keyboard
                // focus from the tree.
                tip = new Shell(tree.getShell(), SWT.ON_TOP | SWT.NO_FOCUS
                    | SWT.TOOL);
                Color sysBackgroundColor = disp
                    .getSystemColor(SWT.COLOR_INFO_BACKGROUND);
                tip.setBackground(sysBackgroundColor);
                FillLayout layout = new FillLayout();
                layout.marginWidth = 1;
                tip.setLayout(layout);
                label = new Label(tip, SWT.NONE);
                label.setForeground(disp
                    .getSystemColor(SWT.COLOR_INFO_FOREGROUND));
                label.setBackground(sysBackgroundColor);
                // Lets labelListener find the item to select when the tip is clicked.
                label.setData("_TREEITEM", item);

                // Error items show the raw node name from ImageAndText, which may span several
                // lines, while the tree row holds the normalized single-line text.
                if (item.getData() instanceof ImageAndText) {
                  ImageAndText iat = ((ImageAndText) item.getData());
                  if (iat != null && iat.getText() != null) {
                    label.setText(iat.getText());
                  } else {
                    label.setText(item.getText());
                  }
                } else {
                  label.setText(item.getText());
                }

                label.addListener(SWT.MouseExit, labelListener);
                label.addListener(SWT.MouseDown, labelListener);
                Point size = tip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
                Rectangle rect = item.getBounds(0);
                // The tip is placed in display coordinates over the item's own cell, so it covers
                // the clipped text exactly.
                Point pt = tree.toDisplay(rect.x, rect.y);
                tip.setBounds(pt.x, pt.y, size.x, size.y);
                tip.setVisible(true);
              }
            }
          }
        }
      }
    };

    tree.addListener(SWT.Dispose, treeListener);
    tree.addListener(SWT.KeyDown, treeListener);
    tree.addListener(SWT.MouseMove, treeListener);
    tree.addListener(SWT.MouseHover, treeListener);
    tree.addListener(SWT.MouseDown, treeListener);


    // Used to select with SPACE
    Listener keyTreeListener = new Listener() {public void handleEvent(Event event) {
      switch (event.type) {
        case SWT.KeyDown: {
          // Space toggles only the first selected item, and only when it carries a check state;
          // the tree's other KeyDown listener also closes any tip.
          if (event.character == ' ') {
            TreeItem[] ti = tree.getSelection();
            if (ti == null || ti.length == 0) {
              return;
            }
            Object data = ti[0].getData();
            if (data instanceof Boolean) {
              boolean b = ((Boolean)data).booleanValue();
              ti[0].setData(Boolean.valueOf(!b));
              tree.redraw();
            }
          }
          else {
            break;
          }
        }
      }
    }};
    tree.addListener(SWT.KeyDown, keyTreeListener);
    
    // Used to size the tree items
    tree.addListener (SWT.MeasureItem, new Listener () {
      public void handleEvent (Event event) {
        // Widens the item by the image width plus a 4 pixel gap, so text shifted right by the
        // painted image is not cut off; text 100 wide with a 13 pixel image gives 117.
        TreeItem item = (TreeItem)event.item;
        Object data = item.getData();
        if (data instanceof ImageAndText) {
          ImageAndText iat = (ImageAndText)data;
          if (iat != null && iat.getImage() != null) {
            // Setting the width
            event.width += iat.getImage().getBounds().width + 4;
          }
        }
        if (data instanceof Boolean) {
          // Setting the width
          event.width += checked.getBounds().width + 4;
        }
      }
    });

    // Used to prevent the default drawing of the item text
    tree.addListener (SWT.EraseItem, new Listener () {
      public void handleEvent (Event event) {
        TreeItem item = (TreeItem)event.item;
        Object data = item.getData();
        // Clearing FOREGROUND stops SWT drawing the item text, which PaintItem draws itself
        // shifted right; otherwise the text would appear twice, the copies overlapping.
        if (data instanceof ImageAndText) {
          ImageAndText iat = (ImageAndText)data;
          if (iat != null && iat.getImage() != null) {
            // the foreground is drawn by the PaintItem listener
            event.detail &= ~SWT.FOREGROUND;
          }
        }
        if (data instanceof Boolean) {
          // the foreground is drawn by the PaintItem listener
          event.detail &= ~SWT.FOREGROUND;
        }
      }
    });

    // Used to draw the image and the text of the tree items
    tree.addListener (SWT.PaintItem, new Listener () {
      public void handleEvent (Event event) {
        TreeItem item = (TreeItem)event.item;
        Object data = item.getData();
        if (data instanceof ImageAndText) {
          ImageAndText iat = (ImageAndText)data;
          if (iat != null && iat.getImage() != null) {
            Image image = iat.getImage();
            // the text is drawn after the image
            int x = event.x;
            // Moving event.x past the image puts the text after it, with the same 4 pixel gap that
            // MeasureItem reserved.
            event.x = x + image.getBounds().width;
            // adjusting to the center
            int itemHeight = tree.getItemHeight();
            int imageHeight = image.getBounds().height;
            // Centers the image in the row, e.g. row height 20 and image height 16 give an offset
            // of 2; the text is drawn at that same y.
            int y = event.y + (itemHeight - imageHeight) / 2;
            event.gc.drawImage(image, x, y);
            event.gc.drawString(item.getText(), event.x + 4, y);
          }
        }
        if (data instanceof Boolean) {
          Boolean bool = (Boolean)data;
          Image image = bool.booleanValue() ? checked : unChecked;
          // the text is drawn after the image
          int x = event.x;
          event.x = x + image.getBounds().width;
          // adjusting the text to the center
          int itemHeight = tree.getItemHeight();
          int imageHeight = image.getBounds().height;
          int y = event.y;
          // The check box is drawn at the top of the row; the text is then centered using the font
          // height, e.g. row 20 and font 14 give an offset of 3.
          event.gc.drawImage(image, x, y);
          int fontHeight = event.gc.getFontMetrics().getHeight();
          y = event.y + (itemHeight - fontHeight) / 2;
          event.gc.drawString(item.getText(), event.x + 4, y);
        }
      }
    });
    
    // Full expand of the root items
    TreeItem[] items = tree.getItems();
    // Only root items are expanded; deeper levels start collapsed.
    for (TreeItem treeItem : items) {
      treeItem.setExpanded(true);
    }
  }

  /**
   * Creation of the items
   * @param parentItem : the parent
   * @param node : the info for the item
   */
  private void addNode(TreeItem parentItem, GenerationResultNode node) {
    TreeItem item = null;
    // A null parent means the item goes directly in the tree as a root; otherwise it is nested
    // under parentItem.
    if (parentItem == null) {
      // Detection that this is the tree and not a subtree....
      item = new TreeItem(tree, SWT.NULL);
    } else {
      // Subtree
      item = new TreeItem(parentItem, SWT.NULL);
    }
    boolean checkNode = false;
    // Only the two result types get a check box, starting unchecked; other types get no data and
    // show as plain text.
    if (node.getNodeType() == GenerationResultNode.GENERATION_RESULT || node.getNodeType() == GenerationResultNode.CASCADED_GENERATION_RESULT) {
      checkNode = true;
    }
    

    item.setText(node.getName());
    
    if (checkNode) {
      item.setData(Boolean.valueOf(false));
    }
    if (node.getNodeType() == GenerationResultNode.GENERATION_ERROR) {
      // Set after the Boolean, so for an error node this data wins and the item shows the error
      // icon instead of a check box.
      item.setData(new ImageAndText(ReferencesPlugin.getDefault().getImage("error"), node.getName()));
      // Error text may hold line breaks; normalizing keeps the row on one line while ImageAndText
      // keeps the full text for the tip.
      item.setText(normalize(item.getText()));
    }

    //  Handle the children of the node
    ArrayList<GenerationResultNode> children = node.getChildren();
    // A null child list is treated as no children.
    for (int i = 0; children!=null && i < children.size(); i++) {
      addNode(item, children.get(i));
    }
}

  /**
   * Used to put the text on a single line
   * @param text
   * @return
   */
  private String normalize(String text) {
    // Line feeds become spaces and carriage returns are dropped, so "a\r\nb" becomes "a b".
    return text.replace('\n', ' ').replace("\r", "");
  }

  
  /**
   * the dialog 
   */
  public int open() {
    // The images are built once and shared; this must happen before super.open(), which creates
    // the dialog area and its listeners that read them.
    if (checked == null) {
      checked = makeSnapShot(getParentShell(), true);
      unChecked = makeSnapShot(getParentShell(), false);
    }
    
    return super.open();
  }
  
  /**
   * get a snapshot of the checkbox
   * 
   * @param control
   * @param isChecked
   * @return
   */
  private Image makeSnapShot(Control control, boolean isChecked) {
    // An odd background color that is marked transparent later, so only the check box itself shows
    // over the tree's own background.
    Color futureTransparentColor = new Color(control.getDisplay(), 220, 221, 222);
    
    
    // construction of a shell without trim
    Shell shell = new Shell(control.getShell(), SWT.NO_TRIM);
    shell.setBackground(futureTransparentColor);
    // construction of a button into
    Button button = new Button(shell, SWT.CHECK);
    button.setBackground(futureTransparentColor);
    button.setSelection(isChecked);
    // positing the button in the shell
    button.setLocation(1, 1);
    Point size = button.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    // Trims one pixel from the measured size, e.g. 16 by 14 becomes x = max(15, 13) = 15, then y =
    // max(14, 13) = 14.
    size.x = Math.max(size.x - 1, size.y - 1);
    size.y = Math.max(size.x - 1, size.y - 1);
    button.setSize(size);
    shell.setSize(size);
    // final working
    GC gc = new GC(shell);
    Image snapShootImage = new Image(control.getDisplay(), size.x, size.y);
    // The shell must be open and painted before copyArea, which copies what is on screen into the
    // image; closing the shell afterwards disposes it.
    shell.open();
    gc.copyArea(snapShootImage, 0, 0);
    gc.dispose();
    shell.close();
    
    ImageData imageData = snapShootImage.getImageData();
    // Pixels in the background color become transparent, so the image shows only the check box.
    imageData.transparentPixel = imageData.palette.getPixel(futureTransparentColor.getRGB());
    futureTransparentColor.dispose();
    // A new image is built from the edited data so the transparent pixel takes effect; the
    // intermediate snapshot is then disposed.
    Image definitiveImage = new Image(control.getDisplay(), imageData);
    snapShootImage.dispose();
    return definitiveImage;
  }
  
  protected void okPressed () {
    if (tree != null) {
      TreeItem[] items = tree.getItems();
      for (TreeItem treeItem : items) {
        // Collection must happen before super.okPressed(), which closes the dialog and disposes
        // the tree.
        collectCheckedItems(treeItem);
      }
    }
    super.okPressed();
  }
  
  private void collectCheckedItems(TreeItem treeItem) {
    Object data = treeItem.getData();
    if (data instanceof Boolean) {
      boolean isChecked = ((Boolean)data).booleanValue();
      if (isChecked) {
        if (generatedObjectsToOpen == null) generatedObjectsToOpen = new ArrayList<Object>();
        // Stores the item's displayed text, which for result nodes is the node name.
        generatedObjectsToOpen.add(treeItem.getText());
      }
    }
    TreeItem[] children = treeItem.getItems();
    for (TreeItem treeItem2 : children) {
      collectCheckedItems(treeItem2);
    }
  }
  
  List<Object> getGeneratedObjectsToOpen() {
    // Null when the dialog was closed without OK or with nothing checked, so callers must check
    // for null.
    return this.generatedObjectsToOpen;
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
   */
  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(Messages.GenerationResultListDialog_Generation_results);
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.window.Window#create()
   */
  public void create() {
    // The style must be set before super.create(), which builds the shell from it; this makes the
    // dialog modal, resizable and closable.
    setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.RESIZE
        | SWT.TITLE | SWT.CLOSE);
    super.create();

  }

}
