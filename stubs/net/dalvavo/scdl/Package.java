// Stand-in for the maker's SCDL Package: a named part of the element that owns it.
package net.dalvavo.scdl;

import net.dalvavo.emf.common.ecore.EcoreUtils;

public class Package extends SCDLElement {

	public String getName() {
		return get("name");
	}

	public void setName(String name) {
		set("name", name);
	}

	public SCDLElement getOwner() {
		return EcoreUtils.getAncestor(SCDLElement.class, this);
	}
}
