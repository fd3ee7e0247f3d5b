// Stand-in for the maker's SCDL SafetyConcept: a concept, refining its parent concept if it has one.
package net.dalvavo.scdl;

public class SafetyConcept extends SCDLElement {

	public SafetyConcept getParent() {
		return get("parent");
	}

	public void setParent(SafetyConcept parent) {
		set("parent", parent);
	}
}
