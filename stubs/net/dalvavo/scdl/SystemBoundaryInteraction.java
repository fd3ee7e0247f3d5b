// Stand-in for the maker's SCDL SystemBoundaryInteraction: a boundary interaction of one requirement.
package net.dalvavo.scdl;

public class SystemBoundaryInteraction extends Interaction {

	public Requirement getRequirement() {
		return get("requirement");
	}

	public void setRequirement(Requirement requirement) {
		set("requirement", requirement);
	}
}
