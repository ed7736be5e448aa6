/*
 * Shows editable lines of fixed-width text in an SWT table, with a strip of Delete, Move Up and
 * Move Down buttons beside it. A click in a cell lays one Text control over that cell through a
 * TableEditor, padded with blanks to the column's character limit. Keys and tab traversal move
 * that editor from cell to cell and line to line, and add new rows at the edges. Every change is
 * reported to the IPTTableListener, which returns the text the table shows for added or modified
 * cells. The fields _line, _column, _item and _text name the cell being edited, and openCell needs
 * all of them set before it runs.
 */
package com.ibm.pdp.explorer.editor.tool;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

//=====================================================================================
//Table of line
//=====================================================================================
public class PTTable extends Composite {

  //Layout
	private int                  _CHAR_WIDTH = 8;                      // for equivalence between characters number and pixels ==> should depend on font used
	/**
	 * Pixels used to shift and narrow the cell editor inside its column; column 0 uses half of
	 * this (see getEditOrigin).
	 */
	private int                  _BORDER_WIDTH = 6;                    // border width in table column
	/**
	 * Taken from the header length; header and textLimit need at least this many entries.
	 */
	private int                  _NB_COLUMNS;                          // number of columns

  //Editor
    private IPTTableListener     _listener;                            // edition manager
    /**
     * One entry per column; it sets column widths, editor padding, caret limits and the full-cell
     * beep.
     */
    private int[]                _textLimit;                           // table containing, for each column, the maximum acceptable number of character
	private Table                _tblLines;                            // table containing result lines columns
	private TableEditor          _editor;                              // editor's cell
	/**
	 * Row holding the open cell editor; set by mouse clicks, the navigation methods and addItem.
	 */
	private TableItem            _item;
	/**
	 * A new editor is created on each cell click; FocusOut and Escape dispose it.
	 */
	private Text                 _text;

  //Buttons
	private Composite            _buttonComposite;
	private Button               _pbDelete;                            // Delete Button
	private Button               _pbMoveUp;                            // Move Up Button
	private Button               _pbMoveDown;                          // Move Down Button
	
  //Current position
	private int                  _line;                                // current line number
	private int                  _column;                              // current column number
	/**
	 * Checked at the start of every table event and in refreshButtons; setEditable only assigns it
	 * and does not refresh the buttons itself.
	 */
	private boolean              _editable = true;                     // table is editable
	private Font                 _font; 
    /**
     * Set on KeyDown when the caret is at the column's last position and read on the following
     * KeyUp, so the typed character lands before the editor moves on.
     */
    private boolean              _skipField = false;                   // go to next field on key up
	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	
	
  //=====================================================================================
  //Constructor 
  //=====================================================================================
    public PTTable(Composite parent, IPTTableListener listener, int style, String[] header, int[] textLimit) {
		super(parent,style);
		
		GridData gridData = new GridData(GridData.FILL,GridData.FILL,true,true);
		setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		// Two grid columns: the table on the left and the button strip on the right.
		gridLayout.numColumns = 2;
		setLayout(gridLayout);
		_listener = listener;
		_textLimit = textLimit;
		
		// The table and the editor share this font; pixel math elsewhere assumes _CHAR_WIDTH
		// pixels per character.
		_font = JFaceResources.getTextFont();
		setBackground(parent.getBackground());
		
		_NB_COLUMNS = header.length;
		
		//Table
		_tblLines = new Table(this,SWT.MULTI | SWT.FULL_SELECTION);
		_tblLines.setFont(_font);
		_tblLines.setHeaderVisible(true);
		
		int columnWidth;
		for (int i=0; i< _NB_COLUMNS; i++) {
			TableColumn column = new TableColumn(_tblLines,SWT.LEFT);
			column.setText(header[i]);
			// Width counts characters plus two for margin, e.g. header "Name" (4) with limit 10
			// gives max(6, 12) = 12 characters, or 96 pixels at 8 per character.
			columnWidth = Math.max(header[i].length()+2, textLimit[i]+2);
			column.setWidth(_CHAR_WIDTH*columnWidth);
		}
		
		gridData = new GridData(GridData.FILL,GridData.FILL,true,true);
		gridData.heightHint = 200;
		_tblLines.setLayoutData(gridData);
		
		// The TableEditor keeps the Text over its cell; grabHorizontal stretches it to the column
		// width before openCell narrows it.
		_editor = new TableEditor(_tblLines);
		_editor.horizontalAlignment = SWT.CENTER;
		_editor.grabHorizontal = true;

		//buttons
		_buttonComposite = new Composite(this, SWT.NULL);
		_buttonComposite.setBackground(getBackground());
		_buttonComposite.setLayout(new GridLayout());
		gridData = new GridData(GridData.FILL,SWT.TOP,false,false);
		_buttonComposite.setLayoutData(gridData);
		// The buttons start disabled (createButton) until refreshButtons finds a selection.
		_pbDelete = createButton(_buttonComposite, "list_delete",PTEditorLabel._TOOLTIP_DELETE);
		_pbMoveUp = createButton(_buttonComposite, "list_moveup",PTEditorLabel._TOOLTIP_MOVEUP);
		_pbMoveDown =  createButton(_buttonComposite, "list_movedown",PTEditorLabel._TOOLTIP_MOVEDOWN);
		
		// A single listener sends all four table event types to handleTableEvent.
		Listener tableListener = new Listener ()  {
			public void handleEvent (Event e) {handleTableEvent(e);}
		};
		
		_tblLines.addListener(SWT.Selection, tableListener);
		_tblLines.addListener(SWT.MouseDown, tableListener);
		_tblLines.addListener(SWT.MouseMove, tableListener);
		_tblLines.addListener(SWT.KeyDown, tableListener);
	}
	
