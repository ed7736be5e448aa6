/*
 * Prepares the input for two other templates and runs them in order. It stores the current context
 * node in variable w3prog, then includes templates/library.jet and after it templates/program.jet,
 * naming w3prog in each include's passVariables. All three tags are top-level with no body, so
 * each one is created, given its attributes, started and ended before the next begins. It writes
 * no text of its own; any output comes from the included templates.
 */
package org.eclipse.jet.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class _jet_root implements JET2Template
{

  private static final String CONTROL_NAMESPACE = "org.eclipse.jet.controlTags";

  /**
   * A select of "." is the current node, so w3prog holds whatever node this template was run on.
   */
  private static final TagInfo _td_c_setVariable_2_1 = new TagInfo(
      "c:setVariable", //$NON-NLS-1$
      2,
      1,
      new String[] { "var", "select", }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "w3prog", ".", });

  /**
   * passVariables names w3prog as the variable handed to the included template.
   */
  private static final TagInfo _td_c_include_3_1 = new TagInfo(
      "c:include", //$NON-NLS-1$
      3,
      1,
      new String[] { "template", "passVariables", }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "templates/library.jet", "w3prog", });

  private static final TagInfo _td_c_include_4_1 = new TagInfo(
      "c:include", //$NON-NLS-1$
      4,
      1,
      new String[] { "template", "passVariables", }, //$NON-NLS-1$ //$NON-NLS-2$
      new String[] { "templates/program.jet", "w3prog", });

  public void generate(final JET2Context context, final JET2Writer __out)
  {
    final JET2Writer out = __out;

    // Store the current input node in the variable passed to the included templates
    RuntimeTagElement parent = context.getTagFactory().createRuntimeTag(
      this.CONTROL_NAMESPACE,
      "setVariable", //$NON-NLS-1$
      "c:setVariable", _td_c_setVariable_2_1); //$NON-NLS-1$

    parent.setRuntimeParent(null);
    parent.setTagInfo(_td_c_setVariable_2_1);
    parent.doStart(context, out);
    parent.doEnd();

    // Comes after setVariable so that w3prog is already set when this include passes it on.
    parent = context.getTagFactory().createRuntimeTag(
      this.CONTROL_NAMESPACE,
      "include", //$NON-NLS-1$
      "c:include", _td_c_include_3_1); //$NON-NLS-1$

    parent.setRuntimeParent(null);
    parent.setTagInfo(_td_c_include_3_1);
    parent.doStart(context, out);
    parent.doEnd();

    // Runs after the library include, so its output follows the library output in out.
    parent = context.getTagFactory().createRuntimeTag(
      this.CONTROL_NAMESPACE,
      "include", //$NON-NLS-1$
      "c:include", _td_c_include_4_1); //$NON-NLS-1$

    parent.setRuntimeParent(null);
    parent.setTagInfo(_td_c_include_4_1);
    parent.doStart(context, out);
    parent.doEnd();
  }

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

}
