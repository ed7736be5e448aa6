package com.ibm.pdp.pacbase.designview;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.contentprovider.CommonPacModelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A node of the Pac design view tree, built by a model adapter. It starts shown, not editable and
 * with an empty children list. An adapter that sets the children to null leaves them to be built
 * when they are first asked for: the adapter's buildTreeFor then fills them from the node's data.
 */
public class DesignViewNode implements IDesignViewNode {

	/** the adapter that built this node */
	private CommonPacModelAdapter _adapter;

	private String _label;

	private String _value;

	private Object _data;

	private Image _image;

	private String _toolTip;

	private String _category;

	private boolean _editable = false;

	private boolean _showable = true;

	private int _severityMarker;

	private List<IDesignViewNode> _children = new ArrayList<IDesignViewNode>();

	private IDesignViewNode _parent;

	/**
	 * @param adapter the adapter that builds the node
	 * @param label the label shown in the first column
	 */
	public DesignViewNode(CommonPacModelAdapter adapter, String label) {
		_adapter = adapter;
		_label = label;
	}

	/**
	 * @param adapter the adapter that builds the node
	 * @param label the label shown in the first column
	 * @param value the value shown in the second column
	 */
	public DesignViewNode(CommonPacModelAdapter adapter, String label, String value) {
		this(adapter, label);
		_value = value;
	}

	public Object getData() {
		return _data;
	}

	public Image getImage() {
		return _image;
	}

	public String getLabel() {
		return _label;
	}

	public String getValue() {
		return _value;
	}

	public String getToolTip() {
		return _toolTip;
	}

	public String getCategory() {
		return _category;
	}

	public boolean isEditable() {
		return _editable;
	}

	public boolean isShowable() {
		return _showable;
	}

	public List<IDesignViewNode> getChildren() {
		if (_children == null) {
			_children = new ArrayList<IDesignViewNode>();
			_adapter.buildTreeFor(_data, this);
		}
		return _children;
	}

	public IDesignViewNode getParent() {
		return _parent;
	}

	public void setSeverityMarker(int severity) {
		_severityMarker = severity;
	}

	public void setEditable(boolean editable) {
		_editable = editable;
	}

	public void setData(Object data) {
		_data = data;
	}

	public void setChildren(List<IDesignViewNode> children) {
		_children = children;
	}

	public void setParent(IDesignViewNode parent) {
		_parent = parent;
	}

	public void setLabel(String label) {
		_label = label;
	}

	public void setValue(String value) {
		_value = value;
	}

	public void setImage(Image image) {
		_image = image;
	}

	public void setShowable(boolean showable) {
		_showable = showable;
	}

	public void setToolTip(String toolTip) {
		_toolTip = toolTip;
	}

	public void setCategory(String category) {
		_category = category;
	}

	@Override
	public String toString() {
		return _label;
	}
}
