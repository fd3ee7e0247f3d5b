// Stand-in for the maker's SCDL model element: an element with an id.
package net.dalvavo.scdl;

public abstract class SCDLModelElement extends SCDLElement {

	public String getId() {
		return get("id");
	}

	public void setId(String id) {
		set("id", id);
	}
}
