/*
 * Toggles whether a Pacbase function node is generated. The first run marks the node with action
 * "R" and its macro name, drops its children and moves unrelated child tags up to the parent. The
 * next run brings back the skeleton's version of the tag, or rebuilds the body and -FN exit
 * children. selectionChanged sets the node this acts on and allows it only for single function
 * tags whose sort code fits the checks there.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.action.MacroAction;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 *  Action to un-modify a Pacbase Node Tag
 */
public class NoGenerateFunctionAction extends MacroAction
{
	public final static String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	            + "5724-T07\n" //$NON-NLS-1$
	            + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
	            + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$ 
	            + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$	
	/**
	 * actionId is the id given to the action
	 */
	@Override
	protected boolean specificRun(String actionId)
	{
		ArrayList<NodeTag> toUpdate = new ArrayList<NodeTag>();
		// A node without action "R" is still generated, so this branch switches it off. Any other
		// node goes to the else branch, which restores it.
		if (getNode().getProperty("action") == null || !getNode().getProperty("action").equals("R")) 
		{
			String sort = getNode().getProperty("sort");
			Iterator<Node> itNodes = getNode().getChildren().iterator();
			while (itNodes.hasNext())
			{
				Node n = itNodes.next();
				if(n instanceof NodeTag)
				{
					String childSort = ((NodeTag) n).getProperty("sort");
					// Characters 4-6 of a sort hold the sub-function code. A child whose code
					// differs belongs elsewhere and must survive the removal below. This happens
					// only when the node's own code is not blank. Both sorts must be at least 6
					// characters long.
					if(!sort.substring(4, 6).equals(childSort.substring(4, 6)) && sort.substring(4, 6).trim().length() > 0)
					{
						toUpdate.add((NodeTag) n);
					}					
				}
			}
			getNode().getProperties().setProperty("msp", getMspName());
			getNode().getProperties().setProperty("action", "R");
			// The children are cleared before the kept ones are re-attached to the parent.
			// Re-attaching them first would leave them listed under this node as well.
			getNode().getChildren().removeAll(getNode().getChildren());
			for (int i = 0; i < toUpdate.size(); i++)
			{
				_view.getControler().getNodeTree().updateNode(getNode().getParentNode(),toUpdate.get(i), false);
			}
			_view.getControler().getNodeTree().cleanWithoutSNT();
			return true;		
		}
		else
		{
			NodeTag nTag = _view.getControler().getSkeletonTree().getRootTag().findTag(getNode().getProperty("sort"), getNode().getName());
			NodeTag parentNode = getNode().getParentNode();
			// The skeleton copy is used only when the node has no child tags of its own. Otherwise
			// those children would be lost.
			if(nTag!=null && !getNode().hasChildrenNodeTag())
			{
				_view.getControler().getNodeTree().removeNodeTagOnlyInEdition(getNode());
				NodeTag newTag = (NodeTag) nTag.clone();
				_view.getControler().getNodeTree().updateNode(parentNode, newTag, false);
				setNode(newTag);
			}
			else
			{
				NodeTag node = (NodeTag) getNode().clone();
				// Removing "action" makes the rebuilt node count as generated again. Then it
				// receives new body and -FN exit children.
				node.getProperties().remove("action");
				_view.getControler().getNodeTree().removeNodeTagOnlyInEdition(getNode());
				createNodeTag(node, "B");
				createNodeTag(node, "FN");
				_view.getControler().getNodeTree().updateNode(parentNode, node, false);
				setNode(node);
				_view.getControler().getNodeTree().clean(false);
			}
			return true;
		}
		
		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		if(selection instanceof TreeSelection)
		{
			if(selection.isEmpty()) 
			{
				action.setEnabled(false);
			}
			// An empty selection has no first element, so the instanceof test below also fails and
			// the action stays disabled.
			if(((TreeSelection)selection).size()>1)
			{
				action.setEnabled(false);
			}
			else if(((TreeSelection)selection).getFirstElement() instanceof NodeTag)
			{
				setNode((NodeTag) ((TreeSelection)selection).getFirstElement());
				String sort = getNode().getProperty("sort");
				if(sort.equals("99099999"))
				{
					action.setEnabled(true);
				}
				else if (sort.startsWith("9")  && sort.endsWith("A") && !getNode().getName().endsWith("-FN"))
				{
					// Sort codes longer than 8 characters are rejected, even when they start with
					// 9 and end with A.
					if(getNode().getProperty("sort").length() > 8)
					{
						action.setEnabled(false);
					}
					else
					{
						action.setEnabled(true);
					}
					
				}
				else
				{
					action.setEnabled(false);
				}
				
			}
		}

	}

	/**
	 * Create the body or the -FN exit node tag of the function
	 * @param node
	 */
	protected void createNodeTag(NodeTag node, String type)
	{
		NodeTag nTag = null;
		String function = node.getProperty("sort").substring(1, 3);
		String subFunction = node.getProperty("sort").substring(4, 6);
		StringBuilder text = new StringBuilder("       ");
		// The name uses the trimmed sub-function. For function "12" and sub-function "34" it is
		// "F1234"; for a blank sub-function it is "F12".
		String name = new StringBuilder("F").append(function).append(subFunction.trim()).toString();
		if(subFunction.length() == 0)
			subFunction = "  ";
		Properties properties = new Properties();
		text.append(name.trim());
		if(type.equals("B"))
		{
			// For function "12" and sub-function "34", the body tag gets sort "912034B", name
			// "F1234-BODY" and the text "       F1234.".
			properties.setProperty("sort", new StringBuilder("9").append(function).append("0").append(subFunction).append(type).toString());
			text.append(".");
			name = new StringBuilder(name).append("-BODY").toString();
		}
		else
		{
			// The exit tag gets sort "912934" for sub-function "34", or "9129999" when the
			// sub-function is blank. Its name is "F1234-FN" or "F12-FN".
			if(subFunction.trim().length() > 0)
				properties.setProperty("sort", new StringBuilder("9").append(function).append("9").append(subFunction).toString());
			else 
				properties.setProperty("sort", new StringBuilder("9").append(function).append("9999").toString());
			text.append("-FN.    EXIT.");
			name = new StringBuilder(name).append("-FN").toString();
		}
		nTag = new PacbaseNodeTag(text.toString());
		nTag.setFixedTag(true);
		nTag.setName(name);
		properties.setProperty("msp",getMspName());
		nTag.setProperties(properties);
		node.addSon(nTag);
	}

	

}
