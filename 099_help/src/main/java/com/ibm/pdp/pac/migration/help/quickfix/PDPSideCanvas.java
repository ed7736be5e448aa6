package com.ibm.pdp.pac.migration.help.quickfix;

import org.eclipse.compare.rangedifferencer.RangeDifference;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * A subclass of PDPCanvas which represents one side of the center canvas 
 */

public class PDPSideCanvas extends PDPCanvas {
 
 /**
  * The side of this canvas
  */
 private boolean isAncestor; 
 
 /**
  * The right or left side
  */
 private boolean isRight; 
 private boolean fShowCurrentOnly2= false;
 private boolean fHighlightRanges= true;
 
 /** The copyright */
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /**
   * The constructor
   * @param parent the parent
   * @param style from the parent
   * @param pdpcmv the merge viewer
   * @param ancestor true if it is the ancestor side
   * @param right true if it is the right side
   */
 public PDPSideCanvas(Composite parent, int style, PDPCobolMergeViewer pdpcmv, boolean ancestor, boolean right) {
  // With NO_BACKGROUND, paintSides fills its own background.
  super(parent, style | SWT.NO_BACKGROUND, pdpcmv);
  this.isAncestor = ancestor;
  this.isRight = right;
 }
 
 /**
  * Paint the canvas
  */
 @Override
 public void doPaint(GC gc) {
  paintSides(gc, this, sourceViewer, isRight);
 } // doPaint
 
 /**
   * Paint this sides
   * @param gc the graphical context
   * @param canvas the canvas
   * @param tp the source viewer
   * @param right true if it is the right side
   */
 private void paintSides(GC gc, Canvas canvas, SourceViewer tp, boolean right) {
	 
   Display display= canvas.getDisplay();
   
   int lineHeight= tp.getTextWidget().getLineHeight();
   lineHeight= PDPCobolMergeViewer.getLineHeight(tp);
  
   final int visibleHeight= PDPCobolMergeViewer.getViewportHeight(tp);
  
   final Point size= canvas.getSize();
   final int x= 0;
  
   int w= pdpcmv.fMarginWidth;
   // Each side marks only half of the margin: m is half of fMarginWidth, e.g. 6 gives 3 pixels.
   final int m= w / 2;
  
   gc.setBackground(canvas.getBackground());
   gc.fillRectangle(x, 0, w, size.y);
  
   gc.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
   // One-pixel shadow line at x 0 for the right canvas, at the last column for the left one.
   if (right) {
    gc.fillRectangle(0, 0, 1, size.y);
   }
   else {
    gc.fillRectangle(size.x - 1, 0, 1, size.y);
   }

   if (!fHighlightRanges) {
    return;
   }
   
   if (!pdpcmv.hasChanges()) {
    return;
   }
   // Line indexes become pixels relative to the scrolled viewport: y = line * lineHeight + shift.
   int shift= pdpcmv.getVerticalScrollOffset(tp) + 1;
   Point region= new Point(0, 0);
   char leg= pdpcmv.getLeg(tp);
   PDPCobolMergeViewer.PDPDifferencesIterator iterator= pdpcmv.allChangesIterator();
   while (iterator.hasNext()) {
    PDPRangeDifference diff= iterator.next();
    if (diff.kind() == RangeDifference.NOCHANGE) {
     continue;
    }
    
    PDPCobolMergeViewer.getLineRange(tp, diff, leg, region);
    
    int y= region.x * lineHeight + shift;
    int h= region.y * lineHeight;
    
    // region now contains the lines concerned by this diff
    // rectangle is drawn 
    
    if (y + h < 0) {
     continue;
    }
    // The break relies on the iterator yielding differences in increasing line order, so later
    // ones also lie below the viewport.
    if (y >= visibleHeight) {
     break;
    }
    
    Color fillColor= new Color(display, RGBfillColor);
    gc.setBackground(fillColor);
    
    // The right canvas fills its left half, the left canvas its right half.
    if (right) {
     gc.fillRectangle(x, y, m, h);
    }
    else {
     gc.fillRectangle(x + m, y, m, h);
    }
    
    gc.setLineWidth(0);
    Color strokeColor= new Color(display, RGBstrokeColor);
    gc.setForeground(strokeColor);
    if (right) {
     gc.drawRectangle(x - 1, y - 1, m, h);
    }
    else {
     gc.drawRectangle(x + m, y - 1, m, h);
    }
    fillColor.dispose();
    strokeColor.dispose();
   }
 } 
 
 
 }