  //=====================================================================================
  //Internal method
  //=====================================================================================
	private static String appendBlanks(String sText, int iSize) {
		// Pads on the right with spaces up to iSize; text already that long or longer is returned
		// unchanged, e.g. ("AB", 5) gives "AB   ".
		StringBuilder buffer = new StringBuilder(sText);
		for (int i=sText.length(); i < iSize; i++) {
			buffer.append(' '); 
		}
		return buffer.toString();
	}
	//=====================================================================================
	private static String tailBlanks(String sText) {
		// Removes only trailing spaces, e.g. "A B  " gives "A B"; a text of only blanks gives an
		// empty string.
		StringBuilder buffer = new StringBuilder(sText);
		for (int i=sText.length()-1;i >= 0 && buffer.charAt(i) == ' ';i--) {
			buffer.deleteCharAt(i);
		}
		return buffer.toString();
	}

	//=====================================================================================
	//Création d'un bouton
	//=====================================================================================
	private Button createButton(Composite container, String key, String sTooltip) {
		// The image is looked up by key in the plugin, the tooltip through PTEditorLabel, and a
		// click goes to handleButtonSelected.
		Button pbButton = new Button(container,SWT.NONE);
		pbButton.setBackground(getBackground());
		pbButton.setToolTipText(PTEditorLabel.getString(sTooltip));
		pbButton.setImage(PTExplorerPlugin.getDefault().getImage(key));
		pbButton.setEnabled(false);
		pbButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {handleButtonSelected(e);}
		});
		return pbButton;
	}
	
  //=====================================================================================
  // Initialize Color
  //=====================================================================================
	public void setBackground(Color color) {
		// The constructor calls this before _buttonComposite exists, so the null check is needed
		// there.
		super.setBackground(color);
		if(_buttonComposite != null) {
			_buttonComposite.setBackground(getBackground());
		}
	}
	
  //=====================================================================================
  // get Table
  //=====================================================================================
	public Table getTable() {
		return _tblLines;
	}

  //=====================================================================================
  //handle Events on table
  //=====================================================================================
  private void handleTableEvent(Event event) {
    if (!_editable) {
      return;
    }

    switch (event.type) {
      case SWT.KeyDown :
        printTrace("KeyDown");
        switch (event.keyCode) {
          case SWT.DEL :
            printTrace("KeyCode DEL");
            removeSelection();
            event.doit = false;
            return;
          case SWT.ARROW_UP :
            printTrace("KeyCode ARROW_UP");
            // Only _line changes and the listener is told; doit is left set, so the table also
            // moves its own selection.
            _line = Math.max(0, _line - 1);
            selectedItem();
            return;
          case SWT.ARROW_DOWN :
            printTrace("KeyCode ARROW_DOWN");
            _line = Math.min(_line + 1, _tblLines.getItemCount() - 1);
            selectedItem();
            return;
          default :
            return;
        }
      case SWT.Selection :
        printTrace("Selection");
        // Refreshes the button states, then reports _line, which the key and mouse handlers keep
        // up to date.
        refreshButtons();
        selectedItem();
        break;
      case SWT.MouseDown : {
        printTrace("MouseDown");
        Point ptMouse = new Point(event.x, event.y);
        Rectangle lineRect, columnRect;

        // Hit-tests the click's y against each row from the first visible one, since rows above
        // the top index cannot be clicked.
        for (int iLine = _tblLines.getTopIndex(); iLine < _tblLines.getItemCount(); iLine++) { // find nearest line
          _line = iLine;
          _item = _tblLines.getItem(_line);
          lineRect = _item.getBounds();

          // The row's band is [y, y + height), so a click on the boundary belongs to the lower
          // row.
          if (ptMouse.y >= lineRect.y && ptMouse.y - lineRect.y < lineRect.height) {
        	selectedItem();
            for (int iCol = 0; iCol < _NB_COLUMNS; iCol++) { //find nearest column
              columnRect = _item.getBounds(iCol);

              if (columnRect.contains(ptMouse)) {
                _column = iCol;
                // A new Text is made for this cell; the previous editor disposes itself on
                // FocusOut when focus moves here.
                _text = new Text(_tblLines, SWT.LEFT);
                _text.setEditable(_editable);
                _text.setFont(_font);

                Listener textListener = new Listener () {
                  public void handleEvent (Event e) {handleTextEvent(e);}
                };
                _text.addListener(SWT.FocusOut,textListener);
                _text.addListener(SWT.Traverse,textListener);
                _text.addListener(SWT.KeyDown,textListener);
                _text.addListener(SWT.KeyUp,textListener);  
                _text.addListener(SWT.MouseMove,textListener);
                
                // openCell sets the bounds and padded text before focus and the caret are applied.
                openCell();
                _text.setFocus();
                int editWidth = _textLimit[_column] * _CHAR_WIDTH;
                int editOrigin = getEditOrigin();
                // Half a character is added to round to the nearest character boundary, e.g.
                // column 1 (origin 6) and a click 30 px into it gives 30 + 4 = 34, and (34 - 6) /
                // 8 = 3, putting the caret before the fourth character.
                int mouseOrigin = ptMouse.x-columnRect.x + _CHAR_WIDTH/2;

                if (mouseOrigin <= editOrigin) {
                  _text.setSelection(0);
                } else if (mouseOrigin >= editOrigin+ editWidth) {
                  // A click past the edit area puts the caret on the last character position.
                  _text.setSelection(_textLimit[_column] - 1);
                } else {
                  _text.setSelection((mouseOrigin - editOrigin) / _CHAR_WIDTH);
                }
                return;
              }
            }
            
            // The click hit a row but no cell, for example right of the last column, so only row
            // selection is handled.
            if (ptMouse.x > lineRect.x) {
                if ((event.stateMask & SWT.CTRL) == SWT.CTRL) { // simple selection per line (ctrl key)
                  if (_tblLines.isSelected(_line)) {
                    _tblLines.deselect(_line);
                  } else {
                    _tblLines.select(_line);
                  }
                } else if ((event.stateMask & SWT.SHIFT) == SWT.SHIFT) { // multiple selection of lines (shift key)
                  // Shift extends from the clicked row to the far end of the current selection,
                  // e.g. with 3..5 selected, a click on row 1 selects 1..5 and a click on row 7
                  // selects 3..7.
                  int[] selectedLines = _tblLines.getSelectionIndices();

                  if (selectedLines.length > 0) {
                    if (_line < selectedLines[0]) {
                      _tblLines.setSelection(_line,selectedLines[selectedLines.length - 1]);
                    } else {
                      _tblLines.setSelection(selectedLines[0],_line);
                    }
                  } else {
                    _tblLines.setSelection(_line);
                  }
                }else{  // simple selection
                	_tblLines.setSelection(_line);
                }
               
                // This branch sets the selection itself, so the buttons are refreshed here.
                refreshButtons();
              }
              return;
            }
          }
        }
        
    case SWT.MouseMove:
		int stateMask = event.stateMask;
		break;
	}
  }

  //=====================================================================================
  //handle Text Events in cell editor
  //=====================================================================================
  private void handleTextEvent(Event event) {

    switch (event.type) {
    // Commits the typed text through modifyItem, then disposes the editor.
    case SWT.FocusOut :
    	printTrace("FocusOut");
    	modifyItem(_line, _column);
    	_text.dispose();
    	break;
    case SWT.Traverse : {
      switch (event.detail) {
      case SWT.TRAVERSE_ESCAPE :
    	  printTrace("Traverse TRAVERSE_ESCAPE");
    	  // Disposes the editor without calling modifyItem first.
    	  _text.dispose();
    	  event.doit = false;
    	  break;
      case SWT.TRAVERSE_TAB_PREVIOUS :
    	  printTrace("Traverse TRAVERSE_TAB_PREVIOUS");
    	  gotoPreviousField();
    	  // Clearing doit stops SWT from also moving focus out of the table.
    	  event.doit = false;
    	  break;
      case SWT.TRAVERSE_TAB_NEXT :
    	  printTrace("Traverse TRAVERSE_TAB_NEXT");
    	  gotoNextField();
    	  event.doit = false;
    	  break;
      // Return commits the cell, inserts a row just after the current one through the listener and
      // opens its first column; addItem points _item at the new row, so openCell edits it, e.g.
      // editing row 2 adds and opens row 3.
      case SWT.TRAVERSE_RETURN :
    	  printTrace("Traverse TRAVERSE_TAB_RETURN");
    	  event.doit = false;
    	  modifyItem(_line, _column);
    	  _column = 0;
    	  _line++;
    	  addItem(_line);
    	  _tblLines.setSelection(_line);
    	  openCell();
    	  break;
      }
      break;
    }
    case SWT.KeyDown : {
      
      // Reset on every key press; it is set again below only when the caret reaches the end.
      _skipField = false;
      int caretIndex = _text.getCaretPosition();

      switch (event.keyCode) {
    	  
      case SWT.DEL :
      case SWT.BS :{
		printTrace("KeyDown DEL");

		// Runs before the key deletes anything and pads by the width of the selection, e.g. with
		// limit 10 and a 10-character text, selecting 2..5 pads it to 13, and removing the 3
		// selected characters leaves 10.
		Point ptSelection = _text.getSelection();
		int size = _textLimit[_column] + ptSelection.y - ptSelection.x;
		_text.setText(appendBlanks(_text.getText(), size));
		// setText clears the selection, so it is put back for the key to act on.
		_text.setSelection(ptSelection);       
        selectedItem();
		break;
      }
      case SWT.ARROW_UP :
    	  printTrace("KeyDown ARROW_UP");
    	  // The caret index carries over to the same position on the other line, and doit is
    	  // cleared so the Text does not act on the arrow itself.
    	  gotoPreviousLine(caretIndex);
    	  event.doit = false;
    	  break;
      case SWT.ARROW_DOWN :
    	  printTrace("KeyDown ARROW_DOWN");
    	  gotoNextLine(caretIndex);
    	  event.doit = false;
    	  break;
        
      case SWT.ARROW_LEFT :
    	  printTrace("KeyDown ARROW_LEFT");
    	  // Left at position 0 moves to the previous field, which opens with the caret on its last
    	  // character.
    	  if (caretIndex == 0) { // if cursor is at first position in text
    		  gotoPreviousField();
    		  event.doit = false;
    	  }
    	  break;
      case SWT.ARROW_RIGHT :
    	  printTrace("KeyDown ARROW_RIGHT");
    	  // Right on the last character position moves to the next field.
    	  if (caretIndex >= _textLimit[_column] - 1) { // if cursor is at last position in text
    		  gotoNextField();
    		  event.doit = false;
    	  }
    	  break;
        
      // Modifier and caret keys pass through with no full-cell check.
      case SWT.TAB :
      case SWT.ALT :
      case SWT.SHIFT :
      case SWT.CTRL :
      case SWT.HOME :
      case SWT.END :
      case SWT.INSERT :
    	  break;

      default :
    	  printTrace("KeyDown Default");
    	  // Trailing blanks from openCell's padding are stripped before measuring, e.g. with limit
    	  // 5, "ABC  " counts 3 and is accepted, while "ABCDE" counts 5 and beeps, and the key is
    	  // dropped.
    	  StringBuilder buffer = new StringBuilder(tailBlanks(_text.getText()));
    	  if (buffer.length() >= _textLimit[_column]) {
    		  //the line is full => alert the user for input
    		  Display.getCurrent().beep();
    		  event.doit = false;
    	  }
          // Typing at the last position sets the flag that moves to the next field on KeyUp.
          if (caretIndex >= _textLimit[_column] - 1) {
        	  _skipField = true;
          }
    	  break;
      }
      break;
    }
    case SWT.KeyUp : {
      printTrace("KeyUp");
      // Return is excluded because its traversal has already moved the editor to a new row.
      if (event.keyCode != SWT.CR && _skipField) {
    	_skipField = false;
        gotoNextField();
      }
      break;
    }
    case SWT.MouseMove : {
      printTrace("MouseMove");
      int stateMask = event.stateMask;
      break;
    }
    default :
      break;
    }
  }

  //=====================================================================================
  //handle Button Events
  //=====================================================================================
	private void handleButtonSelected(SelectionEvent e) {
		// The source button is told apart by widget identity.
		if (e.widget == _pbDelete) {
			removeSelection();
		}else if (e.widget == _pbMoveUp) {
			moveSelection(-1);
		} else if (e.widget == _pbMoveDown) {
			moveSelection(1);
		} 
	}

  //=====================================================================================
  //refresh Buttons
  //=====================================================================================
	private void refreshButtons() {
		// Delete is enabled for any selection; Move Up turns off if any selected row is row 0, and
		// Move Down if any is the last row, e.g. with 5 rows and {0, 2} selected, Delete and Move
		// Down are on and Move Up is off.
		int nbLines = _tblLines.getItemCount();
		boolean deleteFlag = true;
		boolean moveUpFlag = true;
		boolean moveDownFlag = true;
		int[] iNumber = _tblLines.getSelectionIndices();
		
		if (!_editable || iNumber.length <= 0) { // If not editable or Selection isn't here
			moveDownFlag = false;
			moveUpFlag = false;
			deleteFlag = false;
		} else {
			for (int i=0; i < iNumber.length; i++) {
				int iLine = iNumber[i];
				if (iLine <= 0) {
					moveUpFlag = false;
				}
				if (iLine >= nbLines-1) {
					moveDownFlag = false;
				}
			}
		}
		_pbDelete.setEnabled(deleteFlag);
		_pbMoveUp.setEnabled(moveUpFlag);
		_pbMoveDown.setEnabled(moveDownFlag);
	}

  //=====================================================================================
  //Open the cell editor
  //=====================================================================================
	  private void openCell() {
		    // Needs _text, _item and _column set; after binding, it shifts right by the edit
		    // origin and narrows by two borders, e.g. a column-1 cell at x 100 of width 96 becomes
		    // x 106 of width 84, then it loads the item's text padded to the column limit.
		    _editor.setEditor(_text,_item,_column);
		    Rectangle rect = _text.getBounds();
		    _text.setBounds(rect.x + getEditOrigin(),rect.y,rect.width-2 * _BORDER_WIDTH,rect.height);
		    String text = appendBlanks(_item.getText(_column),_textLimit[_column]);
		    _text.setText(text);
		  }

  //=====================================================================================
  //Origin of the text in the current column
  //=====================================================================================
  private int getEditOrigin() {
    // Column 0 gets half a border (3 px), the other columns a full one (6 px).
    if (_column == 0) {
      return _BORDER_WIDTH / 2;
    }
    return _BORDER_WIDTH;
  }

  //=====================================================================================
  //Move to the next field
  //=====================================================================================
  private void gotoNextField() {
    // On the very last cell it only beeps, and nothing is committed.
    if (_line == _tblLines.getItemCount()-1 && _column == _NB_COLUMNS - 1) { // last cell
      Display.getCurrent().beep();
      return;
    }
    modifyItem(_line, _column);

    if (_column == _NB_COLUMNS - 1) { // last cell
      // Moving past the last column wraps to column 0 of the next row; the clamp keeps _line
      // inside the table.
      _line = Math.min(_line + 1,_tblLines.getItemCount() - 1);
      _item = _tblLines.getItem(_line);
      _column = 0;
      selectedItem();
    } else {
      _column++;
    }
    // The same Text is reused: the row is selected and the buttons refreshed before openCell
    // rebinds it to the new cell.
    _tblLines.setSelection(_line);
    refreshButtons();
    openCell();
  }

  //=====================================================================================
  //Move to the previous field
  //=====================================================================================
  private void gotoPreviousField() {
    // On the first cell it only beeps; otherwise it mirrors gotoNextField, moving left and
    // wrapping back to the last column of the row above.
    if (_line == 0 && _column == 0) { // first cell
      Display.getCurrent().beep();
      return;
    }
    modifyItem(_line, _column);

    if (_column == 0) { // first cell
      _line = Math.max(0,_line - 1);
      _item = _tblLines.getItem(_line);
      _column = _NB_COLUMNS - 1;
      selectedItem();
    } else {
      _column--;
    }
    _tblLines.setSelection(_line);
    refreshButtons();
    openCell();
    // The caret goes on the last character position so the user keeps moving leftward.
    _text.setSelection(_textLimit[_column] - 1);
  }

  //=====================================================================================
  //Move to the next line
  //=====================================================================================
  private void gotoNextLine(int caretIndex) {
    // Commits the cell, moves down, and appends a row through the listener when the move passes
    // the last row, keeping the caret index.
    modifyItem(_line, _column);
    
    _line++;
    // The listener is told the new index before a row may be created; addItem tells it again after
    // creating it.
    selectedItem();

    if (_line > _tblLines.getItemCount() - 1) { // create a new line
      addItem(_line);
    } 
    
    _item = _tblLines.getItem(_line);
    _tblLines.setSelection(_line);
    refreshButtons();
    openCell();
    _text.setSelection(caretIndex);
  }

  //=====================================================================================
  //Move to the previous line
  //=====================================================================================
  private void gotoPreviousLine(int caretIndex) {
    modifyItem(_line, _column);

    // On row 0, Up inserts a new row at index 0 and _line stays 0, now pointing at that row, while
    // the old row shifts to index 1.
    if (_line == 0) {
      // create a new line
      addItem(_line);

    } else {
      _line = _line - 1;
    }
    selectedItem();
    
    _item = _tblLines.getItem(_line);
    _tblLines.setSelection(_line);
    refreshButtons();
    openCell();
    _text.setSelection(caretIndex);
  }

  //=====================================================================================
  //Add an item
  //=====================================================================================
  private void addItem(int line) {

    // Inserts at the given index, blanks every column, then shows the column texts the listener
    // returns; _item is left pointing at the new row.
    _item = new TableItem(_tblLines,SWT.NULL,line);
    _item.setText(new String[_NB_COLUMNS]);

    String[] array = _listener.handleAddItem(line);
    _item.setText(array);
    selectedItem();
  }

  //=====================================================================================
  //Modify item
  //=====================================================================================
  private void modifyItem(int line, int column) {

    // Does nothing once the row or the editor is disposed.
    if (_item.isDisposed() || _text.isDisposed()) {
      return;
    }
    // The trimmed text is stored first so the listener can read it, then the cell shows the value
    // the listener returns.
    _item.setText(column,tailBlanks(_text.getText()));
    String text = _listener.handleModifyItem(line,column);
    _item.setText(column,text);
  }

  //=====================================================================================
  //Remove a selection
  //=====================================================================================
  private void removeSelection() {
	
	//Remove from table
    int[] iNumber = _tblLines.getSelectionIndices();
    
    // The indices are read before removal and passed unchanged to the listener.
    _tblLines.remove(iNumber);
    _listener.handleRemoveItems(iNumber);
    refreshButtons();
  }

  //=====================================================================================
  //Move a selection
  //=====================================================================================
	private void moveSelection(int iMove) {
		// Copies the texts of the selected rows, removes the rows, then reinserts each at its
		// index plus iMove in ascending order, e.g. {2, 3} with iMove -1 are reinserted at 1 and
		// 2; refreshButtons disables the button whose move would leave the table.
		TableItem item;
		String[] array;
		List<String[]> arrays = new ArrayList<String[]>();
		
		//Save data
		int[] oldNumbers = _tblLines.getSelectionIndices();
		for (int i=0; i < oldNumbers.length; i++) {
			item = _tblLines.getItem(oldNumbers[i]);
			array = new String[_NB_COLUMNS];
			for (int j=0;j < _NB_COLUMNS; j++) {
				array[j] = item.getText(j);
			}
			arrays.add(array);
		}
		
		//Remove from table
		_tblLines.remove(oldNumbers);

		//Update
		int[] newNumbers = new int[oldNumbers.length];
		for (int i=0; i<oldNumbers.length; i++) {
			newNumbers[i] = oldNumbers[i]+iMove;
			item = new TableItem(_tblLines,SWT.NULL,newNumbers[i]);
			item.setText(arrays.get(i));
		}
		// The listener gets the old indices and the offset, not the new indices.
		_listener.handleMoveItems(oldNumbers,iMove);
		_tblLines.setSelection(newNumbers);
		refreshButtons();
	}

  //=====================================================================================
  // getEditable
  //=====================================================================================
	public boolean getEditable() {
		return _editable;
	}

  //=====================================================================================
  // setEditable
  //=====================================================================================
	public void setEditable(boolean flag) {
		_editable = flag;
	}

  //=====================================================================================
  // new selected item
  //=====================================================================================
	private void selectedItem() {
		// Reports the current _line to the listener.
		_listener.handleSelectedItem(_line);
	}

  //=====================================================================================
  // Trace
  //=====================================================================================
	private void printTrace(String s) {
	}
	
}
