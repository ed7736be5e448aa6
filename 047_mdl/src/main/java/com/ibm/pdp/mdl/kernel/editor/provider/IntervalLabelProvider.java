/*
 * Formats an Interval as its two bounds joined by " - ", between brackets that show whether each
 * bound is included. Any other object gets the default LabelProvider text.
 */
package com.ibm.pdp.mdl.kernel.editor.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.Value;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the allowed intervals of a data element description, in interval notation: [1 - 9]
 * includes both bounds, ]1 - 9[ excludes both.
 */
public class IntervalLabelProvider extends LabelProvider {

  protected PTEditorData _editorData;

  /**
   * Leaves _editorData null; getText never reads it.
   */
  public IntervalLabelProvider() {
    super();
  }

  public IntervalLabelProvider(PTEditorData editorData) {
    _editorData = editorData;
  }

  @Override
  public String getText(Object element) {
    if (!(element instanceof Interval)) {
      return super.getText(element);
    }
    Interval interval = (Interval) element;
    StringBuilder text = new StringBuilder();
    // An included minimum with an excluded maximum gives [1 - 9[, and a missing minimum gives [ -
    // 9].
    text.append(interval.isMinValueIncluded() ? '[' : ']');
    text.append(getValue(interval.getMinValue())).append(" - ").append(getValue(interval.getMaxValue())); //$NON-NLS-1$
    text.append(interval.isMaxValueIncluded() ? ']' : '[');
    return text.toString();
  }

  /**
   * Returns an empty string both for an absent Value and for a Value whose text is null.
   */
  private static String getValue(Value value) {
    return value == null || value.getValue() == null ? "" : value.getValue(); //$NON-NLS-1$
  }
}
